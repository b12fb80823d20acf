/*
 * Click listener that reloads the feedback history list by calling requestFeedbackHistory on the
 * activity for any click.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

class FeedbackHistoryClickListener implements View.OnClickListener {
    final FeedbackHistoryActivity feedbackHistoryActivity;


    FeedbackHistoryClickListener(FeedbackHistoryActivity feedbackHistoryActivity) {
        this.feedbackHistoryActivity = feedbackHistoryActivity;
    }

    @Override
    public void onClick(View v) {
        feedbackHistoryActivity.requestFeedbackHistory();
    }
}
