/*
 * Closes the hospital activity when the back key reaches the dialog this listener is set on.
 */
package com.brinovan.cup.health.ui.fragment;

import android.content.DialogInterface;
import android.view.KeyEvent;

class NotPayKeyListener implements DialogInterface.OnKeyListener {
    final NotPayFragment fragment;

    NotPayKeyListener(NotPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            fragment.hospitalActivity.finish();
        }
        // Returning false leaves the key event unconsumed, so the dialog still handles it as well.
        return false;
    }
}
