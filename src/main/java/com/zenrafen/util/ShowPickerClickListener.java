/*
 * Dialog button handler that opens a second dialog listing the share targets. The list uses the
 * shared IconGridAdapter rows and ShareItemClickListener for taps, and the new dialog has no
 * buttons.
 */
package com.zenrafen.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.zenrafen.R;

final class ShowPickerClickListener implements DialogInterface.OnClickListener {
	private final Context context;

	ShowPickerClickListener(final Context context) {
		this.context = context;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		final ListView list = new ListView(this.context);

		list.setBackgroundResource(R.drawable.curve);
		list.setSelector(R.drawable.list_selector);
		// A cache color hint of 0 keeps the curved background visible while the list scrolls.
		list.setCacheColorHint(0);
		list.setOnItemClickListener(new ShareItemClickListener(this.context));

		final BaseAdapter adapter = IconGridAdapter
				.getInstance(this.context);
		list.setAdapter(adapter);

		new AlertDialog.Builder(this.context).setTitle(R.string.share_to)
				.setView(list).create().show();
	}
}
