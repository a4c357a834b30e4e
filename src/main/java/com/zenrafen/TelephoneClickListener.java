/*
 * Opens the simple input screen for telephone divination when its view is clicked, filling in the
 * intent it holds.
 */
package com.zenrafen;

import android.content.Intent;
import android.view.View;

final class TelephoneClickListener implements View.OnClickListener {
	final MainActivity activity;
	private final Intent intent;

	TelephoneClickListener(MainActivity activity, Intent intent) {
		this.activity = activity;
		this.intent = intent;
	}

	@Override
	public final void onClick(View v) {
		intent.setClass(v.getContext(), SimpleInputActivity.class);
		intent.setAction("SIMPLE_INPUT_DIVINATION_ACTION");
		// The action is shared with the other simple inputs, so the type extra picks the
		// divination.
		intent.putExtra("DIVINATION_TYPE", DivinationType.TELEPHONE_DIVINATION);
		v.getContext().startActivity(intent);
	}
}
