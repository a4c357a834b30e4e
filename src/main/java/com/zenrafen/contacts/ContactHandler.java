/*
 * Runs on the main thread when the loader's message arrives. It attaches a new ContactAdapter,
 * writes the formatted contact count, and swaps the loading view for the empty view.
 */
package com.zenrafen.contacts;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zenrafen.R;

final class ContactHandler extends Handler {
	final Contact contact;
	
	ContactHandler(Contact contact) {
		this.contact = contact;
	}

	@Override
	public final void handleMessage(Message msg) {
		ContactResult result = (ContactResult) msg.obj;
		
		// Anything thrown here is dropped, leaving whichever views were already set as they are.
		try {
		ContactAdapter adapter = new ContactAdapter(contact, result);
		contact.listView.setAdapter(adapter);
		String formatString = contact.getString(R.string.contacts_format);
		String string = String.format(formatString, result.info.names.size());
		contact.countView.setText(string);
		contact.emptyView.setVisibility(View.VISIBLE);
		contact.loadingView.setVisibility(View.GONE);
		} catch(Exception e) {
		}
	}
}
