/*
 * Reacts to two broadcast actions that share one notification slot: a date change cancels the
 * notification, and the "startAlarm" action posts it. Both paths use the same id, so the cancel
 * removes exactly what the post showed. Tapping the posted notification opens DailyLucky with a
 * "noti" flag, through a pending intent built from the received intent itself.
 */
package com.zenrafen.alarm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.zenrafen.DailyLucky;
import com.zenrafen.R;

public class LuckyAlarmReceiver extends BroadcastReceiver {
    /**
     * Shared by notify, cancel and the pending intent's request code; changing it in only one of
     * those places would leave cancel and notify pointing at different slots.
     */
    private final int notificationId = 5;

    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent.getAction().equals("android.intent.action.DATE_CHANGED")) {
            Log.i("android.intent.action.DATE_CHANGED", "android.intent.action.DATE_CHANGED");
            
            NotificationManager manager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
            
            manager.cancel(notificationId);
            Log.i("cancelAlarm", "cancelAlarm");
        }else if(intent.getAction().equals("startAlarm")) {
            Log.i("startAlarm", "startAlarm");
            int icon = R.drawable.luckly;
            CharSequence tickerText = context.getString(R.string.app_name);
            long when = System.currentTimeMillis();

            Notification notification = new Notification(icon, tickerText, when);

            notification.flags = Notification.FLAG_AUTO_CANCEL;

            NotificationManager manager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);

            // The received intent is retargeted rather than copied, so its action and extras
            // travel on to the activity. A new task is required because a receiver's context is
            // not an activity.
            intent.setClass(context, DailyLucky.class);

            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            intent.putExtra("noti", true);

            PendingIntent contentIntent = PendingIntent.getActivity(context,
                    notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            
            CharSequence contentTitle = context.getString(R.string.app_name);

            CharSequence contentText = context.getString(R.string.tomorrow);

            notification.setLatestEventInfo(context, contentTitle, contentText, contentIntent);
            manager.notify(notificationId, notification);
        }
    }

}
