package com.zenrafen;

import android.content.Intent;
import android.view.View;

/**
 * Represents a home click listener.
 */
final class HomeClickListener implements View.OnClickListener {
	final DailyLucky lucky;

	HomeClickListener(DailyLucky lucky) {
		this.lucky = lucky;
	}

	/**
	 * Finishes this screen first, then starts MainActivity with a plain intent.
	 */
	@Override
	public final void onClick(View v) {
		// close this screen.
		lucky.finish();
		// recreate the main activity instance.
		lucky.startActivity(new Intent(lucky, MainActivity.class));
	}
}
