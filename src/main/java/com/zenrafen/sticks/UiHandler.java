package com.zenrafen.sticks;

import android.os.Handler;
import android.os.Message;

/**
 * Starts a draw on the UI thread: sound and shaking animation, then revealRunnable counts the
 * shakes down. A draw already under way ignores further shakes and clicks.
 */
final class UiHandler extends Handler {
	/** How long one shake of the animation lasts, in milliseconds. */
	static final long SHAKE_MILLIS = 400;
	private final SticksActivity activity;

	UiHandler(SticksActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (!activity.ready) {
			return;
		}
		activity.ready = false;
		activity.running = true;
		activity.stopped = false;
		activity.shakeCount = 5;
		SticksActivity.startDrawing(activity);
		postDelayed(activity.revealRunnable, SHAKE_MILLIS);
	}
}
