/*
 * Touch listener that hides the soft keyboard for whichever view currently has focus on the
 * find-password screen.
 */
package com.brinovan.cup.health.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class FindPasswordHideKeyboardListener implements View.OnTouchListener {
    final FindPasswordActivity findPasswordActivity;

    FindPasswordHideKeyboardListener(FindPasswordActivity findPasswordActivity) {
        this.findPasswordActivity = findPasswordActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // With no focused view there is no window token to use, so the touch is not consumed;
        // otherwise the touch is consumed only when hideSoftInputFromWindow reports the keyboard
        // was hidden.
        if (findPasswordActivity.getCurrentFocus() != null) {
            return ((InputMethodManager) findPasswordActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(findPasswordActivity.getCurrentFocus().getWindowToken(), 0);
        } else {
            return false;
        }
    }
}
