package com.brinovan.cup.health.ui;

import android.os.Bundle;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.core.BaseCustomBarActivity;

/**
 * Only sets the recharge-deposit layout; the toolbar comes from BaseCustomBarActivity.
 */
public class RechargeDepositActivity  extends BaseCustomBarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_deposit);
    }
}
