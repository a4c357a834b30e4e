package com.zenrafen;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Represents a view holder.
 */
final class ViewHolder {
	/**
	 * icon and label are filled by LuckyAdapter right after construction.
	 */
	final DailyLucky lucky;

	ViewHolder(DailyLucky lucky) {
		this.lucky = lucky;
	}

	// keeps the view references.
	ImageView icon;
	TextView label;
}
