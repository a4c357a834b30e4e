/*
 * Closes the contact picker activity when its title bar's back view is clicked.
 */
package com.zenrafen.contacts;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
	final Contact contact;
	
	CloseClickListener(Contact contact) {
		this.contact = contact;
	}

	public final void onClick(View v) {
		contact.finish();
	}
}
