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
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        long when = System.currentTimeMillis();
        Bundle extrasBundle = intent.getExtras();
        // An intent without extras is ignored.
        if (extrasBundle != null) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(1);
            // Only notify when the app is not in the foreground
            if (runningTasks.size() > 0
                    && runningTasks.get(0).topActivity.getPackageName().equals(extrasBundle.getCharSequence("package_name"))) {
                Log.e("testerr:", "app is running!");
            } else {
                // id and icon must be numeric text, or parseInt throws. A later notification with
                // the same id replaces the earlier one.
                int id = Integer.parseInt(extrasBundle.getCharSequence("id").toString());
                int contentIcon = Integer.parseInt(extrasBundle.getCharSequence("icon").toString());
                String appName = extrasBundle.getCharSequence("app_name").toString();
                String message = extrasBundle.getCharSequence("msg").toString();
                Notification notification = new Notification(contentIcon, appName, when);
                notification.icon = contentIcon;
                notification.tickerText = message;
                // The default sound and lights are requested, and the notification disappears when
                // tapped.
                notification.defaults |= Notification.DEFAULT_SOUND;
                notification.defaults |= Notification.DEFAULT_LIGHTS;
                notification.flags |= Notification.FLAG_AUTO_CANCEL;
                Intent notificationIntent = new Intent(context, TankActivity.class);
                PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);
                notification.contentIntent = contentIntent;
                notification.extras.putCharSequence(Notification.EXTRA_TITLE, appName);
                notification.extras.putCharSequence(Notification.EXTRA_TEXT, message);
                nm.notify(id, notification);
            }
        }
    }
}
