/*
 * Binds AgreementConfirmView's three views from the inflated layout and wires both buttons to its
 * click methods. bind looks up each id as a required view, which fails with the given description
 * if the id is absent. It then casts the view into the target's field and, for the buttons, sets a
 * click listener. unbind clears the fields so the target no longer holds the views.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brinovan.cup.health.R;

public class AgreementConfirmView$$ViewBinder<T extends AgreementConfirmView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.custom_dialog_btn_negative, "field 'btnNegative' and method 'onClickCancel'");
    target.btnNegative = finder.castView(view, R.id.custom_dialog_btn_negative, "field 'btnNegative'");
    // The debouncing listener drops clicks that arrive in quick succession, so one tap calls
    // onClickCancel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickCancel();
      }
    });
    view = finder.findRequiredView(source, R.id.custom_dialog_btn_positive, "field 'btnPositive' and method 'OnClickOk'");
    target.btnPositive = finder.castView(view, R.id.custom_dialog_btn_positive, "field 'btnPositive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.OnClickOk();
      }
    });
    view = finder.findRequiredView(source, R.id.custom_dialog_text, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.custom_dialog_text, "field 'tvContent'");
  }

  @Override public void unbind(T target) {
    target.btnNegative = null;
    target.btnPositive = null;
    target.tvContent = null;
  }
}
