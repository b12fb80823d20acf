/*
 * Binds the five views SelectHospitalsActivity reads into its package-visible fields, and clears
 * them again. bind looks up each id in the source with findRequiredView, which fails if the layout
 * lacks that id. castView then converts the view to the field's declared type. The quoted field
 * name only appears in those failure messages. unbind nulls the same five fields so the activity
 * stops holding its views.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.brinovan.cup.health.R;

public class SelectHospitalsActivity$$ViewBinder<T extends SelectHospitalsActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_areaName, "field 'mAreaName'");
    target.mAreaName = finder.castView(view, R.id.tv_areaName     , "field 'mAreaName'");
    view = finder.findRequiredView(source, R.id.rl_city_root, "field 'mSelectCity'");
    target.mSelectCity = finder.castView(view, R.id.rl_city_root     , "field 'mSelectCity'");
    view = finder.findRequiredView(source, R.id.pulltoRefreshlistview, "field 'mPullToRefreshListView'");
    target.mPullToRefreshListView = finder.castView(view, R.id.pulltoRefreshlistview     , "field 'mPullToRefreshListView'");
    view = finder.findRequiredView(source, R.id.tv_data_info, "field 'mDataInfo'");
    target.mDataInfo = finder.castView(view, R.id.tv_data_info     , "field 'mDataInfo'");
    view = finder.findRequiredView(source, R.id.root, "field 'mRoot'");
    target.mRoot = finder.castView(view, R.id.root     , "field 'mRoot'");
  }

  @Override public void unbind(T target) {
    target.mAreaName = null;
    target.mSelectCity = null;
    target.mPullToRefreshListView = null;
    target.mDataInfo = null;
    target.mRoot = null;
  }
}
