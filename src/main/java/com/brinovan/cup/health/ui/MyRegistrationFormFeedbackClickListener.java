/*
 * Click handler on MyRegistrationFormActivity that opens FeedbackHistoryActivity and leaves the
 * registration form on the back stack beneath it.
 */
package com.brinovan.cup.health.ui;

import android.content.Intent;
import android.view.View;

class MyRegistrationFormFeedbackClickListener implements View.OnClickListener {

    final MyRegistrationFormActivity myRegistrationFormActivity;

    MyRegistrationFormFeedbackClickListener(MyRegistrationFormActivity outer) {
        this.myRegistrationFormActivity = outer;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(myRegistrationFormActivity, FeedbackHistoryActivity.class);
        myRegistrationFormActivity.startActivity(intent);
    }
}
