/*
 * Runs off the main thread. It builds a GET address from the order map, reads the server's whole
 * reply, and posts the trimmed order number to the activity's resultHandler.
 */
package com.zenrafen.expert;

import android.content.Intent;

import com.zenrafen.http.ContentFetcher;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends the order (the form map, total_fee and out_trade_no) to the order server, which answers
 * with the order number as plain text.
 */
final class ResultLoadThread extends Thread {
	private final String url = "http://service.fortune.example/android/expert.php?";
	private final ExpertResultActivity activity;
	private final HashMap<String, String> map;

	ResultLoadThread(ExpertResultActivity activity, Intent intent, HashMap map) {
		this.activity = activity;
		// Copies the given map, so adding the two keys leaves the caller's map unchanged; a
		// missing extra is stored as null.
		this.map = new HashMap<String, String>(map);
		this.map.put("total_fee", intent.getStringExtra("total_fee"));
		this.map.put("out_trade_no", intent.getStringExtra("out_trade_no"));
	}

	@Override
	public final void run() {
		String orderNo = null;
		try {
			StringBuilder params = new StringBuilder(url);
			// Each non-null value is URL-encoded and followed by '&', so the query ends in a
			// trailing '&', e.g. "a=1&b=2&".
			for (Map.Entry<String, String> entry : map.entrySet())
				if (entry.getValue() != null)
					params.append(entry.getKey()).append('=')
							.append(URLEncoder.encode(entry.getValue(), "UTF-8")).append('&');
			InputStream in = new ContentFetcher(activity, params.toString()).openStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int length;
			while ((length = in.read(buffer)) > 0)
				out.write(buffer, 0, length);
			in.close();
			orderNo = out.toString("UTF-8").trim();
			// An empty or blank reply counts as a failure, the same as an exception.
			if (orderNo.length() == 0)
				orderNo = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Sent in every case, so the screen always hears back; a null orderNo tells ResultHandler
		// the order failed.
		activity.resultHandler.obtainMessage(0, orderNo).sendToTarget();
	}
}
