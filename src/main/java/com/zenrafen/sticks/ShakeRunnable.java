package com.zenrafen.sticks;

/**
 * One shake of a draw: after shakeCount shakes the stick is shown and shaking no longer draws until
 * the screen is shown again. A screen left mid-draw (running cleared) drops the draw, and the
 * button starts a new one.
 */
final class ShakeRunnable implements Runnable {
	private final SticksActivity activity;

	ShakeRunnable(SticksActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (!activity.running) {
			activity.ready = true;
			activity.drawButton.setEnabled(true);
			return;
		}
		if (--activity.shakeCount > 0) {
			activity.handler.postDelayed(this, UiHandler.SHAKE_MILLIS);
			return;
		}
		activity.stopped = true;
		activity.ready = true;
		SticksActivity.disableShake(activity);
		SticksActivity.showResult(activity);
	}
}
