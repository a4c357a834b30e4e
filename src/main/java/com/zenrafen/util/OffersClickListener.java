/*
 * Dialog button handler that keeps the context it was built with and passes it to a_2.b on each
 * click, ignoring the dialog and the button index.
 */
package com.zenrafen.util;

import android.content.Context;
import android.content.DialogInterface;

final class OffersClickListener implements DialogInterface.OnClickListener {
	private final Context context;

	OffersClickListener(final Context context) {
		this.context = context;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		net.youmi.android.appoffers.a_2.b(this.context);
	}
}
