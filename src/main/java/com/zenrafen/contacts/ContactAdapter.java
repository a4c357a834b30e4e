/*
 * Adapter that shows one row per loaded contact, reading names and phones from two parallel lists
 * at the same index. Rows are recycled through a ViewHolder stored as the view's tag. Displayed
 * text is trimmed: names containing any Chinese character keep only those characters, and phones
 * lose a leading "86".
 */
package com.zenrafen.contacts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenrafen.R;
import com.zenrafen.util.DivinationHelper;

final class ContactAdapter extends BaseAdapter {
	final Contact contact;
	private LayoutInflater inflater;
	private ContactResult result;
	private ViewHolder holder;

    public ContactAdapter(Contact contact, ContactResult result) {
        this.contact = contact;
        this.result = result;
        inflater = LayoutInflater.from(contact);
    }
	
	public final int getCount() {
		return result.info.names.size();
	}

	public final Object getItem(int position) {
		return null;
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
            holder = new ViewHolder(contact) ;
            convertView = inflater.inflate(R.layout.contact_list_item, null);
            holder.nameView = (TextView)convertView.findViewById(R.id.self);
            holder.phoneView = (TextView)convertView.findViewById(R.id.content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
		
		String name = (String) result.info.names.get(position);
		// phones must be at least as long as names, since the row count comes from names alone.
		String phone = (String) result.info.phones.get(position);
		
		if(DivinationHelper.indexOfFirstChinese(name) != -1) {
			name = keepChineseChars(name);
		}
		
		holder.nameView.setText(name);
		// For example "86123" is shown as "123"; only the first two characters are checked.
		if(phone.substring(0, 2).equals("86"))
			phone = phone.substring(2);
		holder.phoneView.setText(phone);
        return convertView;
	}
	
	/**
	 * Builds the result one character at a time, so "张San" becomes "张".
	 */
	public String keepChineseChars(String name) {
		int count = name.length();
		String result = "";
		for(int i = 0; i < count; i++) {
			char c = name.charAt(i);
			if(DivinationHelper.isChineseChar(c)) result += c;
		}
		return result;
		
	}

}
