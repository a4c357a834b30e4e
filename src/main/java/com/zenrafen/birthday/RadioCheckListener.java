package com.zenrafen.birthday;

import android.widget.CompoundButton;

/** An indicator dot lights up while its gallery item is the one shown. */
final class RadioCheckListener implements CompoundButton.OnCheckedChangeListener {
	private final DailyBirthdayActivity activity;

	RadioCheckListener(DailyBirthdayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton button, boolean checked) {
		button.setButtonDrawable(checked ? android.R.drawable.presence_online
				: android.R.drawable.presence_invisible);
	}
}
