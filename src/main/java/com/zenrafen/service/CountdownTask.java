package com.zenrafen.service;

import java.util.TimerTask;

/** Once a second: tells the points screen the minutes left. */
final class CountdownTask extends TimerTask {
	private final PresentPointService service;

	CountdownTask(PresentPointService service) {
		this.service = service;
	}

	public final void run() {
		service.handler.sendEmptyMessage(PresentHandler.TICK);
	}
}
