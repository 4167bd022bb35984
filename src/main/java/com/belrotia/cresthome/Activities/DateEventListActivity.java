/*
 * Lists the events of one date through ListScreenActivity, turning each event into a two-line text
 * row shown by showRows.
 */
package com.belrotia.cresthome.Activities;

import com.belrotia.cresthome.ModalClasses.EventListData;
import com.belrotia.cresthome.ModalClasses.EventListResponse;
import com.belrotia.cresthome.WebService.APIService;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * The events of the date in the "date" extra (yyyy-MM-dd), one row each.
 */
public class DateEventListActivity extends ListScreenActivity<EventListData> {

    @Override
    protected Call<EventListResponse> request(APIService apiService) {
        // Without a "date" extra this is null, and the title reads "Events on null".
        String date = getIntent().getStringExtra("date");
        setTitle("Events on " + date);
        return apiService.event_list(loginPrefManager.getToken(), date);
    }

    @Override
    protected void show(ArrayList<EventListData> items) {
        ArrayList<String> rows = new ArrayList<>();
        for (EventListData event : items) {
            // Name and description on separate lines, e.g. "Carol singing\nGarden, 6 pm".
            rows.add(event.getEvent_name() + "\n" + event.getEvent_description());
        }
        showRows(rows);
    }
}
