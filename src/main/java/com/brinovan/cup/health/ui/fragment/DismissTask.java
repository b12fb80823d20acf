/*
 * Timer task that dismisses the owning fragment's mDialog when its scheduled time comes.
 */
package com.brinovan.cup.health.ui.fragment;

import java.util.TimerTask;

class DismissTask extends TimerTask {
    final SelectDoctorFragment fragment;

    DismissTask(SelectDoctorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.mDialog.dismiss();

    }
}
