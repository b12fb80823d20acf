/*
 * Timer task that dismisses the dialog in the fragment's mDialog field once the timer runs it,
 * touching no other state.
 */
package com.brinovan.cup.health.ui.fragment;

import java.util.TimerTask;

class NotPayDialogDismissRetryTask extends TimerTask {
    final NotPayFragment fragment;

    NotPayDialogDismissRetryTask(NotPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.mDialog.dismiss();
    }
}
