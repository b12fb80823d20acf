/*
 * Bridges the RegisterActivity layout to the activity's view fields. bind looks up each view by
 * its id, casts it to the field's type and stores it in the field; unbind sets every field back to
 * null. bind must run before any code that uses these fields, and after unbind they are all null
 * again.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.brinovan.cup.health.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up with findRequiredView and then cast with castView. The quoted field
   * name is passed along so that a missing id or a wrong view type raises an error that names the
   * field, rather than leaving the field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_phoneNumber, "field 'mEtPhoneNumber'");
    target.mEtPhoneNumber = finder.castView(view, R.id.et_phoneNumber, "field 'mEtPhoneNumber'");
    view = finder.findRequiredView(source, R.id.et_validateCode, "field 'mEtValidateCode'");
    target.mEtValidateCode = finder.castView(view, R.id.et_validateCode, "field 'mEtValidateCode'");
    view = finder.findRequiredView(source, R.id.et_passWord, "field 'mEtPassWord'");
    target.mEtPassWord = finder.castView(view, R.id.et_passWord, "field 'mEtPassWord'");
    view = finder.findRequiredView(source, R.id.et_enSure_passWord, "field 'mEtEnSurePassWord'");
    target.mEtEnSurePassWord = finder.castView(view, R.id.et_enSure_passWord, "field 'mEtEnSurePassWord'");
    view = finder.findRequiredView(source, R.id.et_recommend, "field 'mEtRecommend'");
    target.mEtRecommend = finder.castView(view, R.id.et_recommend, "field 'mEtRecommend'");
    view = finder.findRequiredView(source, R.id.register, "field 'mButton'");
    target.mButton = finder.castView(view, R.id.register, "field 'mButton'");
    view = finder.findRequiredView(source, R.id.voice, "field 'mVoice'");
    target.mVoice = finder.castView(view, R.id.voice, "field 'mVoice'");
    view = finder.findRequiredView(source, R.id.root, "field 'mRoot'");
    target.mRoot = finder.castView(view, R.id.root, "field 'mRoot'");
    view = finder.findRequiredView(source, R.id.bt_getEnsureCode, "field 'mGetValidateCode'");
    target.mGetValidateCode = finder.castView(view, R.id.bt_getEnsureCode, "field 'mGetValidateCode'");
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.reg_service, "field 'mRegService'");
    target.mRegService = finder.castView(view, R.id.reg_service, "field 'mRegService'");
  }

  /**
   * Clears exactly the eleven fields that bind sets. This drops the activity's references to the
   * views, so the old layout is not held through these fields after unbinding.
   */
  @Override public void unbind(T target) {
    target.mEtPhoneNumber = null;
    target.mEtValidateCode = null;
    target.mEtPassWord = null;
    target.mEtEnSurePassWord = null;
    target.mEtRecommend = null;
    target.mButton = null;
    target.mVoice = null;
    target.mRoot = null;
    target.mGetValidateCode = null;
    target.mWebView = null;
    target.mRegService = null;
  }
}
