/*
 * Click handler that calls PaymentItemActivity's postGuideStart each time the bound view is
 * clicked.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

class PaymentItemClickListener implements View.OnClickListener {

    final PaymentItemActivity activity;

    PaymentItemClickListener(PaymentItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.postGuideStart();
    }

}
