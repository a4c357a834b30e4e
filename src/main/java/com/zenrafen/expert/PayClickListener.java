/*
 * Opens the information screen for paying: the title is the pay heading, and the text is the pay
 * info string with this order's number formatted into it.
 */
package com.zenrafen.expert;

import android.content.Intent;
import android.view.View;

import com.zenrafen.R;

/**
 * Shows how to pay for the order, with its number, on the information screen.
 */
final class PayClickListener implements View.OnClickListener {
	private final ExpertResultActivity activity;
	private final String orderNo;

	/**
	 * The order number is fixed when the listener is made and only read on click.
	 */
	PayClickListener(ExpertResultActivity activity, String orderNo) {
		this.activity = activity;
		this.orderNo = orderNo;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, ExpertInformationActivity.class);
		intent.putExtra("title", activity.getString(R.string.expert_result_pay));
		intent.putExtra("str", String.format(
				activity.getString(R.string.expert_result_pay_info), orderNo));
		activity.startActivity(intent);
	}
}
