/*
 * Displays the title and body passed by ExpertActivity.showInformation under the extras "title"
 * and "str". It hides the top area and reveals the two content layouts before filling them in,
 * then sets up the action bar and the expert report through helper classes.
 */
package com.zenrafen.expert;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrafen.R;
import com.zenrafen.g.ActivityUtil;
import com.zenrafen.g.AppUtils;

public final class ExpertInformationActivity extends MyExpertActivity {
	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.expert_information);
		startExpert(1);
		
		findViewById(R.id.information_top).setVisibility(View.GONE);
		Intent intent = getIntent();
		((LinearLayout) findViewById(R.id.expert_information_layout)).setVisibility(View.VISIBLE);
		((LinearLayout) findViewById(R.id.linearLayout11)).setVisibility(View.VISIBLE);
		((TextView) findViewById(R.id.textView1)).setText(intent.getStringExtra("title"));
		((TextView) findViewById(R.id.TextView01)).setText(intent.getStringExtra("str"));
		AppUtils.setupActionBar(this);
		ActivityUtil.showReport(this, R.string.expert);
	}
}
