/*
 * Click handler that makes PaymentDetailActivity run requestPaymentDetail each time the bound view
 * is clicked.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

class PaymentDetailClickListener implements View.OnClickListener {

    final PaymentDetailActivity activity;

    PaymentDetailClickListener(PaymentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestPaymentDetail();
    }

}
