package com.zenrafen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Represents a lucky adapter.
 */
final class LuckyAdapter extends BaseAdapter {
	final DailyLucky lucky;
	ArrayList items;
	private LayoutInflater inflater;

	/**
	 * Each item is shown with String.valueOf and later parsed back with Integer.parseInt, so items
	 * must be integers.
	 */
	public LuckyAdapter(DailyLucky lucky, Context context, ArrayList items) {
		super();
		this.lucky = lucky;
		this.items = items;
		// get a reference to the layout inflater.
		inflater = LayoutInflater.from(context);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return null;
	}

	@Override
	public final long getItemId(int position) {
		// Positions double as ids, so ids are stable only while the list order is fixed.
		return position;
	}

	// query a view at the specified location with flip animation and its
	// view holder pattern application...
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// A recycled convertView must carry the ViewHolder tag set below.
		ViewHolder holder;
		// make sure a current view to be initialized.
		if (convertView == null) {
			// is null, do initialize from the supplied view.
			convertView = inflater.inflate(R.layout.lucky_list_item, null);
			// give it a try to apply view holder pattern than make inflate
			// for each call.
			holder = new ViewHolder(lucky);
			// get the the image view and in-cell label.
			holder.icon = (ImageView) convertView.findViewById(R.id.item_icon);
			holder.label = (TextView) convertView.findViewById(R.id.item_label);
			// set the tag of the view.
			convertView.setTag(holder);
		} else {
			// get the holder again.
			holder = (ViewHolder) convertView.getTag();
		}
		// Before the flip every cell shows its number with an empty star. After it, the other
		// cells animate and the selected cell reveals its score (a zero keeps its no-score icon).
		if (!lucky.flipped) {
			// this operation occurs before a selection been to made.
			holder.label.setText(String.valueOf(items.get(position)));
			holder.icon.setImageResource(R.drawable.star_empty_icon);
		} else if (position != lucky.selectedIndex) {
			// load the flip animation.
			Animation animation = AnimationUtils.loadAnimation(lucky, R.anim.flip);
			// set the animation listener.
			animation.setAnimationListener(new ItemAnimationListener(this, holder));
			// load the related animation...
			holder.icon.startAnimation(animation);
		} else if (lucky.score != 0) {
			// a cell made after the flip has no number yet.
			holder.label.setText(String.valueOf(items.get(position)));
			// show the label normaly.
			holder.label.setVisibility(View.VISIBLE);
			// store the selected score. selected view state.
			lucky.score = Integer.parseInt(holder.label.getText().toString());
			// after user's touch-click, display the star icon.
			holder.icon.setImageResource(R.drawable.star_icon);
		}
		return convertView;
	}
}
