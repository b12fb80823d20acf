/*
 * ButterKnife view binder for UserPayRecordDetailActivity: bind looks up each annotated view by id
 * in the source and stores it in the matching field, and unbind clears those fields again.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.brinovan.cup.health.R;

public class UserPayRecordDetailActivity$$ViewBinder<T extends UserPayRecordDetailActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent; the quoted field name only labels that error.
    view = finder.findRequiredView(source, R.id.wv_orderdetail, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.wv_orderdetail, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.bar_code, "field 'mBarCode'");
    target.mBarCode = finder.castView(view, R.id.bar_code, "field 'mBarCode'");
    view = finder.findRequiredView(source, R.id.cardNumber, "field 'mCardNumber'");
    target.mCardNumber = finder.castView(view, R.id.cardNumber, "field 'mCardNumber'");
    view = finder.findRequiredView(source, R.id.button, "field 'mButton'");
    target.mButton = finder.castView(view, R.id.button, "field 'mButton'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'mLlRoot'");
    target.mLlRoot = finder.castView(view, R.id.ll_root, "field 'mLlRoot'");
  }

  /**
   * Nulling the fields lets the views be released after the activity is done with them.
   */
  @Override public void unbind(T target) {
    target.mWebView = null;
    target.mBarCode = null;
    target.mCardNumber = null;
    target.mButton = null;
    target.mLlRoot = null;
  }
}
