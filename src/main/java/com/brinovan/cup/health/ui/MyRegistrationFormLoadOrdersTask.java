/*
 * Background task for MyRegistrationFormActivity that calls OrderNetUtil.getOrders off the main
 * thread; doInBackground returns no result to pass on.
 */
package com.brinovan.cup.health.ui;

import android.os.AsyncTask;

import com.brinovan.cup.health.http.request.OrderNetUtil;

class MyRegistrationFormLoadOrdersTask extends AsyncTask<Void, Void, Void> {

    final MyRegistrationFormActivity myRegistrationFormActivity;

    MyRegistrationFormLoadOrdersTask(MyRegistrationFormActivity outer) {
        this.myRegistrationFormActivity = outer;
    }

    @Override
    protected Void doInBackground(Void... params) {
        OrderNetUtil.getOrders();
        return null;
    }
}
