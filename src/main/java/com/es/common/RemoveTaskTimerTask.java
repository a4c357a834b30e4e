package com.es.common;

import java.util.TimerTask;

/** Stops the service once no download has started again since the list emptied. */
final class RemoveTaskTimerTask extends TimerTask {
	private final DownloadingService service;

	RemoveTaskTimerTask(DownloadingService service) {
		this.service = service;
	}

	public final void run() {
		synchronized (DownloadingService.downloadingUrls) {
			if (DownloadingService.downloadingUrls.isEmpty())
				service.stopSelf();
		}
	}
}
