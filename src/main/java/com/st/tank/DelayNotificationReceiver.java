/*
 * Broadcast receiver that posts a notification built from the intent's extras, unless the app
 * named in them is running in the top task. Every value arrives as a CharSequence extra:
 * package_name, id, icon, app_name and msg.
 */
package com.st.tank;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.List;

public class DelayNotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager nm = (NotificationManager) context.getSystemService("notification");
        long when = System.currentTimeMillis();
        Bundle extrasBundle = intent.getExtras();
        // An intent without extras is ignored.
        if (extrasBundle != null) {
            ActivityManager mActivityManager = (ActivityManager) context.getSystemService("activity");
            List<ActivityManager.RunningTaskInfo> rti = mActivityManager.getRunningTasks(1);
            // Only notify when the app is not in the foreground
            if (rti.size() > 0
                    && rti.get(0).topActivity.getPackageName().equals(extrasBundle.getCharSequence("package_name"))) {
                Log.e("testerr:", "app is running!");
            } else {
                // id and icon must be numeric text, or parseInt throws. A later notification with
                // the same id replaces the earlier one.
                int id = Integer.parseInt(extrasBundle.getCharSequence("id").toString());
                int contentIcon = Integer.parseInt(extrasBundle.getCharSequence("icon").toString());
                String app_name = extrasBundle.getCharSequence("app_name").toString();
                String message = extrasBundle.getCharSequence("msg").toString();
                Notification notification = new Notification(contentIcon, app_name, when);
                notification.icon = contentIcon;
                notification.tickerText = message;
                // Bits 1 and 4 of defaults request the default sound and lights, and flag 16 makes
                // the notification disappear when tapped.
                notification.defaults |= 1;
                notification.defaults |= 4;
                notification.flags |= 16;
                Intent notificationIntent = new Intent(context, TankActivity.class);
                PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, 268435456);
                notification.contentIntent = contentIntent;
                notification.extras.putCharSequence(Notification.EXTRA_TITLE, app_name);
                notification.extras.putCharSequence(Notification.EXTRA_TEXT, message);
                nm.notify(id, notification);
            }
        }
    }
}
