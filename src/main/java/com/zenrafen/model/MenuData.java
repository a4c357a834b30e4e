package com.zenrafen.model;

import android.content.Context;

import com.zenrafen.R;
import com.zenrafen.util.DivinationHelper;

/** The More screens' menu items with their current values: the points and the birthday notice. */
public final class MenuData {

	public static String[] load(Context context) {
		boolean notice = context.getSharedPreferences("preference", Context.MODE_PRIVATE).getBoolean(
				context.getString(R.string.preference_notification_key), true);
		return new String[] {
				context.getString(R.string.menu_points, DivinationHelper.getPoints(context)),
				context.getString(R.string.menu_notice,
						context.getString(notice ? R.string.switch_on : R.string.switch_off)) };
	}
}
