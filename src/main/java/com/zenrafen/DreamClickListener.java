/*
 * Starts the dream input screen when its view is clicked, tagging the intent with the dream action
 * and type.
 */
package com.zenrafen;

import android.content.Intent;
import android.view.View;

import com.zenrafen.dream.DreamDivinationInputActivity;

/**
 * This class represents a dream click listener.
 */
final class DreamClickListener implements View.OnClickListener {
	final MainActivity activity;
	private final Intent intent;

	DreamClickListener(MainActivity activity, Intent intent) {
		this.activity = activity;
		this.intent = intent;
	}

	@Override
	public final void onClick(View v) {
		// Unlike the other menu listeners, this one targets the dream package's input activity
		// rather than SimpleInputActivity.
		intent.setClass(v.getContext(), DreamDivinationInputActivity.class);
		intent.setAction("DREAM_DIVINATION_ACTION");
		intent.putExtra("DIVINATION_TYPE", DivinationType.DREAM_DIVINATION);
		v.getContext().startActivity(intent);
	}
}
