/*
 * Shows or hides the soft keyboard for an EditText through the system InputMethodManager, which is
 * obtained from the given Context.
 */
package com.brinovan.cup.health.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘显示和隐藏
 */
public class SoftInputUtil {

	/**
	 * 软键盘绑定到编辑框，显示软件盘
	 * 
	 * @param e
	 * @param context
	 */
	public static void showKeyboard(EditText e, Context context) {
		InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMethodManager.showSoftInput(e, InputMethodManager.SHOW_FORCED);
		inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
	}

	/**
	 * 隐藏软件盘
	 * @param e
	 * @param v
	 */
	public static void hideKeyboard(EditText e, Context v) {
		InputMethodManager inputMethodManager = (InputMethodManager) v.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hiding works through the field's window token, so the EditText must be attached to a
		// window for this to have any effect.
		inputMethodManager.hideSoftInputFromWindow(e.getWindowToken(), 0);
	}
}
