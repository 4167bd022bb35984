/*
 * Binds the caller's list of car-number strings to editable rows and writes edits back into that
 * same list at the row's index. The caller reads the current numbers straight from the list it
 * passed in.
 */
package com.belrotia.cresthome.Adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.belrotia.cresthome.R;

import java.util.ArrayList;

/**
 * One car-number field for each string of the list; each field shows its string and keeps what is
 * typed into it there, so a row that is scrolled away and bound again loses nothing.
 */
public class CarsNumberAdapter extends RecyclerView.Adapter<CarsNumberAdapter.MYVH> {

    ArrayList<String> carsNumbers;

    /**
     * The list is kept rather than copied, and its entries are overwritten in place; its size is
     * never changed here.
     */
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
        // This setText also fires afterTextChanged, which writes the same string back to position
        // i, so binding leaves the list unchanged.
        myVH.et_carnumber.setText(carsNumbers.get(i));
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
            // The watcher is added once per holder, in the constructor; adding it in
            // onBindViewHolder would stack another listener on the same field at every rebind.
            et_carnumber.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // NO_POSITION (-1) means the holder is not tied to an item, for example while
                    // it is being removed; writing at -1 would throw IndexOutOfBoundsException.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION)
                        carsNumbers.set(getAdapterPosition(), s.toString());
                }
            });
        }
    }
}
