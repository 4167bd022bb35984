/*
 * Loads one server list per screen. onCreate sets up a vertical RecyclerView, shows the progress
 * dialog and enqueues the call a subclass builds in request. The callback dismisses the dialog and
 * then either passes the items to show or toasts the body's message. Subclasses fill the list with
 * their own adapter or through showRows.
 */
package com.belrotia.cresthome.Activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.belrotia.cresthome.Adapter.DataAdapter;
import com.belrotia.cresthome.ModalClasses.ListResponse;
import com.belrotia.cresthome.R;
import com.belrotia.cresthome.Utils.Common;
import com.belrotia.cresthome.WebService.APIService;
import com.belrotia.cresthome.WebService.Webdata;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A screen that shows one list from the server: request names the call, show puts the items in
 * recyclerView. A body status other than 200 shows the server's message instead.
 */
public abstract class ListScreenActivity<T> extends BaseActivity {

    /**
     * Set in onCreate before request runs, so both request and show may use it.
     */
    protected RecyclerView recyclerView;

    protected abstract Call<? extends ListResponse<T>> request(APIService apiService);

    protected abstract void show(ArrayList<T> items);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // A failure while building or enqueuing the call is printed and the dialog closed, which
        // leaves the list empty.
        try {
            progressDialog.show();
            load(request(Webdata.getRetrofit(this).create(APIService.class)));
        } catch (Exception e) {
            e.printStackTrace();
            progressDialog.dismiss();
        }
    }

    /** Shows one text row per item, each 72dp high. */
    protected void showRows(ArrayList<String> rows) {
        // Rounds 72dp times the screen density, e.g. 72 × 2.0 = 144 px.
        recyclerView.setAdapter(new DataAdapter(this, rows, Math.round(Common.dpToPixels(this, 72))));
    }

    private <R extends ListResponse<T>> void load(Call<R> call) {
        call.enqueue(new Callback<R>() {
            @Override
            public void onResponse(Call<R> call, Response<R> response) {
                progressDialog.dismiss();
                try {
                    // A null body, as Retrofit gives for a non-2xx HTTP reply, throws here. The
                    // exception is only printed, and the list stays empty with no message.
                    if (response.body().getStatus() == 200) {
                        show(response.body().getData());
                    } else {
                        Toast.makeText(ListScreenActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<R> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }
}
