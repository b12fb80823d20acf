/*
 * Back-key handler for the login dialog: pressing back dismisses mDialog and sets the activity's
 * flag to true.
 */
package com.brinovan.cup.health.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

class LoginDialogKeyListener implements DialogInterface.OnKeyListener {
    final LoginActivity activity;

    LoginDialogKeyListener(LoginActivity loginActivity){
        this.activity = loginActivity;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK ){
            activity.mDialog.dismiss();
            activity.flag = true;
        }
        // Returning false leaves the key unconsumed, so the dialog's default key handling still
        // runs.
        return false;
    }
}
