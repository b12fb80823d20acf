/*
 * Background task that clears the fragment's isPaying flag and then requests the unpaid clinic
 * list from PaymentNetUtil; it returns null and defines no onPostExecute.
 */
package com.brinovan.cup.health.ui.fragment;

import android.os.AsyncTask;

import com.brinovan.cup.health.http.request.PaymentNetUtil;

class NotPayLoadTask extends AsyncTask<Void, Void, Void> {
    final NotPayFragment fragment;

    NotPayLoadTask(NotPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Void doInBackground(Void... params) {
        fragment.isPaying = false;
        PaymentNetUtil.getNotPayClinicList();
        return null;
    }
}
