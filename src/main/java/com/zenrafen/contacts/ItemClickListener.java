/*
 * Returns the tapped row's displayed value to the caller and closes the picker. The phone is sent
 * for TELEPHONE_DIVINATION and SHARE_MSG and the name for NAME_DIVINATION, each trimmed. Any other
 * type still returns RESULT_OK, but with no extra.
 */
package com.zenrafen.contacts;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zenrafen.R;

final class ItemClickListener implements AdapterView.OnItemClickListener {
	final Contact contact;
	
	ItemClickListener(Contact contact) {
		this.contact = contact;
	}

	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {

		Intent intent= new Intent();
		// Values come from the row's views, so they carry the adapter's trimming rather than the
		// raw stored text.
		contact.nameView = (TextView) view.findViewById(R.id.self);
		contact.phoneView = (TextView) view.findViewById(R.id.content);
		if(contact.divinationType.equals("TELEPHONE_DIVINATION"))
			intent.putExtra("contactData", contact.phoneView.getText().toString().trim());
		else if(contact.divinationType.equals("NAME_DIVINATION"))
			intent.putExtra("contactData", contact.nameView.getText().toString().trim());
		else if(contact.divinationType.equals("SHARE_MSG"))
			intent.putExtra("contactData", contact.phoneView.getText().toString().trim());
		contact.setResult(Activity.RESULT_OK, intent);
		
		contact.finish();

	}
}
