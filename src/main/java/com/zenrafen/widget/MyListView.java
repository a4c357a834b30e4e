package com.zenrafen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public final class MyListView extends ListView {

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// Measure with the largest possible height so every row is laid out
	@Override
	protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 536870911 is Integer.MAX_VALUE >> 2, within MeasureSpec's size bits. The parent's height
		// spec is ignored.
		super.onMeasure(widthMeasureSpec,
				MeasureSpec.makeMeasureSpec(536870911, MeasureSpec.AT_MOST));
	}
}
