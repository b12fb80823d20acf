/*
 * When its timer fires, this task closes the mDialog of the UserPayRecordsActivity it was given at
 * construction.
 */
package com.brinovan.cup.health.ui;

import java.util.TimerTask;

class DismissDialogTask extends TimerTask {
    final UserPayRecordsActivity activity;

    /* package */DismissDialogTask(UserPayRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mDialog.dismiss();
    }
}
