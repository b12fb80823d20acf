/*
 * Timer task that dismisses the settings dialog after the latest-version message, reaching the
 * activity through the update listener.
 */
package com.brinovan.cup.health.ui;

import java.util.TimerTask;

class SettingLatestVersionDismissTask extends TimerTask {
    final SettingUpdateListener listener;

    SettingLatestVersionDismissTask(SettingUpdateListener settingUpdateListener) {
        listener=settingUpdateListener;
    }

    @Override
    public void run() {
        listener.activity.mDialog.dismiss();
    }
}
