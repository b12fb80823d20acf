/*
 * Click handler that asks the check-detail activity to show its cancel-confirmation dialog,
 * whichever view was clicked.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

class CheckDetailClickListener implements View.OnClickListener {
    final CheckDetailActivity activity;

    CheckDetailClickListener(CheckDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showCancelDialog();
    }
}
