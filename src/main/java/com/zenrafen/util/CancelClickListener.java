/*
 * Dialog button handler that does nothing, so pressing the button just closes the dialog.
 */
package com.zenrafen.util;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
	}
}
