/*
 * Shows plain strings as announcements_row_layout rows, each forced to the one fixed height given
 * to the constructor.
 */
package com.belrotia.cresthome.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrotia.cresthome.R;

import java.util.ArrayList;

public class DataAdapter extends RecyclerView.Adapter<DataAdapter.ViewHolder> {
    private ArrayList<String> rows;
    private Context context;
    private int rowHeight;

    public DataAdapter(Context context, ArrayList<String> rows, int rowHeight) {
        this.rows = rows;
        this.context = context;
        this.rowHeight = rowHeight;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.announcements_row_layout, parent, false);

        // The cast holds because inflating with the parent and attachToRoot false gives the view
        // layout params generated by the RecyclerView. The height is set once per created holder,
        // since recycled holders keep it; rowHeight is in pixels, as LayoutParams heights are.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        layoutParams.height = rowHeight;
        view.setLayoutParams(layoutParams);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_android.setText(rows.get(position));
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_android;

        public ViewHolder(View view) {
            super(view);

            tv_android = view.findViewById(R.id.tv_android);
        }
    }
}
