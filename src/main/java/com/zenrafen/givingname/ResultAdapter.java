/*
 * Adapts the suggested names to the result list, one title row per name with the score view
 * hidden.
 */
package com.zenrafen.givingname;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenrafen.R;

final class ResultAdapter extends BaseAdapter {

    final GivingNameDivinationResultActivity activity;
    private LayoutInflater inflater;

    /**
     * Points at the holder of the row being bound; it is reassigned on every getView call, so it
     * carries no state between rows.
     */
    private ViewHolder holder;

    private String[] names;

    public ResultAdapter(GivingNameDivinationResultActivity a, String[] n) {
        activity = a;
        names = n;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public final int getCount() {

        return names.length;
    }

    @Override
    public final Object getItem(int position) {

        // Returns null for every position; ItemClickListener reads names from the activity
        // instead.
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated and its views cached in its tag; a recycled row reuses that tag
        // instead of looking the views up again.
        if (convertView == null) {
            holder = new ViewHolder(activity);

            convertView = inflater.inflate(R.layout.divination_item_detail, null);

            holder.titleView = (TextView) convertView.findViewById(R.id.title_text);
            holder.detailView = (TextView) convertView.findViewById(R.id.score);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.titleView.setText(names[position]);
        holder.detailView.setVisibility(View.GONE);

        return convertView;
    }
}
