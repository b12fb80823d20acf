/*
 * Dismiss listener that opens the payment detail screen with payment type "0" whenever its dialog
 * is dismissed, by any path. The order number is read from the fragment at dismiss time, not when
 * the listener is built.
 */
package com.brinovan.cup.health.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;

import com.brinovan.cup.health.ui.PaymentDetailActivityNew;

class NotPayDismissListener implements DialogInterface.OnDismissListener {
    final NotPayFragment fragment;

    NotPayDismissListener(NotPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intent intent = new Intent(fragment.hospitalActivity, PaymentDetailActivityNew.class);
        intent.putExtra("pay_detail_id", fragment.orderNo);
        intent.putExtra("paymentType", "0");
        fragment.startActivity(intent);
    }
}
