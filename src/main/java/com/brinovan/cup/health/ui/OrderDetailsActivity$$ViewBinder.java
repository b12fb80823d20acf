/*
 * Binds OrderDetailsActivity's web view, action button and root layout to their ids through
 * ButterKnife, and nulls the three fields again on unbind.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.brinovan.cup.health.R;

public class OrderDetailsActivity$$ViewBinder<T extends OrderDetailsActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    // Each lookup is required, so binding fails unless the details layout contains all three ids.
    target.mWebView = finder.castView((View)finder.findRequiredView(source, R.id.wv_orderdetail, "field 'mWebView'"), R.id.wv_orderdetail, "field 'mWebView'");
    target.mButton = finder.castView((View)finder.findRequiredView(source, R.id.button, "field 'mButton'"), R.id.button, "field 'mButton'");
    target.mLlRoot = finder.castView((View)finder.findRequiredView(source, R.id.ll_root, "field 'mLlRoot'"), R.id.ll_root, "field 'mLlRoot'");
  }

  @Override public void unbind(T target) {
    target.mWebView = null;
    target.mButton = null;
    target.mLlRoot = null;
  }
}
