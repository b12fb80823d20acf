/*
 * Enables the find-password button mButton only while both the verification code and phone number
 * fields hold text, and mirrors that state in the activity's flag.
 */
package com.brinovan.cup.health.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.brinovan.cup.health.R;

class FindPasswordInputWatcher implements TextWatcher {
    final FindPasswordActivity findPasswordActivity;

    FindPasswordInputWatcher(FindPasswordActivity findPasswordActivity) {
        this.findPasswordActivity = findPasswordActivity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both fields are read directly, not from the Editable argument, so the result is the same
        // whichever field changed.
        String validate = findPasswordActivity.mEtValidateCode.getText().toString();
        String phone = findPasswordActivity.mEtPhoneNumber.getText().toString();
        // No trimming is done, so a single space counts as text; both fields must be non-empty, so
        // an empty code with "123" in the phone field still disables the button.
        if (!TextUtils.isEmpty(validate) && !TextUtils.isEmpty(phone)) {
            // Clickability, flag and background always change together, using btn_main_color_shape
            // when enabled and the _half variant when disabled.
            findPasswordActivity.mButton.setClickable(true);
            findPasswordActivity.flag = true;
            findPasswordActivity.mButton.setBackgroundResource(R.drawable.btn_main_color_shape);
        } else {
            findPasswordActivity.flag = false;
            findPasswordActivity.mButton.setClickable(false);
            findPasswordActivity.mButton.setBackgroundResource(R.drawable.btn_main_color_shape_half);
        }
    }
}
