package com.zenrafen.expert;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zenrafen.R;

/**
 * Shares a line about the order through the apps that take text; the share view's text titles the
 * chooser.
 */
final class ShareClickListener implements View.OnClickListener {
	private final ExpertResultActivity activity;
	private final TextView shareView;

	ShareClickListener(ExpertResultActivity activity, TextView shareView) {
		this.activity = activity;
		this.shareView = shareView;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.expert_share_text));
		activity.startActivity(Intent.createChooser(intent, shareView.getText()));
	}
}
