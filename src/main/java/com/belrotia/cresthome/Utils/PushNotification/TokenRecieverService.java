/*
 * Logs the new Firebase instance ID token each time it is refreshed. The token is only logged
 * here, not stored or sent.
 */
package com.belrotia.cresthome.Utils.PushNotification;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class TokenRecieverService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        String refreshToken = FirebaseInstanceId.getInstance().getToken();
        Log.d("12345", "Refreshed token: " + refreshToken);
    }
}
