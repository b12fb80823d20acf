/*
 * Handles the back key for the fragment's dialog. With shouldLoad set it finishes the hosting
 * activity; otherwise it dismisses mDialog and sets flag.
 */
package com.brinovan.cup.health.ui.fragment;

import android.content.DialogInterface;
import android.view.KeyEvent;

class DialogKeyListener implements DialogInterface.OnKeyListener {
    final SelectDoctorFragment fragment;

    DialogKeyListener(SelectDoctorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (fragment.shouldLoad) {

                fragment.activity.finish();
            } else {

                fragment.mDialog.dismiss();
                fragment.flag = true;
            }
        }

        // Returning false leaves the key event unconsumed, so the dialog's own key handling still
        // runs.
        return false;
    }
}
