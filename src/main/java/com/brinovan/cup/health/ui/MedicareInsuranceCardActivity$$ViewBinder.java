/*
 * Copies three views of the card list screen's layout into the activity's fields and clears them
 * again. bind looks each id up with findRequiredView, which fails with the given field description
 * when the id is missing, and castView converts the found view to the field's declared type;
 * unbind sets the same three fields back to null.
 */
package com.brinovan.cup.health.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.ui.view.PullToRefreshSwipeMenuListView;

/**
 * Binds the views of {@link MedicareInsuranceCardActivity} to its fields.
 */
public class MedicareInsuranceCardActivity$$ViewBinder<T extends com.brinovan.cup.health.ui.MedicareInsuranceCardActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.data_info, "field 'mDataInfo'");
    target.mDataInfo = finder.castView(view, R.id.data_info, "field 'mDataInfo'");
    view = finder.findRequiredView(source, R.id.root, "field 'mRoot'");
    target.mRoot = finder.castView(view, R.id.root, "field 'mRoot'");
  }

  @Override
  public void unbind(T target) {
    target.mListView = null;
    target.mDataInfo = null;
    target.mRoot = null;
  }
}
