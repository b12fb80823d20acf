/*
 * Closes the schedule's half-height popup when its close control is tapped; the cleanup runs in
 * PlanPopupDismissListener.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

class PlanPopupCloseListener implements View.OnClickListener {

    final SingleDoctorPlanActivity activity;

    PlanPopupCloseListener(SingleDoctorPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.halfPopup.dismiss();
    }
}
