/*
 * Closes the whole search stack: result 1 makes each calling screen pass 1 on and finish in turn.
 */
package com.zenrafen.dream;

import android.view.View;

final class ResultCloseClickListener implements View.OnClickListener {

	final DreamDivinationResultActivity activity;

	ResultCloseClickListener(DreamDivinationResultActivity dreamDivinationResultActivity) {

		this.activity = dreamDivinationResultActivity;
	}

	@Override
	public final void onClick(View v) {

		activity.setResult(1);

		activity.finish();
	}
}
