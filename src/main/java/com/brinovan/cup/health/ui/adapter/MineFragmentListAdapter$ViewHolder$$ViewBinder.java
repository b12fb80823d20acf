/*
 * Looks up three row views by id in the source view and stores each in the matching field of a
 * MineFragmentListAdapter$ViewHolder. findRequiredView gets a field description to use in its
 * error when an id is absent, and castView converts the view to the field's type. unbind clears
 * all three fields.
 */
package com.brinovan.cup.health.ui.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.brinovan.cup.health.R;

public class MineFragmentListAdapter$ViewHolder$$ViewBinder<T extends MineFragmentListAdapter$ViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mName'");
        target.mName = finder.castView(view, R.id.tv_name, "field 'mName'");
        view = finder.findRequiredView(source, R.id.iv_message_hint, "field 'mMessageHint'");
        target.mMessageHint = finder.castView(view, R.id.iv_message_hint, "field 'mMessageHint'");
        view = finder.findRequiredView(source, R.id.icon, "field 'mIcon'");
        target.mIcon = finder.castView(view, R.id.icon, "field 'mIcon'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the holder's references to the row's views.
        target.mName = null;
        target.mMessageHint = null;
        target.mIcon = null;
    }
}
