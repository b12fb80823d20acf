/*
 * Keeps the submit button of ChangeTransPwdActivity in step with its three input fields. After any
 * edit it hides mPasswordInfo, then enables the button and sets flag only when all three fields
 * hold text.
 */
package com.brinovan.cup.health.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.brinovan.cup.health.R;

class ChangeTransPwdTextWatcher implements TextWatcher {
	final ChangeTransPwdActivity changeActivity;

	ChangeTransPwdTextWatcher(ChangeTransPwdActivity activity) {
		this.changeActivity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		changeActivity.mPasswordInfo.setVisibility(View.GONE);
		// If any one field is empty, the button becomes unclickable, gets the half-shade
		// background, and flag is cleared. For example, with old and new filled but the confirm
		// field blank, the button stays disabled.
		if (TextUtils.isEmpty(changeActivity.mEtOldPassword.getText().toString())
				|| TextUtils.isEmpty(changeActivity.mEtNewPassword.getText().toString())
				|| TextUtils.isEmpty(changeActivity.mEtEnsureNewPassword.getText().toString())) {
			changeActivity.flag = false;
			changeActivity.mButton.setClickable(false);
			changeActivity.mButton.setBackgroundResource(R.drawable.btn_main_color_shape_half);
		} else {
			changeActivity.mButton.setClickable(true);
			changeActivity.flag = true;
			changeActivity.mButton.setBackgroundResource(R.drawable.btn_main_color_shape);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
								  int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before,
							  int count) {
	}
}
