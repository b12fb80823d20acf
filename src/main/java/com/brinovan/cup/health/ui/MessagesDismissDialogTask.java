/*
 * Timer task whose run dismisses MessagesActivity's mDialog; its body matches
 * MessagesDismissDialogDelayTask.
 */
package com.brinovan.cup.health.ui;

import java.util.TimerTask;

class MessagesDismissDialogTask extends TimerTask {

    final MessagesActivity messagesActivity;

    MessagesDismissDialogTask(MessagesActivity outer) {
        this.messagesActivity = outer;
    }

    @Override
    public void run() {
        messagesActivity.mDialog.dismiss();
    }
}
