/*
 * Drives the pull-to-refresh list of DataFragment. Both pull directions stamp the current date and
 * time, but only pull-down starts a RefreshTask, which ends the refresh itself once it finishes.
 */
package com.brinovan.cup.health.ui.fragment;

import android.text.format.DateUtils;
import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pulling down prepends an item after a delay. Pulling up toasts the current time and ends the
 * refresh.
 */
class RefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final DataFragment fragment;

    RefreshListener(DataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The label is the current time formatted with abbreviated date and time. It is shown as
        // the last-updated text before the task starts.
        String label = DateUtils.formatDateTime(fragment.getContext(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        new RefreshTask(fragment).execute();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        String label = DateUtils.formatDateTime(fragment.getContext(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        Toast.makeText(fragment.getContext(), label, Toast.LENGTH_SHORT).show();
        // Ending the refresh right away hides the pull-up indicator, since no work is started.
        refreshView.onRefreshComplete();
    }
}
