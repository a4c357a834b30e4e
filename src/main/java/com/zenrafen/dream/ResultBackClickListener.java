/*
 * Finishes the current result screen without setting a result, so the caller sees RESULT_CANCELED
 * and stays open.
 */
package com.zenrafen.dream;

import android.view.View;

final class ResultBackClickListener implements View.OnClickListener {

	final DreamDivinationResultActivity activity;

	ResultBackClickListener(DreamDivinationResultActivity dreamDivinationResultActivity) {

		this.activity = dreamDivinationResultActivity;
	}

	@Override
	public final void onClick(View v) {

		activity.finish();
	}

}
