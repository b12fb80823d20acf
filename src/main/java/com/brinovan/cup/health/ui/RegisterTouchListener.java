/*
 * Touch handler for RegisterActivity that hides the soft keyboard whenever a view in the activity
 * holds focus, and ignores touches when nothing is focused.
 */
package com.brinovan.cup.health.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class RegisterTouchListener implements View.OnTouchListener {

    final RegisterActivity activity;

    RegisterTouchListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // The boolean from the hide request becomes the return value. A true result consumes
            // the touch; false lets the view handle it normally.
            return imm.hideSoftInputFromWindow(
                    activity.getCurrentFocus().getWindowToken(), 0);
        }
        return false;
    }

}
