/*
 * Dialog key listener that, on every Back key event, press and release alike, dismisses the
 * fragment's mDialog and sets its flag to true. It returns false, so the dialog's own Back
 * handling still runs.
 */
package com.brinovan.cup.health.ui.fragment;

import android.content.DialogInterface;
import android.view.KeyEvent;

class NotPayDialogKeyListener implements DialogInterface.OnKeyListener {
    final NotPayFragment fragment;

    NotPayDialogKeyListener(NotPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            fragment.mDialog.dismiss();
            fragment.flag = true;
        }
        return false;
    }
}
