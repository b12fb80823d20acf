/*
 * Connects ResetPasswordActivity's four annotated fields to views in its layout through
 * ButterKnife. bind finds each required id in source and casts it to the field's type, failing
 * with the quoted field description if either step fails. unbind sets the same four fields back to
 * null.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.brinovan.cup.health.R;

public class ResetPasswordActivity$$ViewBinder<T extends ResetPasswordActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_password, "field 'mEtPassword'");
    target.mEtPassword = finder.castView(view, R.id.et_password, "field 'mEtPassword'");
    view = finder.findRequiredView(source, R.id.et_enSurePassWord, "field 'mEtEnSurePassWord'");
    target.mEtEnSurePassWord = finder.castView(view, R.id.et_enSurePassWord, "field 'mEtEnSurePassWord'");
    view = finder.findRequiredView(source, R.id.commit, "field 'mButton'");
    target.mButton = finder.castView(view, R.id.commit, "field 'mButton'");
    view = finder.findRequiredView(source, R.id.root, "field 'mRoot'");
    target.mRoot = finder.castView(view, R.id.root, "field 'mRoot'");
  }

  @Override public void unbind(T target) {
    target.mEtPassword = null;
    target.mEtEnSurePassWord = null;
    target.mButton = null;
    target.mRoot = null;
  }
}
