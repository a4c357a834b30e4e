// Stand-in for the outside analytics SDK (not the real library): every call is a no-op.
package com.analytics.tracker;

import android.content.Context;

public final class AnalyticsTracker {

	public static void onPause(Context context) {
	}

	public static void onResume(Context context) {
	}

	public static void pause(Context context) {
	}

	public static void resume(Context context) {
	}
}
