/*
 * Countdown that locks a resend button. On each tick it disables the button and shows the
 * remaining seconds on a gray background. On finish it restores the resend label, clickability and
 * main-color background.
 */
package com.brinovan.cup.health.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;

import com.brinovan.cup.health.R;

/**
 * 重新获取验证码
 *
 */
public class ResendCodeTimer extends CountDownTimer {
	private Button button;
	private Activity mActivity;

	public ResendCodeTimer(Activity mActivity, long millisInFuture, long countDownInterval, Button button) {
		super(millisInFuture, countDownInterval);
		this.mActivity = mActivity;
		this.button = button;
	}

	@SuppressLint("NewApi")
	@Override
	public void onFinish() {
		button.setText("重新获取");
		button.setClickable(true);
		button.setBackgroundResource(R.drawable.btn_main_color_shape);
	}

	@SuppressLint("NewApi")
	@Override
	public void onTick(long millisUntilFinished) {
		button.setClickable(false);
		button.setText(millisUntilFinished / 1000 + "秒");
		button.setBackgroundResource(R.drawable.btn_gray_color_shape);

		//改变颜色
		Spannable span = new SpannableString(button.getText().toString());  //获取按钮的文字
		// Colors the first two characters red, which covers only the number while it has two
		// digits. For 9 seconds the text is 9秒, so the suffix is colored too; for 120秒 the final 0
		// and 秒 stay uncolored.
		span.setSpan(new ForegroundColorSpan( Color.RED), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		button.setText(span);
	}

}
