package com.zenrafen.expert;

import android.os.Handler;
import android.os.Message;

import com.zenrafen.MyActivity;
import com.zenrafen.R;
import com.zenrafen.common.AppState;

/**
 * The payment's answer: a paid order goes on to the order server, an unpaid one stays here with a
 * note.
 */
final class ConfirmHandler extends Handler {
	private final ExpertConfirmActivity activity;

	ConfirmHandler(ExpertConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (AppState.isPaid(msg))
			ExpertConfirmActivity.startResult(activity);
		else
			MyActivity.showToast(activity, R.string.expert_pay_unpaid);
	}
}
