/*
 * Editor-action listener for the medical card field that hides the soft keyboard when the Done
 * action arrives.
 */
package com.brinovan.cup.health.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.brinovan.cup.health.utils.SoftInputUtil;

/**
 * 输入完成时隐藏软键盘
 */
class MedicalCardSubmitListener implements TextView.OnEditorActionListener {
	final AddMedicalPersonActivity activity;

	MedicalCardSubmitListener(AddMedicalPersonActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean doneFlag = false;
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			doneFlag = true;
			SoftInputUtil.hideKeyboard(activity.mMedicalCardNo, activity);
		}
		// True only for IME_ACTION_DONE, which consumes it; any other action id falls through to
		// the default handling.
		return doneFlag;
	}
}
