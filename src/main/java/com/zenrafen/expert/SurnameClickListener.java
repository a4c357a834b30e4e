package com.zenrafen.expert;

import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * The surname choice (form value 6); its row has no value text, so the choice follows the title.
 */
final class SurnameClickListener extends ChoiceClickListener {
	SurnameClickListener(ExpertFormActivity activity, ArrayAdapter adapter,
			TextView title) {
		super(activity, adapter, title, 6);
	}

	@Override
	final void show(String value) {
		text.setText(activity.labels[10] + value);
	}
}
