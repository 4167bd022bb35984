/*
 * Turns each incoming Firebase data message into a system notification. onMessageReceived wraps
 * the data map in a JSONObject and hands it to sendNotification. That method reads title, body and
 * pagetag, chooses the activity to open from pagetag, and posts a notification whose tap launches
 * that activity. A missing title, body or pagetag, or a non-numeric pagetag, makes it print the
 * error and return before anything is shown.
 */
package com.belrotia.cresthome.Utils.PushNotification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.belrotia.cresthome.Activities.AnnouncmentsListActivity;
import com.belrotia.cresthome.Activities.ChatRoomActivity;
import com.belrotia.cresthome.Activities.DateEventListActivity;
import com.belrotia.cresthome.Activities.HelpDeskActivity;
import com.belrotia.cresthome.Activities.HomeRevisedActivity;
import com.belrotia.cresthome.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

// For Getting Notifications from Firebase
public class MessageRecievedService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // Only the data payload is used. A message that has only a notification payload has an
        // empty data map and is dropped here.
        if (remoteMessage.getData().size() > 0) {
            Log.d("12345", "Message data payload: " + remoteMessage.getData());

            // The data map holds only strings, so every value, pagetag included, reaches
            // sendNotification as a string.
            sendNotification(new JSONObject(remoteMessage.getData()));

        }
    }

    private void sendNotification(JSONObject jsonObject) {
        try {
            String title = jsonObject.getString("title");
            String message = jsonObject.getString("body");
            // getInt turns a numeric string such as "2" into 2. A non-numeric value throws
            // JSONException, which skips the notification.
            int pagetag = jsonObject.getInt("pagetag");

            Intent intent = null;
            // Any pagetag outside 1 to 4 falls to the default and opens the home screen.
            switch (pagetag){
                case 1:
                    //chat notification
                    intent = new Intent(this, ChatRoomActivity.class);
                    break;
                case 2:
                    //upcoming events notification
                    intent = new Intent(this, DateEventListActivity.class);
                    try {
                        // A missing event_date throws JSONException, which this inner catch does
                        // not handle, so no notification is posted. A badly formatted event_date
                        // throws ParseException, which leaves out the date extra but still posts.
                        // Parsing and formatting both use the device's default zone, with Z
                        // matched as a literal, so the result is just the date part of the input
                        // string.
                        Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").parse(jsonObject.getString("event_date"));
                        String formattedDate = new SimpleDateFormat("yyyy-MM-dd").format(date);
                        intent.putExtra("date", formattedDate);
                        Log.d("12345", "sendNotification: " + jsonObject.getString("event_date"));
                        Log.d("12345", "sendNotification: parsed date :: " + formattedDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    break;
                case 3:
                    //helpdesk chat notification
                    intent = new Intent(this, HelpDeskActivity.class);
                    break;
                case 4:
                    //announcements notification
                    intent = new Intent(this, AnnouncmentsListActivity.class);
                    break;
                default:
                    intent = new Intent(this, HomeRevisedActivity.class);
                    break;
            }

            // CLEAR_TOP removes activities above an existing instance of the target so that
            // instance is reused. NEW_TASK is needed because a service has no task of its own to
            // start an activity in.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // FLAG_ONE_SHOT lets this pending intent be sent only once, so the notification's tap
            // opens the activity a single time.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                    PendingIntent.FLAG_ONE_SHOT);

            String channelId = getString(R.string.default_notification_channel_id);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(this, channelId)
                            .setSmallIcon(R.drawable.app_icon)
                            .setContentTitle(title)
                            .setContentText(message)
                            .setAutoCancel(true)
                            .setSound(defaultSoundUri)
                            .setContentIntent(pendingIntent);
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Since android Oreo notification channel is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(channelId,
                        "Text",
                        NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(channel);
            }
            // Fixed id 0 means each new notification replaces the one shown before instead of
            // stacking.
            notificationManager.notify(0, notificationBuilder.build());


        } catch (JSONException e) {
            // Reached when a required key is missing or pagetag is not numeric. The stack trace is
            // printed and nothing is posted.
            e.printStackTrace();
        }
    }


}
