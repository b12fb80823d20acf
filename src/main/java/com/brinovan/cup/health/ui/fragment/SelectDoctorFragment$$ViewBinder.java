/*
 * Binds three views of the SelectDoctorFragment layout to the fragment's fields and clears them
 * again: bind looks up each required view by id in the source and casts it to the field's type,
 * and unbind sets the same three fields back to null.
 */
package com.brinovan.cup.health.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.brinovan.cup.health.R;

public class SelectDoctorFragment$$ViewBinder<T extends SelectDoctorFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the source, and the quoted field text
    // goes into that error, so each id here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.PullToRefreshListView_selectDoctor, "field 'mPullToRefreshListView'");
    target.mPullToRefreshListView = finder.castView(view, R.id.PullToRefreshListView_selectDoctor, "field 'mPullToRefreshListView'");
    view = finder.findRequiredView(source, R.id.tv_data_info, "field 'mDataInfo'");
    target.mDataInfo = finder.castView(view, R.id.tv_data_info, "field 'mDataInfo'");
    view = finder.findRequiredView(source, R.id.root, "field 'mRoot'");
    target.mRoot = finder.castView(view, R.id.root, "field 'mRoot'");
  }

  @Override public void unbind(T target) {
    target.mPullToRefreshListView = null;
    target.mDataInfo = null;
    target.mRoot = null;
  }
}
