/*
 * Click handler that calls PaymentDetailActivityNew's postPayDetailStart on every click of the
 * view it is attached to.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

class PaymentDetailNewClickListener implements View.OnClickListener {

    final PaymentDetailActivityNew activity;

    PaymentDetailNewClickListener(PaymentDetailActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.postPayDetailStart();
    }

}
