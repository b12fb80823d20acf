/*
 * Connects the seven view fields of FindPasswordActivity (code button, phone and code inputs, next
 * button, root layout, voice text and web view) to views in its inflated layout. bind looks up,
 * casts and assigns each view; unbind sets all seven fields back to null.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.brinovan.cup.health.R;

// Generated code from Butter Knife. Do not modify!
public class FindPasswordActivity$$ViewBinder<T extends FindPasswordActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each view is required, so an absent id makes binding fail with the quoted field name in the
    // message. castView converts the found View to the field's declared type.
    view = finder.findRequiredView(source, R.id.bt_getEnsureCode, "field 'mGetValidateCode'");
    target.mGetValidateCode = finder.castView(view, R.id.bt_getEnsureCode, "field 'mGetValidateCode'");
    view = finder.findRequiredView(source, R.id.et_phoneNumber, "field 'mEtPhoneNumber'");
    target.mEtPhoneNumber = finder.castView(view, R.id.et_phoneNumber, "field 'mEtPhoneNumber'");
    view = finder.findRequiredView(source, R.id.et_validateCode, "field 'mEtValidateCode'");
    target.mEtValidateCode = finder.castView(view, R.id.et_validateCode, "field 'mEtValidateCode'");
    view = finder.findRequiredView(source, R.id.next, "field 'mButton'");
    target.mButton = finder.castView(view, R.id.next, "field 'mButton'");
    view = finder.findRequiredView(source, R.id.root, "field 'mRoot'");
    target.mRoot = finder.castView(view, R.id.root, "field 'mRoot'");
    view = finder.findRequiredView(source, R.id.voice, "field 'mVoice'");
    target.mVoice = finder.castView(view, R.id.voice, "field 'mVoice'");
    // This web view is the one the activity later fills with the voice-code response.
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
  }

  /**
   * Clears exactly the seven fields bind assigned, releasing the activity's references to its
   * views.
   */
  @Override public void unbind(T target) {
    target.mGetValidateCode = null;
    target.mEtPhoneNumber = null;
    target.mEtValidateCode = null;
    target.mButton = null;
    target.mRoot = null;
    target.mVoice = null;
    target.mWebView = null;
  }
}
