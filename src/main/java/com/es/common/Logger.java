/*
 * Writes the app's log lines to Android's debug log under a tag.
 */
package com.es.common;

import android.util.Log;

final class Logger {

	static void log(String tag, String message) {
		Log.d(tag, message);
	}
}
