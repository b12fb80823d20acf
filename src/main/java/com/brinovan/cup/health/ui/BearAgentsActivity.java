/*
 * Shows a static screen: it inflates activity_bear_agents and sets the nav bar title, with no
 * bound views and no event handling.
 */
package com.brinovan.cup.health.ui;

import android.os.Bundle;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.core.BaseCustomBarActivity;

/**
 * 小熊代办
 */
public class BearAgentsActivity extends BaseCustomBarActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bear_agents);
        setNavBarTitle("小熊代办");
    }
}
