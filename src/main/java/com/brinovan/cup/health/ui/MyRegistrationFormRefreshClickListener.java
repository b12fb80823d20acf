/*
 * Refresh button handler that starts the order load again by calling postGetOrdersStart on
 * MyRegistrationFormActivity.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

class MyRegistrationFormRefreshClickListener implements View.OnClickListener {

    final MyRegistrationFormActivity myRegistrationFormActivity;

    MyRegistrationFormRefreshClickListener(MyRegistrationFormActivity outer) {
        this.myRegistrationFormActivity = outer;
    }

    @Override
    public void onClick(View v) {
        myRegistrationFormActivity.postGetOrdersStart();
    }
}
