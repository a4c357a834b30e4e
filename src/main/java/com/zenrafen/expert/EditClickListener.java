/*
 * A form row's tap opens ExpertFormActivity's edit dialog for this row. The dialog is given the
 * row's text view and the form value slot key it fills.
 */
package com.zenrafen.expert;

import android.view.View;
import android.widget.TextView;

final class EditClickListener implements View.OnClickListener {
	private final ExpertFormActivity activity;
	private final TextView text;
	private final int key;

	EditClickListener(ExpertFormActivity activity, TextView text, int key) {
		this.activity = activity;
		this.text = text;
		this.key = key;
	}

	@Override
	public final void onClick(View v) {
		ExpertFormActivity.showEditDialog(activity, text, key);
	}
}
