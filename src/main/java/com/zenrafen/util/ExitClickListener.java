/*
 * Dialog button handler that ends the app by killing its own process at once, without finishing
 * any activity first.
 */
package com.zenrafen.util;

import android.content.DialogInterface;

final class ExitClickListener implements DialogInterface.OnClickListener {
	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
