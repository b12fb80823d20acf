package com.brinovan.cup.health.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Touch listener that hides the soft keyboard for whichever view in the login activity currently
 * has focus.
 */
class LoginHideKeyboardTouchListener implements View.OnTouchListener {
    final LoginActivity activity;

    LoginHideKeyboardTouchListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.getCurrentFocus() != null) {
            // The touch counts as consumed only when hideSoftInputFromWindow reports that it
            // handled the request; with no focused view the touch passes on.
            return ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
        return false;
    }
}
