/*
 * Starts a reservation from a schedule date. It records the doctor as recently viewed, marks a
 * slot load as in progress, requests the date's time slots and shows a loading dialog. It also
 * saves the doctor and fee details that later order screens read. PlanSourceClickListener later
 * appends the chosen slot time to the regtime saved here, and PlanPopupDismissListener clears the
 * loading flag.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

import com.brinovan.cup.health.extension.db.dao.RecentDoctor;
import com.brinovan.cup.health.http.model.response.DoctorsListV2;
import com.brinovan.cup.health.http.request.ReserveRegistrationUtil;
import com.brinovan.cup.health.utils.SpUtil;

class RegDateClickListener implements View.OnClickListener{

    final RegDateAdapter adapter;
    final DoctorsListV2.DataEntity.RegDateDtoListEntity entity;
    final String regDate;
    final String regWeekDay;
    final String timeFlag;

    RegDateClickListener(RegDateAdapter adapter, DoctorsListV2.DataEntity.RegDateDtoListEntity entity,
                         String regDate, String regW, String timeFlag) {
        this.adapter = adapter;
        this.entity = entity;
        this.regDate = regDate;
        this.regWeekDay = regW;
        this.timeFlag = timeFlag;
    }


    @Override
    public void onClick(View v) {
        // Ignore taps while a source list is loading or already shown
        if (adapter.adapter.activity.sourceLoading || (adapter.adapter.activity.fullPopup != null && adapter.adapter.activity.fullPopup.isShowing())) return;

        // adapter.entity is the doctor, while this class's entity field is the date row. The
        // current time in milliseconds stamps when the doctor was viewed.
        adapter.adapter.activity.dbHelper.addRecentDoctor(new RecentDoctor((long) System.currentTimeMillis(),
                adapter.entity.getDoctorId(), adapter.entity.getHospitalId() + "", adapter.entity.getDoctorName(),
                adapter.entity.getHospitalName(), adapter.entity.getDoctorTitle(), adapter.entity.getDeptName(),
                adapter.entity.getDoctorPhoto()));
        adapter.adapter.activity.view = v;

        // Set before the request goes out, so a second tap that arrives before the popup appears
        // returns at the guard above.
        adapter.adapter.activity.sourceLoading = true;
        ReserveRegistrationUtil.getDoctorPlanSource(adapter.entity.getHospitalId() + "", entity.getHisPlanId());
        adapter.adapter.activity.mDialog.show();
        adapter.adapter.activity.mDialog.setMessage("号源列表加载中");
        // Fees are turned into text by string concatenation before they are stored.
        SpUtil.putOrderString(adapter.adapter.activity.self, "fee", "" + entity.getRegFee());
        SpUtil.putOrderString(adapter.adapter.activity.self, "treatfee", "" + entity.getTreatFee());
        SpUtil.putOrderString(adapter.adapter.activity.self, "doctorname", adapter.entity.getDoctorName());
        SpUtil.putOrderString(adapter.adapter.activity.self, "doctortitle", adapter.entity.getDoctorTitle());
        SpUtil.putOrderString(adapter.adapter.activity.self, "doctordeptname", adapter.entity.getDeptName());
        SpUtil.putOrderString(adapter.adapter.activity.self, "doctorphoto", adapter.entity.getDoctorPhoto());
        // The full date string is kept here, and PlanSourceClickListener later appends the slot
        // time to it.
        SpUtil.putOrderString(adapter.adapter.activity.self, "regtime", regDate);

        adapter.adapter.activity.regInfo.setRegWeekDay(regWeekDay);
        // Uses the same five-character drop as the adapter's date label, so the stored date
        // matches the text shown on the row.
        adapter.adapter.activity.regInfo.setRegDate(regDate.substring(5, regDate.length()));
        adapter.adapter.activity.regInfo.setTimeFlag(timeFlag);
    }
}
