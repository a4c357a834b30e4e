// Stand-in for the outside feedback SDK (not the real library): it has no feedback server, so
// starting it and opening the feedback screen do nothing.
package com.feedback;

import android.content.Context;

public final class b_2 {

	/** Opens the feedback screen. */
	public static void a(Context context) {
	}

	/** Starts checking for replies, announced as the given style says. */
	public static void a(Context context, a_2 style) {
	}
}
