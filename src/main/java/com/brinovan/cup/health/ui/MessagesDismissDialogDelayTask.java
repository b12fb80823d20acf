/*
 * Timer task that dismisses MessagesActivity's mDialog when its Timer fires, which closes the
 * dialog after the scheduled delay.
 */
package com.brinovan.cup.health.ui;

import java.util.TimerTask;

class MessagesDismissDialogDelayTask extends TimerTask {

    final MessagesActivity messagesActivity;

    MessagesDismissDialogDelayTask(MessagesActivity outer) {
        this.messagesActivity = outer;
    }

    @Override
    public void run() {
        messagesActivity.mDialog.dismiss();
    }
}
