/*
 * Lists history strings in the history grid. Clicking an entry's text hands it to
 * ItemClickListener, and clicking its delete icon hands its position to HistoryDeleteListener. Row
 * views are recycled through ItemViewHolder tags, and owner, inputView, context and prefs stay
 * package-visible for those listeners.
 */
package com.zenrafen.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrafen.R;

import java.util.ArrayList;

final class SuggestionAdapter extends BaseAdapter {
    final HistoryManager owner;
    ArrayList items = null;
    private LayoutInflater inflater;
    int count = 0;
    EditText inputView = null;
    Context context;
    private ItemViewHolder holder = null;
    SharedPreferences prefs = null;

    public SuggestionAdapter(HistoryManager owner, Context context, ArrayList objects, EditText inputView, SharedPreferences prefs) {
        super();
        this.owner = owner;
        inflater = LayoutInflater.from(context);

        items = objects;
        this.inputView = inputView;
        // The size is taken once here, and getCount returns it even if items changes later.
        count = items.size();
        this.prefs = prefs;
        this.context = context;
    }

    @Override
    public final int getCount() {
        return count;
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when there is no view to recycle; otherwise its holder comes back
        // from the tag.
        if (convertView == null) {
            holder = new ItemViewHolder(this);
            convertView = inflater.inflate(R.layout.item_layout, null);
            holder.title = (TextView) convertView.findViewById(R.id.phone_code_history_item_text_view_name);
            holder.icon = (ImageView) convertView.findViewById(R.id.phone_code_history_item_text_view_icon);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }

        String title = (String) items.get(position);
        holder.title.setText(title);
        // New listeners are attached on every bind, so a recycled row acts on its current text and
        // position.
        holder.title.setOnClickListener(new ItemClickListener(this, title));


        holder.icon.setImageResource(R.drawable.delete);
        holder.icon.setOnClickListener(new HistoryDeleteListener(this, position));

        return convertView;
    }

}
