/*
 * Touch listener that hides the soft keyboard when the screen is touched while a view in the
 * activity has focus.
 */
package com.brinovan.cup.health.ui;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class HideKeyboardTouchListener implements View.OnTouchListener {
    final ResetPasswordActivity activity;

    HideKeyboardTouchListener(ResetPasswordActivity resetPasswordActivity) {
        this.activity = resetPasswordActivity;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        // With a focused view, the result is the return value of hideSoftInputFromWindow, so the
        // touch is consumed only when the keyboard was actually hidden. With nothing focused, it
        // returns false and the touch passes on.
        return activity.getCurrentFocus() != null ? ((InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0) : false;
    }
}
