/*
 * A TimerTask that, when its timer fires, dismisses the mDialog of the given
 * ScheduleDetailActivity and does nothing else.
 */
package com.brinovan.cup.health.ui;

import java.util.TimerTask;

class ScheduleDetailDismissTask extends TimerTask {
    final ScheduleDetailActivity scheduleActivity;

    ScheduleDetailDismissTask(ScheduleDetailActivity activity) {
        this.scheduleActivity = activity;
    }

    @Override
    public void run() {
        scheduleActivity.mDialog.dismiss();
    }
}
