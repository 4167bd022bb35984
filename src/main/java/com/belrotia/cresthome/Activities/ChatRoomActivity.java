/*
 * Shows the user's chats: ListScreenActivity sends the call built in request and hands the items
 * of a status-200 body to show, which gives them to a ChatAdapter along with this activity.
 */
package com.belrotia.cresthome.Activities;

import com.belrotia.cresthome.Adapter.ChatAdapter;
import com.belrotia.cresthome.ModalClasses.ChatsData;
import com.belrotia.cresthome.ModalClasses.ChatsResponse;
import com.belrotia.cresthome.WebService.APIService;

import java.util.ArrayList;

import retrofit2.Call;

public class ChatRoomActivity extends ListScreenActivity<ChatsData> {

    @Override
    protected Call<ChatsResponse> request(APIService apiService) {
        return apiService.get_chat_list(loginPrefManager.getToken());
    }

    @Override
    protected void show(ArrayList<ChatsData> items) {
        recyclerView.setAdapter(new ChatAdapter(items, this));
    }
}
