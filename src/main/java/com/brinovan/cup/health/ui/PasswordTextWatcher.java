/*
 * Watches the two password fields of the reset screen. After every edit, it enables or disables
 * the submit button and sets the activity's flag.
 */
package com.brinovan.cup.health.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.brinovan.cup.health.R;

class PasswordTextWatcher implements TextWatcher {
    final ResetPasswordActivity activity;

    PasswordTextWatcher(ResetPasswordActivity resetPasswordActivity) {
        this.activity = resetPasswordActivity;
    }

    public void afterTextChanged(Editable editable) {
        // Both fields must be non-empty. Example: the password is typed but the confirmation is
        // empty, so the flag becomes false, the button stops taking clicks and it gets the
        // half-style background.
        if (TextUtils.isEmpty(activity.mEtPassword.getText().toString()) || TextUtils.isEmpty(activity.mEtEnSurePassWord.getText().toString())) {
            activity.flag = false;
            activity.mButton.setClickable(false);
            activity.mButton.setBackgroundResource(R.drawable.btn_main_color_shape_half);
            return;
        }
        // Both fields hold text, so the flag, clickability and full background are all switched on
        // together.
        activity.mButton.setClickable(true);
        activity.flag = true;
        activity.mButton.setBackgroundResource(R.drawable.btn_main_color_shape);
    }

    /**
     * Only the state after a change matters, so this callback and onTextChanged do nothing.
     */
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
