/*
 * Deletes one saved history entry from a SuggestionAdapter when its delete control is clicked,
 * refreshes the outer adapter, and writes the remaining entries back to preferences as a single
 * joined string.
 */
package com.zenrafen.util;

import android.view.View;

import java.util.Iterator;

final class HistoryDeleteListener implements View.OnClickListener {
    private final int position;
    final SuggestionAdapter owner;

    HistoryDeleteListener(SuggestionAdapter owner, int position) {
        super();
        this.owner = owner;
        this.position = position;
    }

    public final void onClick(View v) {
        this.owner.items.remove(this.position);
        this.owner.count--;
        this.owner.owner.adapter.notifyDataSetChanged();
        String historyString = "";
        Iterator iterator = this.owner.items.iterator();
        while (iterator.hasNext()) {
            // Every entry is followed by a bar, so the list ["a", "b"] is stored as "a|b|".
            historyString = new StringBuilder(String.valueOf(historyString)).append((String) iterator.next()).append("|").toString();
        }
        this.owner.prefs.edit().putString(this.owner.owner.historyKey, historyString).commit();
    }
}
