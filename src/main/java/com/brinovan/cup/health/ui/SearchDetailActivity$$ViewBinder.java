/*
 * Wires the search-results screen's three view fields to their layout views, and clears them
 * again. bind finds each required view by id and casts it into the matching field on the target.
 * The quoted field name is used in the error if a view is missing. unbind sets the same three
 * fields back to null.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.brinovan.cup.health.R;

// Generated code from Butter Knife. Do not modify!
public class SearchDetailActivity$$ViewBinder<T extends com.brinovan.cup.health.ui.SearchDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pulltoRefreshlistview, "field 'mPullToRefreshListView'");
    target.mPullToRefreshListView = finder.castView(view, R.id.pulltoRefreshlistview, "field 'mPullToRefreshListView'");
    view = finder.findRequiredView(source, R.id.data_info, "field 'mDataInfo'");
    target.mDataInfo = finder.castView(view, R.id.data_info, "field 'mDataInfo'");
    view = finder.findRequiredView(source, R.id.root, "field 'mRoot'");
    target.mRoot = finder.castView(view, R.id.root, "field 'mRoot'");
  }

  @Override public void unbind(T target) {
    target.mPullToRefreshListView = null;
    target.mDataInfo = null;
    target.mRoot = null;
  }
}
