/*
 * Does the name reading on its own thread and reports back with a Message to the activity's
 * handler, using the codes NameResultHandler handles. Only the success message carries the
 * NameData, in obj.
 */
package com.zenrafen.simple;

import android.os.Message;

import com.zenrafen.name.NameData;

/**
 * Posts 10 with the name reading, 12 when the returned name is empty, 11 when nothing came back.
 */
final class NameLoadThread extends Thread {

    final NameResultActivity activity;

    NameLoadThread(NameResultActivity nameResultActivity) {
        activity = nameResultActivity;
    }

    @Override
    public final void run() {
        NameData data = (NameData) activity.nameEngine.divine(activity.nameInput);
        Message message = new Message();
        // Checked first, so detail.name is read only once detail exists.
        if (data == null || data.detail == null) {
            message.what = 11;
        } else if ("".equals(data.detail.name)) {
            message.what = 12;
        } else {
            message.what = 10;
            message.obj = data;
        }
        activity.handler.sendMessage(message);
    }
}
