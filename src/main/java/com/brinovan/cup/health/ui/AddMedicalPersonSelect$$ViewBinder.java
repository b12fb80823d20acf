/*
 * Binds the picker screen's single pull-to-refresh list to mPullToRefreshListView during
 * ButterKnife.bind, and fails if the layout lacks that id. unbind sets the field back to null.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.brinovan.cup.health.R;

public class AddMedicalPersonSelect$$ViewBinder<T extends com.brinovan.cup.health.ui.AddMedicalPersonSelect> implements ButterKnife.ViewBinder<T> {
  /** Finds and binds the views for the specified field in the provided view. */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pulltoRefreshlistview_select_person, "field 'mPullToRefreshListView'");
    target.mPullToRefreshListView = finder.castView(view, R.id.pulltoRefreshlistview_select_person, "field 'mPullToRefreshListView'");
  }

  @Override public void unbind(T target) {
    target.mPullToRefreshListView = null;
  }
}
