/*
 * Background load of the next page of payment records. It advances activity.mCurrentPage, then
 * either requests that page or posts a BaseEvent when no pages are left.
 */
package com.brinovan.cup.health.ui;

import android.os.AsyncTask;

import com.brinovan.cup.health.core.BaseEvent;
import com.brinovan.cup.health.http.request.PaymentNetUtil;

class NextPageLoadTask extends AsyncTask<Void, Void, Void> {
    final PayRecordsRefreshListener host;

    /* package */NextPageLoadTask(PayRecordsRefreshListener host) {
        this.host = host;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // The page is advanced before the check and stays advanced past the limit: with totalPage
        // 3 and mCurrentPage 3 it becomes 4, so the event is posted and no request is made.
        host.activity.mCurrentPage += 1;
        if (host.activity.mCurrentPage > host.activity.totalPage) {
            //没有新消息了
            BaseEvent event = new BaseEvent("no_not_load_msg");
            de.greenrobot.event.EventBus.getDefault().post(event);
        } else {
            PaymentNetUtil.getListUserPayItemPageList(host.activity.mCurrentPage, host.activity.pageSize);
            host.activity.pageIndex = 2;
        }
        return null;
    }
}
