/*
 * Binds the placeholder text view, the pull-to-refresh list and the root layout of
 * CollectionDoctorsActivity. Each view is looked up as required by ID and cast to its field type.
 * unbind nulls those fields again.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.brinovan.cup.health.R;

public class CollectionDoctorsActivity$$ViewBinder<T extends CollectionDoctorsActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.data_info, "field 'mDataInfo'");
    target.mDataInfo = finder.castView(view, R.id.data_info, "field 'mDataInfo'");
    view = finder.findRequiredView(source, R.id.PullToRefreshListView_collection, "field 'mPullToReFreshListView'");
    target.mPullToReFreshListView = finder.castView(view, R.id.PullToRefreshListView_collection, "field 'mPullToReFreshListView'");
    view = finder.findRequiredView(source, R.id.root, "field 'mRoot'");
    target.mRoot = finder.castView(view, R.id.root, "field 'mRoot'");
  }

  /**
   * Clears the same fields that bind set, so the activity keeps no view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.mDataInfo = null;
    target.mPullToReFreshListView = null;
    target.mRoot = null;
  }
}
