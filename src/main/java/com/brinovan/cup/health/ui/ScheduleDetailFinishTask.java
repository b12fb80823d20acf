/*
 * A TimerTask that, when fired, first dismisses the activity's mDialog and then finishes
 * ScheduleDetailActivity itself.
 */
package com.brinovan.cup.health.ui;

import java.util.TimerTask;

class ScheduleDetailFinishTask extends TimerTask {
    final ScheduleDetailActivity scheduleActivity;

    ScheduleDetailFinishTask(ScheduleDetailActivity activity) {
        this.scheduleActivity = activity;
    }

    @Override
    public void run() {
        scheduleActivity.mDialog.dismiss();
        scheduleActivity.finish();
    }
}
