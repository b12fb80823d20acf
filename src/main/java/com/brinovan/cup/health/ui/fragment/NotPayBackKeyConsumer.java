/*
 * Dialog key listener that consumes the Back key on both press and release, so Back cannot close a
 * dialog using it; every other key returns false and gets default handling.
 */
package com.brinovan.cup.health.ui.fragment;

import android.content.DialogInterface;
import android.view.KeyEvent;

class NotPayBackKeyConsumer implements DialogInterface.OnKeyListener {
    final NotPayFragment fragment;

    NotPayBackKeyConsumer(NotPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean consume = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            consume = true;
        }
        return consume;
    }
}
