package com.zenrafen.util;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started on the first run: copies the phone's contacts that have a number into the contacts
 * table, off the main thread.
 */
public class CopyDataService extends Service {

	@Override
	public IBinder onBind(final Intent intent) {
		return null;
	}

	@Override
	public void onStart(final Intent intent, final int startId) {
		new Thread(new Runnable() {
			public void run() {
				// importContacts stops this service when it is done.
				DatabaseManager.getInstance(CopyDataService.this).importContacts();
			}
		}).start();
	}
}
