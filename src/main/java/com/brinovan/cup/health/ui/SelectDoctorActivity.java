/*
 * Hosts SelectDoctorFragment in R.id.framelayout and forwards login results to it.
 */
package com.brinovan.cup.health.ui;

import android.content.Intent;
import android.os.Bundle;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.core.BaseCustomBarActivity;
import com.brinovan.cup.health.ui.fragment.SelectDoctorFragment;

/**
 * 选择医生：所选科室的医生与号源，内容为 SelectDoctorFragment（医院、科室取自订单缓存）
 */
public class SelectDoctorActivity extends BaseCustomBarActivity {

    private SelectDoctorFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_doctors_new);
        setNavBarTitle("选择医生");
        // Looking the fragment up first reuses the one the FragmentManager restores after
        // recreation, so a second copy is not added.
        fragment = (SelectDoctorFragment) getSupportFragmentManager().findFragmentById(R.id.framelayout);
        if (fragment == null) {
            fragment = new SelectDoctorFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.framelayout, fragment).commit();
        }
    }

    /**
     * The fragment starts login (request 4) from this activity, so the result is handed on to it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 4 is passed on; other result codes reach only the base class.
        if (requestCode == 4) {
            // fragment is assigned in onCreate, which runs before any result can arrive.
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
