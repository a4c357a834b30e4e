package com.zenrafen.service;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.zenrafen.point.PointState;
import com.zenrafen.util.DivinationHelper;

/**
 * Runs the timers' work on the main thread: announces the countdown, and when the minutes are
 * used up presents the points once and stops the service.
 */
final class PresentHandler extends Handler {
	static final int TICK = 0;
	static final int MINUTE = 1;
	static final int PRESENT_POINTS = 10;
	private final PresentPointService service;

	PresentHandler(PresentPointService service) {
		this.service = service;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (service.presentState == 1)
			return;
		if (msg.what == MINUTE && --service.presentMinutes <= 0) {
			PresentPointService.markPresented(service);
			PointState.isPresenting = false;
			DivinationHelper.addPoints(service, PRESENT_POINTS);
			service.sendBroadcast(new Intent("stopPresentPointService"));
			service.stopSelf();
			return;
		}
		PointState.isPresenting = true;
		service.sendBroadcast(new Intent("PointPresentReceiver").putExtra("minutes",
				service.presentMinutes));
	}
}
