/*
 * Passes a tap on a points-screen list row to PointHelpActivity.handleItemClick, with the count
 * fixed at construction; that method decides what the count means.
 */
package com.zenrafen.point;

import android.view.View;
import android.widget.AdapterView;

final class PointItemClickListener implements AdapterView.OnItemClickListener {
	private final PointHelpActivity activity;
	private final int count;

	PointItemClickListener(PointHelpActivity activity, int count) {
		this.activity = activity;
		this.count = count;
	}

	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		PointHelpActivity.handleItemClick(activity, count, position);
	}
}
