/*
 * Wires the city picker's three view fields to their layout views, and clears them again. bind
 * finds each required view by id and casts it into the target's field. A missing view fails with
 * the quoted field name. unbind sets those three fields back to null.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.brinovan.cup.health.R;

// Generated code from Butter Knife. Do not modify!
public class SelectCityActivity$$ViewBinder<T extends com.brinovan.cup.health.ui.SelectCityActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.current_area, "field 'mCurrentArea'");
    target.mCurrentArea = finder.castView(view, R.id.current_area, "field 'mCurrentArea'");
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.area_root, "field 'mAreaRoot'");
    target.mAreaRoot = finder.castView(view, R.id.area_root, "field 'mAreaRoot'");
  }

  @Override public void unbind(T target) {
    target.mCurrentArea = null;
    target.mListView = null;
    target.mAreaRoot = null;
  }
}
