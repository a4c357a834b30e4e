package com.zenrafen.adapter;

import android.content.Context;

import com.zenrafen.R;

/** The points screen's ways to points: the offers wall, buying, sharing. */
public final class PointListAdapter extends MenuAdapter {

	public PointListAdapter(Context context) {
		super(context, context.getResources().getStringArray(R.array.point_menu));
	}
}
