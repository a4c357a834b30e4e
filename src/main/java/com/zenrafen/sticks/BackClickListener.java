package com.zenrafen.sticks;

import android.view.View;

/** Leaves the reading for the draw screen. */
final class BackClickListener implements View.OnClickListener {
	private final SticksResultActivity activity;

	BackClickListener(SticksResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
