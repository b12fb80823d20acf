/*
 * ButterKnife view binder for NotPayFragment. bind finds each of six views by resource id in the
 * source, casts it to the field's declared type and stores it in the target; unbind sets the same
 * six fields back to null. NotPayFragment calls ButterKnife.bind in onCreateView and
 * ButterKnife.unbind in onDestroyView, so these fields are non-null only between those two calls.
 */
package com.brinovan.cup.health.ui.fragment;

import android.view.View;

import com.brinovan.cup.health.R;

public class NotPayFragment$$ViewBinder<T extends com.brinovan.cup.health.ui.fragment.NotPayFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the inflated layout. The quoted field
    // description is used in that error message, and castView uses it the same way if the view has
    // the wrong type.
    view = finder.findRequiredView(source, R.id.pulltoRefreshlistview, "field 'mPullToRefreshListView'");
    target.mPullToRefreshListView = (com.handmark.pulltorefresh.library.PullToRefreshListView) finder.castView(view, R.id.pulltoRefreshlistview, "field 'mPullToRefreshListView'");
    view = finder.findRequiredView(source, R.id.data_info, "field 'mDataInfo'");
    target.mDataInfo = (android.widget.TextView) finder.castView(view, R.id.data_info, "field 'mDataInfo'");
    view = finder.findRequiredView(source, R.id.tv_notpay_totalamount, "field 'mTotalAmount'");
    target.mTotalAmount = (android.widget.TextView) finder.castView(view, R.id.tv_notpay_totalamount, "field 'mTotalAmount'");
    view = finder.findRequiredView(source, R.id.tv_notpay_pay, "field 'payButton'");
    target.payButton = (android.widget.TextView) finder.castView(view, R.id.tv_notpay_pay, "field 'payButton'");
    view = finder.findRequiredView(source, R.id.ll_payinfo_root, "field 'mPayInfoRoot'");
    target.mPayInfoRoot = (android.widget.LinearLayout) finder.castView(view, R.id.ll_payinfo_root, "field 'mPayInfoRoot'");
    view = finder.findRequiredView(source, R.id.root, "field 'mRoot'");
    target.mRoot = (android.widget.FrameLayout) finder.castView(view, R.id.root, "field 'mRoot'");
  }

  /**
   * Nulling the fields here is what lets NotPayFragment's onEventMainThread detect a torn-down
   * view by checking mRoot for null.
   */
  @Override public void unbind(T target) {
    target.mPullToRefreshListView = null;
    target.mDataInfo = null;
    target.mTotalAmount = null;
    target.payButton = null;
    target.mPayInfoRoot = null;
    target.mRoot = null;
  }
}
