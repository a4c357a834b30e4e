/*
 * Holds the icon and label views of one share row, plus the adapter that created it.
 */
package com.zenrafen.util;

import android.widget.ImageView;
import android.widget.TextView;

final class IconViewHolder {
	final IconGridAdapter adapter;

	ImageView icon;

	TextView label;

	IconViewHolder(final IconGridAdapter adapter) {
		this.adapter = adapter;
	}
}
