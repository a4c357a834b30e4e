package com.zenrafen.sticks;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/** A shake of the phone draws a stick, as the draw button does. */
final class ShakeListener implements SensorEventListener {
	/** Twice gravity, in m/s². */
	private static final float SHAKE_FORCE = 19.6F;
	private final SticksActivity activity;

	ShakeListener(SticksActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSensorChanged(SensorEvent event) {
		float x = event.values[0], y = event.values[1], z = event.values[2];
		if (activity.canShake && Math.sqrt(x * x + y * y + z * z) > SHAKE_FORCE) {
			activity.handler.sendEmptyMessage(0);
		}
	}

	@Override
	public final void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
