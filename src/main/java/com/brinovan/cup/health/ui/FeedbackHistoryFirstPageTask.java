/*
 * Background task that reloads every history entry fetched so far as one request and marks the
 * reload as a first-page load.
 */
package com.brinovan.cup.health.ui;

import android.os.AsyncTask;

import com.brinovan.cup.health.http.request.HelpAndFeedbackNetUtil;

class FeedbackHistoryFirstPageTask extends AsyncTask<Void, Void, Void> {
    final FeedbackHistoryActivity feedbackHistoryActivity;


    FeedbackHistoryFirstPageTask(FeedbackHistoryActivity feedbackHistoryActivity) {
        this.feedbackHistoryActivity = feedbackHistoryActivity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // Asks for page 1 with a size of mCurrentPage times mPageSize, so with page 3 and size 10
        // one request returns 30 entries.
        HelpAndFeedbackNetUtil.getFeedbackList(1, feedbackHistoryActivity.mCurrentPage * feedbackHistoryActivity.mPageSize);
        // mReloadFlag is set to 1 after the request is started, on the background thread.
        feedbackHistoryActivity.mReloadFlag = 1;
        return null;
    }
}
