/*
 * Timer task that dismisses the feedback history activity's mDialog when its Timer fires and does
 * nothing more.
 */
package com.brinovan.cup.health.ui;

import java.util.TimerTask;

class FeedbackHistoryDismissTask extends TimerTask {
    final FeedbackHistoryActivity feedbackHistoryActivity;


    FeedbackHistoryDismissTask(FeedbackHistoryActivity feedbackHistoryActivity) {
        this.feedbackHistoryActivity = feedbackHistoryActivity;
    }

    @Override
    public void run() {
        feedbackHistoryActivity.mDialog.dismiss();


    }
}
