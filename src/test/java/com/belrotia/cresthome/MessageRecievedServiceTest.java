/*
 * Drives the push-message service under Robolectric by starting it with an intent whose extras
 * carry the message fields, then reads what the shadow NotificationManager recorded. One test
 * checks a complete event message: its notification takes its title and text from the title and
 * body extras, and its tap intent opens DateEventListActivity with only the date part of
 * event_date. The other test checks that a message lacking body or event_date posts nothing.
 */
package com.belrotia.cresthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.belrotia.cresthome.Activities.DateEventListActivity;
import com.belrotia.cresthome.Utils.PushNotification.MessageRecievedService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessageRecievedServiceTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    /** Delivers a push message the way the push service does: by starting the service with it. */
    private void deliver(Intent message) {
        // create() runs onCreate and startCommand(0, 0) runs onStartCommand with the message
        // intent, with flags and start id both 0.
        Robolectric.buildService(MessageRecievedService.class).withIntent(message).create().startCommand(0, 0);
    }

    @Test
    public void eventMessageOpensTheEventsOfItsDate() {
        deliver(new Intent().putExtra("title", "Carol singing").putExtra("body", "Garden, 6 pm")
                .putExtra("pagetag", "2").putExtra("event_date", "2026-12-24T18:00:00.000Z"));

        // get(0) takes the first posted notification; if nothing was posted, the list is empty and
        // get throws, which fails the test.
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Carol singing", shadowOf(notification).getContentTitle());
        assertEquals("Garden, 6 pm", shadowOf(notification).getContentText());
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(DateEventListActivity.class.getName(), opens.getComponent().getClassName());
        // The extra holds only the calendar date: from event_date 2026-12-24T18:00:00.000Z the
        // expected value is 2026-12-24, with the time part dropped.
        assertEquals("2026-12-24", opens.getStringExtra("date"));
    }

    @Test
    public void messageMissingAFieldPostsNothing() {
        // The first message lacks body and the second lacks event_date; because the single check
        // after both needs an empty list, each message on its own must post nothing.
        deliver(new Intent().putExtra("title", "Carol singing").putExtra("pagetag", "2")
                .putExtra("event_date", "2026-12-24T18:00:00.000Z"));
        deliver(new Intent().putExtra("title", "Carol singing").putExtra("body", "Garden, 6 pm").putExtra("pagetag", "2"));
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }
}
