/*
 * Binds the six view fields of PayHospitalActivity by layout id when ButterKnife.bind(this) runs
 * in that activity, and sets them back to null on unbind.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.brinovan.cup.health.R;

// Generated code from Butter Knife. Do not modify!
public class PayHospitalActivity$$ViewBinder<T extends PayHospitalActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is found with findRequiredView and then cast to the field's declared type with
   * castView. A missing id or a view of the wrong type stops binding, and the quoted field name
   * labels the error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_not_pay, "field 'mNotPay'");
    target.mNotPay = finder.castView(view, R.id.tv_not_pay, "field 'mNotPay'");
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'mPay'");
    target.mPay = finder.castView(view, R.id.tv_pay, "field 'mPay'");
    view = finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.select_root, "field 'mSelectRoot'");
    target.mSelectRoot = finder.castView(view, R.id.select_root, "field 'mSelectRoot'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
  }

  /**
   * Nulls every bound field so the activity keeps no view references after unbinding. The fields
   * must be bound again before any of them is used.
   */
  @Override public void unbind(T target) {
    target.mNotPay = null;
    target.mPay = null;
    target.mBack = null;
    target.mToolbar = null;
    target.mSelectRoot = null;
    target.mViewPager = null;
  }
}
