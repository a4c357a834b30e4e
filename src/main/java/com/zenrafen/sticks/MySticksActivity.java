/*
 * Base for the stick screens: showPanel sets the sticks title header with a panel index.
 */
package com.zenrafen.sticks;

import com.zenrafen.MyActivity;
import com.zenrafen.R;

public abstract class MySticksActivity extends MyActivity {

	public final void showPanel(int i) {
		super.setHeaderText(R.string.sticks_title, null, i);
	}
}
