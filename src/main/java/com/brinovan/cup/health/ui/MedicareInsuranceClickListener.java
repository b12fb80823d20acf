/*
 * Forwards every click to MedicareInsuranceCardActivity.requestCardList(), keeping no state of its
 * own.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

class MedicareInsuranceClickListener implements View.OnClickListener {
    final MedicareInsuranceCardActivity activity;

    MedicareInsuranceClickListener(MedicareInsuranceCardActivity medicareInsuranceCardActivity) {
        this.activity = medicareInsuranceCardActivity;
    }

    @Override
    public void onClick(View v) {
        activity.requestCardList();
    }
}
