/*
 * Timer task that dismisses CardBalanceActivity's mDialog when it fires, so the dialog closes
 * after the scheduled delay.
 */
package com.brinovan.cup.health.ui;

import java.util.TimerTask;

class CardBalanceDismissDialogTask extends TimerTask {

    final CardBalanceActivity cardBalanceActivity;

    CardBalanceDismissDialogTask(CardBalanceActivity outer) {
        this.cardBalanceActivity = outer;
    }

    @Override
    public void run() {
        cardBalanceActivity.mDialog.dismiss();
    }
}
