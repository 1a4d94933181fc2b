package com.renbelio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Legacy GCM receiver: hands each received message to SyncJobService, which posts the
 * notification and clears the alarm flag when it is done.
 */
public class GCMBroadcastReceiver extends BroadcastReceiver {
    private static boolean alarm;

    public static void setAlarm(boolean value) {
        alarm = value;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        setAlarm(true);
        SyncJobService.enqueueWork(context, intent);
    }
}
