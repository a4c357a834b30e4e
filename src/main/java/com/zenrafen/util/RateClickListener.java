/*
 * Dialog button handler that opens the app's store page through DivinationHelper.openMarket, using
 * the context it was built with.
 */
package com.zenrafen.util;

import android.content.Context;
import android.content.DialogInterface;

final class RateClickListener implements DialogInterface.OnClickListener {
	private final Context context;

	RateClickListener(final Context context) {
		this.context = context;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		DivinationHelper.openMarket(this.context);
	}
}
