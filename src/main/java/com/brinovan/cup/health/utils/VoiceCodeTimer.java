/*
 * Countdown for a voice verification call. While ticking, it shows the WebView and turns the
 * optional tip into a gray, unclickable message with the remaining seconds. On finish, it hides
 * the WebView and restores a clickable tip in the main color.
 */
package com.brinovan.cup.health.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.CountDownTimer;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.brinovan.cup.health.R;

/**
 * 语音验证码倒计时
 *
 */
public class VoiceCodeTimer extends CountDownTimer {
	private TextView tipView;
	private final WebView voiceWebView;
	private Activity mActivity;

	public VoiceCodeTimer(Activity activity, long millisInFuture, long countDownInterval, TextView tipView, WebView voiceWebView) {
		super(millisInFuture, countDownInterval);
		this.mActivity = activity;
		this.tipView = tipView;
		this.voiceWebView = voiceWebView;
	}

	@SuppressLint("NewApi")
	@Override
	public void onFinish() {
		voiceWebView.setVisibility(View.GONE);
		if(tipView != null) {
			tipView.setText("收不到短信？使用语音验证码");
			tipView.setClickable(true);
			tipView.setTextColor(mActivity.getResources().getColor(R.color.main_color_new));
		}
	}

	@SuppressLint("NewApi")
	@Override
	public void onTick(long millisUntilFinished) {
		voiceWebView.setVisibility(View.VISIBLE);
		if(tipView != null) {
			tipView.setClickable(false);
			// Integer division truncates, so 59999 ms remaining shows as 59. tipView may be null,
			// but voiceWebView must not be.
			tipView.setText("语音验证码（"+millisUntilFinished / 1000+ "秒后可重新拨打）");
			tipView.setTextColor(mActivity.getResources().getColor(R.color.gray));
		}
	}

}
