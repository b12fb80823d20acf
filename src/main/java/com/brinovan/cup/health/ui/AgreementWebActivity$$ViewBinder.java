/*
 * Generated ButterKnife binder that fills AgreementWebActivity's web view and progress bar from
 * its layout by id. bind must run after setContentView; unbind clears both fields.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.brinovan.cup.health.R;

public class AgreementWebActivity$$ViewBinder<T extends AgreementWebActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.agreement_webview, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.agreement_webview, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.agreement_webview_progressBar, "field 'loading'");
    target.loading = finder.castView(view, R.id.agreement_webview_progressBar, "field 'loading'");
  }

  @Override public void unbind(T target) {
    target.mWebView = null;
    target.loading = null;
  }
}
