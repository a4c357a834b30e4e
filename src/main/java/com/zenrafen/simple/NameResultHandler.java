/*
 * Acts on the activity for each code NameLoadThread posts and ignores any other code. Each message
 * is also passed to Handler's own handleMessage, which does nothing by default.
 */
package com.zenrafen.simple;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zenrafen.R;
import com.zenrafen.name.NameData;

/**
 * 10 shows the reading, 11 reports a network failure, 12 closes the screen as not found.
 */
final class NameResultHandler extends Handler {

    final NameResultActivity activity;

    NameResultHandler(NameResultActivity nameResultActivity) {
        activity = nameResultActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
        case 10:
            // The cast relies on the sender putting a NameData in obj, which NameLoadThread does
            // only for code 10.
            activity.showNameResult((NameData) message.obj);
            break;
        case 11:
            Toast.makeText(activity, R.string.network_exception, Toast.LENGTH_SHORT).show();
            break;
        case 12:
            activity.finish();
            Toast.makeText(activity, R.string.name_not_found, Toast.LENGTH_LONG).show();
            break;
        default:
            break;
        }
        super.handleMessage(message);
    }
}
