/*
 * Key listener for CheckReportActivity's mDialog: a back key closes the dialog and sets
 * activity.flag to true.
 */
package com.brinovan.cup.health.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

/*package*/ class CheckReportBackKeyListener implements DialogInterface.OnKeyListener {
    final CheckReportActivity activity;

    /* package */CheckReportBackKeyListener(CheckReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activity.mDialog.dismiss();
            activity.flag = true;
        }
        // Returning false leaves the event unconsumed, so the dialog's own key handling still runs
        // after this.
        return false;
    }
}
