/*
 * Key listener for the doctor plans dialog that dismisses it on Back yet returns false for every
 * key, so no key is reported as handled.
 */
package com.brinovan.cup.health.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

class DoctorAllPlansBackKeyListener implements DialogInterface.OnKeyListener{
  final DoctorAllPlansActivity activity;

  DoctorAllPlansBackKeyListener(DoctorAllPlansActivity doctorAllPlansActivity) {
    this.activity = doctorAllPlansActivity;
  }

  public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
    if(keyCode == KeyEvent.KEYCODE_BACK){
      activity.mDialog.dismiss();
    }
    return false;
  }
}
