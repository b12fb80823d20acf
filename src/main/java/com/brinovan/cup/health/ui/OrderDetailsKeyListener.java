/*
 * Dialog key listener that matches OrderDetailsBackKeyListener: it returns true for the back key,
 * which swallows it so the dialog stays open, and returns false for other keys, which get default
 * handling.
 */
package com.brinovan.cup.health.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

class OrderDetailsKeyListener implements DialogInterface.OnKeyListener {

    final OrderDetailsActivity orderDetailsActivity;

    OrderDetailsKeyListener(OrderDetailsActivity outer) {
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
