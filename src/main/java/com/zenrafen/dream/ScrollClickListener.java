/*
 * Scrolls the input screen's letter strip 50 pixels to the right on each tap of the scroll button.
 */
package com.zenrafen.dream;

import android.view.View;

final class ScrollClickListener implements View.OnClickListener {

	final DreamDivinationInputActivity activity;

	ScrollClickListener(DreamDivinationInputActivity dreamDivinationInputActivity) {

		this.activity = dreamDivinationInputActivity;
	}

	@Override
	public final void onClick(View v) {

		activity.scrollView.scrollBy(50, 0);
	}
}
