package com.zenrafen.adapter;

import android.content.Context;

import com.zenrafen.R;

/** The points screen's ways to points: the offers wall, buying, sharing. */
public final class PointListAdapter extends PriceListAdapter {

	public PointListAdapter(Context context) {
		super(context, context.getResources().getStringArray(R.array.point_menu));
	}
}
