/*
 * Checks that each home button starts its own screen, and that the events screen gets today's
 * date. LocalBackend.start runs before the home screen is built.
 */
package com.belrotia.cresthome;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.belrotia.cresthome.Activities.AnnouncmentsListActivity;
import com.belrotia.cresthome.Activities.ChatRoomActivity;
import com.belrotia.cresthome.Activities.DateEventListActivity;
import com.belrotia.cresthome.Activities.HelpDeskActivity;
import com.belrotia.cresthome.Activities.HomeRevisedActivity;
import com.belrotia.cresthome.Activities.SocietyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class HomeRevisedActivityTest {

    @Test
    public void eachButtonOpensItsScreen() throws Exception {
        LocalBackend.start();
        HomeRevisedActivity home = Robolectric.buildActivity(HomeRevisedActivity.class).setup().get();
        // Buttons and screens are matched by index, so the two arrays must keep the same order and
        // length.
        int[] buttons = {R.id.announcementsButton, R.id.eventsButton, R.id.helpDeskButton, R.id.chatButton, R.id.societyButton};
        Class<?>[] screens = {AnnouncmentsListActivity.class, DateEventListActivity.class, HelpDeskActivity.class,
                ChatRoomActivity.class, SocietyActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            // Robolectric records started intents instead of launching them; each click's intent
            // is taken off that queue in order.
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            if (screens[i] == DateEventListActivity.class)
                assertEquals(LocalDate.now().toString(), started.getStringExtra("date"));
        }
    }
}
