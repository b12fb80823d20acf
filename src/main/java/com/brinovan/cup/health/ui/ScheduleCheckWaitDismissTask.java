/*
 * Timer task whose only step is dismissing the schedule check activity's progress dialog.
 */
package com.brinovan.cup.health.ui;

import java.util.TimerTask;

class ScheduleCheckWaitDismissTask extends TimerTask {
    final ScheduleCheckActivity activity;

    ScheduleCheckWaitDismissTask(ScheduleCheckActivity scheduleCheckActivity) {
        this.activity = scheduleCheckActivity;
    }

    public void run() {
        activity.mDialog.dismiss();
    }
}
