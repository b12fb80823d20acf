/*
 * Handles back on the doctor-plan progress dialog. During the first load it finishes the whole
 * screen; later it only closes the dialog and sets flag.
 */
package com.brinovan.cup.health.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

class SingleDoctorPlanKeyListener implements DialogInterface.OnKeyListener {
    final SingleDoctorPlanActivity activity;
    SingleDoctorPlanKeyListener(SingleDoctorPlanActivity activity){
        this.activity=activity;
    }
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode,
                         KeyEvent event) {
        // firstLoad decides whether the screen has content to return to.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (this.activity.firstLoad) {
                this.activity.finish();
            } else {
                this.activity.mDialog.dismiss();
                this.activity.flag = true;
            }

        }
        // false leaves every key unconsumed, including back.
        return false;
    }

}
