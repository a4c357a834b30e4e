package com.zenrafen.expert;

import android.content.Intent;
import android.view.View;

/**
 * Shows the saved form again on the confirm screen, in its myName mode.
 */
final class NameClickListener implements View.OnClickListener {
	private final ExpertActivity activity;

	NameClickListener(ExpertActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, ExpertConfirmActivity.class);
		intent.putStringArrayListExtra("form", ExpertActivity.loadMyName(activity));
		intent.putExtra("myName", true);
		activity.startActivity(intent);
	}
}
