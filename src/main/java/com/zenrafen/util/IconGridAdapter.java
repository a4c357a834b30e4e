/*
 * Supplies the share picker's rows, each an icon beside a label from share_items_array. A single
 * instance is kept in a static field, so its inflater and labels come from whichever context first
 * called getInstance, and later contexts are ignored.
 */
package com.zenrafen.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrafen.R;

final class IconGridAdapter extends BaseAdapter {

	/**
	 * Replaced on each getView call, so it refers only to the newest row's views.
	 */
	private IconViewHolder holder;

	private LayoutInflater inflater;

	private String[] labels;

	// One icon per share_items_array label, in the same order.
	private int[] iconResIds = { R.drawable.share_sina, R.drawable.share_renren,
			R.drawable.share_tencent, R.drawable.share_sms };

	private static IconGridAdapter instance;

	public static final IconGridAdapter getInstance(final Context context) {

		if (instance == null) {
			instance = new IconGridAdapter(context);
		}

		return instance;
	}

	private IconGridAdapter(final Context context) {
		this.inflater = LayoutInflater.from(context);
		this.labels = context.getResources().getStringArray(
				R.array.share_items_array);
	}

	@Override
	public final int getCount() {
		return this.labels.length;
	}

	@Override
	public final Object getItem(final int pos) {
		return this.labels[pos];
	}

	@Override
	public final long getItemId(final int pos) {
		return pos;
	}

	@Override
	public final View getView(final int pos, final View convertview,
			final ViewGroup parent) {
		// convertView is ignored, so every call inflates a new row. A label array longer than
		// iconResIds makes the icon lookup throw ArrayIndexOutOfBoundsException.
		this.holder = new IconViewHolder(this);

		final View view = this.inflater.inflate(
				R.layout.share_list_item, null);
		this.holder.icon = ((ImageView) view
				.findViewById(R.id.share_item_icon));
		this.holder.label = ((TextView) view
				.findViewById(R.id.share_item_label));
		this.holder.label.setText(this.labels[pos]);
		this.holder.icon.setBackgroundResource(this.iconResIds[pos]);

		return view;
	}

}
