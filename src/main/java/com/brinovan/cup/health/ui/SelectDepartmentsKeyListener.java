/*
 * A dialog key listener that finishes SelectDepartmentsActivity when the back key reaches the
 * dialog, returning true so the key is consumed. Any other key returns false.
 */
package com.brinovan.cup.health.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

class SelectDepartmentsKeyListener implements DialogInterface.OnKeyListener {
    final SelectDepartmentsActivity activity;

    SelectDepartmentsKeyListener(SelectDepartmentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean result = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activity.finish();
            result = true;
        }
        return result;
    }
}
