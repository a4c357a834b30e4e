package com.zenrafen.simple;

import android.view.View;
import android.widget.Toast;

import com.zenrafen.DivinationInput;
import com.zenrafen.DivinationType;
import com.zenrafen.R;

/**
 * Reads the input, checks it with the type's strategy, saves it to the history (giving-name
 * requests are not saved) and opens the result screen.
 */
final class ButtonClickListener implements View.OnClickListener {

    final SimpleInputActivity activity;

    ButtonClickListener(SimpleInputActivity simpleInputActivity) {
        activity = simpleInputActivity;
    }

    public final void onClick(View view) {
        DivinationInput input = SimpleInputActivity.buildUserInput(activity);
        if (activity.dataHolder.isValid(input)) {
            if (activity.divinationType != DivinationType.GIVING_NAME_DIVINATION) {
                activity.historyHelper.saveHistory(input);
            }
            SimpleInputActivity.startResultActivity(activity, input);
        } else {
            Toast.makeText(activity, R.string.enterContent, Toast.LENGTH_SHORT).show();
        }
    }
}
