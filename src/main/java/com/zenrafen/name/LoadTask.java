package com.zenrafen.name;

import android.os.Message;

import com.zenrafen.util.DivinationHelper;

/**
 * Runs off the UI thread and posts 10 with the data, 12 for an empty name, or 11 when offline or
 * when divine returns null or a reply without a reading.
 */
final class LoadTask implements Runnable {
    final NameDivinationResultActivity activity;

    LoadTask(NameDivinationResultActivity a) {
        activity = a;
    }

    @Override
    public final void run() {
        NameData data = null;
        if (DivinationHelper.isNetworkAvailable(activity)) {
            data = (NameData) activity.divinationProvider.divine(activity.userInput);
        }
        Message message = new Message();
        if (data != null && data.detail != null) {
            // Only an empty name gives 12. A null name fails "".equals and goes to 10.
            if("".equals(data.detail.name)){
                message.what = 12;
            }else {
                message.what = 10;
                message.obj = data;
            }
        } else {
            message.what = 11;
        }
        activity.handler.sendMessage(message);
    }
}
