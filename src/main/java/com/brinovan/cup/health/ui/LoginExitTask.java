/*
 * Timer task that, when its Timer fires, dismisses the login activity's mDialog and then finishes
 * the activity.
 */
package com.brinovan.cup.health.ui;

import java.util.TimerTask;

class LoginExitTask extends TimerTask {
    LoginExitTask(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    final LoginActivity activity;

    @Override
    public void run() {
        activity.mDialog.dismiss();
        activity.finish();
    }
}
