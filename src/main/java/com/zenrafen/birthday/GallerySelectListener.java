/*
 * Keeps the name label and the indicator row in step with the gallery item in view. The position
 * is used both as the index into names and as the radio id to check.
 */
package com.zenrafen.birthday;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;

/** The item shown names its person with today's date, and checks its indicator. */
final class GallerySelectListener implements AdapterView.OnItemSelectedListener {
	private final DailyBirthdayActivity activity;
	private final TextView nameView;
	private final ArrayList<String> names;
	private final int count;
	private final String dateText;
	private final RadioGroup indicators;

	GallerySelectListener(DailyBirthdayActivity activity, TextView nameView, ArrayList<String> names,
			int count, String dateText, RadioGroup indicators) {
		this.activity = activity;
		this.nameView = nameView;
		this.names = names;
		this.count = count;
		this.dateText = dateText;
		this.indicators = indicators;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// names must have an entry for each gallery position; dateText is appended unchanged.
		nameView.setText(names.get(position) + dateText);
		// RadioGroup.check takes a view id, so this lights the right dot only when each dot's id
		// equals its position.
		indicators.check(position);
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}
}
