/*
 * Forwards every click on the view it is attached to to HospitalServiceActivity.requestOrders(),
 * keeping no state of its own.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

class HospitalServiceClickListener implements View.OnClickListener {
    final HospitalServiceActivity activity;

    HospitalServiceClickListener(HospitalServiceActivity hospitalServiceActivity) {
        this.activity = hospitalServiceActivity;
    }

    @Override
    public void onClick(View v) {
        activity.requestOrders();
    }
}
