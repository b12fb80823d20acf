/*
 * ClickableSpan that forwards a tap on its text range to the given listener and draws that range
 * in a fixed blue.
 */
package com.brinovan.cup.health.ui;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class Clickable extends ClickableSpan {
	private final View.OnClickListener  mListener;
	public Clickable(View.OnClickListener listener) {
		mListener = listener;
	}
	public void onClick(View v) {
		mListener.onClick(v);
	}
	@Override
      public void updateDrawState(TextPaint ds) {
		// The colour is the only paint property changed here; other text attributes are not set.
		ds.setColor(Color.parseColor("#7590FA")); // 设置文本颜色
        }
    }
