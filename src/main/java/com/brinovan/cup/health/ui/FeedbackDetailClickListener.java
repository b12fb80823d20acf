/*
 * Click listener that hands every click to the detail activity's postDetailStart, whichever view
 * was clicked.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

class FeedbackDetailClickListener implements View.OnClickListener {
    final FeedbackDetailActivity feedbackDetailActivity;


    FeedbackDetailClickListener(FeedbackDetailActivity feedbackDetailActivity) {
        this.feedbackDetailActivity = feedbackDetailActivity;
    }

    @Override
    public void onClick(View v) {
        feedbackDetailActivity.postDetailStart();
    }
}
