/*
 * Turns the picked date into a UserInput of month and day only, since the year is dropped.
 */
package com.zenrafen.birthday;

import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;

import com.zenrafen.f.UserInput;

/** OK: the picked birthday goes to the result screen as "USER_INPUT". */
final class DateConfirmListener implements View.OnClickListener {
	private final BirthdayActivity activity;
	private final DatePicker datePicker;

	DateConfirmListener(BirthdayActivity activity, DatePicker datePicker) {
		this.activity = activity;
		this.datePicker = datePicker;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, BirthdayResultActivity.class);
		// The picker's month is 0-based; the +1 stores August as 8, which is what
		// CalculationThread adds up.
		intent.putExtra("USER_INPUT", new UserInput(datePicker.getMonth() + 1, datePicker.getDayOfMonth()));
		activity.startActivity(intent);
	}
}
