package com.zenrafen.expert;

import android.view.View;

/**
 * Goes back to the form, which still holds the values, to change them.
 */
final class ConfirmClickListener implements View.OnClickListener {
	private final ExpertConfirmActivity activity;

	ConfirmClickListener(ExpertConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
