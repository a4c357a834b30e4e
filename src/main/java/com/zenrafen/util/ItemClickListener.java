package com.zenrafen.util;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.zenrafen.R;

final class ItemClickListener implements View.OnClickListener {
    private final String text;
    final SuggestionAdapter adapter;

    ItemClickListener(SuggestionAdapter adapter, String text) {
        this.adapter = adapter;
        this.text = text;
    }

    @Override
    public final void onClick(View v) {
        // Car entries are split as saved: one prefix character, one region character, then the
        // serial. The simple/ screen keeps them under carHis and shows the plate parts in
        // typeNum2 and ageNum2. An entry shorter than two characters makes substring throw.
        boolean simple = adapter.owner.historyKey.equals("carHis");
        if (simple || adapter.owner.historyKey.equals("carHs")) {
            ((TextView) ((Activity) adapter.context).findViewById(simple ? R.id.typeNum2 : R.id.plate_left)).setText(text
                    .substring(0, 1));
            ((TextView) ((Activity) adapter.context).findViewById(simple ? R.id.ageNum2 : R.id.plate_right)).setText(text.substring(
                    1, 2));
            adapter.inputView.setText(text.substring(2));
        } else {
            adapter.inputView.setText(text);
        }
    }
}
