package com.zenrafen.expert;

import android.view.View;

import com.zenrafen.common.AppState;

/**
 * Pays for the order; the payment's answer goes to the screen's ConfirmHandler.
 */
final class SubmitClickListener implements View.OnClickListener {
	private final ExpertConfirmActivity activity;

	SubmitClickListener(ExpertConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		AppState.pay(activity, activity);
	}
}
