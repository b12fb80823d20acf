/*
 * Background task that requests the feedback detail for the activity's feedbackId through
 * HelpAndFeedbackNetUtil.
 */
package com.brinovan.cup.health.ui;

import android.os.AsyncTask;

import com.brinovan.cup.health.http.request.HelpAndFeedbackNetUtil;

class FeedbackDetailLoadTask extends AsyncTask<Void, Void, Void> {
    final FeedbackDetailActivity feedbackDetailActivity;


    FeedbackDetailLoadTask(FeedbackDetailActivity feedbackDetailActivity) {
        this.feedbackDetailActivity = feedbackDetailActivity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // The id is turned into a String by concatenation; the task returns null and has no
        // post-execute step, so any result is handled outside this class.
        HelpAndFeedbackNetUtil.getFeedbackDetail("" + feedbackDetailActivity.feedbackId);
        return null;
    }
}
