/*
 * Back button handler for MyRegistrationFormActivity: when mTag is 3 it opens HomeActivity2, and
 * otherwise it finishes the screen.
 */
package com.brinovan.cup.health.ui;

import android.content.Intent;
import android.view.View;

class MyRegistrationFormBackClickListener implements View.OnClickListener {

    final MyRegistrationFormActivity myRegistrationFormActivity;

    MyRegistrationFormBackClickListener(MyRegistrationFormActivity outer) {
        this.myRegistrationFormActivity = outer;
    }

    @Override
    public void onClick(View v) {
        // 3 matches the back_reg_form value that OrderDetailsBackClickListener sends when it opens
        // this screen.
        if (myRegistrationFormActivity.mTag == 3) {
            Intent intent = new Intent(myRegistrationFormActivity, HomeActivity2.class);
            myRegistrationFormActivity.startActivity(intent);
        } else {
            myRegistrationFormActivity.finish();
        }
    }
}
