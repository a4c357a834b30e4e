/*
 * Opens the process description screen, ExpertProcessActivity, from the expert menu screen, with
 * no extras.
 */
package com.zenrafen.expert;

import android.content.Intent;
import android.view.View;

final class ProcessClickListener implements View.OnClickListener {
	private final ExpertActivity activity;

	ProcessClickListener(ExpertActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.startActivity(new Intent(activity, ExpertProcessActivity.class));
	}
}
