/*
 * Handles push-message intents as queued background work and turns each message into a system
 * notification that opens MainActivity with the message fields. enqueueWork queues intents under
 * one fixed job id, and onHandleWork reads the extras and calls NoticicationServiceBigStyle. That
 * method numbers notifications with a counter kept in preferences through getCountAlert and
 * setCountAlert.
 */
package com.renbelio;

import Module.FN;
import Module.appModule;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.JobIntentService;

import com.google.android.gms.gcm.GoogleCloudMessaging;

public class SyncJobService extends JobIntentService {
    /**
     * The same id is used for every enqueue, so all work runs through this one job.
     */
    private static final int JOB_ID = 1000;

    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, SyncJobService.class, JOB_ID, work);
    }

    @Override
    protected void onHandleWork(@androidx.annotation.NonNull Intent intent) {

        try {

            Bundle extras = intent.getExtras();

            GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);

            String messageType = gcm.getMessageType(intent);

            // Only non-empty extras of the plain message type produce a notification; other
            // intents go straight to the cleanup below.
            if (extras != null && !extras.isEmpty()
                    && GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {
                String title = extras.getString("title");
                String display = extras.getString("display");
                String msg = extras.getString("msg");
                String newsid = extras.getString("newsid");
                String url = extras.getString("url");
                String timedate = extras.getString("datetime");
                String lang = extras.getString("lang");

                String typeNoti = extras.getString("noti_type");
                String security = extras.getString("security");
                NoticicationServiceBigStyle(title, msg, display, newsid, url,
                        timedate, lang, typeNoti, security);
            }

            // Runs for every intent that gets this far, whether or not a notification was posted.
            GCMBroadcastReceiver.setAlarm(false);
            SyncJobService.this.stopSelf();
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    private void NoticicationServiceBigStyle(final String title, String msg,
                                             String display, String newid, String url, String timestamp,
                                             String lang, String Type, String security) {
        try {
            // A missing or blank body posts nothing and leaves the counter unchanged.
            if (msg == null || msg.trim().equals("")) {
                return;
            }

            // The stored counter plus one is used as both the notification id and the
            // PendingIntent request code. For example, stored "4" gives 5, so each notification
            // stays separate and keeps its own extras. A non-numeric stored value throws, and
            // nothing is posted.
            int rand = Integer.parseInt(getCountAlert(this))+1;
            Notification.Builder notBuilder;

            NotificationManager mNotifyMgr = (NotificationManager) getSystemService(
                    Context.NOTIFICATION_SERVICE);

            int icon = R.mipmap.icon_efin;
            String title1 = title;

            String id = "my_channel_01";
            String name = "my_channel_name_01";
            NotificationChannel mChannel = null;
            // Notification channels exist only from Android O; mChannel stays null below that and
            // is used only under the same check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int importance = NotificationManager.IMPORTANCE_HIGH;
                mChannel = new NotificationChannel(id, name, importance);
            }

            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("display", display);
            intent.putExtra("newsid", newid);
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            intent.putExtra("msg", msg);
            intent.putExtra("timestamp", timestamp);
            intent.putExtra("lang", lang);
            intent.putExtra("type", Type);
            intent.putExtra("security", security);

            // Tapping the notification reuses an existing MainActivity at the top of the task,
            // which receives these extras, instead of stacking a new one.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            PendingIntent pendingIntent;
            // Android S and later require a mutability flag on PendingIntents, so FLAG_IMMUTABLE
            // is added there.
            if (android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.S)
                pendingIntent = PendingIntent.getActivity(this, rand, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            else
                pendingIntent = PendingIntent.getActivity(this, rand, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            notBuilder = new Notification.Builder(this).setAutoCancel(true)
                    .setContentTitle(title1)
                    .setContentText(msg)
                    .setStyle(new Notification.BigTextStyle()
                            .bigText(msg))
                    .setSmallIcon(icon)
                    .setDefaults(Notification.DEFAULT_SOUND
                            | Notification.DEFAULT_VIBRATE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notBuilder.setChannelId("my_channel_01");
            }
            notBuilder.setContentIntent(pendingIntent);

            Notification noti = null;
            noti = notBuilder.build();
            noti.flags = Notification.FLAG_AUTO_CANCEL;

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mNotifyMgr.createNotificationChannel(mChannel);
            }
            mNotifyMgr.notify(rand, noti);

            // Saving the new number makes the next notification use the following id.
            setCountAlert(this, String.valueOf(rand));
            boolean bLogin = appModule.bLogin;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void  setCountAlert(Context context, String value) {
        FN.setPreferences(context, "countalert", value);
    }
    /**
     * The counter is stored as a string under "countalert" and reads as "0" when never set, so the
     * first notification id is 1.
     */
    public static String  getCountAlert(Context context) {
        return FN.getPreferences(context, "countalert","0");
    }
}
