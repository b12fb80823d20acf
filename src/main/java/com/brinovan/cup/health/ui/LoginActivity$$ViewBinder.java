/*
 * Binds six login-screen views into LoginActivity. bind looks up each id in the source, casts the
 * view to the target field's type and stores it. unbind clears the same six fields so the activity
 * no longer holds the views.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.brinovan.cup.health.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails when its id is absent, and names the field in its message, so
   * the layout must contain all six ids before castView runs.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.accountEdittext, "field 'mEtAccount'");
    target.mEtAccount = finder.castView(view, R.id.accountEdittext, "field 'mEtAccount'");
    view = finder.findRequiredView(source, R.id.pwdEdittext, "field 'mEtPassword'");
    target.mEtPassword = finder.castView(view, R.id.pwdEdittext, "field 'mEtPassword'");
    view = finder.findRequiredView(source, R.id.phone_sign_in_button, "field 'mButton'");
    target.mButton = finder.castView(view, R.id.phone_sign_in_button, "field 'mButton'");
    view = finder.findRequiredView(source, R.id.root, "field 'mRoot'");
    target.mRoot = finder.castView(view, R.id.root, "field 'mRoot'");
    view = finder.findRequiredView(source, R.id.find_password, "field 'mFindPassword'");
    target.mFindPassword = finder.castView(view, R.id.find_password, "field 'mFindPassword'");
    view = finder.findRequiredView(source, R.id.register, "field 'mRegister'");
    target.mRegister = finder.castView(view, R.id.register, "field 'mRegister'");
  }

  /**
   * Must null exactly the fields that bind set.
   */
  @Override public void unbind(T target) {
    target.mEtAccount = null;
    target.mEtPassword = null;
    target.mButton = null;
    target.mRoot = null;
    target.mFindPassword = null;
    target.mRegister = null;
  }
}
