package com.zenrafen.simple;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenrafen.DivinationType;
import com.zenrafen.name.NameInput;

/**
 * Opens the name reading of the picked suggestion: its first character is the surname.
 */
final class ResultItemClickListener implements AdapterView.OnItemClickListener {

    final GiveResultActivity activity;

    ResultItemClickListener(GiveResultActivity giveResultActivity) {
        activity = giveResultActivity;
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        String item = activity.resultLines[position].trim();
        Intent intent = new Intent();
        intent.setClass(activity, NameResultActivity.class);
        intent.setAction("NAME_DIVINATION_ACTION");
        intent.putExtra("USER_INPUT", new NameInput(SimpleInputActivity.urlEncode(item.substring(0, 1)),
                SimpleInputActivity.urlEncode(item.substring(1))));
        intent.putExtra("DIVINATION_TYPE", DivinationType.NAME_DIVINATION);
        activity.startActivity(intent);
    }
}
