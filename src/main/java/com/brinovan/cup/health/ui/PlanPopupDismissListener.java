/*
 * Runs when the plan popup closes. It restores full background opacity, clears the loading flag
 * set by RegDateClickListener and empties the slot list so the next date starts fresh.
 */
package com.brinovan.cup.health.ui;

import android.widget.PopupWindow;

class PlanPopupDismissListener implements PopupWindow.OnDismissListener{
    final SingleDoctorPlanActivity activity;

    PlanPopupDismissListener(SingleDoctorPlanActivity singleDoctorPlanActivity) {
        activity = singleDoctorPlanActivity;
    }

    @Override
    public void onDismiss() {
        activity.backgroundAlpha(1f);
        activity.sourceLoading = false;
        activity.sources.clear();
    }
}
