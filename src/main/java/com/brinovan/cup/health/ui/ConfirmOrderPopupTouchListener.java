/*
 * Touch listener that closes the patient popup when a touch is released above or below the content
 * layout, and consumes every touch it sees.
 */
package com.brinovan.cup.health.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

class ConfirmOrderPopupTouchListener implements View.OnTouchListener {
  final ConfirmOrderActivity activity;
  final RelativeLayout layout;

  ConfirmOrderPopupTouchListener(ConfirmOrderActivity confirmOrderActivity, RelativeLayout relativeLayout) {
    this.activity = confirmOrderActivity;
    this.layout = relativeLayout;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    int top = layout.getTop();
    int bottom = layout.getBottom();
    int y = (int) event.getY();
    // dismiss when the touch is released outside the popup content
    if (event.getAction() == 1 && (y < top || y > bottom)) {
      activity.patientPopup.dismiss();
    }
    // Returning true consumes all events, including touches inside the content.
    return true;
  }
}
