package com.zenrafen.expert;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

/**
 * Shows the saved order: the myOrder pref becomes the myOrder extra that ExpertResultActivity
 * reads.
 */
final class OrderClickListener implements View.OnClickListener {
	private final ExpertActivity activity;
	private final SharedPreferences sp;

	OrderClickListener(ExpertActivity activity, SharedPreferences sp) {
		this.activity = activity;
		this.sp = sp;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, ExpertResultActivity.class);
		intent.putExtra("myOrder", sp.getString("myOrder", null));
		activity.startActivity(intent);
	}
}
