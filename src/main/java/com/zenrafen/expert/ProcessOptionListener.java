package com.zenrafen.expert;

import android.view.View;
import android.widget.TextView;

import com.zenrafen.R;

/**
 * The two options of the process screen work as tabs: the first shows the upper text.
 */
class ProcessOptionListener implements View.OnClickListener {
	private final ExpertProcessActivity activity;
	private final TextView option;

	ProcessOptionListener(ExpertProcessActivity activity, TextView option) {
		this.activity = activity;
		this.option = option;
	}

	final void show(int shown, int hidden, int other) {
		activity.findViewById(shown).setVisibility(View.VISIBLE);
		activity.findViewById(hidden).setVisibility(View.GONE);
		activity.findViewById(other).setSelected(false);
		option.setSelected(true);
	}

	@Override
	public void onClick(View v) {
		show(R.id.expert_process_upper, R.id.expert_process_lower,
				R.id.expert_process_option2);
	}
}
