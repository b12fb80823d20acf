/*
 * Touch handler for ChangeTransPwdActivity that hides the soft keyboard whenever some view in the
 * activity holds focus; with no focused view, it does nothing.
 */
package com.brinovan.cup.health.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ChangeTransPwdTouchListener implements View.OnTouchListener {

    final ChangeTransPwdActivity activity;

    ChangeTransPwdTouchListener(ChangeTransPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // Returns the result of the hide request. A true result marks the touch as consumed;
            // otherwise the event goes on to the view as usual.
            return imm.hideSoftInputFromWindow(
                    activity.getCurrentFocus().getWindowToken(), 0);
        }
        return false;
    }

}
