/*
 * Dialog key listener that swallows the back key and lets every other key through. It matches both
 * the down and up events of back, because the action is not checked. It is built with a
 * CheckDetailActionListener, which is kept in host.
 */
package com.brinovan.cup.health.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

/*package*/ class CheckDetailBackKeyListener implements DialogInterface.OnKeyListener {
    final CheckDetailActionListener host;

    /* package */CheckDetailBackKeyListener(CheckDetailActionListener host) {
        this.host = host;
    }

    /**
     * Every key other than back returns false, so the dialog still handles it normally.
     */
    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Consume the back key so the dialog cannot be dismissed with it
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
