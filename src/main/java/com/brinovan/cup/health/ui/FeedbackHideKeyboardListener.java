/*
 * Touch listener that hides the soft keyboard for the feedback screen's focused view on each
 * touch.
 */
package com.brinovan.cup.health.ui;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class FeedbackHideKeyboardListener implements View.OnTouchListener {
    final FeedBackActivity feedbackActivity;
    FeedbackHideKeyboardListener(FeedBackActivity feedbackActivity) {
        this.feedbackActivity = feedbackActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Without a focused view it returns false; otherwise it returns hideSoftInputFromWindow's
        // result, consuming the touch only when the keyboard was hidden.
        return feedbackActivity.getCurrentFocus() != null && ((InputMethodManager) feedbackActivity.getSystemService("input_method")).hideSoftInputFromWindow(feedbackActivity.getCurrentFocus().getWindowToken(), 0);
    }
}
