/*
 * Editor action listener for the confirm-password field. On the done action, it hides the soft
 * keyboard and reports the action as handled.
 */
package com.brinovan.cup.health.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import com.brinovan.cup.health.utils.SoftInputUtil;

class ResetPasswordEditorListener implements TextView.OnEditorActionListener {
    final ResetPasswordActivity activity;

    ResetPasswordEditorListener(ResetPasswordActivity resetPasswordActivity) {
        this.activity = resetPasswordActivity;
    }

    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // 6 is the IME "done" action
        if (i != 6) {
            // Every other action returns false, so the platform's default handling still runs.
            return false;
        }
        SoftInputUtil.hideKeyboard(activity.mEtEnSurePassWord, activity);
        // Returning true marks the done action as consumed.
        return true;
    }
}
