/*
 * Binds the two WebView fields of PayedSuccessActivity by id, failing with the quoted field name
 * if a view is missing or of the wrong type.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.brinovan.cup.health.R;

// Generated code from Butter Knife. Do not modify!
public class PayedSuccessActivity$$ViewBinder<T extends PayedSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView2, "field 'mWebView2'");
    target.mWebView2 = finder.castView(view, R.id.webView2, "field 'mWebView2'");
    view = finder.findRequiredView(source, R.id.webView3, "field 'mWebView3'");
    target.mWebView3 = finder.castView(view, R.id.webView3, "field 'mWebView3'");
  }

  /**
   * Clears both references so the activity stops holding the WebViews.
   */
  @Override public void unbind(T target) {
    target.mWebView2 = null;
    target.mWebView3 = null;
  }
}
