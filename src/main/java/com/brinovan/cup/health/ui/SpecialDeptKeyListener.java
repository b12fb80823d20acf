/*
 * Makes the back key on the guide dialog close both the dialog and SpecialDeptActivity. Returning
 * true consumes the back key, while every other key returns false and keeps the dialog's default
 * handling.
 */
package com.brinovan.cup.health.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

class SpecialDeptKeyListener implements  DialogInterface.OnKeyListener{

    final SpecialDeptActivity activity;

    SpecialDeptKeyListener(SpecialDeptActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean isProcessed = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activity.finish();
            activity.guideDialog.dismiss();
            isProcessed = true;
        }
        return isProcessed;
    }
}
