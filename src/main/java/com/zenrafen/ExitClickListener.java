package com.zenrafen;

import android.content.DialogInterface;
import android.os.Process;

/**
 * This class represents an exit click listener for the main activity dialog.
 */
final class ExitClickListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	ExitClickListener(MainActivity activity) {
		this.activity = activity;
	}

	// Specify an action to be executed when default dialog was selected.
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// do a forced exit here...
		Process.killProcess(Process.myPid());
	}
}
