/*
 * Dialog key listener that finishes the hosting activity on any Back key event, press or release,
 * and returns false so the dialog still handles Back itself.
 */
package com.brinovan.cup.health.ui.fragment;

import android.content.DialogInterface;
import android.view.KeyEvent;

class PayedBackKeyListener implements DialogInterface.OnKeyListener {
    final PayedFragment fragment;

    PayedBackKeyListener(PayedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        if (i == KeyEvent.KEYCODE_BACK) {
            fragment.hospitalActivity.finish();
        }
        return false;
    }
}
