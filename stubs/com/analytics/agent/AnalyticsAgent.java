// Stand-in for the outside analytics SDK (not the real library): every call is a no-op.
package com.analytics.agent;

import android.content.Context;

public final class AnalyticsAgent {

	public static void onPause(Context context) {
	}

	public static void onResume(Context context) {
	}
}
