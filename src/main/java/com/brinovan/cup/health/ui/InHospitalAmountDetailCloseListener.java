/*
 * Closes the amount-detail screen: any click on the view it is attached to calls finish() on the
 * owning InHospitalAmountDetailActivity.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

class InHospitalAmountDetailCloseListener implements View.OnClickListener {
    final InHospitalAmountDetailActivity activity;

    InHospitalAmountDetailCloseListener(InHospitalAmountDetailActivity inHospitalAmountDetailActivity) {
        this.activity = inHospitalAmountDetailActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
