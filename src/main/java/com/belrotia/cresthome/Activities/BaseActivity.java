/*
 * Gives each screen that extends it a LoginPrefManager over the stored session and a progress
 * dialog, both made in onCreate, so subclasses can use them only after calling super.onCreate.
 */
package com.belrotia.cresthome.Activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Patterns;

import com.belrotia.cresthome.DotsProgressBar.DDProgressBarDialog;
import com.belrotia.cresthome.Utils.LoginPrefManager;
import com.belrotia.cresthome.WebService.Webdata;

/**
 * Base of the screens that talk to the server: gives them the stored session and a progress
 * dialog.
 */
public class BaseActivity extends AppCompatActivity {

    protected LoginPrefManager loginPrefManager;
    protected DDProgressBarDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginPrefManager = new LoginPrefManager(this);
        progressDialog = Webdata.getProgressBarDialog(this);
    }

    /**
     * True only when the whole string matches Android's email pattern, so an address followed by
     * extra text gives false.
     */
    public boolean isEmailValid(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
