/*
 * Background reload from page 1 that asks for pageSize times mCurrentPage records in one call, so
 * every page loaded so far comes back; pageSize 10 on page 3 asks for 30.
 */
package com.brinovan.cup.health.ui;

import android.os.AsyncTask;

import com.brinovan.cup.health.http.request.PaymentNetUtil;

class FirstPageLoadTask extends AsyncTask<Void, Void, Void> {
    final PayRecordsRefreshListener host;

    /* package */FirstPageLoadTask(PayRecordsRefreshListener host) {
        this.host = host;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        PaymentNetUtil.getListUserPayItemPageList(1, host.activity.pageSize * host.activity.mCurrentPage);
        // pageIndex 1 marks a first-page load; NextPageLoadTask sets it to 2.
        host.activity.pageIndex = 1;
        return null;
    }
}
