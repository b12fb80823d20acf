/*
 * Timer task that dismisses the feedback detail activity's mDialog when fired, with no further
 * action.
 */
package com.brinovan.cup.health.ui;

import java.util.TimerTask;

class FeedbackDetailLoadDismissTask extends TimerTask {
    final FeedbackDetailActivity feedbackDetailActivity;


    FeedbackDetailLoadDismissTask(FeedbackDetailActivity feedbackDetailActivity) {
        this.feedbackDetailActivity = feedbackDetailActivity;
    }

    @Override
    public void run() {
        feedbackDetailActivity.mDialog.dismiss();
    }
}
