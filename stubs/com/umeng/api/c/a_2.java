// Stand-in for the outside share SDK (not the real library): it reaches no social site; each
// platform keeps the texts posted to it here, and a text already posted there is refused as
// repeated.
package com.umeng.api.c;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public final class a_2 {

	private static final Set<String> posted = new HashSet<String>();

	private static void post(String platform, String text, b listener) {
		d result = posted.add(platform + '\n' + text) ? d.UPDATED : d.REPEATED;
		if (listener != null)
			listener.a(result);
	}

	/** Shares to the tencent site. */
	public static void a(Context context, String text, b listener) {
		post("tencent", text, listener);
	}

	/** Shares to the sina site. */
	public static void b(Context context, String text, b listener) {
		post("sina", text, listener);
	}

	/** Shares to the third site. */
	public static void c(Context context, String text, b listener) {
		post("renren", text, listener);
	}

	/** Opens the share screen for a text, its title and a picture. */
	public static void d(Context context, String text, String title, android.graphics.Bitmap image) {
		post("chooser", title + '\n' + text, null);
	}
}
