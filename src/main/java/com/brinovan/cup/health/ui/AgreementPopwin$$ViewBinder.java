package com.brinovan.cup.health.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brinovan.cup.health.R;

/**
 * Binds the three views and the two buttons of AgreementPopwin. The returned Unbinder clears them
 * again.
 */
public class AgreementPopwin$$ViewBinder<T extends AgreementPopwin> implements ViewBinder<T> {

  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws if the layout lacks the id, so all five ids must exist in the
    // inflated view.
    target.tvContent = finder.castView(finder.findRequiredView(source, R.id.agreement_text, "field 'tvContent'"), R.id.agreement_text, "field 'tvContent'");
    target.listView = finder.castView(finder.findRequiredView(source, R.id.agreement_list, "field 'listView'"), R.id.agreement_list, "field 'listView'");
    target.confirmView = finder.castView(finder.findRequiredView(source, R.id.agreement_confirm, "field 'confirmView'"), R.id.agreement_confirm, "field 'confirmView'");
    unbinder.okButton = finder.findRequiredView(source, R.id.agreement_btn_ok, "method 'onClickOk'");
    // The debouncing listener suppresses rapid repeat taps, so one tap opens confirmView only
    // once.
    unbinder.okButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickOk();
      }
    });
    unbinder.cancelButton = finder.findRequiredView(source, R.id.agreement_btn_cancel, "method 'onClickCancel'");
    unbinder.cancelButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AgreementPopwin> implements Unbinder {
    private T target;

    View okButton;

    View cancelButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws instead of releasing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.tvContent = null;
      target.listView = null;
      target.confirmView = null;

      // The buttons are kept in the unbinder only so that their listeners can be removed here.
      okButton.setOnClickListener(null);

      cancelButton.setOnClickListener(null);
    }
  }
}
