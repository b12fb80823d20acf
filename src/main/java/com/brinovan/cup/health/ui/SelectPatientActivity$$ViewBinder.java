/*
 * Finds three required views in the source and casts each into the matching field of
 * SelectPatientActivity (list, hint text and root layout); unbind sets the same three fields back
 * to null so the activity no longer references those views.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.brinovan.cup.health.R;

public class SelectPatientActivity$$ViewBinder<T extends com.brinovan.cup.health.ui.SelectPatientActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted field name is used in that
    // error message.
    view = finder.findRequiredView(source, R.id.pulltoRefreshlistview_select_person, "field 'mPullToRefreshListView'");
    target.mPullToRefreshListView = finder.castView(view, R.id.pulltoRefreshlistview_select_person, "field 'mPullToRefreshListView'");
    view = finder.findRequiredView(source, R.id.paitent_info, "field 'mInfo'");
    target.mInfo = finder.castView(view, R.id.paitent_info, "field 'mInfo'");
    view = finder.findRequiredView(source, R.id.root, "field 'mRoot'");
    target.mRoot = finder.castView(view, R.id.root, "field 'mRoot'");
  }

  @Override public void unbind(T target) {
    target.mPullToRefreshListView = null;
    target.mInfo = null;
    target.mRoot = null;
  }
}
