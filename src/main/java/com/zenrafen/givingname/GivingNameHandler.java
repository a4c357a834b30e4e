/*
 * Runs on the main thread and turns LoadTask's messages into screen changes: message 10 carries
 * the parsed reply and fills the list, message 11 shows a network error toast, and other codes are
 * ignored.
 */
package com.zenrafen.givingname;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.zenrafen.R;
import com.zenrafen.util.DivinationHelper;

final class GivingNameHandler extends Handler {

    final GivingNameDivinationResultActivity activity;

    GivingNameHandler(GivingNameDivinationResultActivity givingNameDivinationResultActivity) {
        activity = givingNameDivinationResultActivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
        case 10:
            GivingNameData data = (GivingNameData) msg.obj;

            activity.contentView.setVisibility(View.VISIBLE);
            activity.loadingView.setVisibility(View.GONE);

            // The names array is kept on the activity because ItemClickListener reads entries from
            // it by position.
            activity.names = data.result.getResults();
            activity.adapter = new ResultAdapter(activity, activity.names);
            activity.resultList.setAdapter(activity.adapter);

            // Two points are spent only after a reply has been shown.
            DivinationHelper.spendPoints(activity, 2);
            break;
        case 11:
            Toast.makeText(activity, activity.getString(R.string.network_exception), Toast.LENGTH_SHORT).show();
            break;
        default:
            break;
        }
        super.handleMessage(msg);
    }
}
