/*
 * Dialog key listener that consumes Back on both press and release, and on release opens the
 * payment detail screen for the fragment's current orderNo with payment type "0".
 */
package com.brinovan.cup.health.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

import com.brinovan.cup.health.ui.PaymentDetailActivityNew;

class NotPayBackKeyListener implements DialogInterface.OnKeyListener {
    final NotPayFragment fragment;

    NotPayBackKeyListener(NotPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean consume = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Checking ACTION_UP starts the activity once per Back press; without it the down
            // event would launch a second copy.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                Intent intent = new Intent(fragment.hospitalActivity, PaymentDetailActivityNew.class);
                intent.putExtra("pay_detail_id", fragment.orderNo);
                intent.putExtra("paymentType", "0");
                fragment.hospitalActivity.startActivity(intent);
            }
            consume = true;
        }
        return consume;
    }
}
