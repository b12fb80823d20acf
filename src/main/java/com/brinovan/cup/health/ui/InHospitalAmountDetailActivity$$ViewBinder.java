/*
 * Binds InHospitalAmountDetailActivity's item list and close button through ButterKnife's
 * ViewBinder. bind finds each required id, casts and assigns it, and fails if an id is missing;
 * unbind clears both fields.
 */
package com.brinovan.cup.health.ui;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.ui.view.MyListView;

public class InHospitalAmountDetailActivity$$ViewBinder<T extends com.brinovan.cup.health.ui.InHospitalAmountDetailActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.close, "field 'mClose'");
    target.mClose = finder.castView(view, R.id.close, "field 'mClose'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
    target.mClose = null;
  }
}
