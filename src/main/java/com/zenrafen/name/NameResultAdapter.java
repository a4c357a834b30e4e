/*
 * Feeds an expandable list from a list of NameItem objects: each item becomes one group whose
 * header shows its key and whose single child row shows its value. Both text helpers index the
 * same list by group position, so a group and its child come from the same item. The list is held
 * by reference, so changes the caller makes to it change what the adapter reports.
 */
package com.zenrafen.name;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.zenrafen.R;

import java.util.List;

public final class NameResultAdapter extends BaseExpandableListAdapter {

	final android.app.Activity activity;

	/**
	 * Raw list whose elements are cast to NameItem on every access; any other element type throws
	 * ClassCastException when its group is drawn.
	 */
	private List items;

	public NameResultAdapter(final android.app.Activity activity,
			final List list) {
		super();

		this.activity = activity;
		this.items = list;
	}

	private String getChildText(final int groupPosition) {
		return ((NameItem) this.items.get(groupPosition)).value;
	}

	private String getGroupTitle(final int groupPosition) {
		return ((NameItem) this.items.get(groupPosition)).key;
	}

	@Override
	public final Object getChild(final int groupPosition,
			final int childPosition) {
		return getChildText(groupPosition);
	}

	@Override
	public final long getChildId(final int groupPosition,
			final int childPosition) {
		// With one child per group, childPosition is always 0, so this gives 0 for every child.
		return groupPosition * childPosition;
	}

	@Override
	public final int getChildrenCount(final int groupPosition) {
		return 1;
	}

	@Override
	public final Object getGroup(final int groupPosition) {
		return getGroupTitle(groupPosition);
	}

	@Override
	public final int getGroupCount() {
		return this.items.size();
	}

	@Override
	public final long getGroupId(final int groupPosition) {
		return groupPosition;
	}

	@Override
	public final boolean hasStableIds() {
		return true;
	}

	@Override
	public final boolean isChildSelectable(final int groupPosition,
			final int childPosition) {
		return true;
	}

	@Override
	public final View getChildView(final int groupPosition,
			final int childPosition, final boolean isLastChild,
			View convertView, final ViewGroup parent) {

		if (convertView == null) {
			convertView = LayoutInflater.from(this.activity).inflate(
					R.layout.list_item, null);
		}

		final String childText = getChildText(groupPosition);
		((TextView) convertView.findViewById(R.id.text)).setText(childText);

		return convertView;
	}

	@Override
	public final View getGroupView(final int groupPosition,
			final boolean isExpanded, View convertView, final ViewGroup parent) {

		// The background is set only when a header is inflated; recycled headers already carry it.
		if (convertView == null) {
			convertView = LayoutInflater.from(this.activity).inflate(
					R.layout.header, null);
			convertView.setBackgroundDrawable(this.activity.getResources()
					.getDrawable(R.drawable.menu_background));
		}

		final String title = getGroupTitle(groupPosition);
		((TextView) convertView.findViewById(R.id.header_text)).setText(title);

		return convertView;
	}
}
