package com.zenrafen.service;

import java.util.TimerTask;

/** Once a minute: one minute less to the present. */
final class PointTimerTask extends TimerTask {
	private final PresentPointService service;

	PointTimerTask(PresentPointService service) {
		this.service = service;
	}

	public final void run() {
		service.handler.sendEmptyMessage(PresentHandler.MINUTE);
	}
}
