/*
 * Applies results posted by background work to SimpleResultActivity. Each case casts obj to the
 * type its sender must supply: a DivinationOutcome for 10 and a String for 1. Other codes carry
 * nothing, and unknown ones are ignored.
 */
package com.zenrafen.simple;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrafen.DivinationOutcome;
import com.zenrafen.R;

/**
 * 10 shows the outcome, 11 reports a failed request, 12 closes the screen, and 1 shows the
 * telephone location text.
 */
final class ResultHandler extends Handler {

    final SimpleResultActivity activity;

    ResultHandler(SimpleResultActivity simpleResultActivity) {
        activity = simpleResultActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
        case 10:
            activity.showResult((DivinationOutcome) message.obj);
            break;
        case 11:
            Toast.makeText(activity, R.string.request_failed, Toast.LENGTH_SHORT).show();
            break;
        case 12:
            // finish() only asks for the screen to close, so the activity still works as the
            // Toast's context right after.
            activity.finish();
            Toast.makeText(activity, R.string.body_disable_review, Toast.LENGTH_LONG).show();
            break;
        case 1:
            TextView locationView = (TextView) activity.findViewById(R.id.result7);
            locationView.setVisibility(View.VISIBLE);
            locationView.setText((String) message.obj);
            break;
        default:
            break;
        }
        super.handleMessage(message);
    }
}
