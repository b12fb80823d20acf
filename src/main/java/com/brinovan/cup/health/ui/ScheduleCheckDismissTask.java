/*
 * Timer task whose run dismisses the schedule check activity's progress dialog.
 */
package com.brinovan.cup.health.ui;

import java.util.TimerTask;

class ScheduleCheckDismissTask extends TimerTask {
    final ScheduleCheckActivity activity;

    ScheduleCheckDismissTask(ScheduleCheckActivity scheduleCheckActivity) {
        this.activity = scheduleCheckActivity;
    }

    public void run() {
        activity.mDialog.dismiss();
    }
}
