/*
 * Renders a chat thread in one RecyclerView, where each item is either a text message or an image.
 * Each item sits either on the right with the chat_me background or on the left with chat_others.
 * For text, the side is chosen by which of from_user and from_admin holds the message; for images,
 * by the image_from_user string. Images come either from a server path built on Webdata.ImageUrl
 * or from base64 data carried in the item.
 */
package com.belrotia.cresthome.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belrotia.cresthome.ModalClasses.ChatsData;
import com.belrotia.cresthome.R;
import com.belrotia.cresthome.Utils.Common;
import com.belrotia.cresthome.WebService.Webdata;

import java.util.ArrayList;

public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.MYVH> {

    ArrayList<ChatsData> chats;
    Context context;

    public ChatAdapter(ArrayList<ChatsData> chats, Context context) {
        this.chats = chats;
        this.context = context;
    }

    @Override
    public MYVH onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.each_chatbox, viewGroup, false);
        return new MYVH(view);
    }

    @Override
    public void onBindViewHolder(MYVH myVH, int i) {
        ChatsData data = chats.get(i);

        Log.d("12345", "onBindViewHolder: " + data.getChat_type());
        Log.d("12345", "onBindViewHolder: " + data.getImage_name());

        // Any chat_type other than "text" is handled as an image.
        if (data.getChat_type().equals("text")) {
            myVH.tv_chat.setVisibility(View.VISIBLE);
            myVH.iv_chat_image.setVisibility(View.GONE);

            // An empty, non-null from_user marks a message from the admin side, shown on the left
            // with from_admin's text. A null or non-empty from_user takes the else branch and
            // shows from_user on the right.
            if (data.getFrom_user() != null && data.getFrom_user().equals("")) {
                myVH.tv_chat.setText(data.getFrom_admin());
                RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) myVH.ll_chat_holder.getLayoutParams();
                // Each side adds its own alignment rule, removes the opposite one and sets both
                // margins, because holders are recycled. A row reused from a right-aligned message
                // would otherwise keep ALIGN_PARENT_RIGHT and its 60 dp left margin.
                lp1.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                lp1.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                // The 60 dp margin on the far side keeps the bubble from spanning the full width.
                lp1.rightMargin = (int) (Common.dpToPixels(context, 60));
                lp1.leftMargin = (int) (Common.dpToPixels(context, 0));
                myVH.ll_chat_holder.setLayoutParams(lp1);
                myVH.ll_chat_holder.setBackgroundResource(R.drawable.chat_others);
            } else {
                myVH.tv_chat.setText(data.getFrom_user());
                RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) myVH.ll_chat_holder.getLayoutParams();
                lp1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                lp1.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                lp1.leftMargin = (int) (Common.dpToPixels(context, 60));
                lp1.rightMargin = (int) (Common.dpToPixels(context, 0));
                myVH.ll_chat_holder.setLayoutParams(lp1);
                myVH.ll_chat_holder.setBackgroundResource(R.drawable.chat_me);
            }
        } else {
            myVH.tv_chat.setVisibility(View.GONE);
            myVH.iv_chat_image.setVisibility(View.VISIBLE);

            Log.d("12345", "onBindViewHolder: base64 " + data.getImage_base64());
            Log.d("12345", "onBindViewHolder: imagename " + data.getImage_name());


            // With no base64 data the image is fetched by name from the server through Glide;
            // otherwise the bytes carried in the item are decoded locally.
            if (data.getImage_base64() == null) {
                Glide.with(context)
                        .load(Webdata.ImageUrl + data.getImage_name())
                        .into(myVH.iv_chat_image);
            } else {
                // Base64.decode throws IllegalArgumentException on malformed input, and
                // decodeByteArray returns null when the bytes are not a decodable image.
                byte[] decodedString = Base64.decode(data.getImage_base64(), Base64.DEFAULT);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

                Glide.with(context)
                        .load(decodedByte)
                        .into(myVH.iv_chat_image);
            }

            // The sender flag is a string compared with "true", so any other value, including
            // "TRUE", puts the image on the left.
            if (data.getImage_from_user().equals("true")) {
                RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) myVH.ll_chat_holder.getLayoutParams();
                lp1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                lp1.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                lp1.leftMargin = (int) (Common.dpToPixels(context, 60));
                lp1.rightMargin = (int) (Common.dpToPixels(context, 0));
                myVH.ll_chat_holder.setLayoutParams(lp1);
                myVH.ll_chat_holder.setBackgroundResource(R.drawable.chat_me);
            } else {
                RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) myVH.ll_chat_holder.getLayoutParams();
                lp1.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                lp1.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                lp1.rightMargin = (int) (Common.dpToPixels(context, 60));
                lp1.leftMargin = (int) (Common.dpToPixels(context, 0));
                myVH.ll_chat_holder.setLayoutParams(lp1);
                myVH.ll_chat_holder.setBackgroundResource(R.drawable.chat_others);
            }
        }
    }

    @Override
    public int getItemCount() {
        return chats.size();
    }

    public class MYVH extends RecyclerView.ViewHolder {

        LinearLayout ll_chat_holder;
        TextView tv_chat;
        ImageView iv_chat_image;

        public MYVH(View itemView) {
            super(itemView);
            ll_chat_holder = itemView.findViewById(R.id.ll_chat_holder);
            tv_chat = itemView.findViewById(R.id.tv_chat);
            iv_chat_image = itemView.findViewById(R.id.iv_chat_image);
        }
    }
}
