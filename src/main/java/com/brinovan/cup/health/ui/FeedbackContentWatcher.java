/*
 * Enables or disables the feedback activity's button mButton after every edit, depending on
 * whether mContent holds non-blank text, and mirrors that state in the activity's flag.
 */
package com.brinovan.cup.health.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.brinovan.cup.health.R;

class FeedbackContentWatcher implements TextWatcher {
    final FeedBackActivity feedbackActivity;




    FeedbackContentWatcher(FeedBackActivity feedbackActivity) {
        this.feedbackActivity = feedbackActivity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads mContent rather than the Editable argument and trims it, so whitespace-only input
        // like "  " is treated as empty.
        String phone = feedbackActivity.mContent.getText().toString().trim();
        // Clickability, flag and background always change together: true with
        // btn_main_color_shape, or false with the _half variant.
        if (!TextUtils.isEmpty(phone)) {
            feedbackActivity.mButton.setClickable(true);
            feedbackActivity.flag = true;
            feedbackActivity.mButton.setBackgroundResource(R.drawable.btn_main_color_shape);
        } else {
            feedbackActivity.flag = false;
            feedbackActivity.mButton.setClickable(false);
            feedbackActivity.mButton.setBackgroundResource(R.drawable.btn_main_color_shape_half);
        }
    }

}
