/*
 * Shows the hospital message layout on the shared custom-bar base activity and turns on the action
 * bar's up button.
 */
package com.brinovan.cup.health.ui;

import android.os.Bundle;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.core.BaseCustomBarActivity;

public class HospitalMessageActivity extends BaseCustomBarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_message);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
