/*
 * Key listener for a dialog of PaymentDetailActivityNew that decides which keys the dialog itself
 * may still handle; it never touches the activity.
 */
package com.brinovan.cup.health.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

class PaymentDetailNewKeyListener implements DialogInterface.OnKeyListener {

    final PaymentDetailActivityNew activity;

    PaymentDetailNewKeyListener(PaymentDetailActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // consume the back key so the dialog cannot be cancelled
        if (keyCode == 4) {
            return true;
        }

        // Every other key returns false, so the dialog processes it in its normal way.
        return false;
    }
}
