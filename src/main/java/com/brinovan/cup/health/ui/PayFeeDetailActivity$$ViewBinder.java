/*
 * Binds PayFeeDetailActivity's list view and pay-type label by id through ButterKnife, failing if
 * either is absent, and clears both fields on unbind.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.brinovan.cup.health.R;

public class PayFeeDetailActivity$$ViewBinder<T extends PayFeeDetailActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    // castView checks that each found view fits its field type, here ListView and TextView.
    target.mListView = finder.castView((View)finder.findRequiredView(source, R.id.listView, "field 'mListView'"), R.id.listView, "field 'mListView'");
    target.mPayType = finder.castView((View)finder.findRequiredView(source, R.id.tv_pay_type, "field 'mPayType'"), R.id.tv_pay_type, "field 'mPayType'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
    target.mPayType = null;
  }
}
