package com.zenrafen.expert;

import android.view.View;

/**
 * Opens the information screen with the title and text of one option image.
 */
final class OptionClickListener implements View.OnClickListener {
	private final ExpertActivity activity;
	private final String[] options;
	private final int key;
	private final String[] names;

	OptionClickListener(ExpertActivity activity, String[] options, int key,
			String[] names) {
		this.activity = activity;
		this.options = options;
		this.key = key;
		this.names = names;
	}

	@Override
	public final void onClick(View v) {
		ExpertActivity.showInformation(activity, options[key], names[key]);
	}
}
