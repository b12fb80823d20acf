/*
 * Timer task that dismisses the settings dialog after the timeout message, reaching the activity
 * through the listener.
 */
package com.brinovan.cup.health.ui;

import java.util.TimerTask;

class SettingTimeoutDismissTask extends TimerTask {
    final SettingUpdateListener listener;

    SettingTimeoutDismissTask(SettingUpdateListener settingUpdateListener) {
        listener=settingUpdateListener;
    }

    @Override
    public void run() {
        listener.activity.mDialog.dismiss();
    }
}
