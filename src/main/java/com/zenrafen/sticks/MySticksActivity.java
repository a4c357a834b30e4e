package com.zenrafen.sticks;

import com.zenrafen.MyActivity;

public abstract class MySticksActivity extends MyActivity {

	/**
	 * All sticks screens share one title resource; only i varies.
	 */
	public final void showPanel(int i) {
		super.setHeaderText(2131165373, null, i);
	}
}
