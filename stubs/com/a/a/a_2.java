// Stand-in for the outside analytics SDK (not the real library): every call is a no-op.
package com.a.a;

import android.content.Context;

public final class a_2 {

	public static void a() {
	}

	public static void a(Context context) {
	}

	public static void b(Context context) {
	}

	public static void c(Context context) {
	}

	public static void d(Context context) {
	}
}
