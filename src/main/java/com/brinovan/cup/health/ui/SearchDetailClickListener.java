/*
 * A click listener that calls SearchDetailActivity.postSearchStart on each click, whichever view
 * was pressed.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

class SearchDetailClickListener implements View.OnClickListener {
	final SearchDetailActivity detailActivity;

	SearchDetailClickListener(SearchDetailActivity activity) {
		this.detailActivity = activity;
	}

	@Override
	public void onClick(View v) {
		detailActivity.postSearchStart();
	}
}
