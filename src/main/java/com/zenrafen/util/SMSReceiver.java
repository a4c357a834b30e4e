/*
 * Awards 10 stored points when the broadcast arrives with result code RESULT_OK and ignores any
 * other code. Because addPoints shows its own toast, a success shows two toasts.
 */
package com.zenrafen.util;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.zenrafen.R;

public class SMSReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(final Context context, final Intent intent) {
		switch (this.getResultCode()) {
		case Activity.RESULT_OK:
			DivinationHelper.addPoints(context, 10);
			Toast.makeText(context, context.getString(R.string.sms_sent_ok),
					Toast.LENGTH_LONG).show();
			break;
		}
	}
}
