/*
 * Finds the nine required views of SetFindTransPwdActivity, from the account label and code button
 * to the voice link, web view and root layout, and casts each into its matching field; unbind
 * nulls all nine fields.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.brinovan.cup.health.R;

public class SetFindTransPwdActivity$$ViewBinder<T extends com.brinovan.cup.health.ui.SetFindTransPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup uses the same id for finding and for casting; a missing id or a wrong view type
    // stops the bind with an error naming the quoted field.
    view = finder.findRequiredView(source, R.id.account, "field 'mAccount'");
    target.mAccount = finder.castView(view, R.id.account, "field 'mAccount'");
    view = finder.findRequiredView(source, R.id.bt_getEnsureCode, "field 'mBtValidateCode'");
    target.mBtValidateCode = finder.castView(view, R.id.bt_getEnsureCode, "field 'mBtValidateCode'");
    view = finder.findRequiredView(source, R.id.et_validateCode, "field 'mEtValidateCode'");
    target.mEtValidateCode = finder.castView(view, R.id.et_validateCode, "field 'mEtValidateCode'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'mEtPassword'");
    target.mEtPassword = finder.castView(view, R.id.et_password, "field 'mEtPassword'");
    view = finder.findRequiredView(source, R.id.et_enSurePassWord, "field 'mEtEnSurePassWord'");
    target.mEtEnSurePassWord = finder.castView(view, R.id.et_enSurePassWord, "field 'mEtEnSurePassWord'");
    view = finder.findRequiredView(source, R.id.commit, "field 'mButton'");
    target.mButton = finder.castView(view, R.id.commit, "field 'mButton'");
    view = finder.findRequiredView(source, R.id.voice, "field 'mVoice'");
    target.mVoice = finder.castView(view, R.id.voice, "field 'mVoice'");
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.root, "field 'mRoot'");
    target.mRoot = finder.castView(view, R.id.root, "field 'mRoot'");
  }

  /**
   * Clearing every bound field lets the activity drop its view references once unbound; a field
   * left out here would keep its view.
   */
  @Override public void unbind(T target) {
    target.mAccount = null;
    target.mBtValidateCode = null;
    target.mEtValidateCode = null;
    target.mEtPassword = null;
    target.mEtEnSurePassWord = null;
    target.mButton = null;
    target.mVoice = null;
    target.mWebView = null;
    target.mRoot = null;
  }
}
