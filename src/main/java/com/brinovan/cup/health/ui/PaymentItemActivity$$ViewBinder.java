/*
 * Binds the guide screen's web view, info text and root to their layout ids, casting each found
 * view to its field's type, and unbind sets all three fields back to null. Every lookup is
 * required, so the layout must contain all three ids.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.brinovan.cup.health.R;

public class PaymentItemActivity$$ViewBinder<T extends com.brinovan.cup.health.ui.PaymentItemActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.datainfo, "field 'mDataInfo'");
    target.mDataInfo = finder.castView(view, R.id.datainfo, "field 'mDataInfo'");
    view = finder.findRequiredView(source, R.id.root, "field 'mRoot'");
    target.mRoot = finder.castView(view, R.id.root, "field 'mRoot'");
  }

  @Override public void unbind(T target) {
    target.mWebView = null;
    target.mDataInfo = null;
    target.mRoot = null;
  }
}
