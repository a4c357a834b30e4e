package com.zenrafen;

import android.view.View;
import android.view.animation.Animation;

/**
 * This class represents an item animation listener.
 */
final class ItemAnimationListener implements Animation.AnimationListener {
	final LuckyAdapter adapter;
	private final ViewHolder holder;

	/**
	 * Bound to one holder, so the end callback updates the cell that started the animation.
	 */
	ItemAnimationListener(LuckyAdapter adapter, ViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// show the revealed icon.
		holder.icon.setImageResource(R.drawable.light_on_icon);
		// display the text.
		holder.label.setVisibility(View.VISIBLE);
		// update the message if it's necessary.
		if (adapter.lucky.score <= 10) {
			// low score.
			adapter.lucky.messageView.setText(adapter.lucky.getString(R.string.holder_normal));
		} else if (adapter.lucky.score >= 40) {
			// high score.
			adapter.lucky.messageView.setText(adapter.lucky.getString(R.string.holder_win));
		}
		// make the message text view visible now.
		adapter.lucky.messageView.setVisibility(View.VISIBLE);
		// hide the place holder.
		adapter.lucky.placeholder.setVisibility(View.GONE);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}
}
