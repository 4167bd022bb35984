/*
 * Fills ListScreenActivity's list with announcements: the base class sends the call built here and
 * passes the items of a status-200 body to show.
 */
package com.belrotia.cresthome.Activities;

import com.belrotia.cresthome.Adapter.AnnouncementsAdapter;
import com.belrotia.cresthome.ModalClasses.AnnouncementListData;
import com.belrotia.cresthome.ModalClasses.AnnouncementListResponse;
import com.belrotia.cresthome.WebService.APIService;

import java.util.ArrayList;

import retrofit2.Call;

public class AnnouncmentsListActivity extends ListScreenActivity<AnnouncementListData> {

    @Override
    protected Call<AnnouncementListResponse> request(APIService apiService) {
        // The stored session token, or an empty string when none has been stored.
        return apiService.announcement_list(loginPrefManager.getToken());
    }

    @Override
    protected void show(ArrayList<AnnouncementListData> items) {
        recyclerView.setAdapter(new AnnouncementsAdapter(items));
    }
}
