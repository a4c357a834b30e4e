package com.zenrafen.g;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public final class DialogHelper {

	/** Shows a dialog around the given view; both buttons report to the same listener. */
	public static AlertDialog showDialog(Context context, String title, View view, int positiveRes,
			int negativeRes, DialogInterface.OnClickListener listener) {
		return new AlertDialog.Builder(context).setTitle(title).setView(view)
				.setPositiveButton(positiveRes, listener).setNegativeButton(negativeRes, listener)
				.show();
	}
}
