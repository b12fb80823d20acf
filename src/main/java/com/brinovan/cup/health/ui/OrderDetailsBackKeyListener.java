/*
 * Dialog key listener that consumes the back key, so the dialog cannot be closed with it, and lets
 * every other key through to default handling.
 */
package com.brinovan.cup.health.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

class OrderDetailsBackKeyListener implements DialogInterface.OnKeyListener {

    final OrderDetailsActivity orderDetailsActivity;

    OrderDetailsBackKeyListener(OrderDetailsActivity outer) {
        this.orderDetailsActivity = outer;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return false;
        }
    }
}
