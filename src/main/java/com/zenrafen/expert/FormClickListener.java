package com.zenrafen.expert;

import android.view.View;

/**
 * Joins the five birth rows into form value 3, checks the form and goes on to the confirm screen.
 */
final class FormClickListener implements View.OnClickListener {
	private final ExpertFormActivity activity;

	FormClickListener(ExpertFormActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		String year = activity.yearView.getText().toString();
		String month = activity.monthView.getText().toString();
		String day = activity.dayView.getText().toString();
		String hour = activity.hourView.getText().toString();
		String minute = activity.minuteView.getText().toString();
		activity.formValues.set(3, year + month + day + hour + minute);
		if (ExpertFormActivity.checkRequired(activity)
				&& ExpertFormActivity.validateContact(activity, year)
				&& ExpertFormActivity.checkNames(activity))
			ExpertFormActivity.startConfirm(activity, year, month, day, hour, minute);
	}
}
