/*
 * Timer task that only dismisses the feedback activity's mDialog when its Timer fires.
 */
package com.brinovan.cup.health.ui;

import java.util.TimerTask;

class FeedbackDismissTask extends TimerTask {
    final FeedBackActivity feedbackActivity;
    FeedbackDismissTask(FeedBackActivity feedbackActivity) {
        this.feedbackActivity = feedbackActivity;
    }
    @Override
    public void run() {
        feedbackActivity.mDialog.dismiss();
    }
}
