package com.zenrafen.a;

import android.content.Context;

import com.zenrafen.R;

/** The settings' ad list: one switch, whether the recommended-app splash is shown. */
public final class AdListAdapter extends ItemListAdapter {

	public AdListAdapter(Context context) {
		super(context, "splash", "yingyonghui", R.string.settings_splash);
	}
}
