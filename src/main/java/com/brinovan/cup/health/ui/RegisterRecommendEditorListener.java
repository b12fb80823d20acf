/*
 * Editor-action listener for RegisterActivity's recommend field: the keyboard's Done action hides
 * the soft keyboard from mEtRecommend.
 */
package com.brinovan.cup.health.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.brinovan.cup.health.utils.SoftInputUtil;

class RegisterRecommendEditorListener implements TextView.OnEditorActionListener {

    final RegisterActivity activity;

    RegisterRecommendEditorListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            //处理事件
            SoftInputUtil.hideKeyboard(activity.mEtRecommend, activity);
            // Only Done is reported as handled. Any other action returns false, so the input
            // method and the field still apply their defaults for it.
            handled = true;
        }
        return handled;
    }

}
