/*
 * Updates SearchActivity as the search text changes. The delete control shows only while there is
 * text. The clear view, history title and mLine2 show only while the text is empty. The history
 * adapter is refreshed and filtered by the current text on every change.
 */
package com.brinovan.cup.health.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {
	final SearchActivity searchActivity;

	SearchTextWatcher(SearchActivity activity) {
		this.searchActivity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// This is checked after each edit, so emptying the box hides the delete control at once.
		if (s.length() == 0) {
			searchActivity.mDelete.setVisibility(View.GONE);
		} else {
			searchActivity.mDelete.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
	}

	@Override
	public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {

		if (TextUtils.isEmpty(s)){
			searchActivity.mClear.setVisibility(View.VISIBLE);
			searchActivity.mTvHistory.setVisibility(View.VISIBLE);
			searchActivity.mLine2.setVisibility(View.VISIBLE);
		}else{
			searchActivity.mClear.setVisibility(View.GONE);
			searchActivity.mTvHistory.setVisibility(View.GONE);
			searchActivity.mLine2.setVisibility(View.GONE);
		}

		searchActivity.historyAdapter.notifyDataSetChanged();
		searchActivity.historyAdapter.filterHistory(s);
	}
}
