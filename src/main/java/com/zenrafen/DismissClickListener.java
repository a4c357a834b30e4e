package com.zenrafen;

import android.view.View;

/** The title bar's return: closes this screen with result 1, which closes the screens below it too. */
final class DismissClickListener implements View.OnClickListener {
	private final MyActivity activity;

	DismissClickListener(MyActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.setResult(1);
		activity.finish();
	}
}
