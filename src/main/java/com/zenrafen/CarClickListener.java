/*
 * Sends a click on its view to the simple input screen, set up for car divination, by filling in
 * the intent it was handed.
 */
package com.zenrafen;

import android.content.Intent;
import android.view.View;

// class capsule for car divination's click events.
final class CarClickListener implements View.OnClickListener {
	final MainActivity activity;
	private final Intent intent;

	CarClickListener(MainActivity activity, Intent intent) {
		this.activity = activity;
		this.intent = intent;
	}

	@Override
	public final void onClick(View v) {
		// The intent is changed in place, so each click sets class, action and type again.
		intent.setClass(v.getContext(), SimpleInputActivity.class);
		intent.setAction("SIMPLE_INPUT_DIVINATION_ACTION");
		intent.putExtra("DIVINATION_TYPE", DivinationType.CAR_DIVINATION);
		v.getContext().startActivity(intent);
	}
}
