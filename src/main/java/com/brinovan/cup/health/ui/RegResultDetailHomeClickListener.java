/*
 * Click handler that opens HomeActivity2 from RegResultDetailActivity using an intent with no
 * extras and no flags. RegResultDetailActivity is not finished here.
 */
package com.brinovan.cup.health.ui;

import android.content.Intent;
import android.view.View;

class RegResultDetailHomeClickListener implements View.OnClickListener {

    final RegResultDetailActivity activity;

    RegResultDetailHomeClickListener(RegResultDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, HomeActivity2.class);
        activity.startActivity(intent);
    }
}
