package com.zenrafen.expert;

import android.content.Intent;
import android.view.View;

/**
 * From the process description straight to the order form.
 */
final class ProcessFormClickListener implements View.OnClickListener {
	private final ExpertProcessActivity activity;

	ProcessFormClickListener(ExpertProcessActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.startActivity(new Intent(activity, ExpertFormActivity.class));
	}
}
