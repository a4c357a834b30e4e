/*
 * Dialog button handler that keeps the context it was built with and passes it to b_2.a on each
 * click; the dialog and the button index are ignored.
 */
package com.zenrafen.util;

import android.content.Context;
import android.content.DialogInterface;

import com.feedback.b_2;

final class FeedbackClickListener implements DialogInterface.OnClickListener {
	private final Context context;

	FeedbackClickListener(final Context context) {
		this.context = context;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		b_2.a(this.context);
	}
}
