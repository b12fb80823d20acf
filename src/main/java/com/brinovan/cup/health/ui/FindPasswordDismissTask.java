/*
 * Timer task that dismisses the find-password activity's mDialog when its Timer fires.
 */
package com.brinovan.cup.health.ui;

import java.util.TimerTask;

class FindPasswordDismissTask extends TimerTask {
    final FindPasswordActivity findPasswordActivity;

    FindPasswordDismissTask(FindPasswordActivity findPasswordActivity) {
        this.findPasswordActivity = findPasswordActivity;
    }

    @Override
    public void run() {
        findPasswordActivity.mDialog.dismiss();
    }
}
