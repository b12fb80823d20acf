/*
 * Timer task that closes CardBalanceActivity's mDialog when its Timer fires; its run body matches
 * CardBalanceDismissDialogTask.
 */
package com.brinovan.cup.health.ui;

import java.util.TimerTask;

class CardBalanceHideDialogTask extends TimerTask {

    final CardBalanceActivity cardBalanceActivity;

    CardBalanceHideDialogTask(CardBalanceActivity outer) {
        this.cardBalanceActivity = outer;
    }

    @Override
    public void run() {
        cardBalanceActivity.mDialog.dismiss();
    }
}
