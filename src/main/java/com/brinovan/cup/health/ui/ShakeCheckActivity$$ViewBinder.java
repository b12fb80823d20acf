/*
 * Binds the shake_phone image and the loading container in ShakeCheckActivity's layout to
 * mShakePhone and mLoading. Binding stops with an error if either id is missing, and unbind clears
 * both fields again.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.brinovan.cup.health.R;

public class ShakeCheckActivity$$ViewBinder<T extends ShakeCheckActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shake_phone, "field 'mShakePhone'");
    target.mShakePhone = finder.castView(view, R.id.shake_phone, "field 'mShakePhone'");
    view = finder.findRequiredView(source, R.id.loading, "field 'mLoading'");
    target.mLoading = finder.castView(view, R.id.loading, "field 'mLoading'");
  }

  @Override public void unbind(T target) {
    target.mShakePhone = null;
    target.mLoading = null;
  }
}
