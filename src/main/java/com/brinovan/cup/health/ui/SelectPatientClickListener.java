/*
 * Click handler that, for any clicked view, asks the patient-selection activity to request its
 * patients again.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

class SelectPatientClickListener implements View.OnClickListener {
    final SelectPatientActivity activity;

    SelectPatientClickListener(SelectPatientActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestPatients();
    }
}
