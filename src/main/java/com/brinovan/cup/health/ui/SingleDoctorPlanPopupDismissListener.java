/*
 * Click handler that closes the activity's full popup, whichever view was clicked.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

class SingleDoctorPlanPopupDismissListener implements View.OnClickListener {
    final SingleDoctorPlanActivity activity;
    SingleDoctorPlanPopupDismissListener(SingleDoctorPlanActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        this.activity.fullPopup.dismiss();
    }

}
