/*
 * Runs on the looper it was created on and takes the list from msg.obj. The list goes to showList
 * on this package's MoreActivity, or to updateGallery on the one in com.zenrafen.more.
 */
package com.zenrafen;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

/** Shows the app list that JsonDownloadThread fetched, on either More screen. */
public final class UpdateHandler extends Handler {
	private final MyActivity activity;

	public UpdateHandler(MyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		ArrayList list = (ArrayList) msg.obj;
		if (activity instanceof MoreActivity)
			((MoreActivity) activity).showList(list);
		else
			((com.zenrafen.more.MoreActivity) activity).updateGallery(list);
	}
}
