/*
 * Reloads the paid list from page 1 in one request sized to cover every page loaded so far; with
 * pageSize 10 and mCurrentPage 3 it asks for 30 rows. It sets loadMode to 1 before calling the
 * network helper.
 */
package com.brinovan.cup.health.ui.fragment;

import android.os.AsyncTask;

import com.brinovan.cup.health.http.request.PaymentNetUtil;

class PayedFirstPageLoadTask extends AsyncTask<Void, Void, Void> {
    final PayedFragment fragment;

    PayedFirstPageLoadTask(PayedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        fragment.loadMode = 1;
        fragment.searchMap.put("page", 1);
        fragment.searchMap.put("pageSize", (fragment.pageSize * fragment.mCurrentPage));
        fragment.payedBody.setSearchMap(fragment.searchMap);
        PaymentNetUtil.getPayedClinicList(fragment.payedBody);
        return null;
    }
}
