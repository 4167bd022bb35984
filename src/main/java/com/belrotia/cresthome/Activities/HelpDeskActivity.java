/*
 * Lists the user's help desk issues through ListScreenActivity, one text row per issue built from
 * its category and details.
 */
package com.belrotia.cresthome.Activities;

import com.belrotia.cresthome.ModalClasses.HelpDeskListData;
import com.belrotia.cresthome.ModalClasses.HelpDeskListResponse;
import com.belrotia.cresthome.WebService.APIService;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * The user's help desk issues, one row each with its category and details.
 */
public class HelpDeskActivity extends ListScreenActivity<HelpDeskListData> {

    @Override
    protected Call<HelpDeskListResponse> request(APIService apiService) {
        return apiService.helpdesk_list(loginPrefManager.getToken());
    }

    @Override
    protected void show(ArrayList<HelpDeskListData> items) {
        ArrayList<String> rows = new ArrayList<>();
        for (HelpDeskListData issue : items) {
            // Category on the first line and details on the second, e.g. "Plumbing\nKitchen tap is
            // leaking"; a null field shows as "null".
            rows.add(issue.getCategory() + "\n" + issue.getDetails());
        }
        showRows(rows);
    }
}
