/*
 * Timer task that dismisses the fragment's mDialog when run, reading the field only at that time.
 */
package com.brinovan.cup.health.ui.fragment;

import java.util.TimerTask;

class NotPayDialogDismissTask extends TimerTask {
    final NotPayFragment fragment;

    NotPayDialogDismissTask(NotPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.mDialog.dismiss();
    }
}
