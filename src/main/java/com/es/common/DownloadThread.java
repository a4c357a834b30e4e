/*
 * Downloads one file and keeps a single notification up to date with its state. The constructor
 * adds the URL to the service's in-progress list, and run takes that list entry out again in its
 * finally block. In between, run streams the URL into the download folder, then posts either the
 * installer notice or the failure notice. All three notices use the same notification id, so each
 * one replaces the one before it.
 */
package com.es.common;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one app to the memory card's download folder, showing its progress as a notification;
 * a finished download opens the installer from the notification, or at once when the app is in
 * the foreground.
 */
final class DownloadThread extends Thread {
	private final DownloadingService service;
	private final Context context;
	/**
	 * Used both as the notification title and as the start of its ticker text.
	 */
	private final String adName;
	private final String adUrl;
	/**
	 * Only appended to the success log line; it does not change how the download runs.
	 */
	private final String reportLog;

	DownloadThread(DownloadingService service, Context context, String adName, String adUrl,
			String reportLog) {
		this.service = service;
		this.context = context;
		this.adName = adName;
		this.adUrl = adUrl;
		this.reportLog = reportLog;
		// Listed at once, so a second start for the same URL is refused even before this runs.
		service.addDownloading(adUrl);
	}

	/**
	 * The id is adUrl.hashCode(), so a later call for the same URL replaces the earlier notice
	 * instead of adding another. FLAG_AUTO_CANCEL removes the notice once it is tapped.
	 */
	private void notify(int icon, String text, Intent intent) {
		Notification notification = new Notification(icon, adName + text, System.currentTimeMillis());
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.setLatestEventInfo(context, adName, text,
				PendingIntent.getActivity(context, 0, intent, 0));
		service.notificationManager.notify(adUrl.hashCode(), notification);
	}

	@Override
	public final void run() {
		// The file is named after the URL's last path segment, for example ".../files/app.apk"
		// becomes download/app.apk, so an earlier file of that name is overwritten.
		File dir = new File(Environment.getExternalStorageDirectory(), "download");
		File file = new File(dir, Uri.parse(adUrl).getLastPathSegment());
		notify(android.R.drawable.stat_sys_download, "正在下载", new Intent());
		try {
			// The return value is ignored, since an existing folder also returns false; a real
			// failure surfaces when the FileOutputStream opens.
			dir.mkdirs();
			HttpURLConnection conn = (HttpURLConnection) new URL(adUrl).openConnection();
			// Any status other than 200, including redirects, is turned into an exception so it
			// takes the failure path below.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK)
				throw new java.io.IOException("HTTP " + conn.getResponseCode());
			InputStream in = conn.getInputStream();
			OutputStream out = new FileOutputStream(file);
			byte[] buf = new byte[8192];
			// read returns -1 at end of stream, which ends the loop.
			for (int n; (n = in.read(buf)) > 0;)
				out.write(buf, 0, n);
			out.close();
			in.close();
			Logger.log(LogTags.DOWNLOAD_TAG, "downloaded " + adUrl + " to " + file + ", " + reportLog);
			// This MIME type makes ACTION_VIEW open the package installer for the saved file.
			Intent install = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file),
					"application/vnd.android.package-archive");
			notify(android.R.drawable.stat_sys_download_done, "下载完成", install);
			// Starting an activity from a Context that is not an Activity needs
			// FLAG_ACTIVITY_NEW_TASK; in the background the user must tap the notice instead.
			if (DownloadingService.isAppInForeground(context))
				context.startActivity(install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		} catch (Exception e) {
			Logger.log(LogTags.DOWNLOAD_TAG, "download failed: " + adUrl + ": " + e);
			// Removes any partly written file so no truncated package is left to install.
			file.delete();
			notify(android.R.drawable.stat_notify_error, "下载失败", new Intent());
		} finally {
			// Runs on success and failure alike, so the same URL can be downloaded again
			// afterwards.
			service.removeDownloading(adUrl);
		}
	}
}
