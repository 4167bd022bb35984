/*
 * Feeds a RecyclerView from a list of announcements, with one each_announcement row per item
 * showing only its description text. The constructor keeps the caller's list rather than a copy,
 * so rows and the count always reflect what that list holds when the RecyclerView asks.
 */
package com.belrotia.cresthome.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrotia.cresthome.ModalClasses.AnnouncementListData;
import com.belrotia.cresthome.R;

import java.util.ArrayList;

public class AnnouncementsAdapter extends RecyclerView.Adapter<AnnouncementsAdapter.MYVH> {

    ArrayList<AnnouncementListData> announcementListData;

    public AnnouncementsAdapter(ArrayList<AnnouncementListData> announcementListData) {
        this.announcementListData = announcementListData;
    }

    @Override
    public MYVH onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.each_announcement, viewGroup, false);
        return new MYVH(view);
    }

    @Override
    public void onBindViewHolder(MYVH myVH, int i) {
        AnnouncementListData data = announcementListData.get(i);
        // Only the description is shown; a recycled holder just has its text replaced.
        myVH.tv_announcement.setText(data.getAnnouncementDescription());
    }

    @Override
    public int getItemCount() {
        return announcementListData.size();
    }

    public class MYVH extends RecyclerView.ViewHolder {

        TextView tv_announcement;

        public MYVH(View itemView) {
            super(itemView);
            tv_announcement = itemView.findViewById(R.id.tv_announcement);
        }
    }
}
