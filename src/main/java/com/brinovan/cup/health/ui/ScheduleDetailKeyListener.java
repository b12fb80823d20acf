/*
 * A dialog key listener that consumes the back key by returning true, so the dialog cannot be
 * closed with it. Every other key returns false and passes through.
 */
package com.brinovan.cup.health.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

class ScheduleDetailKeyListener implements DialogInterface.OnKeyListener {
    final ScheduleDetailCancelDialogClickListener parentListener;

    ScheduleDetailKeyListener(ScheduleDetailCancelDialogClickListener listener) {
        this.parentListener = listener;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }
}
