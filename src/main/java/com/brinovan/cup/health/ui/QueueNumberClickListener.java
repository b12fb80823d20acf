/*
 * Click handler that asks QueueNumberActivity to request the user's queues again on every click.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

class QueueNumberClickListener implements View.OnClickListener {

    final QueueNumberActivity activity;

    QueueNumberClickListener(QueueNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestUserQueues();
    }

}
