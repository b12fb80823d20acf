/*
 * Connects the pay records list's pull gestures to loading tasks: pulling down runs a
 * FirstPageLoadTask and pulling up runs a NextPageLoadTask. Each gesture creates and executes a
 * new task, which receives this listener.
 */
package com.brinovan.cup.health.ui;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PayRecordsRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView>{

    final UserPayRecordsActivity activity;

    PayRecordsRefreshListener(UserPayRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        new FirstPageLoadTask(this).execute();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        new NextPageLoadTask(this).execute();
    }
}
