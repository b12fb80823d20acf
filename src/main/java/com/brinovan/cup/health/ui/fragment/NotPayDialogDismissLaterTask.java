/*
 * Timer task that closes the fragment's mDialog when its timer fires; it has no other effect and
 * returns nothing.
 */
package com.brinovan.cup.health.ui.fragment;

import java.util.TimerTask;

class NotPayDialogDismissLaterTask extends TimerTask {
    final NotPayFragment fragment;

    NotPayDialogDismissLaterTask(NotPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.mDialog.dismiss();
    }
}
