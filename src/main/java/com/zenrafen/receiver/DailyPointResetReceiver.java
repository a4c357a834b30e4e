/*
 * Handles two broadcasts that write the day's point count in the "point" preferences, coordinated
 * through static fields that last only as long as the process. The first reset alarm saves the
 * count into savedPoints and zeroes it. A DATE_CHANGED that arrives after any earlier handled
 * event writes savedPoints back. resetState records which event came first.
 */
package com.zenrafen.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public final class DailyPointResetReceiver extends BroadcastReceiver {
	private static int savedPoints;
	private static String resetState = null;

	public final void onReceive(Context vContext, Intent vIntent) {
		if (vIntent.getAction().equals("startPointResetAlarm")) {
			SharedPreferences vSharedPreferences = vContext
					.getSharedPreferences("point", 0);
			if (resetState == null) {
				savedPoints = vSharedPreferences.getInt("today_sns_point", 0);
				vSharedPreferences.edit().putInt("today_sns_point", 0).commit();
				resetState = "POINT_RESET";
			} else {
				// Later alarms write back the value already stored, leaving it unchanged.
				vSharedPreferences
						.edit()
						.putInt(
								"today_sns_point",
								vSharedPreferences.getInt("today_sns_point", 0))
						.commit();
			}
		} else if (vIntent.getAction().equals("android.intent.action.DATE_CHANGED")) {
			SharedPreferences vSharedPreferences = vContext
					.getSharedPreferences("point", 0);
			if (resetState == null) {
				vSharedPreferences
						.edit()
						.putInt(
								"today_sns_point",
								vSharedPreferences.getInt("today_sns_point", 0))
						.commit();
				resetState = "DATE_CHANGED";
			} else {
				// If DATE_CHANGED came first, savedPoints still holds its initial 0, so this
				// writes 0.
				vSharedPreferences.edit()
						.putInt("today_sns_point", savedPoints).commit();
			}
		}
	}
}
