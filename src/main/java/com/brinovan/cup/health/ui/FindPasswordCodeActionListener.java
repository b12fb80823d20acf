/*
 * Editor action listener for the verification code field of the find-password screen that hides
 * the keyboard when the done action arrives.
 */
package com.brinovan.cup.health.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.brinovan.cup.health.utils.SoftInputUtil;

class FindPasswordCodeActionListener implements TextView.OnEditorActionListener {
    final FindPasswordActivity findPasswordActivity;

    FindPasswordCodeActionListener(FindPasswordActivity findPasswordActivity) {
        this.findPasswordActivity = findPasswordActivity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only IME_ACTION_DONE is handled and consumed; every other action returns false and gets
        // the default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            SoftInputUtil.hideKeyboard(findPasswordActivity.mEtValidateCode, findPasswordActivity);
            return true;
        }
        return false;
    }
}
