/*
 * Timer task that dismisses the doctor-plan screen's mDialog when it fires, on the Timer thread.
 */
package com.brinovan.cup.health.ui;

import java.util.TimerTask;

class SingleDoctorPlanDismissTask extends TimerTask {
    final SingleDoctorPlanActivity activity;
    SingleDoctorPlanDismissTask(SingleDoctorPlanActivity activity){
        this.activity=activity;
    }
    @Override
    public void run() {
        activity.mDialog.dismiss();
    }
}
