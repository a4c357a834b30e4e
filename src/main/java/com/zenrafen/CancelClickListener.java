package com.zenrafen;

import android.content.DialogInterface;

/**
 * This class represents a cancel click listener for the main activity dialog.
 */
final class CancelClickListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	CancelClickListener(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * Choosing cancel changes no state and keeps the app running.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// nothing happens.
	}
}
