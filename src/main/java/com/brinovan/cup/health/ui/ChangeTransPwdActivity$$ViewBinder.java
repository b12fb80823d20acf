/*
 * Wires each annotated view field of the transaction-password screen to its view in the inflated
 * layout, and clears those references again. bind looks up each id through the ButterKnife Finder,
 * which fails at once if a required view is absent, then casts the view to the field's declared
 * type and assigns it. unbind nulls the same eight fields, so bind must have run before the
 * activity touches any of them.
 */
package com.brinovan.cup.health.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.ui.view.CircleImageView;

/**
 * The type bound lets this binder fill package-visible fields of ChangeTransPwdActivity or any
 * subclass of it.
 */
public class ChangeTransPwdActivity$$ViewBinder<T extends ChangeTransPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text only names the field in the error raised when the id is missing from the
    // layout. castView then fails if the view under that id is not the field's widget class.
    view = finder.findRequiredView(source, R.id.account, "field 'mAccount'");
    target.mAccount = finder.castView(view, R.id.account, "field 'mAccount'");
    view = finder.findRequiredView(source, R.id.root, "field 'mRoot'");
    target.mRoot = finder.castView(view, R.id.root, "field 'mRoot'");
    view = finder.findRequiredView(source, R.id.iv_item_medicalcard_icon, "field 'mIvItemMedicalcardIcon'");
    target.mIvItemMedicalcardIcon = finder.castView(view, R.id.iv_item_medicalcard_icon, "field 'mIvItemMedicalcardIcon'");
    view = finder.findRequiredView(source, R.id.et_old_password, "field 'mEtOldPassword'");
    target.mEtOldPassword = finder.castView(view, R.id.et_old_password, "field 'mEtOldPassword'");
    view = finder.findRequiredView(source, R.id.et_new_password, "field 'mEtNewPassword'");
    target.mEtNewPassword = finder.castView(view, R.id.et_new_password, "field 'mEtNewPassword'");
    view = finder.findRequiredView(source, R.id.et_ensure_new_password, "field 'mEtEnsureNewPassword'");
    target.mEtEnsureNewPassword = finder.castView(view, R.id.et_ensure_new_password, "field 'mEtEnsureNewPassword'");
    view = finder.findRequiredView(source, R.id.next, "field 'mButton'");
    target.mButton = finder.castView(view, R.id.next, "field 'mButton'");
    view = finder.findRequiredView(source, R.id.password_info, "field 'mPasswordInfo'");
    target.mPasswordInfo = finder.castView(view, R.id.password_info, "field 'mPasswordInfo'");
  }

  /**
   * Nulling every bound field drops the activity's hold on its views, and any field read after
   * this gives null.
   */
  @Override public void unbind(T target) {
    target.mAccount = null;
    target.mRoot = null;
    target.mIvItemMedicalcardIcon = null;
    target.mEtOldPassword = null;
    target.mEtNewPassword = null;
    target.mEtEnsureNewPassword = null;
    target.mButton = null;
    target.mPasswordInfo = null;
  }
}
