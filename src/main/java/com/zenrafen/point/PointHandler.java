package com.zenrafen.point;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zenrafen.R;
import com.zenrafen.common.AppState;
import com.zenrafen.util.DivinationHelper;

/** The payment's answer: a paid order adds the points of the price picked; else it says so. */
final class PointHandler extends Handler {
	private final PointHelpActivity activity;

	PointHandler(PointHelpActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (!AppState.isPaid(msg)) {
			Toast.makeText(activity, R.string.payment_unpaid, Toast.LENGTH_LONG).show();
			return;
		}
		// A price item starts with its points, e.g. 100 in "100积分：2元".
		String item = activity.menuItems[activity.selectedIndex];
		int end = 0;
		while (end < item.length() && Character.isDigit(item.charAt(end)))
			end++;
		DivinationHelper.addPoints(activity, Integer.parseInt(item.substring(0, end)));
		activity.pointsText.setText(activity.getString(R.string.points_value_text,
				DivinationHelper.getPoints(activity)));
	}
}
