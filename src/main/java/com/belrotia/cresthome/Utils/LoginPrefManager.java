/*
 * Wraps one private SharedPreferences file that holds the token, the user id and two flags. Every
 * setter writes with apply, so the disk write is asynchronous, while reads in the same process see
 * the new value at once.
 */
package com.belrotia.cresthome.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in session, kept in SharedPreferences so that it outlives the process.
 */
public class LoginPrefManager {

    private static final String PREF_NAME = "login_pref";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_LOGGED_IN = "logged_in";
    private static final String KEY_REGISTRATION_COMPLETE = "registration_complete";

    private final SharedPreferences preferences;

    public LoginPrefManager(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public String getToken() {
        // Gives an empty string, not null, before any token is stored.
        return preferences.getString(KEY_TOKEN, "");
    }

    public void setToken(String token) {
        preferences.edit().putString(KEY_TOKEN, token).apply();
    }

    /**
     * Stored, but no getter in this class reads it back.
     */
    public void setUserId(String userId) {
        preferences.edit().putString(KEY_USER_ID, userId).apply();
    }

    public void setLoginPrefData() {
        preferences.edit().putBoolean(KEY_LOGGED_IN, true).apply();
    }

    /**
     * False until setLoginPrefData has run.
     */
    public boolean isLoggedIn() {
        return preferences.getBoolean(KEY_LOGGED_IN, false);
    }

    public void setRegistrationInComplete() {
        preferences.edit().putBoolean(KEY_REGISTRATION_COMPLETE, false).apply();
    }

    public void setRegistrationComplete() {
        preferences.edit().putBoolean(KEY_REGISTRATION_COMPLETE, true).apply();
    }

    /**
     * False both before any write and after setRegistrationInComplete.
     */
    public boolean isRegistrationComplete() {
        return preferences.getBoolean(KEY_REGISTRATION_COMPLETE, false);
    }
}
