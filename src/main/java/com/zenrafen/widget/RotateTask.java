/*
 * Runs on the Timer's thread every refresh period and posts one UiUpdateRunnable step to the UI
 * thread, where layout changes happen.
 */
package com.zenrafen.widget;

import android.app.Activity;

import java.util.TimerTask;

final class RotateTask extends TimerTask {
    final DivinationTurnTable table;

    RotateTask(DivinationTurnTable table) {
        super();
        this.table = table;
    }

    @Override
    public final void run() {
        ((Activity) this.table.mContext).runOnUiThread(new UiUpdateRunnable(this));
    }
}
