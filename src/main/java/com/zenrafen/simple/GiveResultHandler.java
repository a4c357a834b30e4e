/*
 * Acts on the codes LoadThread posts to the giving-name result screen's handler, running wherever
 * that handler's looper runs.
 */
package com.zenrafen.simple;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zenrafen.R;
import com.zenrafen.givingname.GivingNameData;

/**
 * 10 shows the suggested names, 11 reports a network failure.
 */
final class GiveResultHandler extends Handler {

    final GiveResultActivity activity;

    GiveResultHandler(GiveResultActivity giveResultActivity) {
        activity = giveResultActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
        case 10:
            GiveResultActivity.clearFirstLoad(activity);
            // obj is the GivingNameData that LoadThread sends only when it has a non-null result.
            activity.showResult((GivingNameData) message.obj);
            break;
        case 11:
            Toast.makeText(activity, R.string.network_exception, Toast.LENGTH_SHORT).show();
            break;
        // Other codes are ignored.
        default:
            break;
        }
        super.handleMessage(message);
    }
}
