package com.zenrafen;

import android.view.View;
import android.widget.AdapterView;

import com.zenrafen.util.DivinationHelper;

/**
 * When a suggestion is picked, keeps only the number before the name, which starts at the first
 * Chinese character or letter, e.g. "5550100王" and "5550100Tom" give "5550100".
 */
final class TrimTextItemClickListener
        implements android.widget.AdapterView.OnItemClickListener {

    final SimpleInputActivity activity;

    TrimTextItemClickListener(SimpleInputActivity simpleInputActivity) {
        activity = simpleInputActivity;
    }

    public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
        // Trimmed first so that leading spaces end up neither in the index nor in the kept text.
        String text = activity.inputField.getText().toString().trim();
        int end = 0;
        while (end < text.length() && !Character.isLetter(text.charAt(end)) && !DivinationHelper.isChineseChar(text.charAt(end))) {
            end++;
        }
        activity.inputField.setText(text.substring(0, end));
    }
}
