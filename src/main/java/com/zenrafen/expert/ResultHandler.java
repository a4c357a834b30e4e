package com.zenrafen.expert;

import android.os.Handler;
import android.os.Message;

import com.zenrafen.MyActivity;
import com.zenrafen.R;

/**
 * Takes the order number that ResultLoadThread got from the order server; null means it failed.
 */
final class ResultHandler extends Handler {
	private final ExpertResultActivity activity;

	ResultHandler(ExpertResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.obj != null)
			activity.saveOrderResult((String) msg.obj);
		else
			MyActivity.showToast(activity, R.string.expert_result_error);
	}
}
