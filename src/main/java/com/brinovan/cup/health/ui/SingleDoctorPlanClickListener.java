/*
 * Click handler that, for any clicked view, has the doctor-plan activity post its plan start
 * event.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

class SingleDoctorPlanClickListener implements View.OnClickListener {
    final SingleDoctorPlanActivity activity;
    SingleDoctorPlanClickListener(SingleDoctorPlanActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        this.activity.postPlanStartEvent();
    }

}
