package com.zenrafen.birthday;

import android.content.Intent;
import android.view.View;

import com.zenrafen.f.UserInput;

/**
 * Opens the birthday reading of today's date (month and day as "M.D" split). Request code 2: a
 * reading closed with result 1 goes on to the main screen.
 */
final class ShowBirthdayListener implements View.OnClickListener {
	private final DailyBirthdayActivity activity;
	private final String[] birthday;

	ShowBirthdayListener(DailyBirthdayActivity activity, String[] birthday) {
		this.activity = activity;
		this.birthday = birthday;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, BirthdayResultActivity.class);
		intent.putExtra("USER_INPUT",
				new UserInput(Integer.parseInt(birthday[0]), Integer.parseInt(birthday[1])));
		activity.startActivityForResult(intent, 2);
	}
}
