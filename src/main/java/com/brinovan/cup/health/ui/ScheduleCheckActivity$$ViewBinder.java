/*
 * Connects ScheduleCheckActivity's three @Bind fields to their views: bind looks each id up in the
 * source through the ButterKnife Finder, casts the view to the field's type and assigns it, and
 * unbind sets the same three fields back to null.
 */
package com.brinovan.cup.health.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brinovan.cup.health.R;

public class ScheduleCheckActivity$$ViewBinder<T extends ScheduleCheckActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pulltoRefreshlistview, "field 'mPullToRefreshListView'");
    target.mPullToRefreshListView = finder.castView(view, R.id.pulltoRefreshlistview, "field 'mPullToRefreshListView'");
    view = finder.findRequiredView(source, R.id.tv_data_info, "field 'mDataInfo'");
    target.mDataInfo = finder.castView(view, R.id.tv_data_info, "field 'mDataInfo'");
    view = finder.findRequiredView(source, R.id.root, "field 'mRoot'");
    target.mRoot = finder.castView(view, R.id.root, "field 'mRoot'");
  }

  /**
   * Clears exactly the fields bind set, so the activity no longer holds the list, the message text
   * or the root view.
   */
  @Override public void unbind(T target) {
    target.mPullToRefreshListView = null;
    target.mDataInfo = null;
    target.mRoot = null;
  }
}
