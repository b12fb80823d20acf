/*
 * Editor-action handler for the login form. It hides the soft keyboard, using the password field,
 * when the action id is IME_ACTION_DONE or equals the sign-in button's resource id.
 */
package com.brinovan.cup.health.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.utils.SoftInputUtil;

class LoginEditorActionListener implements TextView.OnEditorActionListener {

    final LoginActivity activity;

    LoginEditorActionListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
        if (id == R.id.phone_sign_in_button || id == EditorInfo.IME_ACTION_DONE) {
            SoftInputUtil.hideKeyboard(activity.mEtPassword, activity);
            // True consumes the action; any other id returns false so the editor's default
            // handling continues.
            return true;
        }
        return false;
    }
}
