/*
 * Runs the stick-drawing screen: the draw button gets a DrawClickListener and an accelerometer
 * ShakeListener is registered while the screen is visible. startDrawing plays a sound, starts the
 * shaking animation and disables the button. showResult stops both, picks a stick number from 1 to
 * 100, shows it and gives the same button a ResultClickListener. The helpers are static and take
 * the activity, so the listener, handler and runnable classes can change its package-visible views
 * and flags. onPause releases the player.
 */
package com.zenrafen.sticks;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrafen.R;
import com.zenrafen.g.AppUtils;

public final class SticksActivity extends MySticksActivity {

	TextView resultText;

	ImageView stickImage;

	AnimationDrawable spinAnimation;

	Button drawButton;
	MediaPlayer player;

	private SensorManager sensorManager;

	private ShakeListener shakeListener;

	int drawnNumber;

	int shakeCount = 5;

	boolean running = true;

	boolean stopped = true;

	boolean canShake = true;

	boolean ready = true;

	final Handler handler = new UiHandler(this);

	Runnable revealRunnable = new ShakeRunnable(this);

	static void showResult(SticksActivity activity) {
		// Precondition: startDrawing has run, because player and spinAnimation are assigned only
		// there.
		activity.player.stop();
		activity.spinAnimation.stop();
		activity.stickImage.setBackgroundResource(R.drawable.sticks_drawn);
		activity.drawButton.setEnabled(true);
		activity.drawButton.setText(activity.getString(R.string.sticks_read));
		// Math.random() lies in [0,1); times 100 and truncated gives 0–99, plus 1 gives 1–100. For
		// example, 0.705 becomes 70, and then 71.
		activity.drawnNumber = (int) (Math.random() * 100.0) + 1;
		// Stick 71 is drawn a second time once
		if (activity.drawnNumber == 71) {
			activity.drawnNumber = (int) (Math.random() * 100.0) + 1;
		}
		String text = String.format(activity.getString(R.string.sticks_number), Integer.valueOf(activity.drawnNumber));
		activity.resultText.setText(text);
		// Swapping the listener makes the next press of the same button act on the drawn number
		// instead of drawing again.
		activity.drawButton.setOnClickListener(new ResultClickListener(activity));
	}

	static void startDrawing(SticksActivity activity) {
		activity.player = AppUtils.playSound(activity, activity.player, R.raw.sticks_sound);
		activity.stickImage.setBackgroundResource(R.anim.sticks_shake);
		// The cast requires R.anim.sticks_shake to be an animation-list drawable set as the
		// background just above.
		activity.spinAnimation = (AnimationDrawable) activity.stickImage.getBackground();
		activity.spinAnimation.start();
		activity.drawButton.setText(activity.getString(R.string.sticks_drawing));
		// The button stays disabled until showResult re-enables it, so no second draw can start
		// during the animation.
		activity.drawButton.setEnabled(false);
	}

	static void disableShake(SticksActivity activity) {
		activity.canShake = false;
	}

	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);

		setContentView(R.layout.sticks_draw);
		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		shakeListener = new ShakeListener(this);

		showPanel(0);

		stickImage = (ImageView) findViewById(R.id.lingqian_view);
		stickImage.setBackgroundResource(R.drawable.sticks_idle);

		drawButton = (Button) findViewById(R.id.button_draw);
		drawButton.setText(getString(R.string.sticks_draw));

		resultText = (TextView) findViewById(R.id.lingqian_result_view);
		resultText.setText(getString(R.string.sticks_hint));

		drawButton.setOnClickListener(new DrawClickListener(this));
	}

	@Override
	public final void onPause() {
		super.onPause();
		running = false;
		stopped = true;
		if (player != null) {
			player.release();
		}
	}

	@Override
	protected final void onStart() {
		super.onStart();
		Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// Registered here and unregistered in onStop: back on the screen, a shake draws again.
		sensorManager.registerListener(shakeListener, sensor, SensorManager.SENSOR_DELAY_UI);
		// Each onStart sets canShake back to true, undoing any earlier disableShake.
		canShake = true;
	}

	@Override
	protected final void onStop() {
		// The listener is removed before super.onStop, so no sensor events arrive once the screen
		// is hidden.
		sensorManager.unregisterListener(shakeListener);
		super.onStop();
	}
}
