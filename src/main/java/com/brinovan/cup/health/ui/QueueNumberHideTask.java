/*
 * Timer task that, when run by its Timer, dismisses QueueNumberActivity's mDialog, which must
 * already be set.
 */
package com.brinovan.cup.health.ui;

import java.util.TimerTask;

class QueueNumberHideTask extends TimerTask {


    final QueueNumberActivity activity;

    QueueNumberHideTask(QueueNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mDialog.dismiss();
    }

}
