package com.zenrafen.givingname;

import android.os.Message;

import com.zenrafen.util.DivinationHelper;

/**
 * Runs off the UI thread. It posts 10 with the data on success, or 11 when offline or when divine
 * returns null or a reply without names.
 */
final class LoadTask implements Runnable {
    final GivingNameDivinationResultActivity activity;

    LoadTask(GivingNameDivinationResultActivity a) {
        activity = a;
    }

    @Override
    public final void run() {
        GivingNameData data = null;

        if (DivinationHelper.isNetworkAvailable(activity)) {
            data = (GivingNameData) activity.divinationProvider.divine(activity.userInput);
        }

        Message message = new Message();
        if (data != null && data.result != null) {
            message.what = 10;
            message.obj = data;
        } else {
            message.what = 11;
        }
        activity.handler.sendMessage(message);
    }
}
