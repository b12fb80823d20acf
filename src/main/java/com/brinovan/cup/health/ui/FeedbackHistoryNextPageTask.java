/*
 * Background task that loads the next feedback history page, or posts an event when no page is
 * left.
 */
package com.brinovan.cup.health.ui;

import android.os.AsyncTask;

import com.brinovan.cup.health.core.BaseEvent;
import com.brinovan.cup.health.http.request.HelpAndFeedbackNetUtil;

import de.greenrobot.event.EventBus;

class FeedbackHistoryNextPageTask extends AsyncTask<Void, Void, Void> {
    final FeedbackHistoryActivity feedbackHistoryActivity;


    FeedbackHistoryNextPageTask(FeedbackHistoryActivity feedbackHistoryActivity) {
        this.feedbackHistoryActivity = feedbackHistoryActivity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // The page number is raised before the check and stays raised either way: with
        // mCurrentPage 2 and mTotalPage 2 it becomes 3, no request is sent, and the
        // "no_not_load_msg" event is posted on the default EventBus.
        feedbackHistoryActivity.mCurrentPage += 1;
        if (feedbackHistoryActivity.mCurrentPage <= feedbackHistoryActivity.mTotalPage) {
            HelpAndFeedbackNetUtil.getFeedbackList(feedbackHistoryActivity.mCurrentPage, feedbackHistoryActivity.mPageSize);
            // mReloadFlag 2 marks this load as an append, unlike the value 1 set by the first-page
            // task.
            feedbackHistoryActivity.mReloadFlag = 2;
        } else {
            BaseEvent event = new BaseEvent("no_not_load_msg");
            EventBus.getDefault().post(event);
        }
        return null;
    }
}
