/*
 * Lays out tower tiles in a RecyclerView, three across the width, each with a name and a building
 * icon. Every click is handed to the BuildingClickListener with the tile view and its position.
 * The tile's look follows the isSelected flag of its TowerData, so a caller changes the highlight
 * by updating that flag and rebinding. The context must be a ProfilePostLoginActivity, because
 * binding reads the width of that activity's ll_mainholder.
 */
package com.belrotia.cresthome.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belrotia.cresthome.Activities.ProfilePostLoginActivity;
import com.belrotia.cresthome.Listeners.BuildingClickListener;
import com.belrotia.cresthome.ModalClasses.TowerList.TowerData;
import com.belrotia.cresthome.R;
import com.belrotia.cresthome.Utils.Common;

import java.util.ArrayList;

public class BuildingsAdapter extends RecyclerView.Adapter<BuildingsAdapter.MYVH> {

    Context context;
    ArrayList<TowerData> towerData;
    BuildingClickListener buildingClickListener;

    public BuildingsAdapter(Context context, ArrayList<TowerData> towerData, BuildingClickListener buildingClickListener) {
        this.context = context;
        this.towerData = towerData;
        this.buildingClickListener = buildingClickListener;
    }

    @NonNull
    @Override
    public MYVH onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.each_building, viewGroup, false);
        return new MYVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MYVH holder, final int position) {
        TowerData data = towerData.get(position);

        // Three buildings fit across the holder width, minus its side margins
        ViewGroup.LayoutParams params = holder.rl_building.getLayoutParams();
        // For example, if ll_mainholder measures 1080 px and dpToPixels(16) gives 48, the tile
        // gets round((1080 - 96) / 3) = 328 px. The cast throws ClassCastException for any other
        // context.
        params.width = Math.round((((ProfilePostLoginActivity) context).ll_mainholder.getMeasuredWidth() - (Common.dpToPixels(context, 16.0F) * 2.0F)) / 3.0F);
        holder.rl_building.setLayoutParams(params);

        holder.rl_building.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time, so it stays correct only as long
                // as the list is not changed without rebinding.
                buildingClickListener.onBuildingClicked(holder.rl_building, position);
            }
        });

        holder.tv_tower_name.setText(data.getTower_name());

        // Both branches set both the colour and the image, because a recycled holder still carries
        // whatever the previous item set.
        if (data.isSelected()) {
            holder.tv_tower_name.setTextColor(Color.BLACK);
            Glide.with(context).load(R.drawable.building_black).into(holder.iv_bldg);
        } else {
            // A throwaway TextView built from the context yields the theme's default text colour,
            // which undoes the black of a selected tile.
            holder.tv_tower_name.setTextColor(new TextView(context).getTextColors().getDefaultColor());
            Glide.with(context).load(R.drawable.building).into(holder.iv_bldg);
        }
    }

    @Override
    public int getItemCount() {
        return towerData.size();
    }

    public class MYVH extends RecyclerView.ViewHolder {

        RelativeLayout rl_building;
        TextView tv_tower_name;
        ImageView iv_bldg;

        public MYVH(View itemView) {
            super(itemView);
            rl_building = itemView.findViewById(R.id.rl_building);
            tv_tower_name = itemView.findViewById(R.id.tv_tower_name);
            iv_bldg = itemView.findViewById(R.id.iv_bldg);
        }
    }
}
