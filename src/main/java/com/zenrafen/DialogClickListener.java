package com.zenrafen;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.zenrafen.g.AppUtils;

/** The info dialog's send button: writes a mail to the contact shown in the dialog. */
final class DialogClickListener implements DialogInterface.OnClickListener {
	private final MyActivity activity;

	DialogClickListener(MyActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which) {
		if (which != DialogInterface.BUTTON_POSITIVE)
			return;
		String contact = activity.getString(AppUtils.isChannel(activity, "yidong")
				? R.string.app_contact_yidong : R.string.app_contact_tianwang);
		activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + contact)));
	}
}
