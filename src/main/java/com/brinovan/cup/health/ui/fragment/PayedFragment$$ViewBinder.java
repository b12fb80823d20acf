/*
 * ButterKnife view binder for PayedFragment. bind finds the list, info text and root layout by id
 * in the source, casts each to its field type and assigns it to the target; unbind nulls the same
 * three fields. PayedFragment's event handler relies on that null to detect an unbound view.
 */
package com.brinovan.cup.health.ui.fragment;

import android.view.View;

import com.brinovan.cup.health.R;

public class PayedFragment$$ViewBinder<T extends com.brinovan.cup.health.ui.fragment.PayedFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pulltoRefreshlistview, "field 'mPullToRefreshListView'");
    target.mPullToRefreshListView = (com.handmark.pulltorefresh.library.PullToRefreshListView) finder.castView(view, R.id.pulltoRefreshlistview, "field 'mPullToRefreshListView'");
    view = finder.findRequiredView(source, R.id.data_info, "field 'mDataInfo'");
    target.mDataInfo = (android.widget.TextView) finder.castView(view, R.id.data_info, "field 'mDataInfo'");
    view = finder.findRequiredView(source, R.id.root, "field 'mRoot'");
    target.mRoot = (android.widget.RelativeLayout) finder.castView(view, R.id.root, "field 'mRoot'");
  }

  @Override public void unbind(T target) {
    target.mPullToRefreshListView = null;
    target.mDataInfo = null;
    target.mRoot = null;
  }
}
