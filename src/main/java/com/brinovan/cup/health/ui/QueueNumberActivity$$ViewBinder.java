/*
 * Binds the three views QueueNumberActivity uses, which are the root layout, the pull-to-refresh
 * list and the info text, by looking each id up in the source and casting it to the field's type.
 * unbind nulls the same three fields. Every lookup is required, so a layout missing one of these
 * ids fails during bind with a message naming the field.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.brinovan.cup.health.R;

public class QueueNumberActivity$$ViewBinder<T extends QueueNumberActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.root, "field 'mRoot'");
    target.mRoot = finder.castView(view, R.id.root, "field 'mRoot'");
    view = finder.findRequiredView(source, R.id.pulltoRefreshlistview, "field 'mPullToRefreshListView'");
    target.mPullToRefreshListView = finder.castView(view, R.id.pulltoRefreshlistview, "field 'mPullToRefreshListView'");
    view = finder.findRequiredView(source, R.id.data_info, "field 'mDataInfo'");
    target.mDataInfo = finder.castView(view, R.id.data_info, "field 'mDataInfo'");
  }

  @Override public void unbind(T target) {
    target.mRoot = null;
    target.mPullToRefreshListView = null;
    target.mDataInfo = null;
  }
}
