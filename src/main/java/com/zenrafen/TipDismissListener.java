package com.zenrafen;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;

/** The More screens' tips: hides them and remembers not to show them again. */
public final class TipDismissListener implements View.OnClickListener {
	private final LinearLayout tips;
	private final SharedPreferences prefs;

	public TipDismissListener(MyActivity activity, LinearLayout tips, SharedPreferences prefs) {
		this.tips = tips;
		this.prefs = prefs;
	}

	public final void onClick(View view) {
		tips.setVisibility(View.GONE);
		prefs.edit().putBoolean("tips", false).commit();
	}
}
