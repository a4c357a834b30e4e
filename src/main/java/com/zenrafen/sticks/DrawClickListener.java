package com.zenrafen.sticks;

import android.view.View;

/** The draw button: starts the draw the same way a shake does. */
final class DrawClickListener implements View.OnClickListener {
	private final SticksActivity activity;

	DrawClickListener(SticksActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.handler.sendEmptyMessage(0);
	}
}
