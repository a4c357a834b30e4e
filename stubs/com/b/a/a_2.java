// Stand-in for the outside analytics SDK of the MyActivity screens (not the real library): every
// call is a no-op.
package com.b.a;

import android.content.Context;

public final class a_2 {

	/** A screen pauses. */
	public static void a(Context context) {
	}

	/** A screen resumes. */
	public static void b(Context context) {
	}
}
