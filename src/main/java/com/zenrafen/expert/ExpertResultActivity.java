/*
 * Shows the outcome of a naming order. loadResult looks up the views, then either shows an order
 * number passed as "myOrder" at once or starts ResultLoadThread with the form map sent by
 * ExpertConfirmActivity.startResult. saveOrderResult shows the order and stores it in the "expert"
 * preferences, which makes ExpertActivity offer the order button.
 */
package com.zenrafen.expert;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenrafen.R;
import com.zenrafen.g.ActivityUtil;
import com.zenrafen.g.AppUtils;

import java.util.HashMap;

public final class ExpertResultActivity extends MyExpertActivity {
	/**
	 * Created with the activity, so it already exists when onCreate runs; ResultHandler receives
	 * this activity.
	 */
	Handler resultHandler = new ResultHandler(this);
	private ProgressBar progressBar;
	private LinearLayout resultLayout;
	private TextView orderText, payButton;

	/**
	 * The view fields are set only here, so showResult must not run before loadResult.
	 */
	private void loadResult() {
		progressBar = (ProgressBar) findViewById(R.id.expert_result_progressbar);
		resultLayout = (LinearLayout) findViewById(R.id.expert_result_layout);
		orderText = (TextView) findViewById(R.id.expert_result_order);
		payButton = (TextView) findViewById(R.id.expert_result_pay);

		Intent intent = getIntent();
		String orderNo = intent.getStringExtra("myOrder");
		if (orderNo == null) {
			HashMap map = (HashMap) intent.getSerializableExtra("map");
			new ResultLoadThread(this, intent, map).start();
		} else
			showResult(orderNo);
	}

	private void showResult(String orderNo) {
		progressBar.setVisibility(View.GONE);
		resultLayout.setVisibility(View.VISIBLE);
		orderText.setText(String.format(
				getString(R.string.expert_result_order), orderNo));
		payButton.setOnClickListener(new PayClickListener(this, orderNo));

		TextView titleShare = (TextView) findViewById(R.id.expert_result_share);
		titleShare.setOnClickListener(new ShareClickListener(this, titleShare));
		
		ActivityUtil.showReport(this, R.string.expert);
	}

	/**
	 * Besides showing the order, stores "order" as true and the number under "myOrder", the flag
	 * that ExpertActivity checks first.
	 */
	public final void saveOrderResult(String orderNo) {
		showResult(orderNo);
		getSharedPreferences("expert", MODE_PRIVATE).edit().putBoolean("order", true)
		.putString("myOrder", orderNo).commit();
	}
	
	@Override
	protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request codes other than 3, and every result code, are ignored.
		if (requestCode == 3)
			loadResult();
	}
	
	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.expert_result);
		startExpert(1);
		// When isResultAvailable is false, nothing is loaded until a result with request code 3 arrives.
		if (AppUtils.isResultAvailable(this))
			loadResult();
	}

}
