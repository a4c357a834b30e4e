/*
 * Caches one row's name and phone views, stored as the row's tag.
 */
package com.zenrafen.contacts;

import android.widget.TextView;

final class ViewHolder {
	TextView nameView;
	TextView phoneView;
	final Contact contact;
	
	ViewHolder(Contact contact) {
		this.contact = contact;
	}
}
