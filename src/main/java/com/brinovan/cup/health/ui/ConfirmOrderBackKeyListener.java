package com.brinovan.cup.health.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Key listener for the confirm-order dialog: Back dismisses it, sets the activity's flag and
 * returns true, so the key counts as handled; every other key returns false.
 */
class ConfirmOrderBackKeyListener implements DialogInterface.OnKeyListener {
  final ConfirmOrderActivity activity;

  ConfirmOrderBackKeyListener(ConfirmOrderActivity confirmOrderActivity) {
    this.activity = confirmOrderActivity;
  }

  public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
    if(keyCode == KeyEvent.KEYCODE_BACK){
      activity.mDialog.dismiss();
      activity.flag = true;
      return true;
    }
    return false;
  }
}
