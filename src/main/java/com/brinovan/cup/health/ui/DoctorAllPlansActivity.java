/*
 * Shows one doctor's bookable dates on a calendar and the appointment sources for a selected date.
 * onCreate reads the doctor and department ids, sets up the views and posts a start event that
 * this same activity receives in onEventMainThread. That handler requests the doctor list. Its
 * success event passes through handleDoctorList, which groups plan ids by date, and then through
 * setupCalendarWithPlans, which highlights and selects a date. loadSourcesForDate then requests
 * that date's sources, and a later event refreshes the adapter. The shared lists planDates,
 * datePlanIds and planSources carry the data between these steps, and all updates arrive on the
 * main thread as events.
 */
package com.brinovan.cup.health.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.timessquare.CalendarPickerView;
import com.brinovan.cup.health.R;
import com.brinovan.cup.health.core.BaseActivity;
import com.brinovan.cup.health.core.BaseEvent;
import com.brinovan.cup.health.extension.db.GreenDAODBHelper;
import com.brinovan.cup.health.extension.db.dao.RecentDoctor;
import com.brinovan.cup.health.http.model.response.DoctorPlanSource;
import com.brinovan.cup.health.http.model.response.DoctorsListV2;
import com.brinovan.cup.health.http.request.ReserveRegistrationUtil;
import com.brinovan.cup.health.ui.view.LoadingDialog;
import com.brinovan.cup.health.utils.JsonUtil;
import com.brinovan.cup.health.utils.SpUtil;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class DoctorAllPlansActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.toolbar) Toolbar mToolbar;
    @Bind(R.id.calendar) CalendarPickerView mCalendar;
    @Bind(R.id.listView) ListView mPlanListView;
    @Bind(R.id.back) RelativeLayout mBackBtn;

    public static final String PLANS_KEY = "PLANS";
    public static final String DEPT_ID_KEY = "DEPTID";
    private String doctorId;
    private String hisDeptId;

    /**
     * Holds one entry per schedule row in response order, so a date repeats once for each plan on
     * it. Index 0 is the date selected first.
     */
    List<String> planDates;
    List<DoctorPlanSource.DataEntity> planSources;
    /**
     * Maps a yyyy-MM-dd date string to the ids of all plans on that date. loadSourcesForDate uses
     * this map to decide which plans to request.
     */
    private Map<String, List<String>> datePlanIds;

    LoadingDialog mDialog;
    private GreenDAODBHelper dbHelper;

    private DoctorPlanSourceAdapter planAdapter;
    List<DoctorsListV2.DataEntity> doctorList;

    /**
     * Holds the yyyy-MM-dd form of the date whose sources were requested most recently.
     */
    String selectedDate ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_allplans);

        ButterKnife.bind(this);
        // Registration must come before initData, because initData posts the start event that this
        // activity handles itself.
        EventBus.getDefault().register(this);

        mToolbar.setTitle("");
        mToolbar.setContentInsetsAbsolute(0, 0);
        setSupportActionBar(mToolbar);

        // These ids are read before initData, whose start event sends them with the doctor-list
        // request.
        doctorId = getIntent().getStringExtra("doctor_id");
        hisDeptId = getIntent().getStringExtra("hisdeptid");

        initViews();
        initData();

    }

    private void initViews(){
        mBackBtn.setOnClickListener(this);

        setupCalendar();

        planAdapter = new DoctorPlanSourceAdapter(this);
        mPlanListView.setAdapter(planAdapter);

        dbHelper = GreenDAODBHelper.getInstance(this);
    }

    private void initData(){
        doctorList = new LinkedList<>();
        mDialog = new LoadingDialog(this);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setOnKeyListener(new DoctorAllPlansBackKeyListener(this));

        // This event goes to the first branch of onEventMainThread, which shows the dialog and
        // starts the network request.
        BaseEvent event = new BaseEvent("doctor_plan_hisdept_start");
        EventBus.getDefault().post(event);
    }

    /**
     * Recreates the three collections on each call, so a repeated success response starts from
     * empty. Only the first doctor is cached in preferences. That doctor is saved as a recent
     * doctor only when it has at least one schedule row.
     */
    private void handleDoctorList(){
        planSources = new ArrayList<>();
        planDates = new ArrayList<>();
        datePlanIds = new HashMap<>();

        if (doctorList.size() != 0) {
            DoctorsListV2.DataEntity doctor = doctorList.get(0);
            //将医生信息缓存
            SpUtil.putOrderString(this, "doctorname", doctor.getDoctorName());
            SpUtil.putOrderString(this, "doctortitle", doctor.getDoctorTitle());
            SpUtil.putOrderString(this, "doctordeptname", doctor.getDeptName());
            SpUtil.putOrderString(this, "doctorphoto", doctor.getDoctorPhoto());
            if (doctor.getRegDateDtoList().size() != 0){
                SpUtil.putOrderString(this, "fee", doctor.getRegDateDtoList().get(0).getRegFee()+"");
                SpUtil.putOrderString(this, "treatfee", doctor.getRegDateDtoList().get(0).getTreatFee()+"");

                RecentDoctor recentDoctor = new RecentDoctor(System.currentTimeMillis(), doctor.getDoctorId(), doctor.getHospitalId() + "",
                        doctor.getDoctorName(), doctor.getHospitalName(), doctor.getDoctorTitle(), doctor.getDeptName(), doctor.getDoctorPhoto());
                dbHelper.addRecentDoctor(recentDoctor);
            }

            //遍历医生List的返回信息
            for (DoctorsListV2.DataEntity entity : doctorList) {

                // Example: rows (A,p1), (A,p2), (B,p3) give datePlanIds {A:[p1,p2], B:[p3]} and
                // planDates [A,A,B].
                for (DoctorsListV2.DataEntity.RegDateDtoListEntity planEntity : entity.getRegDateDtoList()) {

                    //获取日期
                    String regDate = planEntity.getRegDate();

                    //存储每个planId时，日期已经存在
                    List<String> ids = new ArrayList<>();
                    ids.add(planEntity.getHisPlanId());
                    // When the date has been seen before, the new single-id list is discarded and
                    // the stored list is extended instead. The put stores that same list again.
                    if (planDates.contains(regDate)) {
                        ids = datePlanIds.get(regDate);
                        ids.add(planEntity.getHisPlanId());
                        datePlanIds.put(regDate, ids);
                    } else {
                        datePlanIds.put(regDate, ids);
                    }

                    // The date is appended after the contains check, so the first row for a date
                    // always takes the else branch.
                    planDates.add(regDate);
                }
            }

            // This path is reached only with a non-empty doctor list; an empty list only dismisses
            // the dialog.
            setupCalendarWithPlans();
        }else{
            mDialog.dismiss();
        }
    }

    /**
     * Sets up a calendar before any plans are known. The range runs from now to three months
     * ahead, with single selection and today selected. setupCalendarWithPlans later replaces the
     * filter and the interceptor.
     */
    private void setupCalendar() {
        Calendar nextYear = Calendar.getInstance();
        nextYear.add(Calendar.MONTH, 3);

        Calendar lastYear = Calendar.getInstance();
        // Adding zero years leaves the current moment, so the selectable range starts today.
        lastYear.add(Calendar.YEAR, 0);

        mCalendar.setDateSelectableFilter(new DoctorAllPlansDateFilter(this));

        mCalendar.init(lastYear.getTime(), nextYear.getTime()) .inMode(CalendarPickerView.SelectionMode.SINGLE) .withSelectedDate(new Date());
        mCalendar.setCellClickInterceptor(new DoctorAllPlansCellClickListener(this));
    }

    /**
     * Re-initialises the calendar with the same range but with plan-aware filter, listener and
     * interceptor. Calling init again resets the earlier selection.
     */
    private void setupCalendarWithPlans() {
        Calendar nextYear = Calendar.getInstance();
        nextYear.add(Calendar.MONTH, 3);

        Calendar lastYear = Calendar.getInstance();
        lastYear.add(Calendar.YEAR, 0);

        mCalendar.setDateSelectableFilter(new DoctorAllPlansDateSelectableFilter(this));

        mCalendar.init(lastYear.getTime(), nextYear.getTime()) .inMode(CalendarPickerView.SelectionMode.SINGLE) .withSelectedDate(new Date());
        mCalendar.setOnDateSelectedListener(new DoctorAllPlansDateSelectedListener(this));
        mCalendar.setCellClickInterceptor(new DoctorAllPlansDateCellInterceptor(this));

        // With no plan dates, nothing is selected or requested, and the dialog is closed.
        if (planDates.size() > 0){
            SimpleDateFormat planDateFormat = new SimpleDateFormat("yyyy-MM-dd");

            try {
                //highlight those canBookDate
                highlightPlanDates();

                //get the first date from plans
                Date latestDate = planDateFormat.parse(planDates.get(0));
                mCalendar.selectDate(latestDate, true);

                // Sends the source request for this date, so the loading dialog stays up until a
                // plans_source event arrives.
                loadSourcesForDate(latestDate);

            } catch (ParseException e) {

            }
        } else {
            mDialog.dismiss();
        }
    }

    /**
     * Clears the old sources and shows the dialog. It then formats the date as the datePlanIds key
     * and requests sources using the first doctor's hospital id and that date's plan ids. A date
     * with no entry in the map passes null as the id list.
     */
    final void loadSourcesForDate(Date latestDate){
        planSources.clear();
        mDialog.show();
        mDialog.setMessage("号源数据加载中");

        SimpleDateFormat planDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        selectedDate = planDateFormat.format(latestDate);

        DoctorsListV2.DataEntity doctor = doctorList.get(0);
        ReserveRegistrationUtil.getDoctorSourceByPlanIds(doctor.getHospitalId() + "", datePlanIds.get(selectedDate));
    }

    /**
     * Parses every planDates entry, duplicates included, and hands them all to the calendar. The
     * first unparsable string throws before anything is highlighted.
     */
    private void highlightPlanDates() throws ParseException {

        SimpleDateFormat planDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        List<Date> highlightDates = new ArrayList<>();

        for (int i = 0; i < planDates.size(); i++){
            Date date = planDateFormat.parse(planDates.get(i));
            highlightDates.add(date);
        }

        mCalendar.highlightDates(highlightDates);

    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Dispatches on the event key. Any key not listed here just dismisses the dialog.
     */
    public void onEventMainThread(BaseEvent baseEvent) {
        String type = baseEvent.getEventKey();

        if ("doctor_plan_hisdept_start".equals(type)) {
            mDialog.show();
            mDialog.setMessage("号源列表加载中");
            ReserveRegistrationUtil.getListAllByDoctorIdV2(doctorId, hisDeptId);

        } else if ("doctor_plan_hisdept_success".equals(type)) {
            // The event data is JSON text, which is parsed into the doctor list response.
            DoctorsListV2 doctorExtraInfo = JsonUtil.fromJson(baseEvent.getEventData().toString(), DoctorsListV2.class);
            doctorList = doctorExtraInfo.getData();

            if (doctorList.size() != 0){
                handleDoctorList();
            }else{
                mDialog.dismiss();
            }

        } else if ("plans_source_success".equals(type)) {
            mDialog.dismiss();

            DoctorPlanSource doctorSource = JsonUtil.fromJson(baseEvent.getEventData().toString(), DoctorPlanSource.class);
            // Replaces the list that loadSourcesForDate cleared with the response data.
            planSources = doctorSource.getData();

            planAdapter.notifyDataSetChanged();

        } else if ("plans_source_false".equals(type) || "plans_source_fail".equals(type)) {
            mDialog.dismiss();
            planAdapter.notifyDataSetChanged();

        } else {
            mDialog.dismiss();
        }
    }

}
