package com.zenrafen;

import android.view.View;
import android.widget.TextView;

// forwards the click to the turntable's selected view.
final class SelectedItemClickListener implements View.OnClickListener {
	final MainActivity activity;

	SelectedItemClickListener(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * getSelectedView() returns null when nothing is selected, so the forward is skipped in that
	 * case.
	 */
	@Override
	public final void onClick(View v) {
		// get the selected view.
		TextView selected = activity.turnTable.getSelectedView();
		// call the item click.
		if (selected != null)
			selected.performClick();
	}
}
