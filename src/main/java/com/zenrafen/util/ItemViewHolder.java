/*
 * Holds a suggestion row's title and icon views together with the adapter that owns them.
 */
package com.zenrafen.util;

import android.widget.ImageView;
import android.widget.TextView;

final class ItemViewHolder {
    TextView title;
    ImageView icon;
    final SuggestionAdapter owner;

    ItemViewHolder(SuggestionAdapter owner) {
        super();
        this.owner = owner;
    }
}
