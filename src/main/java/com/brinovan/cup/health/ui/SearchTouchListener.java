/*
 * A touch listener that hides the soft keyboard from whichever view in SearchActivity has focus.
 * It reports the touch as consumed only when hideSoftInputFromWindow returns true, and returns
 * false when no view has focus.
 */
package com.brinovan.cup.health.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SearchTouchListener implements View.OnTouchListener {
	final SearchActivity searchActivity;

	SearchTouchListener(SearchActivity activity) {
		this.searchActivity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (searchActivity.getCurrentFocus() != null) {
			InputMethodManager manager = (InputMethodManager) searchActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
			return manager.hideSoftInputFromWindow(searchActivity.getCurrentFocus()
					.getWindowToken(), 0);
		}
		return false;
	}
}
