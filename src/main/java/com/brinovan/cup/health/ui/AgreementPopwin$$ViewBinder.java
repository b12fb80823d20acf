/*
 * Generated ButterKnife binder for AgreementPopwin that looks up the agreement text, permission
 * list and confirm view by id and stores them in the target's fields. It also wires the OK and
 * cancel buttons to the target's click methods. bind must run after the dialog's view is inflated,
 * and unbind clears the three fields.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brinovan.cup.health.R;

/**
 * Binds the three views and the two buttons of AgreementPopwin.
 */
public class AgreementPopwin$$ViewBinder<T extends AgreementPopwin> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so a layout lacking
    // any of these ids breaks binding at once.
    view = finder.findRequiredView(source, R.id.agreement_text, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.agreement_text, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.agreement_list, "field 'listView'");
    target.listView = finder.castView(view, R.id.agreement_list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.agreement_confirm, "field 'confirmView'");
    target.confirmView = finder.castView(view, R.id.agreement_confirm, "field 'confirmView'");
    view = finder.findRequiredView(source, R.id.agreement_btn_ok, "method 'onClickOk'");
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap opens the confirm view
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickOk();
      }
    });
    view = finder.findRequiredView(source, R.id.agreement_btn_cancel, "method 'onClickCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickCancel();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the button views.
   */
  @Override public void unbind(T target) {
    target.tvContent = null;
    target.listView = null;
    target.confirmView = null;
  }
}
