package com.belrotia.cresthome.Adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.belrotia.cresthome.R;

import java.util.ArrayList;

/**
 * The list only decides how many car-number fields appear; its strings are never shown.
 */
public class CarsNumberAdapter extends RecyclerView.Adapter<CarsNumberAdapter.MYVH> {

    ArrayList<String> carsNumbers;

    public CarsNumberAdapter(ArrayList<String> carsNumbers) {
        this.carsNumbers = carsNumbers;
    }

    @NonNull
    @Override
    public MYVH onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.each_carsnumber, viewGroup, false);
        return new MYVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MYVH myVH, int i) {
        // Every bound field starts empty, so text typed into a recycled row does not carry over to
        // another row.
        myVH.et_carnumber.setText("");
    }

    @Override
    public int getItemCount() {
        return carsNumbers.size();
    }

    public class MYVH extends RecyclerView.ViewHolder {

        EditText et_carnumber;

        public MYVH(View itemView) {
            super(itemView);

            et_carnumber = itemView.findViewById(R.id.et_carnumber);
        }
    }
}
