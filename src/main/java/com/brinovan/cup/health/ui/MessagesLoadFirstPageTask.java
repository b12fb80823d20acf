/*
 * Background task that reloads all the messages loaded so far as one first page.
 */
package com.brinovan.cup.health.ui;

import android.os.AsyncTask;

import com.brinovan.cup.health.http.request.MessageNetUtil;

class MessagesLoadFirstPageTask extends AsyncTask<Void, Void, Void> {

    final MessagesActivity messagesActivity;

    MessagesLoadFirstPageTask(MessagesActivity outer) {
        this.messagesActivity = outer;
    }

    @Override
    protected Void doInBackground(Void... params) {

        // Asks for page 1 with a size of pageSize times mCurrentPage, so with pageSize 10 and page
        // 3 reached it asks for 30 messages.
        MessageNetUtil.getUserAllMessagePage(
                1, messagesActivity.pageSize * messagesActivity.mCurrentPage
        );
        messagesActivity.refreshPage = 1;
        return null;
    }
}
