/*
 * Updates the date label on every change of the picker and formats it with the datecontent string.
 */
package com.zenrafen.birthday;

import android.widget.DatePicker;
import android.widget.TextView;

import com.zenrafen.R;

/** Shows the picked date as the picker changes. */
final class DateChangeListener implements DatePicker.OnDateChangedListener {
	private final BirthdayActivity activity;
	private final TextView dateText;

	DateChangeListener(BirthdayActivity activity, TextView dateText) {
		this.activity = activity;
		this.dateText = dateText;
	}

	@Override
	public final void onDateChanged(DatePicker view, int year, int month, int day) {
		// The picker's months count from 0, so August arrives as 7 and is shown as 8.
		dateText.setText(String.format(activity.getString(R.string.datecontent), year, month + 1, day));
	}
}
