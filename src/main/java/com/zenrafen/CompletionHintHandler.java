/*
 * Takes the contact suggestion list that ContactLoadTask builds in the background and, on this
 * handler's looper thread, turns it into autocomplete entries for the activity's input field.
 */
package com.zenrafen;

import android.os.Handler;
import android.os.Message;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

final class CompletionHintHandler extends Handler {

    final SimpleInputActivity activity;

    CompletionHintHandler(SimpleInputActivity simpleInputActivity) {
        activity = simpleInputActivity;
    }

    public final void handleMessage(Message message) {
        switch (message.what) {
            // Only what 0 is handled. message.obj must be an ArrayList, each entry is shown with
            // the dropdown_item layout, and the completion hint is set alongside.
            case 0:
                ArrayAdapter arrayadapter = new ArrayAdapter(
                        activity,
                        R.layout.dropdown_item,
                        (ArrayList) message.obj
                );
                activity.inputField.setAdapter(arrayadapter);
                activity.inputField.setCompletionHint(activity.getString(R.string.completion_hint));
                return;
        }
    }
}
