package com.belrotia.cresthome.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.belrotia.cresthome.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Home screen reached after sign-in and profile setup: one button for each part of the app.
 */
public class HomeRevisedActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        opens(R.id.announcementsButton, new Intent(this, AnnouncmentsListActivity.class));
        // The events screen lists the events of the date in its "date" extra: today's here.
        opens(R.id.eventsButton, new Intent(this, DateEventListActivity.class)
                .putExtra("date", new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
        opens(R.id.helpDeskButton, new Intent(this, HelpDeskActivity.class));
        opens(R.id.chatButton, new Intent(this, ChatRoomActivity.class));
        opens(R.id.societyButton, new Intent(this, SocietyActivity.class));
    }

    private void opens(int buttonId, final Intent intent) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(intent);
            }
        });
    }
}
