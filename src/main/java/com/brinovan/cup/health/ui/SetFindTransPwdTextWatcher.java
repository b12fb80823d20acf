/*
 * Keeps the submit button of the transaction-password screen in step with its three inputs. After
 * any edit, it enables the button only when the validation code, password and confirmation fields
 * are all non-empty.
 */
package com.brinovan.cup.health.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.brinovan.cup.health.R;

class SetFindTransPwdTextWatcher implements TextWatcher {
    final SetFindTransPwdActivity activity;
    SetFindTransPwdTextWatcher(SetFindTransPwdActivity activity){
        this.activity=activity;
    }
    /**
     * Only afterTextChanged does work. This callback and the next are empty.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // All three fields are checked, not only the edited one, so one watcher can serve every
        // field. With code and password filled but the confirmation empty, the button is still
        // disabled.
        if (TextUtils.isEmpty(this.activity.mEtValidateCode.getText().toString())
                || TextUtils.isEmpty(this.activity.mEtPassword.getText().toString())
                || TextUtils.isEmpty(this.activity.mEtEnSurePassWord.getText()
                .toString())) {

            // flag tracks the button state: false here, true in the other branch. Each state has
            // its own background drawable.
            this.activity.flag = false;
            this.activity.mButton.setClickable(false);
            this.activity.mButton
                    .setBackgroundResource(R.drawable.btn_main_color_shape_half);

        } else {

            this.activity.mButton.setClickable(true);
            this.activity.flag = true;
            this.activity.mButton
                    .setBackgroundResource(R.drawable.btn_main_color_shape);

        }
    }

}
