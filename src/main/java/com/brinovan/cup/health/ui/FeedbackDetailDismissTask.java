/*
 * Timer task that dismisses the feedback detail activity's mDialog once its Timer fires, and
 * nothing else.
 */
package com.brinovan.cup.health.ui;

import java.util.TimerTask;

class FeedbackDetailDismissTask extends TimerTask {
    final FeedbackDetailActivity feedbackDetailActivity;


    FeedbackDetailDismissTask(FeedbackDetailActivity feedbackDetailActivity) {
        this.feedbackDetailActivity = feedbackDetailActivity;
    }

    @Override
    public void run() {
        feedbackDetailActivity.mDialog.dismiss();
    }
}
