/*
 * Moves to the next page of paid records and, while that page is within totalPage, requests it at
 * the normal page size under loadMode 2. Past the last page it posts a get_pay_no_more_data event
 * on the default EventBus.
 */
package com.brinovan.cup.health.ui.fragment;

import android.os.AsyncTask;

import com.brinovan.cup.health.core.BaseEvent;
import com.brinovan.cup.health.http.request.PaymentNetUtil;

import de.greenrobot.event.EventBus;

class PayedNextPageLoadTask extends AsyncTask<Void, Void, Void> {
    final PayedFragment fragment;

    PayedNextPageLoadTask(PayedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // 载入下一页数据
        fragment.mCurrentPage++;
        fragment.loadMode = 2;
        // mCurrentPage is raised even when no request is made; with totalPage 3, a call at page 3
        // moves it to 4 and posts the no-more-data event.
        if (fragment.mCurrentPage <= fragment.totalPage) {
            fragment.searchMap.put("page", fragment.mCurrentPage);
            fragment.searchMap.put("pageSize", fragment.pageSize);
            fragment.payedBody.setSearchMap(fragment.searchMap);
            PaymentNetUtil.getPayedClinicList(fragment.payedBody);
        } else {
            BaseEvent event = new BaseEvent("get_pay_no_more_data");
            EventBus.getDefault().post(event);
        }
        return null;
    }
}
