/*
 * Timer task that dismisses the fragment's mDialog when it fires, reading the field at that moment
 * rather than when scheduled.
 */
package com.brinovan.cup.health.ui.fragment;

import java.util.TimerTask;

class NotPayDialogDismissDelayTask extends TimerTask {
    final NotPayFragment fragment;

    NotPayDialogDismissDelayTask(NotPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.mDialog.dismiss();
    }
}
