/*
 * Connects MyRegistrationFormActivity's six view fields to its layout for ButterKnife. bind looks
 * up each id in the given source and casts the view to the field's type. unbind clears the same
 * six fields. The ids here must match the @Bind annotations in the activity.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.brinovan.cup.health.R;

public class MyRegistrationFormActivity$$ViewBinder<T extends MyRegistrationFormActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    // findRequiredView fails when the id is absent from the inflated layout, so every id listed
    // must exist in the activity's layout. castView then checks that the found view fits the field
    // type.
    target.mPullToRefreshListView = finder.castView((View)finder.findRequiredView(source, R.id.pulltoRefreshlistview_registerform, "field 'mPullToRefreshListView'"), R.id.pulltoRefreshlistview_registerform, "field 'mPullToRefreshListView'");
    target.mDataInfo = finder.castView((View)finder.findRequiredView(source, R.id.tv_data_info, "field 'mDataInfo'"), R.id.tv_data_info, "field 'mDataInfo'");
    target.mRootView = finder.castView((View)finder.findRequiredView(source, R.id.rootView, "field 'mRootView'"), R.id.rootView, "field 'mRootView'");
    target.mBack = finder.castView((View)finder.findRequiredView(source, R.id.back, "field 'mBack'"), R.id.back, "field 'mBack'");
    target.mToolbar = finder.castView((View)finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
    target.mService = finder.castView((View)finder.findRequiredView(source, R.id.service, "field 'mService'"), R.id.service, "field 'mService'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops the activity's view references once it is unbound.
    target.mPullToRefreshListView = null;
    target.mDataInfo = null;
    target.mRootView = null;
    target.mBack = null;
    target.mToolbar = null;
    target.mService = null;
  }
}
