/*
 * Timer task whose one action, once the timer fires it, is dismissing whatever dialog the
 * fragment's mDialog field holds.
 */
package com.brinovan.cup.health.ui.fragment;

import java.util.TimerTask;

class NotPayDialogDismissAltTask extends TimerTask {
    final NotPayFragment fragment;

    NotPayDialogDismissAltTask(NotPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.mDialog.dismiss();
    }
}
