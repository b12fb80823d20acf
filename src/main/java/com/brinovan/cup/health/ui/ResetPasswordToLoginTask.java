/*
 * Timer task that, when it runs, dismisses the reset screen's progress dialog, starts the login
 * screen and finishes the reset screen.
 */
package com.brinovan.cup.health.ui;

import android.content.Intent;

import java.util.TimerTask;

class ResetPasswordToLoginTask extends TimerTask {
    final ResetPasswordActivity activity;

    ResetPasswordToLoginTask(ResetPasswordActivity resetPasswordActivity) {
        this.activity = resetPasswordActivity;
    }

    public void run() {
        activity.mDialog.dismiss();
        activity.startActivity(new Intent(activity, LoginActivity.class));
        activity.finish();
    }
}
