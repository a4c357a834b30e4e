package com.zenrafen.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zenrafen.R;

/** The settings' item list: one switch, whether the daily birthday notice is shown. */
public class ItemListAdapter extends BaseAdapter implements View.OnClickListener {
	private final Context context;
	private final SharedPreferences prefs;
	private final String key;
	private final int label;

	public ItemListAdapter(Context context) {
		// The default row is the birthday-notice switch. Its key comes from a string resource in
		// the "preference" file.
		this(context, "preference", context.getString(R.string.preference_notification_key),
				R.string.settings_birthday);
	}

	/**
	 * Lets subclasses such as AdListAdapter point the single switch at another preferences file
	 * and key.
	 */
	ItemListAdapter(Context context, String prefsName, String key, int label) {
		this.context = context;
		this.prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		this.key = key;
		this.label = label;
	}

	public int getCount() {
		// Always one row, whatever the position, so getItem returns the key.
		return 1;
	}

	public Object getItem(int position) {
		return key;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.config_item, parent, false);
		((TextView) view.findViewById(R.id.config_item_name)).setText(label);
		((CheckBox) view.findViewById(R.id.config_item_check)).setChecked(prefs.getBoolean(key, true));
		// The whole row takes the click, not only the checkbox.
		view.setOnClickListener(this);
		return view;
	}

	/** A click on the row turns the switch over and stores it. */
	public void onClick(View view) {
		// Uses the same default of true, so the first click on an unset key stores false. Writes
		// through commit() to the preferences, then redraws the checkbox from them.
		prefs.edit().putBoolean(key, !prefs.getBoolean(key, true)).commit();
		notifyDataSetChanged();
	}
}
