/*
 * A TimerTask whose run only dismisses the mDialog of the ScheduleDetailActivity passed in,
 * leaving the activity open.
 */
package com.brinovan.cup.health.ui;

import java.util.TimerTask;

class ScheduleDetailHideTask extends TimerTask {
    final ScheduleDetailActivity scheduleActivity;

    ScheduleDetailHideTask(ScheduleDetailActivity activity) {
        this.scheduleActivity = activity;
    }

    @Override
    public void run() {
        scheduleActivity.mDialog.dismiss();
    }
}
