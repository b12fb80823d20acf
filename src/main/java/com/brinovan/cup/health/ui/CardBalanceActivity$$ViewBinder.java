/*
 * Binds the balance text and its root layout for CardBalanceActivity during ButterKnife.bind,
 * failing if either id is missing from the layout. unbind sets both fields back to null.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.brinovan.cup.health.R;

public class CardBalanceActivity$$ViewBinder<T extends com.brinovan.cup.health.ui.CardBalanceActivity> implements ButterKnife.ViewBinder<T> {
  /** Finds and binds the views for the specified field in the provided view. */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.balance, "field 'mBalance'");
    target.mBalance = finder.castView(view, R.id.balance, "field 'mBalance'");
    view = finder.findRequiredView(source, R.id.root, "field 'mRoot'");
    target.mRoot = finder.castView(view, R.id.root, "field 'mRoot'");
  }

  @Override public void unbind(T target) {
    target.mBalance = null;
    target.mRoot = null;
  }
}
