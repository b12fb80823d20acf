/*
 * Click handler for one child-department row. It stores that entry's getHisDeptId value under
 * hisdeptid with SpUtil, then starts SelectDoctorActivity.
 */
package com.brinovan.cup.health.ui;

import android.content.Intent;
import android.view.View;

import com.brinovan.cup.health.http.model.response.HospitalDepartment.Childs;
import com.brinovan.cup.health.utils.SpUtil;

import java.util.List;

class RightDepartmentItemClickListener implements View.OnClickListener {
    final RightDepartmentAdapter adapter;
    final List list;
    final int position;

    RightDepartmentItemClickListener(RightDepartmentAdapter adapter, List list, int position) {
        this.adapter=adapter;
        this.list=list;
        this.position=position;
    }

    @Override
    public void onClick(View v) {
        Intent selectDoctorIntent = new Intent(adapter.activity,
                SelectDoctorActivity.class);
        // The value is stored before the activity starts. The Intent itself carries no extras.
        SpUtil.putOrderString(adapter.activity, "hisdeptid", ((Childs) list
                .get(position)).getHisDeptId());
        adapter.activity.startActivity(selectDoctorIntent);

    }
}
