/*
 * Shows the naming process page: a header, upper and lower text, a grid of process images and two
 * option texts. The header's right button and each option get a listener built with this activity,
 * and the two option listeners also receive the TextView they are attached to.
 */
package com.zenrafen.expert;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenrafen.R;
import com.zenrafen.adapter.ProcessGridAdapter;
import com.zenrafen.widget.MyGridView;

public final class ExpertProcessActivity extends MyExpertActivity {
	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.expert_process);
		startExpert(1);
		
		View titleView = findViewById(R.id.expert_process_title);
		TextView title = (TextView) titleView.findViewById(R.id.title_left);
		title.setText(getString(R.string.expert_process_title));
		
		title = (TextView) titleView.findViewById(R.id.title_right2);
		title.setText(getString(R.string.expert_confirm_right));
		title.setVisibility(View.VISIBLE);
		title.setOnClickListener(new ProcessFormClickListener(this));
		
		title = (TextView) findViewById(R.id.expert_process_upper);
		title.setText(getString(R.string.expert_process_upper));
		
		title = (TextView) findViewById(R.id.expert_process_lower);
		title.setText(getString(R.string.expert_process_lower));
		
		MyGridView gridView = (MyGridView) findViewById(R.id.expert_process_gallery);
		// All of the gallery's content comes from ProcessGridAdapter.
		gridView.setAdapter(new ProcessGridAdapter(this));
		
		title = (TextView) findViewById(R.id.expert_process_option1);
		title.setOnClickListener(new ProcessOptionListener(this, title));
		title = (TextView) findViewById(R.id.expert_process_option2);
		title.setOnClickListener(new ProcessLowerOptionListener(this, title));
	}
}
