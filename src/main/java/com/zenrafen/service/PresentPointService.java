/*
 * Runs two timers while points are being presented, one task every minute and one every second,
 * both built with this service. onDestroy cancels both timers and both tasks and copies
 * presentMinutes, which starts at 60, into PointState so the value outlives the service.
 */
package com.zenrafen.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;

import com.zenrafen.point.PointState;

import java.util.Timer;
import java.util.TimerTask;

public final class PresentPointService extends Service {
	int presentState = 2;
	MediaPlayer player;
	private Timer countdownTimer;
	private TimerTask countdownTask;
	int presentMinutes = 60;
	private Timer pointTimer;
	private TimerTask pointTask;
	Handler handler = new PresentHandler(this);

	/**
	 * Static helper that moves presentState from its initial 2 to 1.
	 */
	static void markPresented(PresentPointService vService) {
		vService.presentState = 1;
	}

	public final IBinder onBind(Intent vIntent) {
		// The service is only started, never bound; returning null refuses binding.
		return null;
	}

	public final void onCreate() {
		this.pointTimer = new Timer();
		this.pointTask = new PointTimerTask(this);
		// First run after one minute, then once a minute. Each Timer runs its tasks on its own
		// background thread, not the main thread.
		this.pointTimer.schedule(this.pointTask, 60000L, 60000L);
		this.countdownTimer = new Timer();
		this.countdownTask = new CountdownTask(this);
		this.countdownTimer.schedule(this.countdownTask, 1000L, 1000L);

		super.onCreate();
	}

	public final void onDestroy() {
		this.countdownTimer.cancel();
		this.countdownTask.cancel();
		this.pointTask.cancel();
		this.pointTimer.cancel();
		PointState.presentMinutes = this.presentMinutes;
		// The player is released only if one was created.
		if (this.player != null)
			this.player.release();
		
		super.onDestroy();
	}
}
