/*
 * Click handler that calls the schedule detail activity's showCancelDialog.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

class ScheduleDetailClickListener implements View.OnClickListener {
    final ScheduleDetailActivity activity;

    ScheduleDetailClickListener(ScheduleDetailActivity scheduleDetailActivity) {
        this.activity = scheduleDetailActivity;
    }

    public void onClick(View view) {
        activity.showCancelDialog();
    }
}
