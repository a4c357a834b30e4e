/*
 * Pays for the price tapped in the popup.
 */
package com.zenrafen.point;

import android.view.View;
import android.widget.AdapterView;

import com.zenrafen.common.AppState;

/** A price picked in the popup: pays for it. */
final class PriceItemClickListener implements AdapterView.OnItemClickListener {
	private final PointHelpActivity activity;

	PriceItemClickListener(PointHelpActivity activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// This must be set before paying, because PointHandler reads menuItems[selectedIndex] to
		// learn how many points the paid price gives.
		activity.selectedIndex = position;
		AppState.pay(activity, activity);
	}
}
