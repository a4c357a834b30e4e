/*
 * The list is fetched into a ".part" file and checked by FileStore.load before it is renamed over
 * the cache. On any failure the thread returns early, so the handler never gets a message. On
 * success the handler receives the list as msg.obj with what 0.
 */
package com.zenrafen;

import android.os.Handler;

import com.zenrafen.data.FileStore;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * Downloads the app list of the More screens into the cache file, then hands the list to the
 * screen's handler. A failed download keeps the cached file.
 */
public final class JsonDownloadThread extends Thread {
	static final String APP_LIST_URL = "http://service.fortune.example/more/app_json.txt";
	private final MyActivity activity;
	private final String file;

	public JsonDownloadThread(MyActivity activity, String file) {
		this.activity = activity;
		this.file = file;
	}

	@Override
	public final void run() {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(APP_LIST_URL).openConnection();
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK)
				return;
			InputStream in = conn.getInputStream();
			// Writing to a side file means a half-finished download never replaces the cached
			// list.
			OutputStream out = new FileOutputStream(file + ".part");
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) > 0;)
				out.write(buf, 0, n);
			out.close();
			in.close();
			// If the new file does not parse as the app list, it stays as ".part" and the old
			// cache is kept.
			if (FileStore.load(file + ".part") == null)
				return;
			new java.io.File(file + ".part").renameTo(new java.io.File(file));
		} catch (Exception e) {
			return;
		}
		ArrayList list = FileStore.load(file);
		// The two More screens are different classes, so the handler is taken from whichever one
		// this activity is.
		Handler handler = activity instanceof MoreActivity ? ((MoreActivity) activity).handler
				: ((com.zenrafen.more.MoreActivity) activity).handler;
		handler.obtainMessage(0, list).sendToTarget();
	}
}
