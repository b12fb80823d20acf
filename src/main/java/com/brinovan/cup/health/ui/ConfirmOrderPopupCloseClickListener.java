/*
 * Click handler that closes the confirm-order activity's patient picker popup and leaves the
 * current patient selection unchanged.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

class ConfirmOrderPopupCloseClickListener implements View.OnClickListener {
  final ConfirmOrderActivity activity;

  ConfirmOrderPopupCloseClickListener(ConfirmOrderActivity confirmOrderActivity) {
    this.activity = confirmOrderActivity;
  }

  public void onClick(View v) {
    activity.patientPopup.dismiss();
  }
}
