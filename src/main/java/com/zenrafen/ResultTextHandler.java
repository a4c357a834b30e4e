/*
 * Shows text fetched by SoapFetchTask: message what 0 makes detailView visible and sets
 * message.obj as its text. detailView must already have been assigned by ResultMessageHandler.
 */
package com.zenrafen;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class ResultTextHandler
        extends Handler {

    final SimpleResultActivity activity;

    ResultTextHandler(SimpleResultActivity simpleResultActivity) {
        activity = simpleResultActivity;
    }

    public final void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                activity.detailView.setVisibility(View.VISIBLE);
                activity.detailView.setText((String) message.obj);
        }
    }
}
