/*
 * Binds the list view, the contact row and the unread-feedback badge of the TabFindFragment layout
 * to its fields, and unbind sets all three back to null.
 */
package com.brinovan.cup.health.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.brinovan.cup.health.R;

public class TabFindFragment$$ViewBinder<T extends TabFindFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing, using the quoted field text in its error.
    view = finder.findRequiredView(source, R.id.mine_listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.mine_listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.contact_service, "field 'mContactDoctor'");
    target.mContactDoctor = finder.castView(view, R.id.contact_service, "field 'mContactDoctor'");
    view = finder.findRequiredView(source, R.id.not_read_feedback, "field 'mNotReadFeedback'");
    target.mNotReadFeedback = finder.castView(view, R.id.not_read_feedback, "field 'mNotReadFeedback'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
    target.mContactDoctor = null;
    target.mNotReadFeedback = null;
  }
}
