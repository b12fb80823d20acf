/*
 * Click handler that asks the schedule check activity to request the exam list again.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

class ScheduleCheckRefreshClickListener implements View.OnClickListener {
    final ScheduleCheckActivity activity;

    ScheduleCheckRefreshClickListener(ScheduleCheckActivity scheduleCheckActivity) {
        this.activity = scheduleCheckActivity;
    }

    public void onClick(View view) {
        activity.requestExamList();
    }
}
