/*
 * Connects the fields of TabMineFragment to views in its inflated layout. bind looks up each view
 * by id inside source, casts it to the field's type and stores it on the target. unbind clears the
 * same sixteen fields. bind must run after the layout exists and before any bound field is used;
 * unbind is run when the fragment's view is torn down.
 */
package com.brinovan.cup.health.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.brinovan.cup.health.R;

/**
 * ButterKnife finds this binder for the fragment class and calls it from ButterKnife.bind and
 * ButterKnife.unbind.
 */
public class TabMineFragment$$ViewBinder<T extends TabMineFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view passed to ButterKnife.bind. The Finder searches within it for each id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup. It only carries each found view into the cast that follows.
    View view;
    // findRequiredView fails when the id is absent from the layout. The quoted field name is used
    // in that error message, and also in the error from castView when the view has the wrong type.
    view = finder.findRequiredView(source, R.id.header_image, "field 'mHeaderImage'");
    target.mHeaderImage = finder.castView(view, R.id.header_image, "field 'mHeaderImage'");
    view = finder.findRequiredView(source, R.id.mine_username, "field 'mUsername'");
    target.mUsername = finder.castView(view, R.id.mine_username, "field 'mUsername'");
    view = finder.findRequiredView(source, R.id.medicalCard_number, "field 'mMedicalCardNumber'");
    target.mMedicalCardNumber = finder.castView(view, R.id.medicalCard_number, "field 'mMedicalCardNumber'");
    view = finder.findRequiredView(source, R.id.medicalCard_container, "field 'mMedicalCardContainer'");
    target.mMedicalCardContainer = finder.castView(view, R.id.medicalCard_container, "field 'mMedicalCardContainer'");
    view = finder.findRequiredView(source, R.id.MedicareInsuranceCard_number, "field 'mMedicareInsuranceCardNumber'");
    target.mMedicareInsuranceCardNumber = finder.castView(view, R.id.MedicareInsuranceCard_number, "field 'mMedicareInsuranceCardNumber'");
    view = finder.findRequiredView(source, R.id.MedicareInsuranceCard_container, "field 'mMedicareInsuranceCardContainer'");
    target.mMedicareInsuranceCardContainer = finder.castView(view, R.id.MedicareInsuranceCard_container, "field 'mMedicareInsuranceCardContainer'");
    view = finder.findRequiredView(source, R.id.mine_balance_number, "field 'mBalanceNumber'");
    target.mBalanceNumber = finder.castView(view, R.id.mine_balance_number, "field 'mBalanceNumber'");
    view = finder.findRequiredView(source, R.id.mine_balance_container, "field 'mBalanceContainer'");
    target.mBalanceContainer = finder.castView(view, R.id.mine_balance_container, "field 'mBalanceContainer'");
    view = finder.findRequiredView(source, R.id.setting_root, "field 'mSetting'");
    target.mSetting = finder.castView(view, R.id.setting_root, "field 'mSetting'");
    view = finder.findRequiredView(source, R.id.iv_message_hint, "field 'mMessageHint'");
    target.mMessageHint = finder.castView(view, R.id.iv_message_hint, "field 'mMessageHint'");
    view = finder.findRequiredView(source, R.id.message_root, "field 'mMessageRoot'");
    target.mMessageRoot = finder.castView(view, R.id.message_root, "field 'mMessageRoot'");
    view = finder.findRequiredView(source, R.id.registration_root, "field 'mRegistrationRoot'");
    target.mRegistrationRoot = finder.castView(view, R.id.registration_root, "field 'mRegistrationRoot'");
    view = finder.findRequiredView(source, R.id.order_root, "field 'mOrderRoot'");
    target.mOrderRoot = finder.castView(view, R.id.order_root, "field 'mOrderRoot'");
    view = finder.findRequiredView(source, R.id.pay_root, "field 'mPayRoot'");
    target.mPayRoot = finder.castView(view, R.id.pay_root, "field 'mPayRoot'");
    view = finder.findRequiredView(source, R.id.add_card, "field 'mAddCard'");
    target.mAddCard = finder.castView(view, R.id.add_card, "field 'mAddCard'");
    view = finder.findRequiredView(source, R.id.add_inscard, "field 'mAddInsCard'");
    target.mAddInsCard = finder.castView(view, R.id.add_inscard, "field 'mAddInsCard'");
  }

  /**
   * Sets each bound field back to null, so the fragment stops holding the destroyed view
   * hierarchy. Any use of these fields after this point finds null.
   */
  @Override public void unbind(T target) {
    target.mHeaderImage = null;
    target.mUsername = null;
    target.mMedicalCardNumber = null;
    target.mMedicalCardContainer = null;
    target.mMedicareInsuranceCardNumber = null;
    target.mMedicareInsuranceCardContainer = null;
    target.mBalanceNumber = null;
    target.mBalanceContainer = null;
    target.mSetting = null;
    target.mMessageHint = null;
    target.mMessageRoot = null;
    target.mRegistrationRoot = null;
    target.mOrderRoot = null;
    target.mPayRoot = null;
    target.mAddCard = null;
    target.mAddInsCard = null;
  }
}
