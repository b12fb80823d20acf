/*
 * Reacts to an update-check result on the settings screen by status code. For 0 it closes the
 * progress dialog and offers the update. For 1 and 3 it changes the dialog message and schedules
 * its dismissal 800 ms later on a Timer.
 */
package com.brinovan.cup.health.ui;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import java.util.Timer;

class SettingUpdateListener implements UmengUpdateListener {
    final SettingActivity activity;

    SettingUpdateListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdateReturned(int updateStatus,
                                 UpdateResponse updateInfo) {
        switch (updateStatus) {
            case 0: // update available
                activity.mDialog.dismiss();
                // flag is set when back closed the dialog, so a late result does not pop up the
                // update dialog.
                if (!activity.flag) {
                    UmengUpdateAgent.showUpdateDialog(activity,
                            updateInfo);
                }
                break;
            case 1: // already the latest version
                activity.mDialog.setMessage("您的版本是最新版本");
                Timer timer = new Timer();
                // Each message case creates its own Timer. Codes without a case, such as 2, leave
                // the dialog open.
                timer.schedule(new SettingLatestVersionDismissTask(this), 800);
                break;
            case 3: // time out
                activity.mDialog.setMessage("连接超时");
                Timer timer1 = new Timer();
                timer1.schedule(new SettingTimeoutDismissTask(this), 800);
                break;
        }
    }
}
