/*
 * A scroll callback for SearchActivity that hides the soft keyboard for mEtSearch on every scroll
 * change, ignoring the new offsets.
 */
package com.brinovan.cup.health.ui;

import com.brinovan.cup.health.ui.view.ObservableScrollView;
import com.brinovan.cup.health.utils.SoftInputUtil;

class SearchScrollListener implements ObservableScrollView.Callbacks {
	final SearchActivity searchActivity;

	SearchScrollListener(SearchActivity activity) {
		this.searchActivity = activity;
	}

	@Override
	public void onScrollChanged(int l, int t) {
		SoftInputUtil.hideKeyboard(searchActivity.mEtSearch,searchActivity.activity);
	}
}
