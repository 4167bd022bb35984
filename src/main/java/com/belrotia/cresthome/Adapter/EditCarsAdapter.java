/*
 * Shows a mixed list of cars in which entries whose car_id is "title" act as headers and all
 * others as editable car-number rows. getItemViewType picks the layout from that id, and
 * onBindViewHolder checks the same id again. The two checks must stay in step, or a title would be
 * bound into a holder built from the other layout.
 */
package com.belrotia.cresthome.Adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belrotia.cresthome.ModalClasses.ProfileDetails.CarData;
import com.belrotia.cresthome.R;

import java.util.ArrayList;

public class EditCarsAdapter extends RecyclerView.Adapter<EditCarsAdapter.MYVH> {

    ArrayList<CarData> cars;

    public EditCarsAdapter(ArrayList<CarData> cars) {
        this.cars = cars;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is a header row inflated from each_title; type 1 is a car row inflated from
        // each_carsnumber.
        if (cars.get(position).getCar_id().equals("title"))
            return 0;
        else
            return 1;
    }

    @NonNull
    @Override
    public MYVH onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view;

        if (i == 0)
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.each_title, viewGroup, false);
        else
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.each_carsnumber, viewGroup, false);

        return new MYVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MYVH myVH, int i) {
        CarData data = cars.get(i);

        // For both kinds car_no supplies the shown text: the heading for a title row and the
        // number for a car row.
        if (cars.get(i).getCar_id().equals("title")) {
            myVH.tv_title.setText(data.getCar_no());
        } else {
            myVH.et_carnumber.setText(data.getCar_no());
        }
    }

    @Override
    public int getItemCount() {
        return cars.size();
    }

    public class MYVH extends RecyclerView.ViewHolder {

        TextView tv_title;
        EditText et_carnumber;

        public MYVH(View itemView) {
            super(itemView);
            // The holder looks up both views whatever layout it wraps, and binding touches only
            // the one its row type uses.
            tv_title = itemView.findViewById(R.id.tv_title);
            et_carnumber = itemView.findViewById(R.id.et_carnumber);
        }
    }
}
