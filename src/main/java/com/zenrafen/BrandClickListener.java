/*
 * Opens the simple input screen for brand divination when its view is clicked, reusing the intent
 * it was given.
 */
package com.zenrafen;

import android.content.Intent;
import android.view.View;

final class BrandClickListener implements View.OnClickListener {
	final MainActivity activity;
	private final Intent intent;

	BrandClickListener(MainActivity activity, Intent intent) {
		this.activity = activity;
		this.intent = intent;
	}

	@Override
	public final void onClick(View v) {
		intent.setClass(v.getContext(), SimpleInputActivity.class);
		intent.setAction("SIMPLE_INPUT_DIVINATION_ACTION");
		// The enum goes in as a Serializable extra under this key.
		intent.putExtra("DIVINATION_TYPE", DivinationType.BRAND_DIVINATION);
		v.getContext().startActivity(intent);
	}
}
