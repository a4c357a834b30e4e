package com.zenrafen;

import android.view.View;
import android.view.animation.Animation;

/**
 * This class represents a grid animation listener.
 */
final class GridAnimationListener implements Animation.AnimationListener {
	final GridItemClickListener parent;

	GridAnimationListener(GridItemClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// Checked again at the end, since animating may have changed while the flip ran.
		if (parent.lucky.animating) {
			// A zero score gets the no-score icon and leaves the label hidden.
			if (parent.lucky.score != 0) {
				// set the proper image for the holder.
				parent.lucky.selectedIcon.setImageResource(R.drawable.star_icon);
				// display the score message.
				parent.lucky.selectedLabel.setVisibility(View.VISIBLE);
			} else {
				parent.lucky.selectedIcon.setImageResource(R.drawable.no_score_icon);
			}
			// The adapter is notified last so its redraw sees the icon, message and score set
			// above.
			DailyLucky.updateMessage(parent.lucky);
			// update score map .. and total points.
			DailyLucky.updateScore(parent.lucky);
			// notify the data changes.
			parent.lucky.adapter.notifyDataSetChanged();
		}
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
		// we do not care about repeat.
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}
}
