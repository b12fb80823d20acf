package com.brinovan.cup.health.ui;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brinovan.cup.health.AdvancedWebView;
import com.brinovan.cup.health.R;

/**
 * Binds the web view and progress bar of AgreementWebActivity.
 */
public class AgreementWebActivity$$ViewBinder<T extends AgreementWebActivity> implements ViewBinder<T> {

  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Both ids must be present in the layout, since findRequiredView throws when one is missing.
    target.mWebView = finder.castView(finder.findRequiredView(source, R.id.agreement_webview, "field 'mWebView'"), R.id.agreement_webview, "field 'mWebView'");
    target.loading = finder.castView(finder.findRequiredView(source, R.id.agreement_webview_progressBar, "field 'loading'"), R.id.agreement_webview_progressBar, "field 'loading'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AgreementWebActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Unbinding twice throws, because target is cleared after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      // Dropping both fields releases the view references held by the activity.
      target.mWebView = null;
      target.loading = null;
    }
  }
}
