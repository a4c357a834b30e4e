package com.zenrafen;

import android.view.View;
import android.view.animation.Animation;

import com.zenrafen.util.DivinationHelper;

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
			// read the picked card's score.
			parent.lucky.score = Integer.parseInt(parent.lucky.selectedLabel.getText().toString());
			// A zero score gets the no-score icon and leaves the label hidden.
			if (parent.lucky.score != 0) {
				// set the proper image for the holder.
				parent.lucky.selectedIcon.setImageResource(R.drawable.star_icon);
				// display the score message.
				parent.lucky.selectedLabel.setVisibility(View.VISIBLE);
			} else {
				parent.lucky.selectedIcon.setImageResource(R.drawable.no_score_icon);
			}
			// The adapter is notified last so its redraw sees the icon, flags and score set
			// above.
			DailyLucky.markFinished(parent.lucky);
			// stop further flips, then add the score to the total points once.
			DailyLucky.stopRunning(parent.lucky);
			DivinationHelper.addPoints(parent.lucky, parent.lucky.score);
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
