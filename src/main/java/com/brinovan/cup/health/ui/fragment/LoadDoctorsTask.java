/*
 * Background task that sends the department's doctor plan request for the fragment's hospitalId
 * and hisDeptId.
 */
package com.brinovan.cup.health.ui.fragment;

import android.os.AsyncTask;

import com.brinovan.cup.health.http.request.ReserveRegistrationUtil;

class LoadDoctorsTask extends AsyncTask<Void, Void, Void> {
    final SelectDoctorFragment fragment;

    LoadDoctorsTask(SelectDoctorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Void doInBackground(Void... params) {

        // mTag picks the request: "0" is normal registration and "1" is same-day registration. Any
        // other value sends nothing. The task always returns null.
        if ("0".equals(fragment.mTag)) {//挂号
            ReserveRegistrationUtil.getListHISPlanV2(fragment.hospitalId, fragment.hisDeptId);
        } else if ("1".equals(fragment.mTag)) {//当日挂号

            ReserveRegistrationUtil.getTodayListHISPlanV2(fragment.hospitalId, fragment.hisDeptId);
        }


        return null;
    }
}
