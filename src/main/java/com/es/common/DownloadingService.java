/*
 * Starts downloads on request and tracks, in one static list shared by every instance, the URLs
 * currently downloading. onStart reads the adName, adUrl and reportLog extras. When there is no
 * network it shows a toast and returns. Otherwise, under the list's lock, it either shows a "still
 * downloading" toast for a URL already in the list or starts a DownloadThread that is handed this
 * service and the extras. addDownloading and removeDownloading change the list under the same
 * lock. isAppInForeground reports whether this package's process is at foreground importance.
 */
package com.es.common;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.widget.Toast;

import com.es.view.messages.MessageUtil;
import com.zenrafen.util.DivinationHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;

public class DownloadingService extends Service {

	NotificationManager notificationManager;

	/** 以url为下载ID */
	static ArrayList downloadingUrls = new ArrayList();

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means the service can't be bound and runs only through start requests.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		Logger.log(LogTags.DOWNLOAD_TAG, "onCreate'd");

		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Logger.log(LogTags.DOWNLOAD_TAG, "onDestroy'd");

	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		// The extras are read without defaults, so a missing one is null and a null adUrl is still
		// looked up in the list.
		String adName = intent.getStringExtra("adName");
		String adUrl = intent.getStringExtra("adUrl");
		String reportLog = intent.getStringExtra("reportLog");

		Logger.log(LogTags.DOWNLOAD_TAG, String.format(
				"Service onStart'd: adName = %1$15s\t|\tadUrl = %2$15s\t|\treportLog = %3$15s",
				adName, adUrl, reportLog));

		// The network is checked before taking the lock, so an offline request neither shows the
		// busy toast nor starts a thread.
		if (!DivinationHelper.isNetworkAvailable(getApplicationContext())) {
			Toast.makeText(getApplicationContext(), MessageUtil.getNoNetworkMessage(getApplicationContext()),
					3).show();
			return;
		}

		// The check and the thread start happen under one lock, so a concurrent addDownloading or
		// removeDownloading waits until the decision is made.
		synchronized (downloadingUrls) {
			if (downloadingUrls.contains(adUrl)) {
				Toast.makeText(getApplicationContext(), adName + "正在下载中，请稍等 ...",
						3).show();
			} else {
				new DownloadThread(this, getApplicationContext(), adName, adUrl,
						reportLog).start();
			}
		}

	}

	/**
	 * When the last URL leaves, RemoveTaskTimerTask runs after 20000 ms (20 s); each time the list
	 * empties, a new Timer and its thread are created. The list's own lock guards it, as in onStart.
	 */
	final void removeDownloading(String downloadingUrl) {
		synchronized (downloadingUrls) {
			if (downloadingUrls.contains(downloadingUrl)) {
				downloadingUrls.remove(downloadingUrl);
			}
			// The size test also passes when the URL was never in the list, so removing an unknown
			// URL from an empty list still schedules a timer.
			if (downloadingUrls.size() <= 0) {
				new Timer().schedule(new RemoveTaskTimerTask(this), 20000);
			}
		}
	}

	final void addDownloading(String downloadingUrl) {
		synchronized (downloadingUrls) {
			// Duplicates are ignored, so each URL appears at most once and a single
			// removeDownloading clears it.
			if (!downloadingUrls.contains(downloadingUrl)) {
				downloadingUrls.add(downloadingUrl);
			}
		}
	}

	/** Whether this app's process is currently in the foreground. */
	static boolean isAppInForeground(Context context) {
		List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
		// A null process list gives false.
		if (runningAppProcesses != null) {
			String packageName = context.getPackageName();
			Iterator<ActivityManager.RunningAppProcessInfo> iterator = runningAppProcesses.iterator();
			ActivityManager.RunningAppProcessInfo info;
			// The loop skips processes until one has IMPORTANCE_FOREGROUND and a processName equal
			// to the package name. For example, this app's process at IMPORTANCE_VISIBLE is
			// skipped, and false results once the iterator runs out.
			do {
				if (!iterator.hasNext()) {
					return false;
				}
				info = iterator.next();
			} while (info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
					|| !info.processName.equals(packageName));
			return true;
		}
		return false;
	}
}
