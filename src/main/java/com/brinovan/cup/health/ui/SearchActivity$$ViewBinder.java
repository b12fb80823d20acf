/*
 * Binds eleven views of the search screen to SearchActivity's fields by resource id, and nulls
 * them again on unbind. bind has to finish before SearchActivity.initViews, which attaches
 * listeners to several of these fields. Each lookup is required, so a layout missing any id makes
 * bind fail. castView checks the view against the field's declared type, so a layout element of
 * another class also fails here.
 */
package com.brinovan.cup.health.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.ui.view.MyListView;
import com.brinovan.cup.health.ui.view.ObservableScrollView;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ViewBinder<T> {
	/**
	 * Lookups run in field order; the first missing id stops binding with the field named in its
	 * description string.
	 */
	@Override public void bind(final Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.cancel, "field 'mCancel'");
		target.mCancel = finder.castView(view, R.id.cancel, "field 'mCancel'");
		view = finder.findRequiredView(source, R.id.searchbox, "field 'mEtSearch'");
		target.mEtSearch = finder.castView(view, R.id.searchbox, "field 'mEtSearch'");
		view = finder.findRequiredView(source, R.id.iv_delete, "field 'mDelete'");
		target.mDelete = finder.castView(view, R.id.iv_delete, "field 'mDelete'");
		view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
		target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
		view = finder.findRequiredView(source, R.id.listView_history, "field 'mListViewHistory'");
		target.mListViewHistory = finder.castView(view, R.id.listView_history, "field 'mListViewHistory'");
		view = finder.findRequiredView(source, R.id.history_root, "field 'mHistoryRoot'");
		target.mHistoryRoot = finder.castView(view, R.id.history_root, "field 'mHistoryRoot'");
		view = finder.findRequiredView(source, R.id.data_info, "field 'mDataInfo'");
		target.mDataInfo = finder.castView(view, R.id.data_info, "field 'mDataInfo'");
		// The mRoot field is bound from the id rootView.
		view = finder.findRequiredView(source, R.id.rootView, "field 'mRoot'");
		target.mRoot = finder.castView(view, R.id.rootView, "field 'mRoot'");
		view = finder.findRequiredView(source, R.id.clear, "field 'mClear'");
		target.mClear = finder.castView(view, R.id.clear, "field 'mClear'");
		view = finder.findRequiredView(source, R.id.search_history, "field 'mTvHistory'");
		target.mTvHistory = finder.castView(view, R.id.search_history, "field 'mTvHistory'");
		view = finder.findRequiredView(source, R.id.line2, "field 'mLine2'");
		target.mLine2 = finder.castView(view, R.id.line2, "field 'mLine2'");
	}

	/**
	 * Clears all eleven fields, so no view reference is left on the target after unbind.
	 */
	@Override public void unbind(T target) {
		target.mCancel = null;
		target.mEtSearch = null;
		target.mDelete = null;
		target.mToolbar = null;
		target.mListViewHistory = null;
		target.mHistoryRoot = null;
		target.mDataInfo = null;
		target.mRoot = null;
		target.mClear = null;
		target.mTvHistory = null;
		target.mLine2 = null;
	}
}
