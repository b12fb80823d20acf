/*
 * Runnable for MessagesActivity that shows an empty-state hint when there are no unread messages
 * and then refreshes the list.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

class MessagesEmptyHintRunnable implements Runnable {

    final MessagesActivity messagesActivity;

    MessagesEmptyHintRunnable(MessagesActivity outer) {
        this.messagesActivity = outer;
    }

    @Override
    public void run() {
        if (messagesActivity.unreadMessages.size() == 0) {
            messagesActivity.mDataInfo.setVisibility(View.VISIBLE);
            messagesActivity.mDataInfo.setText("您没有未读消息\n上拉加载更多历史消息");
            messagesActivity.mPullToRefreshListView.setVisibility(View.VISIBLE);
        }
        // Runs whether or not the hint was shown, so getCount rebuilds cachedMessages from the
        // current lists.
        messagesActivity.adapter.notifyDataSetChanged();
    }
}
