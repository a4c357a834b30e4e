/*
 * Background task that loads contacts and hands them to the activity's handler; a null result
 * sends no message, so the loading view stays shown.
 */
package com.zenrafen.contacts;

import android.os.Message;

import com.zenrafen.util.DatabaseManager;

final class ContactLoader implements Runnable {
	final Contact contact;
	
	ContactLoader(Contact contact) {
		this.contact = contact;
	}

	public final void run() {
		contact.result = DatabaseManager.getInstance(contact).loadContacts();
		if(contact.result != null) {
			Message m = new Message();
			m.obj = contact.result;
			contact.handler.sendMessage(m);
		}
	}
}
