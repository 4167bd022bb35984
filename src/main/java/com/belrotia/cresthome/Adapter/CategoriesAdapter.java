/*
 * Shows a list of SubCategoryValueData as maintainance_category_row rows, each with a user name
 * and a contact number. The list is held as passed in and read afresh on every bind and count.
 */
package com.belrotia.cresthome.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrotia.cresthome.ModalClasses.SubCategoryValueData;
import com.belrotia.cresthome.R;

import java.util.List;

public class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.MyViewHolder> {

    private List<SubCategoryValueData> mList;

    public CategoriesAdapter(List<SubCategoryValueData> mList) {
        this.mList = mList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.maintainance_category_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder vh, int pos)
    {
        // Both texts are looked up by position on each bind, so a recycled holder simply has both
        // replaced.
        vh.nameText.setText(mList.get(pos).getUsername());
        vh.contactText.setText(mList.get(pos).getContactno());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView contactText;

        public MyViewHolder(View v) {
            super(v);
            nameText = v.findViewById(R.id.nameText);
            contactText = v.findViewById(R.id.contactText);
        }
    }
}
