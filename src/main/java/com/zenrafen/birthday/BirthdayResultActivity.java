/*
 * Computes and shows a birthday result away from the main thread. onCreate starts a
 * CalculationThread with the UserInput serialized under "USER_INPUT", but only when
 * AppUtils.isResultAvailable allows it. showResult then replaces the progress spinner with the
 * result plate and buttons. When a child started with request code 3 returns, the calculation runs
 * again.
 */
package com.zenrafen.birthday;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenrafen.R;
import com.zenrafen.f.BirthdayResult;
import com.zenrafen.f.UserInput;
import com.zenrafen.g.AppUtils;
import com.zenrafen.g.ActivityUtil;
import com.zenrafen.util.DivinationHelper;

public final class BirthdayResultActivity extends MyBirthDayActivity {
	Handler handler = new ResultHandler(this);

	private void calculate() {
		Intent intent = getIntent();
		UserInput input = (UserInput)intent.getSerializableExtra("USER_INPUT");
		final CalculationThread calculationThread = new CalculationThread(this, input);
		calculationThread.start();
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.birthday_result);
		setBirthdayHeader(1);
		if (AppUtils.isResultAvailable(this)) {
			calculate();
		}
	}

	/**
	 * This method changes views, so it must run on the main thread rather than inside
	 * CalculationThread itself.
	 */
	public final void showResult(BirthdayResult result) {
		final TextView digLuckText = (TextView) findViewById(R.id.tv_dig_luck);
		final TextView digLuckContent = (TextView) findViewById(R.id.tv_dig_luck_content);
		final ProgressBar progressBar = (ProgressBar) findViewById(R.id.progress_circular);
		final LinearLayout layoutPlate = (LinearLayout) findViewById(R.id.layout_plate);
		final LinearLayout layoutButton = (LinearLayout) findViewById(R.id.layout_btn);

		layoutPlate.setVisibility(View.VISIBLE);
		digLuckText.setText(result.title);
		digLuckContent.setText(result.content);
		progressBar.setVisibility(View.GONE);
		layoutButton.setVisibility(View.VISIBLE);

		AppUtils.onResultShown(this);
		// Each shown result adds 2 points through DivinationHelper.
		DivinationHelper.addPoints(this, 2);
		AppUtils.setupActionBar(this);
	}

	@Override
	protected final void onActivityResult(int requestCode, int resultCode, Intent intent) {
		switch (requestCode) {
		case 3:
			// Request code 3 reruns the calculation whatever the result code is.
			calculate();
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, intent);
	}
}
