package com.zenrafen.expert;

import android.view.View;
import android.widget.TextView;

import com.zenrafen.R;

/**
 * The second tab of the process screen shows the lower text.
 */
final class ProcessLowerOptionListener extends ProcessOptionListener {
	ProcessLowerOptionListener(ExpertProcessActivity activity, TextView option) {
		super(activity, option);
	}

	@Override
	public final void onClick(View v) {
		show(R.id.expert_process_lower, R.id.expert_process_upper,
				R.id.expert_process_option1);
	}
}
