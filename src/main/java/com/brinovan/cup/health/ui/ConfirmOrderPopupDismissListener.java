/*
 * Popup dismiss listener that sets the activity's background alpha back to 1.0, full opacity, when
 * the popup closes.
 */
package com.brinovan.cup.health.ui;

import android.widget.PopupWindow;

class ConfirmOrderPopupDismissListener implements PopupWindow.OnDismissListener {
  final ConfirmOrderActivity activity;

  ConfirmOrderPopupDismissListener(ConfirmOrderActivity confirmOrderActivity) {
    this.activity = confirmOrderActivity;
  }

  public void onDismiss() {
    activity.backgroundAlpha(1.0f);
  }
}
