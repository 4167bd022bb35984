/*
 * Shows the splash layout for three seconds, then opens one of three screens based on the login
 * state in loginPrefManager and closes itself.
 */
package com.belrotia.cresthome.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.VideoView;

import com.belrotia.cresthome.R;

public class SplashActivity extends BaseActivity {

    /**
     * The delay is in milliseconds, so 3000 is three seconds.
     */
    private static int SPLASH_TIME_OUT = 3000;
    VideoView vv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new Handler().postDelayed(new Runnable() {

            /*
             * Showing splash screen with a timer, then routing to the next screen.
             */

            @Override
            public void run() {

                // The incomplete-registration check must come first, because the next branch
                // matches any logged-in user; swapping them would send unfinished accounts to the
                // home screen.
                if (loginPrefManager.isLoggedIn() && !loginPrefManager.isRegistrationComplete()) {
                    Intent i = new Intent(SplashActivity.this, ProfilePostLoginActivity.class);
                    startActivity(i);
                } else if (loginPrefManager.isLoggedIn()) {
                    Intent i = new Intent(SplashActivity.this, HomeRevisedActivity.class);
                    startActivity(i);
                } else {
                    Intent i = new Intent(SplashActivity.this, SignInActivity.class);
                    startActivity(i);
                }

                // Finishing drops the splash from the back stack, so Back from the next screen
                // does not return to it.
                finish();
            }
        }, SPLASH_TIME_OUT);
    }
}
