/*
 * Closes the input screen when its header close button is tapped, finishing only this activity.
 */
package com.zenrafen.dream;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {

	final DreamDivinationInputActivity activity;

	CloseClickListener(DreamDivinationInputActivity dreamDivinationInputActivity) {

		this.activity = dreamDivinationInputActivity;
	}

	@Override
	public final void onClick(View v) {

		activity.finish();
	}
}
