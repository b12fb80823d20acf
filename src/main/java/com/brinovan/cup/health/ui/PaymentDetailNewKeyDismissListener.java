/*
 * Dialog key listener that, when the back key arrives, dismisses PaymentDetailActivityNew's
 * mDialog and sets the activity's flag to true.
 */
package com.brinovan.cup.health.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

class PaymentDetailNewKeyDismissListener implements DialogInterface.OnKeyListener {

    final PaymentDetailActivityNew activity;

    PaymentDetailNewKeyDismissListener(PaymentDetailActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode,
                         KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activity.mDialog.dismiss();
            activity.flag = true;
        }
        // Returning false even for back leaves the key unconsumed, so the dialog's own key
        // handling still runs after this.
        return false;
    }
}
