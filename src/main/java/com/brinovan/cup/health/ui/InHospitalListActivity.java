/*
 * Shows the in-hospital list layout on the shared custom-bar base activity and enables the up
 * button in the action bar.
 */
package com.brinovan.cup.health.ui;

import android.os.Bundle;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.core.BaseCustomBarActivity;

public class InHospitalListActivity extends BaseCustomBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inhospital_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
