/*
 * Enables RegisterActivity's submit button only while the validation code, phone number, password
 * and password confirmation are all non-empty. When they are, the button is clickable, has the
 * full-color background and flag is true. Otherwise it is unclickable, shows the half background
 * and flag is false.
 */
package com.brinovan.cup.health.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.brinovan.cup.health.R;

class RegisterTextWatcher implements TextWatcher {

    final RegisterActivity activity;

    RegisterTextWatcher(RegisterActivity activity) {
        this.activity = activity;
    }

    /**
     * Only afterTextChanged does work; the other two callbacks are required by TextWatcher.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // All four fields are re-read on each change, so a single watcher can be attached to every
        // field. Which field changed does not matter, and the button state always reflects all
        // four at once.
        if (!TextUtils.isEmpty(activity.mEtValidateCode.getText().toString())
                && !TextUtils.isEmpty(activity.mEtPhoneNumber.getText()
                .toString())
                && !TextUtils.isEmpty(activity.mEtEnSurePassWord.getText()
                .toString())
                && !TextUtils.isEmpty(activity.mEtPassWord.getText()
                .toString())) {
            activity.mButton.setClickable(true);
            activity.flag = true;
            activity.mButton.setBackgroundResource(R.drawable.btn_main_color_shape);
        } else {
            activity.flag = false;
            activity.mButton.setClickable(false);
            activity.mButton.setBackgroundResource(R.drawable.btn_main_color_shape_half);
        }

    }

}
