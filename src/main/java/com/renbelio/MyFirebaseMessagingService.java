/*
 * Shows a system notification for each incoming Firebase Cloud Messaging message and logs
 * refreshed tokens. onMessageReceived picks one of two builders: a message with a data payload
 * goes to NoticicationServiceBigStyle, which passes every data field on to
 * NotificationdetailActivity, and any other message goes to sendMyNotification with just its title
 * and body. Both builders share the preference key "countalert" through getCountAlert and
 * setCountAlert, which gives each notification a new ID, and both post on the one channel
 * CHANNEL_ID. Failures inside either builder are caught and printed, so no notification appears
 * and the counter stays as it was.
 */
package com.renbelio;

import Module.FN;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import com.renbelio.Notificationdetailactivity.NotificationdetailActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Channel ID used both to create the channel and in setChannelId on every notification; the
     * two must match for notifications to show on Android 8 and later.
     */
    final static String CHANNEL_ID = "my_channel_01";
    final static CharSequence CHANNEL_NAME = "my_channel_name_01";
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // A message with any data entries takes the detailed path, but its body still comes from
        // the notification payload, so a data-only message has a null body and
        // NoticicationServiceBigStyle shows nothing.
        if (!remoteMessage.getData().isEmpty()) {
            // Arguments are positional and must keep this order: title, body, display, newsid,
            // url, datetime, lang, noti_type, security; a missing key gives null for that extra.
            NoticicationServiceBigStyle(
                remoteMessage.getData().get("title"),
                remoteMessage.getNotification() != null ? remoteMessage.getNotification().getBody() : null,
                remoteMessage.getData().get("display"),
                remoteMessage.getData().get("newsid"),
                remoteMessage.getData().get("url"),
                remoteMessage.getData().get("datetime"),
                remoteMessage.getData().get("lang"),
                remoteMessage.getData().get("noti_type"),
                remoteMessage.getData().get("security")
            );
        } else {
            // Without data, title and body are both read from the notification payload.
            sendMyNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
        }
    }

    @Override
    public void onNewToken(String s) {
        // The token is only logged; nothing here stores it or sends it anywhere.
        FN.showDebug("MyFirebaseMessagingService.onNewToken", "Token : " + s);
    }
    private void sendMyNotification(String title, String msg) {

        try {
            // The ID is the stored count plus one: a stored "4" gives 5, and 5 is saved after
            // posting. A non-numeric stored value makes parseInt throw, and the catch below skips
            // the notification.
            int notiId = Integer.parseInt(getCountAlert(this)) + 1 ;
            PendingIntent pendingIntent = null;
            // Create the explicit intent
            Intent intent = new Intent(this, NotificationdetailActivity.class);

            intent.putExtra("title", title);

            intent.putExtra("msg", msg);
            intent.setFlags (Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP); //Force open desired screen
            if (Build.VERSION.SDK_INT >= 31) {
                // The ID doubles as the request code, so each notification keeps its own
                // PendingIntent and extras instead of updating a shared one.
                pendingIntent = PendingIntent.getActivity(this, notiId, intent,
                        PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                pendingIntent = PendingIntent.getActivity(this, notiId, intent,
                        PendingIntent.FLAG_IMMUTABLE);
            }

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel mChannel = null;
            // Channels exist only from API 26; below that mChannel stays null and is never used.
            if (Build.VERSION.SDK_INT >= 26) {
               mChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            }
            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Notification.Builder noBuilder = new Notification.Builder(this);

            noBuilder.setAutoCancel(true);
            noBuilder.setSound(alarmSound);
            noBuilder.setContentTitle(title);
            noBuilder.setContentText(msg);
            noBuilder.setStyle(new Notification.BigTextStyle().bigText(msg));
            noBuilder.setSmallIcon(R.mipmap.icon_efin);
            noBuilder.setDefaults(Notification.DEFAULT_SOUND);
            noBuilder.setDefaults(Notification.DEFAULT_VIBRATE);

            if (Build.VERSION.SDK_INT >= 26) {
                noBuilder.setChannelId(CHANNEL_ID);
            }

            if (pendingIntent != null) {
                noBuilder.setContentIntent(pendingIntent);
            }

            Notification noti = noBuilder.build();

            noti.flags = Notification.FLAG_AUTO_CANCEL;


            // The channel is registered before notify; creating it again on later calls with the
            // same ID does not add a second channel.
            if (Build.VERSION.SDK_INT >= 26) {
               notificationManager.createNotificationChannel(mChannel);
            }
            notificationManager.notify(notiId, noti);
            // Saved only after notify succeeds, so a failed attempt does not use up an ID.
            setCountAlert(this ,String.valueOf(notiId));
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    private void NoticicationServiceBigStyle(String strTitle, String strMessage , String display , String newsid, String url, String timestamp, String lang,
                                             String type, String security) {

        try {
            // Nothing is shown when the body is null, empty or only whitespace.
            if (strMessage != null && !strMessage.trim().equals("")) {
                // Shares the "countalert" counter with sendMyNotification, so the two paths draw
                // IDs from one sequence.
                int notiId = Integer.parseInt(getCountAlert(this))+ 1;
                NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                NotificationChannel mChannel = null;

                if (Build.VERSION.SDK_INT >= 26) {
                   mChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
                }

                Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                PendingIntent pendingIntent = null;

                // Create the explicit intent
                Intent intent = new Intent(this, NotificationdetailActivity.class);
                // Every data field is copied into the intent as a string extra for
                // NotificationdetailActivity; datetime travels under the key "timestamp" and
                // noti_type under "type".
                intent.putExtra("display", display);
                intent.putExtra("newsid", newsid);
                intent.putExtra("url", url);
                intent.putExtra("title", strTitle);
                intent.putExtra("msg", strMessage);
                intent.putExtra("timestamp", timestamp);
                intent.putExtra("lang", lang);
                intent.putExtra("type", type);
                intent.putExtra("security", security);
                intent.setFlags (Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP); //Force open desired screen
                if (Build.VERSION.SDK_INT >= 31) {
                    pendingIntent = PendingIntent.getActivity(this, notiId, intent,
                            PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    pendingIntent = PendingIntent.getActivity(this, notiId, intent,
                            PendingIntent.FLAG_IMMUTABLE);
                }

                Notification.Builder noBuilder = new Notification.Builder(this);
                noBuilder.setAutoCancel(true);
                noBuilder.setSound(alarmSound);
                noBuilder.setContentTitle(strTitle);
                noBuilder.setContentText(strMessage);
                noBuilder.setStyle(new Notification.BigTextStyle().bigText(strMessage));
                noBuilder.setSmallIcon(R.mipmap.icon_efin);
                noBuilder.setDefaults(Notification.DEFAULT_SOUND);
                noBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
                if (Build.VERSION.SDK_INT >= 26) {
                    noBuilder.setChannelId(CHANNEL_ID);
                }

                if (pendingIntent != null) {
                    noBuilder.setContentIntent(pendingIntent);
                }

                Notification noti = noBuilder.build();

                noti.flags = Notification.FLAG_AUTO_CANCEL;

                if (Build.VERSION.SDK_INT >= 26) {
                   mNotificationManager.createNotificationChannel(mChannel);
                }
                mNotificationManager.notify(notiId, noti);
                setCountAlert(this ,String.valueOf(notiId));
            }

        } catch  (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the last used notification ID as a string through FN preferences.
     */
    public static void setCountAlert(Context context, String countalert) {
        FN.setPreferences(context, "countalert", countalert);
    }

    /**
     * Returns the last used ID, or "0" when none was stored, so the first notification gets ID 1.
     */
    public static String getCountAlert(Context context) {
        return FN.getPreferences(context, "countalert", "0");
    }
}
