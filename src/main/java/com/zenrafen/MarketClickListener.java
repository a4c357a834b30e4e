package com.zenrafen;

import android.view.View;

/** The title bar's crown: opens the app's market page. */
final class MarketClickListener implements View.OnClickListener {
	private final MyActivity activity;

	MarketClickListener(MyActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		MyActivity.openMarket(activity);
	}
}
