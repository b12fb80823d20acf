/*
 * Looks up eleven views in SettingActivity's layout by resource id and stores each one in the
 * matching activity field. unbind then clears the same fields. Each lookup uses findRequiredView,
 * so if an id is absent from source, binding stops with an error that quotes the field name.
 * castView converts the found View to the field's declared type, such as TextView, RelativeLayout
 * or LinearLayout. bind and unbind must cover the same field list, so a field added to one also
 * belongs in the other.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.brinovan.cup.health.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ViewBinder<T> {
  /**
   * When SettingActivity calls ButterKnife.bind(this), source is the activity itself, so every
   * lookup searches its content view. That view must already be set by setContentView, or no
   * required view can be found.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pay_password, "field 'mSetPassword'");
    target.mSetPassword = finder.castView(view, R.id.pay_password, "field 'mSetPassword'");
    view = finder.findRequiredView(source, R.id.version, "field 'mVersion'");
    target.mVersion = finder.castView(view, R.id.version, "field 'mVersion'");
    view = finder.findRequiredView(source, R.id.safe_exit, "field 'mSafeExit'");
    target.mSafeExit = finder.castView(view, R.id.safe_exit, "field 'mSafeExit'");
    view = finder.findRequiredView(source, R.id.version_number, "field 'mVersionNumber'");
    target.mVersionNumber = finder.castView(view, R.id.version_number, "field 'mVersionNumber'");
    // Both rl and version lead to checkUpdate in SettingActivity.onClick, but only the view bound
    // here as mRL receives a click listener there.
    view = finder.findRequiredView(source, R.id.rl, "field 'mRL'");
    target.mRL = finder.castView(view, R.id.rl, "field 'mRL'");
    view = finder.findRequiredView(source, R.id.change_pay_password, "field 'mChangePayPassword'");
    target.mChangePayPassword = finder.castView(view, R.id.change_pay_password, "field 'mChangePayPassword'");
    view = finder.findRequiredView(source, R.id.forget_pay_password, "field 'mForgetPayPassword'");
    target.mForgetPayPassword = finder.castView(view, R.id.forget_pay_password, "field 'mForgetPayPassword'");
    view = finder.findRequiredView(source, R.id.is_set_payPwd, "field 'mSetPayPwdRoot'");
    target.mSetPayPwdRoot = finder.castView(view, R.id.is_set_payPwd, "field 'mSetPayPwdRoot'");
    view = finder.findRequiredView(source, R.id.feedback, "field 'mFeedback'");
    target.mFeedback = finder.castView(view, R.id.feedback, "field 'mFeedback'");
    view = finder.findRequiredView(source, R.id.reply_hint, "field 'mReplyNum'");
    target.mReplyNum = finder.castView(view, R.id.reply_hint, "field 'mReplyNum'");
    view = finder.findRequiredView(source, R.id.feedback_root, "field 'mFeedbackRoot'");
    target.mFeedbackRoot = finder.castView(view, R.id.feedback_root, "field 'mFeedbackRoot'");
  }

  /**
   * Clears exactly the fields set in bind, in the same order, so the activity keeps no view
   * references after unbinding.
   */
  @Override public void unbind(T target) {
    target.mSetPassword = null;
    target.mVersion = null;
    target.mSafeExit = null;
    target.mVersionNumber = null;
    target.mRL = null;
    target.mChangePayPassword = null;
    target.mForgetPayPassword = null;
    target.mSetPayPwdRoot = null;
    target.mFeedback = null;
    target.mReplyNum = null;
    target.mFeedbackRoot = null;
  }
}
