/*
 * Binds the three views that SchedulePopSelectActivity uses to its fields by resource id, and
 * clears them on unbind. bind must run before the activity reads any of these fields. Each lookup
 * is required, so a layout without one of the ids makes bind fail rather than leave that field
 * null.
 */
package com.brinovan.cup.health.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brinovan.cup.health.R;

public class SchedulePopSelectActivity$$ViewBinder<T extends SchedulePopSelectActivity> implements ViewBinder<T> {
	@Override public void bind(final Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.pulltoRefreshlistview, "field 'mPullToRefreshListView'");
		target.mPullToRefreshListView = finder.castView(view, R.id.pulltoRefreshlistview, "field 'mPullToRefreshListView'");
		view = finder.findRequiredView(source, R.id.tv_data_info, "field 'mDataInfo'");
		target.mDataInfo = finder.castView(view, R.id.tv_data_info, "field 'mDataInfo'");
		view = finder.findRequiredView(source, R.id.root, "field 'mRoot'");
		target.mRoot = finder.castView(view, R.id.root, "field 'mRoot'");
	}

	/**
	 * Nulls the same three fields, so the target must not use them again until bind runs once
	 * more.
	 */
	@Override public void unbind(T target) {
		target.mPullToRefreshListView = null;
		target.mDataInfo = null;
		target.mRoot = null;
	}
}
