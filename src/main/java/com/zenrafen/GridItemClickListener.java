package com.zenrafen;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * This class represents a grid item click listener.
 */
final class GridItemClickListener implements AdapterView.OnItemClickListener {
	final DailyLucky lucky;

	GridItemClickListener(DailyLucky lucky) {
		this.lucky = lucky;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// get an instance of the image view and load the animation.
		lucky.selectedIcon = (ImageView) v.findViewById(R.id.item_icon);
		lucky.selectedLabel = (TextView) v.findViewById(R.id.item_label);
		lucky.selectedIndex = position;
		// load the animation.
		Animation animation = AnimationUtils.loadAnimation(lucky, R.anim.flip);
		// set the animation listener.
		animation.setAnimationListener(new GridAnimationListener(this));
		// The selection fields change on every click, but the flip runs only while animating is
		// set.
		if (lucky.animating) {
			// start the scoring.
			lucky.selectedIcon.startAnimation(animation);
		}
	}
}
