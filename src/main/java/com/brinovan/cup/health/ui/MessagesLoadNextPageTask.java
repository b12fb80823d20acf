/*
 * Background task that loads the next message page, or reports that no page is left.
 */
package com.brinovan.cup.health.ui;

import android.os.AsyncTask;

import com.brinovan.cup.health.core.BaseEvent;
import com.brinovan.cup.health.http.request.MessageNetUtil;

import de.greenrobot.event.EventBus;

class MessagesLoadNextPageTask extends AsyncTask<Void, Void, Void> {

    final MessagesActivity messagesActivity;

    MessagesLoadNextPageTask(MessagesActivity outer) {
        this.messagesActivity = outer;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // Increments before the check and never rolls back: with totalPage 3, an mCurrentPage of 3
        // becomes 4, so the event is posted and nothing is requested.
        messagesActivity.mCurrentPage++;
        if (messagesActivity.mCurrentPage > messagesActivity.totalPage) {
            /** 没有更多消息，不下拉加载数据 */
            BaseEvent event = new BaseEvent("no_not_load_msg");
            EventBus.getDefault().post(event);
        } else {
            MessageNetUtil.getUserAllMessagePage(
                    messagesActivity.mCurrentPage, messagesActivity.pageSize
            );
            // 2 marks a next-page load; the first-page task sets 1.
            messagesActivity.refreshPage = 2;
        }
        return null;
    }
}
