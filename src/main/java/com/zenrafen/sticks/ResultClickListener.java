package com.zenrafen.sticks;

import android.content.Intent;
import android.view.View;

/** After a draw the button reads the stick: the reading screen gets its number. */
final class ResultClickListener implements View.OnClickListener {
	private final SticksActivity activity;

	ResultClickListener(SticksActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, SticksResultActivity.class);
		intent.putExtra("lingqian", activity.drawnNumber);
		activity.startActivity(intent);
	}
}
