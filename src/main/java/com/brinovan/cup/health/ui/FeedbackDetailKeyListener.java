/*
 * Dialog key listener for the feedback detail screen that swallows all key events.
 */
package com.brinovan.cup.health.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

class FeedbackDetailKeyListener implements DialogInterface.OnKeyListener {
    final FeedbackDetailActivity feedbackDetailActivity;


    FeedbackDetailKeyListener(FeedbackDetailActivity feedbackDetailActivity) {
        this.feedbackDetailActivity = feedbackDetailActivity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true consumes every key, including back, so no key press reaches the dialog's
        // default handling.
        return true;
    }
}
