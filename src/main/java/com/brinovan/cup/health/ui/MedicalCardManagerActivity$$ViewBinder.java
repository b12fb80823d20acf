/*
 * Binds MedicalCardManagerActivity's list, empty-state text, add button and root layout. bind
 * finds each required id in the source, casts it to the field's type and stores it, failing with
 * the field name if an id is missing.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.brinovan.cup.health.R;

public class MedicalCardManagerActivity$$ViewBinder<T extends MedicalCardManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.data_info, "field 'mDataInfo'");
    target.mDataInfo = finder.castView(view, R.id.data_info, "field 'mDataInfo'");
    view = finder.findRequiredView(source, R.id.bt_add_card, "field 'mAddCard'");
    target.mAddCard = finder.castView(view, R.id.bt_add_card, "field 'mAddCard'");
    view = finder.findRequiredView(source, R.id.root, "field 'mRoot'");
    target.mRoot = finder.castView(view, R.id.root, "field 'mRoot'");
  }

  /**
   * Clears every field that bind set, releasing the views.
   */
  @Override public void unbind(T target) {
    target.mListView = null;
    target.mDataInfo = null;
    target.mAddCard = null;
    target.mRoot = null;
  }
}
