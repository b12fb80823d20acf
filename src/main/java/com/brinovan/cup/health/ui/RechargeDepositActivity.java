package com.brinovan.cup.health.ui;

import android.os.Bundle;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.core.ToolbarActivity;

/**
 * Only sets the recharge-deposit layout; the toolbar comes from ToolbarActivity.
 */
public class RechargeDepositActivity  extends ToolbarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_deposit);
    }
}
