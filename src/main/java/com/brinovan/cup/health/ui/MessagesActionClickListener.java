/*
 * Click handler for MessagesActivity that asks the activity to fetch its messages again through
 * requestMessages.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

class MessagesActionClickListener implements View.OnClickListener {

    final MessagesActivity messagesActivity;

    MessagesActionClickListener(MessagesActivity outer) {
        this.messagesActivity = outer;
    }

    @Override
    public void onClick(View v) {
        /** 重新获取消息 */
        messagesActivity.requestMessages();
    }
}
