/*
 * Key handler for the settings screen's progress dialog. Back closes it and sets the activity's
 * flag.
 */
package com.brinovan.cup.health.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

class SettingKeyListener implements DialogInterface.OnKeyListener {
    final SettingActivity activity;

    SettingKeyListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode,
                         KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activity.mDialog.dismiss();
            // SettingUpdateListener checks flag and skips the update dialog once it is set.
            // Returning false leaves the key unconsumed.
            activity.flag = true;
        }
        return false;
    }
}
