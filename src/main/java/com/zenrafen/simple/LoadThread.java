/*
 * Runs the name suggestion off the main thread and reports the answer through the screen's
 * handler, using the codes that GiveResultHandler reads.
 */
package com.zenrafen.simple;

import android.os.Message;

import com.zenrafen.givingname.GivingNameData;

/**
 * Posts 10 with the suggested names, or 11 when nothing came back.
 */
final class LoadThread extends Thread {

    final GiveResultActivity activity;

    LoadThread(GiveResultActivity giveResultActivity) {
        activity = giveResultActivity;
    }

    @Override
    public final void run() {
        GivingNameData data = (GivingNameData) activity.divinationEngine.divine(activity.userInput);
        Message message = new Message();
        // A reply without its result counts as nothing, so code 10 always carries data that can be
        // shown.
        if (data == null || data.result == null) {
            message.what = 11;
        } else {
            message.what = 10;
            message.obj = data;
        }
        activity.handler.sendMessage(message);
    }
}
