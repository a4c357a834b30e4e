/*
 * Handles the submit button: it gathers the input, checks it with the activity's provider, then
 * asks DivinationHelper for a points check. Depending on the answer, it starts the divination and
 * records history, or it shows a hint on the first run.
 */
package com.zenrafen;

import android.view.View;
import android.widget.Toast;

import com.zenrafen.util.DivinationHelper;
import com.zenrafen.util.HistoryManager;

final class SubmitClickListener
        implements android.view.View.OnClickListener {

    final SimpleInputActivity activity;

    SubmitClickListener(SimpleInputActivity simpleInputActivity) {
        activity = simpleInputActivity;
    }

    public final void onClick(View view) {
        DivinationInput divinationInput = SimpleInputActivity.collectInput(activity);
        if (activity.provider.isValid(divinationInput)) {

            // Points asked for: 1 for telephone and car, 2 for every other type.
            int i = 2;
            if (activity.divinationType == DivinationType.TELEPHONE_DIVINATION || activity.divinationType == DivinationType.CAR_DIVINATION)
                i = 1;
            if (!DivinationHelper.hasEnoughPoints(activity, i)) {
                // The divination starts when hasEnoughPoints returns false.
                SimpleInputActivity.startDivination(activity, divinationInput);
                // Name-giving inputs are not saved to history.
                if (activity.divinationType != DivinationType.GIVING_NAME_DIVINATION) {
                    (new HistoryManager(activity.divinationType, activity.history, activity.inputField, activity.historyKey)).saveHistory(divinationInput);
                }
            } else if (activity.firstRun) {
                // When hasEnoughPoints returns true, only firstRun shows this toast and clears the
                // inputs; otherwise the click does nothing.
                Toast.makeText(activity, activity.getString(R.string.ok_get_some_points), Toast.LENGTH_LONG).show();
                SimpleInputActivity.resetInputs(activity);
            }
        } else {
            Toast.makeText(view.getContext(), activity.getString(R.string.enterContent), Toast.LENGTH_SHORT).show();
        }
    }
}
