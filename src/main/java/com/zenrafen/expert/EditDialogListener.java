package com.zenrafen.expert;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

/**
 * OK writes the typed text into form value key and shows it; cancel keeps the old value.
 */
final class EditDialogListener implements DialogInterface.OnClickListener {
	private final ExpertFormActivity activity;
	private final EditText editText;
	private final TextView text;
	private final int key;

	EditDialogListener(ExpertFormActivity activity, EditText editText,
			TextView text, int key) {
		this.activity = activity;
		this.editText = editText;
		this.text = text;
		this.key = key;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			String value = editText.getText().toString().trim();
			text.setText(value);
			activity.formValues.set(key, value);
		}
		dialog.dismiss();
	}
}
