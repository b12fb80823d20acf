/*
 * Touch handler that hides the soft keyboard of the focused view when the screen is touched.
 */
package com.brinovan.cup.health.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SetFindTransPwdTouchListener implements View.OnTouchListener {
    final SetFindTransPwdActivity activity;
    SetFindTransPwdTouchListener(SetFindTransPwdActivity activity){
        this.activity=activity;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // With no focused view, false lets the touch continue. Otherwise the result of
        // hideSoftInputFromWindow is returned, so the touch is consumed only when that call
        // reports success.
        if (activity.getCurrentFocus() != null)
            return ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(activity.getCurrentFocus()
                            .getWindowToken(), 0);
        return false;
    }

}
