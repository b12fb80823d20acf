/*
 * Connects the four view fields of FeedbackHistoryActivity to views in its inflated layout and
 * releases them again. bind looks up each id through the Finder, casts the view to the field's
 * type and assigns it, and unbind sets the same four fields back to null.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.brinovan.cup.health.R;

// Generated code from Butter Knife. Do not modify!
public class FeedbackHistoryActivity$$ViewBinder<T extends FeedbackHistoryActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView is used for every id, so a layout missing one of them makes binding fail
    // instead of leaving a null field; the quoted text names the field in that failure message.
    view = finder.findRequiredView(source, R.id.pulltoRefreshlistview, "field 'mPullToRefreshListView'");
    target.mPullToRefreshListView = finder.castView(view, R.id.pulltoRefreshlistview, "field 'mPullToRefreshListView'");
    view = finder.findRequiredView(source, R.id.data_info, "field 'mDataInfo'");
    target.mDataInfo = finder.castView(view, R.id.data_info, "field 'mDataInfo'");
    view = finder.findRequiredView(source, R.id.add_feedback, "field 'mAddFeedback'");
    target.mAddFeedback = finder.castView(view, R.id.add_feedback, "field 'mAddFeedback'");
    view = finder.findRequiredView(source, R.id.root, "field 'mRoot'");
    target.mRoot = finder.castView(view, R.id.root, "field 'mRoot'");
  }

  /**
   * Clears exactly the fields that bind assigned, so the activity no longer holds references to
   * the views.
   */
  @Override public void unbind(T target) {
    target.mPullToRefreshListView = null;
    target.mDataInfo = null;
    target.mAddFeedback = null;
    target.mRoot = null;
  }
}
