/*
 * Timer task that dismisses the feedback activity's mDialog and then finishes that activity.
 */
package com.brinovan.cup.health.ui;

import java.util.TimerTask;

class FeedbackDismissAndCloseTask extends TimerTask {
    final FeedBackActivity feedbackActivity;
    FeedbackDismissAndCloseTask(FeedBackActivity feedbackActivity) {
        this.feedbackActivity = feedbackActivity;
    }
    @Override
    public void run() {
        feedbackActivity.mDialog.dismiss();
        feedbackActivity.finish();
    }
}
