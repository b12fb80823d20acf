/*
 * Keeps the evaluation activity's button mRegister and its flag field in step with whether the
 * text field mContent holds any non-blank text, re-checking after every edit.
 */
package com.brinovan.cup.health.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.brinovan.cup.health.R;

class EvaluationContentWatcher implements TextWatcher {
    final EvaluationActivity evaluationActivity;
    EvaluationContentWatcher(EvaluationActivity evaluationActivity) {
        this.evaluationActivity = evaluationActivity;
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
        // Reads mContent directly rather than the Editable argument, and trims it, so input such
        // as "   " counts as empty and disables the button.
        String phone = evaluationActivity.mContent.getText().toString().trim();
        // Non-blank text makes the button clickable, sets flag true and applies
        // btn_main_color_shape; blank text reverses all three, so flag always matches
        // clickability.
        if(!TextUtils.isEmpty(phone)){
            evaluationActivity.mRegister.setClickable(true);
            evaluationActivity.flag=true;

            evaluationActivity.mRegister.setBackgroundResource(R.drawable.btn_main_color_shape);
        } else{
            evaluationActivity.flag=false;
            evaluationActivity.mRegister.setClickable(false);
            evaluationActivity.mRegister.setBackgroundResource(R.drawable.btn_main_color_shape_half);
        }
    }

}
