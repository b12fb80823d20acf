/*
 * Starts a reservation for one schedule row. It records the doctor as recent, requests the
 * doctor's plan sources, shows a loading dialog and stores the order fields in SpUtil for
 * PlanReserveClickListener to complete. Taps are ignored while planLoading is set or the big popup
 * is showing; planLoading stays true until PopupDismissListener clears it.
 */
package com.brinovan.cup.health.ui.fragment;

import android.view.View;

import com.brinovan.cup.health.extension.db.dao.RecentDoctor;
import com.brinovan.cup.health.http.model.response.DoctorsListV2;
import com.brinovan.cup.health.http.request.ReserveRegistrationUtil;
import com.brinovan.cup.health.utils.SpUtil;

class ReserveClickListener implements View.OnClickListener {
    final DoctorScheduleAdapter adapter;
    final DoctorsListV2.DataEntity.RegDateDtoListEntity regDto;
    final String regDate,regWeekDay,timeFlag;

    ReserveClickListener(DoctorScheduleAdapter adapter, DoctorsListV2.DataEntity.RegDateDtoListEntity regDto, String regDate, String regWeekDay, String timeFlag) {
        this.adapter=adapter;
        this.regDto = regDto;
        this.regDate = regDate;
        this.regWeekDay = regWeekDay;
        this.timeFlag = timeFlag;
    }

    @Override
    public void onClick(View v) {
        //是否doctorisloading
        if (!adapter.fragment.planLoading) {
            // This check comes second, so a tap during loading is dropped even if no popup exists
            // yet.
            if (adapter.fragment.bigPopup == null || !adapter.fragment.bigPopup.isShowing()) {

                adapter.fragment.dbHelper.addRecentDoctor(new RecentDoctor(System.currentTimeMillis(), adapter.doctor.getDoctorId(), adapter.fragment.hospitalId, adapter.doctor.getDoctorName(), adapter.doctor.getHospitalName(), adapter.doctor.getDoctorTitle(), adapter.doctor.getDeptName(), adapter.doctor.getDoctorPhoto()));
                adapter.fragment.view = v;
                // Set before the request goes out, so a second tap in the meantime is ignored.
                adapter.fragment.planLoading = true;
                //获取医生号源
                ReserveRegistrationUtil.getDoctorPlanSource(adapter.fragment.hospitalId, regDto.getHisPlanId());
                // setMessage follows show, so it changes the text of the dialog already on screen.
                adapter.fragment.mDialog.show();
                adapter.fragment.mDialog.setMessage("号源列表加载中");
                //存储  费用项目
                SpUtil.putOrderString(adapter.fragment.activity, "fee", regDto.getRegFee() + "");
                SpUtil.putOrderString(adapter.fragment.activity, "treatfee", regDto.getTreatFee() + "");
                SpUtil.putOrderString(adapter.fragment.activity, "doctorname", adapter.doctor.getDoctorName());
                SpUtil.putOrderString(adapter.fragment.activity, "doctortitle", adapter.doctor.getDoctorTitle());
                SpUtil.putOrderString(adapter.fragment.activity, "doctordeptname", adapter.doctor.getDeptName());
                SpUtil.putOrderString(adapter.fragment.activity, "doctorphoto", adapter.doctor.getDoctorPhoto());
                // The full date is stored here; PlanReserveClickListener later appends two spaces
                // and the chosen slot to it.
                SpUtil.putOrderString(adapter.fragment.activity, "regtime", regDate);
                adapter.fragment.regInfo.setRegWeekDay(regWeekDay);
                // regInfo gets the date minus its first five characters, matching the row text in
                // DoctorScheduleAdapter.
                adapter.fragment.regInfo.setRegDate(regDate.substring(5, regDate.length()));
                adapter.fragment.regInfo.setTimeFlag(timeFlag);

            }
        }
    }
}
