/*
 * Binds the six views of FeedbackDetailActivity: the send button and input, the pull-to-refresh
 * list, the info text, the bottom bar and the root layout. bind must run after setContentView
 * because it searches source for each id, and each id is required. unbind sets all six fields to
 * null so the activity stops referencing them.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.brinovan.cup.health.R;

// Generated code from Butter Knife. Do not modify!
public class FeedbackDetailActivity$$ViewBinder<T extends FeedbackDetailActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_send, "field 'mBtnSend'");
    target.mBtnSend = finder.castView(view, R.id.btn_send, "field 'mBtnSend'");
    view = finder.findRequiredView(source, R.id.et_sendmessage, "field 'mEtSendmessage'");
    target.mEtSendmessage = finder.castView(view, R.id.et_sendmessage, "field 'mEtSendmessage'");
    // The field is cast to PullToRefreshListView, so the view under this id must be of that type
    // or the cast fails.
    view = finder.findRequiredView(source, R.id.pulltoRefreshlistview, "field 'mPullToRefreshListView'");
    target.mPullToRefreshListView = finder.castView(view, R.id.pulltoRefreshlistview, "field 'mPullToRefreshListView'");
    view = finder.findRequiredView(source, R.id.tv_data_info, "field 'mDataInfo'");
    target.mDataInfo = finder.castView(view, R.id.tv_data_info, "field 'mDataInfo'");
    view = finder.findRequiredView(source, R.id.rl_bottom, "field 'mRootBottom'");
    target.mRootBottom = finder.castView(view, R.id.rl_bottom, "field 'mRootBottom'");
    view = finder.findRequiredView(source, R.id.root, "field 'mRoot'");
    target.mRoot = finder.castView(view, R.id.root, "field 'mRoot'");
  }

  @Override public void unbind(T target) {
    target.mBtnSend = null;
    target.mEtSendmessage = null;
    target.mPullToRefreshListView = null;
    target.mDataInfo = null;
    target.mRootBottom = null;
    target.mRoot = null;
  }
}
