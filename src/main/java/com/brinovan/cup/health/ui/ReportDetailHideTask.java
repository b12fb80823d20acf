/*
 * Timer task that, once fired by its Timer, dismisses ReportDetailActivity's mDialog, which must
 * already exist.
 */
package com.brinovan.cup.health.ui;

import java.util.TimerTask;

class ReportDetailHideTask extends TimerTask {

    final ReportDetailActivity activity;

    ReportDetailHideTask(ReportDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mDialog.dismiss();
    }

}
