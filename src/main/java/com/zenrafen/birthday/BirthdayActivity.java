/*
 * Lets the user pick a birth date with a DatePicker whose current value is mirrored into a text
 * view. The OK button is handled by DateConfirmListener. The active flag starts true, and the
 * package-level setInactive clears it.
 */
package com.zenrafen.birthday;

import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.zenrafen.R;

public final class BirthdayActivity extends MyBirthDayActivity {
	boolean active = true;

	static void setInactive(BirthdayActivity activity) {
		activity.active = false;
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.birthday);
		setBirthdayHeader(0);
		final DatePicker datePicker = (DatePicker)findViewById(R.id.date_picker);
		View okBtn = findViewById(R.id.btn_date_ok);

		okBtn.setOnClickListener(new DateConfirmListener(this, datePicker));

		final TextView dateText = (TextView) findViewById(R.id.tv_birthday);
		int year = datePicker.getYear();
		int month = datePicker.getMonth();
		int day = datePicker.getDayOfMonth();
		// DatePicker months are zero-based, so one is added for display; January comes back as 0
		// and is shown as 1.
		dateText.setText(String.format(getString(R.string.datecontent), year, month + 1, day));
		// 初始化日期监听事件
		datePicker.init(year, month, day, new DateChangeListener(this, dateText));
	}
}
