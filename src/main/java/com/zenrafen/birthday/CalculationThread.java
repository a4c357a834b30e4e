package com.zenrafen.birthday;

import com.zenrafen.R;
import com.zenrafen.f.BirthdayResult;
import com.zenrafen.f.UserInput;

/**
 * The birthday number: the digits of month and day added up until one digit (1 to 9) is left,
 * e.g. 12.25 gives 1+2+2+5 = 10, then 1. Its reading goes to the screen's handler.
 */
final class CalculationThread extends Thread {
	private final BirthdayResultActivity activity;
	private final UserInput input;

	CalculationThread(BirthdayResultActivity activity, UserInput input) {
		this.activity = activity;
		this.input = input;
	}

	@Override
	public final void run() {
		int number = input.month * 100 + input.day;
		while (number > 9) {
			int sum = 0;
			for (; number > 0; number /= 10)
				sum += number % 10;
			number = sum;
		}
		BirthdayResult result = new BirthdayResult();
		result.title = String.format(activity.getString(R.string.birthday_number), number);
		result.content = activity.getResources().getStringArray(R.array.birthday_readings)[number - 1];
		activity.handler.obtainMessage(0, result).sendToTarget();
	}
}
