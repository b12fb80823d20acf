/*
 * Binds six views of SelectJiNanDepartmentActivity into its fields: the two department lists,
 * their container, the message text, the root layout and the hospital name. findRequiredView fails
 * when the layout lacks an id, and castView converts each view to its field's type. The layout
 * must therefore declare every id with a matching view class. unbind sets all six fields back to
 * null once the activity is done with its views.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.brinovan.cup.health.R;

public class SelectJiNanDepartmentActivity$$ViewBinder<T extends SelectJiNanDepartmentActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'mLeftListView'");
    target.mLeftListView = finder.castView(view, R.id.listView     , "field 'mLeftListView'");
    view = finder.findRequiredView(source, R.id.subListView, "field 'mRightListView'");
    target.mRightListView = finder.castView(view, R.id.subListView     , "field 'mRightListView'");
    view = finder.findRequiredView(source, R.id.listview_root, "field 'mListViewRoot'");
    target.mListViewRoot = finder.castView(view, R.id.listview_root     , "field 'mListViewRoot'");
    view = finder.findRequiredView(source, R.id.tv_data_info, "field 'mDataInfo'");
    target.mDataInfo = finder.castView(view, R.id.tv_data_info     , "field 'mDataInfo'");
    view = finder.findRequiredView(source, R.id.root, "field 'mRoot'");
    target.mRoot = finder.castView(view, R.id.root     , "field 'mRoot'");
    view = finder.findRequiredView(source, R.id.tv_hospitalName, "field 'mHospital'");
    target.mHospital = finder.castView(view, R.id.tv_hospitalName     , "field 'mHospital'");
  }

  @Override public void unbind(T target) {
    target.mLeftListView = null;
    target.mRightListView = null;
    target.mListViewRoot = null;
    target.mDataInfo = null;
    target.mRoot = null;
    target.mHospital = null;
  }
}
