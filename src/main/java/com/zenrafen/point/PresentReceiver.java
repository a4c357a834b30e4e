/*
 * Rebuilds the points line for each broadcast it receives.
 */
package com.zenrafen.point;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenrafen.R;
import com.zenrafen.util.DivinationHelper;

/** PresentPointService's news while the points screen shows: the countdown, then the new points. */
final class PresentReceiver extends BroadcastReceiver {
	private final PointHelpActivity activity;

	PresentReceiver(PointHelpActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		// The balance is read when the broadcast arrives, so points just added show up at once.
		String points = activity.getString(R.string.points_value_text,
				DivinationHelper.getPoints(activity));
		// Only the countdown action adds the minutes left; any other action shows the balance
		// alone.
		if ("PointPresentReceiver".equals(intent.getAction()))
			points += activity.getString(R.string.present_minutes, intent.getIntExtra("minutes", 0));
		activity.pointsText.setText(points);
	}
}
