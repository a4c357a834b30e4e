package com.zenrafen.simple;

import android.os.Message;

import com.zenrafen.DivinationOutcome;
import com.zenrafen.util.DatabaseManager;
import com.zenrafen.util.DivinationHelper;

/**
 * Car and telephone read the local database; brand and company ask the server when a network is
 * available. Posts 10 with the outcome, 11 when there is none, 12 when its text is empty.
 */
final class LoadResultThread extends Thread {

    final SimpleResultActivity activity;

    LoadResultThread(SimpleResultActivity simpleResultActivity) {
        activity = simpleResultActivity;
    }

    @Override
    public final void run() {
        DivinationOutcome outcome = null;
        switch (activity.divinationType) {
        case CAR_DIVINATION:
            outcome = DatabaseManager.getInstance(activity).getCarResult(activity.userInput);
            break;
        case TELEPHONE_DIVINATION:
            outcome = DatabaseManager.getInstance(activity).getFortune(activity.userInput);
            break;
        case BRAND_DIVINATION:
        case COMPANY_DIVINATION:
            if (DivinationHelper.isNetworkAvailable(activity)) {
                outcome = (DivinationOutcome) activity.dataHolder.divine(activity.userInput);
            }
            break;
        default:
            break;
        }
        Message message = new Message();
        if (outcome == null) {
            message.what = 11;
        } else if ("".equals(outcome.details.text)) {
            message.what = 12;
        } else {
            message.what = 10;
            message.obj = outcome;
        }
        activity.handler.sendMessage(message);
    }
}
