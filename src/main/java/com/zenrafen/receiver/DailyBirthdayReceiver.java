/*
 * On a broadcast, looks up the people whose birthday falls on today's month and day and posts one
 * notification naming them, unless the notification preference is off. onReceive builds the date
 * key and stores the query result in birthdayNames. showBirthdayNotification reads that field, so
 * it runs only after the query and only when the result is not null. The incoming intent is reused
 * as the tap target, opening DailyBirthdayActivity with the names.
 */
package com.zenrafen.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.zenrafen.R;
import com.zenrafen.birthday.DailyBirthdayActivity;
import com.zenrafen.g.DbQuery;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

public final class DailyBirthdayReceiver extends BroadcastReceiver {
	private ArrayList birthdayNames = null;

	private void showBirthdayNotification(Intent vIntent, Context vContext) {
		Notification vNotification = new Notification(R.drawable.app_icon,
				vContext.getString(R.string.family_name),
				System.currentTimeMillis());
		// A tap clears the notification.
		vNotification.flags = (Notification.FLAG_AUTO_CANCEL | vNotification.flags);
		// Starts as a space and gains each name plus a space, so ["A", "B"] gives " A B ". An
		// empty list leaves " ".
		String vName = " ";
		Iterator vIterator = this.birthdayNames.iterator();
		// The loop exits only through the return, once the iterator is drained.
		while (true) {
			if (!vIterator.hasNext()) {
				String vTitle = String.format(
						vContext.getString(R.string.noti_content_prefix), vName);
				vIntent.setClass(vContext, DailyBirthdayActivity.class);
				vIntent.putStringArrayListExtra("name", this.birthdayNames);
				String vText = vContext.getString(R.string.family_name);
				NotificationManager vManager = (NotificationManager) vContext
						.getSystemService(Context.NOTIFICATION_SERVICE);
				// NEW_TASK is required to start an activity from a receiver's context. CLEAR_TOP
				// brings back an existing DailyBirthdayActivity by clearing the activities above
				// it.
				vIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TOP);
				vIntent.putExtra("noti", true);
				// FLAG_UPDATE_CURRENT replaces the extras of any earlier pending intent with
				// request code 0, so a tap carries today's names.
				vNotification.setLatestEventInfo(vContext, vText, vTitle,
						PendingIntent.getActivity(vContext, 0, vIntent,
								PendingIntent.FLAG_UPDATE_CURRENT));
				// The fixed id 0 makes each new notification replace the previous one instead of
				// stacking.
				vManager.notify(0, vNotification);
				return;
			}
			vName = new StringBuilder(String.valueOf(vName)).append(
					(String) vIterator.next()).append(" ").toString();
		}
	}

	public final void onReceive(Context vContext, Intent vIntent) {
		// 获得 ：偏好性设置文件
		SharedPreferences vSharedPreferences = vContext.getSharedPreferences(
				"preference", Context.MODE_PRIVATE);
		// 如果通知开启
		if (vSharedPreferences.getBoolean(
				vContext.getString(R.string.preference_notification_key), true)) {
			
			// 获取当前系统时间
			Calendar vCalendar = Calendar.getInstance();
			
			// 当月加当天， 比如 8.1.   8.2.
			String vDate = new StringBuilder(String.valueOf(1 + vCalendar
					.get(Calendar.MONTH))).append(".").append(vCalendar.get(Calendar.DAY_OF_MONTH)).append(".")
					.toString();
			// Calendar.MONTH is zero-based, hence the added 1. There are no leading zeros, so
			// March 5 becomes "3.5.".
			this.birthdayNames = DbQuery.getNamesByDate(vContext, vDate);
			if (null != this.birthdayNames)
				showBirthdayNotification(vIntent, vContext);
		}
	}
}
