/*
 * Binds the seven view fields of PaymentDetailActivity by id and nulls them all on unbind. These
 * are the payment-type label, the MyListView under the pulltoRefreshlistview id, the three fee
 * text views, their container and the enclosing ScrollView.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.brinovan.cup.health.R;

// Generated code from Butter Knife. Do not modify!
public class PaymentDetailActivity$$ViewBinder<T extends PaymentDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. A missing id, or a view whose type does not match the field's
   * declared type, stops binding with the quoted field name in the message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_pay_type, "field 'mPayType'");
    target.mPayType = finder.castView(view, R.id.tv_pay_type, "field 'mPayType'");
    view = finder.findRequiredView(source, R.id.pulltoRefreshlistview, "field 'mPullToRefreshListView'");
    target.mPullToRefreshListView = finder.castView(view, R.id.pulltoRefreshlistview, "field 'mPullToRefreshListView'");
    view = finder.findRequiredView(source, R.id.total_fee, "field 'mTotalFee'");
    target.mTotalFee = finder.castView(view, R.id.total_fee, "field 'mTotalFee'");
    view = finder.findRequiredView(source, R.id.medical_insurance, "field 'mMedicalInsurance'");
    target.mMedicalInsurance = finder.castView(view, R.id.medical_insurance, "field 'mMedicalInsurance'");
    view = finder.findRequiredView(source, R.id.total_self_fee, "field 'mTotalSelfFee'");
    target.mTotalSelfFee = finder.castView(view, R.id.total_self_fee, "field 'mTotalSelfFee'");
    view = finder.findRequiredView(source, R.id.fee_root, "field 'mFeeRoot'");
    target.mFeeRoot = finder.castView(view, R.id.fee_root, "field 'mFeeRoot'");
    view = finder.findRequiredView(source, R.id.root, "field 'mRoot'");
    target.mRoot = finder.castView(view, R.id.root, "field 'mRoot'");
  }

  /**
   * After this, the activity's event handler must not run. It dereferences these fields without
   * null checks.
   */
  @Override public void unbind(T target) {
    target.mPayType = null;
    target.mPullToRefreshListView = null;
    target.mTotalFee = null;
    target.mMedicalInsurance = null;
    target.mTotalSelfFee = null;
    target.mFeeRoot = null;
    target.mRoot = null;
  }
}
