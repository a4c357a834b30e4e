/*
 * Turns a tapped suggestion line into a name-divination request. The line is cut where the surname
 * ends, both parts are URL-encoded again, and NameResultActivity is started with them.
 */
package com.zenrafen.simple;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenrafen.DivinationType;
import com.zenrafen.name.NameInput;

import java.net.URLDecoder;

/**
 * Opens the name reading of the picked suggestion: it starts with the surname the user gave
 * (URL-encoded in the input).
 */
final class ResultItemClickListener implements AdapterView.OnItemClickListener {

    final GiveResultActivity activity;

    ResultItemClickListener(GiveResultActivity giveResultActivity) {
        activity = giveResultActivity;
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        String item = activity.resultLines[position].trim();
        // The surname arrives URL-encoded, so it is decoded before its characters are counted;
        // substring needs the trimmed line to be at least this long.
        int length = URLDecoder.decode(activity.userInput.word).length();
        Intent intent = new Intent();
        intent.setClass(activity, NameResultActivity.class);
        intent.setAction("NAME_DIVINATION_ACTION");
        // E.g. a decoded surname of 1 character and the line " ABC ": trimmed to "ABC", it is
        // split into "A" and "BC".
        intent.putExtra("USER_INPUT", new NameInput(SimpleInputActivity.urlEncode(item.substring(0, length)),
                SimpleInputActivity.urlEncode(item.substring(length))));
        intent.putExtra("DIVINATION_TYPE", DivinationType.NAME_DIVINATION);
        activity.startActivity(intent);
    }
}
