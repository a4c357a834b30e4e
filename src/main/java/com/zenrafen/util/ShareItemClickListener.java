package com.zenrafen.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenrafen.R;
import com.zenrafen.contacts.Contact;

final class ShareItemClickListener implements AdapterView.OnItemClickListener {

	private final Context context;

	ShareItemClickListener(final Context context) {
		this.context = context;
	}

	@Override
	public final void onItemClick(final AdapterView adapterView,
			final View view, final int position, final long id) {

		switch (position) {

		case 0:
			com.umeng.api.c.a_2.b(this.context,
					this.context.getString(R.string.share_msg), null);
			break;
		case 1:
			com.umeng.api.c.a_2.c(this.context,
					this.context.getString(R.string.share_msg), null);
			break;
		case 2:
			com.umeng.api.c.a_2.a(this.context,
					this.context.getString(R.string.share_msg), null);
			break;
		case 3:
			// Share by SMS: pick recipients from the contacts screen
			final Intent intent = new Intent();
			// The rows come from a shared adapter made on the first screen that showed it, so the
			// picker's own screen opens the contacts and gets the result.
			intent.setClass(this.context, Contact.class);
			intent.putExtra("mDivinationType", "SHARE_MSG");
			((Activity) this.context).startActivityForResult(intent, 1);
			break;
		default:
			break;
		}
	}
}
