/*
 * Touch listener that hides the soft keyboard for the focused view; it returns false when nothing
 * has focus, otherwise the result of hideSoftInputFromWindow, so a touch is consumed only when
 * that call reports success.
 */
package com.brinovan.cup.health.ui;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class EvaluationHideKeyboardTouchListener implements View.OnTouchListener {
  final EvaluationActivity activity;

  EvaluationHideKeyboardTouchListener(EvaluationActivity evaluationActivity) {
    this.activity = evaluationActivity;
  }

  public boolean onTouch(View v, MotionEvent event) {
    return activity.getCurrentFocus() != null &&
        ((InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE))
            .hideSoftInputFromWindow(
                activity.getCurrentFocus().getWindowToken(),
                0
            );
  }
}
