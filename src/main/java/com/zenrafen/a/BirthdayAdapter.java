/*
 * Each card is a TextView that gets its size and colours once and is reused through convertView.
 * The text is rebuilt on every call from the "M.D" string. The string is compared with today
 * exactly, so both must use the same format, as CalendarHelper.today gives.
 */
package com.zenrafen.a;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.TextView;

import com.zenrafen.R;

import java.util.ArrayList;

/** Today's birthdays gallery: one card per birthday ("M.D"), today's marked as such. */
public class BirthdayAdapter extends BaseAdapter {
	private final Context context;
	private final ArrayList<String> birthdays;
	/**
	 * Must match the list's "M.D" strings exactly, for example "8.1" and not "08.01".
	 */
	private final String today;

	public BirthdayAdapter(Context context, ArrayList<String> birthdays, String today) {
		this.context = context;
		this.birthdays = birthdays;
		this.today = today;
	}

	/** An empty gallery. */
	public BirthdayAdapter(Context context) {
		// An empty today string matches no birthday, so no card gets the today line.
		this(context, new ArrayList<String>(), "");
	}

	public int getCount() {
		return birthdays.size();
	}

	public Object getItem(int position) {
		return birthdays.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		TextView card = (TextView) convertView;
		if (card == null) {
			card = new TextView(context);
			// 160 dp in pixels, for example 240 px at density 1.5.
			int size = (int) (160 * context.getResources().getDisplayMetrics().density);
			card.setLayoutParams(new Gallery.LayoutParams(size, size));
			card.setGravity(Gravity.CENTER);
			card.setTextSize(22);
			card.setBackgroundResource(R.color.sticks_card);
			card.setTextColor(context.getResources().getColor(R.color.sticks_text));
		}
		// "12.25" splits into "12" and "25" and shows as 12, month suffix, 25, day suffix. A
		// string without a dot is shown unchanged.
		String birthday = birthdays.get(position);
		String[] parts = birthday.split("\\.");
		String text = parts.length < 2 ? birthday : parts[0] + context.getString(R.string.month_suffix)
				+ parts[1] + context.getString(R.string.day_suffix);
		// Today's card gets a second line below the date.
		card.setText(birthday.equals(today) ? text + "\n" + context.getString(R.string.birthday_today) : text);
		return card;
	}
}
