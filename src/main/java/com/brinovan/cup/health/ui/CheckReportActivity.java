/*
 * Shows the inspection or laboratory reports of one patient for a date range, with a patient
 * header, two report tabs and a pull-to-refresh list. onCreate sets the default range and the
 * Check tab, then loads the patient from cached JSON or posts get_patient_start to fetch patients.
 * Actions post BaseEvent keys on EventBus, and onEventMainThread handles them: it issues the
 * request that matches reportType, then applies the success, "false" or "fail" result to the
 * layout. patientSelectState, patientId, the two report lists and flag are the shared state. The
 * flag lets one incoming result be ignored.
 */
package com.brinovan.cup.health.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.timessquare.CalendarPickerView;
import com.brinovan.cup.health.R;
import com.brinovan.cup.health.core.BaseCustomBarActivity;
import com.brinovan.cup.health.core.BaseEvent;
import com.brinovan.cup.health.http.model.response.InspectionReport;
import com.brinovan.cup.health.http.model.response.LaboratoryReport;
import com.brinovan.cup.health.http.model.response.PatientInfo;
import com.brinovan.cup.health.http.request.PatientNetUtil;
import com.brinovan.cup.health.ui.view.CircleImageView;
import com.brinovan.cup.health.utils.DatePattern;
import com.brinovan.cup.health.utils.DateUtils2;
import com.brinovan.cup.health.utils.JsonUtil;
import com.brinovan.cup.health.utils.SpUtil;

import de.greenrobot.event.EventBus;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;

/**
 * 功能:    检查报告
 */

public class CheckReportActivity extends BaseCustomBarActivity implements View.OnClickListener, AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<ListView> {
    @Bind(R.id.pulltoRefreshlistview)
    PullToRefreshListView mPullToRefreshListView;
    @Bind(R.id.tv_query_checkresult)
    TextView mCheck;
    @Bind(R.id.tv_query_checkresult_desc)
    TextView mCheckDesc;
    @Bind(R.id.tv_query_testresult)
    TextView mTest;
    @Bind(R.id.tv_query_testresult_desc)
    TextView mTestDesc;
    @Bind(R.id.ll_check_result)
    LinearLayout mCheckResult;
    @Bind(R.id.ll_test_result)
    LinearLayout mTestResult;
    @Bind(R.id.iv_item_medicalcard_icon)
    CircleImageView mIcon;
    @Bind(R.id.tv_item_medical_card_name)
    TextView mName;
    @Bind(R.id.tv_item_medical_card_hospitalname)
    TextView mHospitalname;
    @Bind(R.id.tv_item_medical_card_medicalCardNo)
    TextView mCardNo;
    @Bind(R.id.patient_root)
    RelativeLayout mPatientRoot;
    @Bind(R.id.tv_data_info)
    TextView mDataInfo;

    @Bind(R.id.type_root)
    LinearLayout mTypeRoot;
    @Bind(R.id.begin_date)
    TextView mBeginDateTextView;
    @Bind(R.id.end_date)
    TextView mEndDateTextView;
    @Bind(R.id.select_date_root)
    RelativeLayout mDateRoot;

    @Bind(R.id.data_root)
    RelativeLayout mDataRoot;

    /** 日期选择弹窗的标题，由 DatePickerPopup 设置 */
    TextView infoText;
    /**
     * Records which date text the picker was opened for: 0 for the begin date and 1 for the end
     * date, as passed by onClick.
     */
    int dateTarget;
    /**
     * When set, the next report result of any kind is ignored, and that result clears the flag.
     * Exactly one pending response is dropped per setting.
     */
    boolean flag;
    private CalendarPickerView mCalendar;
    private Date endDate;
    Date beginDate;
    /**
     * Checked in refreshDateTexts. If true, a report request is made once and the value is reset.
     */
    private boolean pendingLoad;
    private PatientInfo patientInfo;
    private PatientInfo.DataEntity currentPatient;
    /**
     * Starts at 0 and becomes 1 after any report result or a patient pick. At 0, loading keeps the
     * whole layout hidden and refreshDateTexts reads the cached patient. At 1, the type, date and
     * patient rows stay visible and requestReport installs a back-key listener on the dialog.
     */
    private int patientSelectState;
    private CheckReportAdapter reportAdapter;
    /**
     * Starts at -1 and is set to TAB_CHECK by initViews. TAB_CHECK requests inspection reports and
     * TAB_TEST requests laboratory reports.
     */
    int reportType = -1;
    /**
     * Must hold a decimal number, because the request handler passes it through Long.parseLong.
     */
    String patientId;
    String beginDateText;
    String endDateText;
    List<LaboratoryReport.DataEntity> laboratoryReports;
    List<InspectionReport.DataEntity> inspectionReports;
    String age;
    private final int TAB_CHECK = 0, TAB_TEST = 1;
    /**
     * Lets get_patient_success act only once, and only if the cache has not already supplied a
     * patient.
     */
    private boolean awaitingPatient = true;

    /**
     * Must run after initDates, because refreshDateTexts formats beginDate and endDate. It can
     * also trigger the first report load through the cached patient.
     */
    private void initViews() {
        mCheckResult.setOnClickListener(this);
        mTestResult.setOnClickListener(this);
        mPatientRoot.setOnClickListener(this);
        // Makes the Check tab the default, which sets reportType before any request reads it.
        selectCheckTab();
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START); //只能下拉
        mPullToRefreshListView.setOnRefreshListener(this);
        mPullToRefreshListView.setOnItemClickListener(this);
        reportAdapter = new CheckReportAdapter(this);
        mPullToRefreshListView.setAdapter(reportAdapter);

        mBeginDateTextView.setOnClickListener(this);
        mEndDateTextView.setOnClickListener(this);
        refreshDateTexts();

    }

    /**
     * Does not call the network itself. It posts laboratory_report_start, which onEventMainThread
     * of this activity turns into the inspection or laboratory request for the current tab.
     */
    final void requestReport() {
        BaseEvent baseEvent = new BaseEvent("laboratory_report_start");
        EventBus.getDefault().post(baseEvent);
        if (patientSelectState != 0) mDialog.setOnKeyListener(new CheckReportBackKeyListener(this));
    }

    /**
     * Sets endDate to yesterday and beginDate six days before that. For today = day 10, the end is
     * day 9 and the begin is day 3: a seven-day inclusive range that excludes today.
     */
    private void initDates() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -1);
        endDate = calendar.getTime();
        calendar.add(Calendar.DATE, -6);
        beginDate = calendar.getTime();
    }

    private void refreshDateTexts() {
        mBeginDateTextView.setText(DateUtils2.formatWithPattern(beginDate.getTime(), DatePattern.STANDARD_DATE));
        mEndDateTextView.setText(DateUtils2.formatWithPattern(endDate.getTime(), DatePattern.STANDARD_DATE));
        // The formatted texts are kept as strings because the report requests send them exactly as
        // displayed.
        beginDateText = mBeginDateTextView.getText().toString();
        endDateText = mEndDateTextView.getText().toString();
        if (patientSelectState == 0) {
            loadPatientFromCache();
        }
        if (pendingLoad) {
            requestReport();
            pendingLoad = false;
        }
    }

    /**
     * Reads the patient list saved under get_patient_cache. The first entry becomes the current
     * patient, and its reports are requested at once. When the cache is absent or holds no
     * patients, it posts get_patient_start instead, and that handler fetches patients with the
     * layout hidden.
     */
    private void loadPatientFromCache() {
        String netString = SpUtil.getNetString(this, "get_patient_cache");
        if (netString != null) {
            patientInfo = JsonUtil.fromJson(netString, PatientInfo.class);
            if (patientInfo.getData().size() != 0) {
                currentPatient = patientInfo.getData().get(0);
                patientId = currentPatient.getId();
                mName.setText(currentPatient.getName());
                mHospitalname.setText(currentPatient.getHospitalName());
                mCardNo.setText(currentPatient.getMedicalCardNo());
                awaitingPatient = false;
                requestReport();
            } else {
                BaseEvent baseEvent = new BaseEvent("get_patient_start");
                EventBus.getDefault().post(baseEvent);
            }
        } else {
            BaseEvent baseEvent = new BaseEvent("get_patient_start");
            EventBus.getDefault().post(baseEvent);
        }
    }

    private void openPatientSelect() {
        Intent intent = new Intent(this, SelectPatientActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("parcelable_key", patientInfo);
        intent.putExtras(bundle);
        // Request code 1 is passed here, but onActivityResult checks only that the result code is
        // 1.
        startActivityForResult(intent, 1);
    }

    private void selectTestTab() {
        reportType = TAB_TEST;
        mTest.setTextColor(getResources().getColor(R.color.main_color_new));
        mTestDesc.setTextColor(getResources().getColor(R.color.main_color_new));
        mCheck.setTextColor(getResources().getColor(R.color.black));
        mCheckDesc.setTextColor(getResources().getColor(R.color.gray));
    }

    private void selectCheckTab() {
        reportType = TAB_CHECK;
        mCheck.setTextColor(getResources().getColor(R.color.main_color_new));
        mCheckDesc.setTextColor(getResources().getColor(R.color.main_color_new));
        mTest.setTextColor(getResources().getColor(R.color.black));
        mTestDesc.setTextColor(getResources().getColor(R.color.gray));
    }


    private void showDatePicker(int DateTarget) {
        dateTarget = DateTarget;
        DatePickerPopup popup = new DatePickerPopup(this, this);
        popup.showAtLocation((View) findViewById(R.id.root), Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picked patient always updates the header and sets patientSelectState to 1. Reports
        // are cleared and reloaded only when the id differs from patientId, so picking the same
        // patient again makes no request.
        if (resultCode == 1 && data != null) {
            currentPatient = data.getParcelableExtra("parcelable_key");
            mName.setText(currentPatient.getName());
            mHospitalname.setText(currentPatient.getHospitalName());
            mCardNo.setText(currentPatient.getMedicalCardNo());
            patientSelectState = 1;
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
            if (!patientId.equals(currentPatient.getId())) {
                patientId = currentPatient.getId();
                // Both lists are emptied before notifyDataSetChanged so the old patient's rows
                // vanish while the new request runs.
                if (laboratoryReports != null)
                    laboratoryReports.clear();
                if (inspectionReports != null)
                    inspectionReports.clear();
                reportAdapter.notifyDataSetChanged();
                requestReport();
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_check_result:
                // Clicking the tab that is already selected does nothing. Only a real switch
                // changes reportType and reloads.
                if (reportType != TAB_CHECK) {
                    selectCheckTab();
                    requestReport();
                }
                break;

            case R.id.ll_test_result:
                if (reportType != TAB_TEST) {
                    selectTestTab();
                    requestReport();
                }
                break;

            case R.id.patient_root:
                openPatientSelect();
                break;
            case R.id.begin_date:
                showDatePicker(0);
                break;

            case R.id.end_date:
                showDatePicker(1);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_checkresults);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setNavBarTitle("检查检验结果查询");
        initDates();
        initViews();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    public void onEventMainThread(BaseEvent eventType) {
        String eventKey = eventType.getEventKey();
        // Fetching patients hides every section, so nothing shows until a patient or a no-card
        // message is ready.
        if ("get_patient_start".equals(eventKey)) {
            mDialog.show();
            PatientNetUtil.getPatients();
            mTypeRoot.setVisibility(View.GONE);
            mDateRoot.setVisibility(View.GONE);
            mDataInfo.setVisibility(View.GONE);
            mPullToRefreshListView.setVisibility(View.GONE);
            mPatientRoot.setVisibility(View.GONE);
        } else if ("laboratory_report_start".equals(eventKey)) {
            mDialog.show();
            mDialog.setMessage("数据加载中");
            // The TAB_TEST tab maps to the laboratory list and the check tab to the inspection
            // list. Both use the current patientId and the date texts.
            if (reportType == TAB_TEST) {
                PatientNetUtil.getListLaboratoryReport(Long.parseLong(patientId), beginDateText, endDateText);
            } else {
                PatientNetUtil.getListInspectionReport(Long.parseLong(patientId), beginDateText, endDateText);
            }

            if (patientSelectState == 0) {
                mTypeRoot.setVisibility(View.GONE);
                mDataInfo.setVisibility(View.GONE);
                mDateRoot.setVisibility(View.GONE);
                mPullToRefreshListView.setVisibility(View.GONE);
                mPatientRoot.setVisibility(View.GONE);
            } else {
                mTypeRoot.setVisibility(View.VISIBLE);
                mDateRoot.setVisibility(View.VISIBLE);
                mPatientRoot.setVisibility(View.VISIBLE);
                mDataInfo.setVisibility(View.GONE);
                mPullToRefreshListView.setVisibility(View.GONE);
            }
        } else if ("get_patient_success".equals(eventKey)) {
            if (awaitingPatient) {
                awaitingPatient = false;
                String number = SpUtil.getUserString(this, "patient_number", "");
                // patient_number is read as an integer. A nonzero count reloads the patient from
                // the cache, and zero shows the no-card message.
                if (Integer.parseInt(number) != 0) {
                    loadPatientFromCache();
                } else {
                    mDialog.dismiss();
                    mTypeRoot.setVisibility(View.GONE);
                    mDateRoot.setVisibility(View.GONE);
                    mPatientRoot.setVisibility(View.GONE);
                    mDataInfo.setVisibility(View.VISIBLE);
                    mDataInfo.setText("您还没有就诊卡，请前往我的页面添加");
                    mPullToRefreshListView.setVisibility(View.GONE);
                }
            }

        } else if ("laboratory_report_success".equals(eventKey)) {
            // Each result branch handles flag the same way: a set flag swallows this result and
            // resets it.
            if (!flag) {
                LaboratoryReport laboratoryReport = JsonUtil.fromJson(eventType.getEventData().toString(), LaboratoryReport.class);
                // The inspection list is cleared so only laboratory rows remain for the adapter
                // after this response.
                if (inspectionReports != null) {
                    inspectionReports.clear();
                }
                if (laboratoryReport.getData() != null) {
                    laboratoryReports = laboratoryReport.getData();
                    if (laboratoryReports.size() != 0) {
                        mDataInfo.setVisibility(View.GONE);
                        mPullToRefreshListView.setVisibility(View.VISIBLE);
                    } else {
                        // An empty list shows the server's message in mDataInfo while the list
                        // stays visible.
                        mDataInfo.setVisibility(View.VISIBLE);
                        mDataInfo.setText(laboratoryReport.getErrorMsg() + "");
                        mPullToRefreshListView.setVisibility(View.VISIBLE);
                    }

                } else {
                    mDataInfo.setVisibility(View.VISIBLE);
                    mDataInfo.setText(laboratoryReport.getErrorMsg() + "");
                    mPullToRefreshListView.setVisibility(View.VISIBLE);
                }
                reportAdapter.notifyDataSetChanged();
                mDialog.dismiss();
                mPullToRefreshListView.onRefreshComplete();
                mTypeRoot.setVisibility(View.VISIBLE);
                mDateRoot.setVisibility(View.VISIBLE);
                mPatientRoot.setVisibility(View.VISIBLE);
                // Removes the retry click listener that a failure may have installed on mDataRoot.
                mDataRoot.setOnClickListener(null);
                // After the first response of any kind, later requests keep the type, date and
                // patient rows visible.
                patientSelectState = 1;
            } else {
                flag = false;
            }
        } else if ("inspection_report_success".equals(eventKey)) {
            if (!flag) {
                mDialog.dismiss();
                mPullToRefreshListView.onRefreshComplete();
                InspectionReport inspectionReport = JsonUtil.fromJson(eventType.getEventData().toString(), InspectionReport.class);
                if (laboratoryReports != null) {
                    laboratoryReports.clear();
                }
                if (inspectionReport.getData() != null) {
                    inspectionReports = inspectionReport.getData();
                    if (inspectionReports.size() != 0) {
                        mDataInfo.setVisibility(View.GONE);
                        mPullToRefreshListView.setVisibility(View.VISIBLE);
                    } else {
                        mDataInfo.setVisibility(View.VISIBLE);
                        mDataInfo.setText(inspectionReport.getErrorMsg() + "");
                        mPullToRefreshListView.setVisibility(View.VISIBLE);
                    }

                } else {
                    mDataInfo.setVisibility(View.VISIBLE);
                    mDataInfo.setText(inspectionReport.getErrorMsg() + "");
                    mPullToRefreshListView.setVisibility(View.VISIBLE);
                }

                reportAdapter.notifyDataSetChanged();
                mTypeRoot.setVisibility(View.VISIBLE);
                mDateRoot.setVisibility(View.VISIBLE);
                mPatientRoot.setVisibility(View.VISIBLE);
                mDataRoot.setOnClickListener(null);
                patientSelectState = 1;
            } else {
                flag = false;
            }

        } else if ("laboratory_report_false".equals(eventKey) || "inspection_report_false".equals(eventKey)) {
            if (!flag) {
                // Shows the server's message in the dialog and in mDataInfo. It also schedules
                // CheckReportDismissTask on a new Timer after 800 ms and hides the list.
                mDialog.setMessage(eventType.getEventData().toString());
                new Timer().schedule(new CheckReportDismissTask(this), 800);
                mTypeRoot.setVisibility(View.VISIBLE);
                mDataInfo.setVisibility(View.VISIBLE);
                mPatientRoot.setVisibility(View.VISIBLE);
                mDataInfo.setText(eventType.getEventData().toString());
                mDateRoot.setVisibility(View.VISIBLE);
                mPullToRefreshListView.setVisibility(View.GONE);
                mPullToRefreshListView.onRefreshComplete();
                mDataRoot.setOnClickListener(null);
                patientSelectState = 1;
            } else {
                flag = false;
            }

        } else if ("laboratory_report_fail".equals(eventKey) || "inspection_report_fail".equals(eventKey)) {
            if (!flag) {
                mDialog.setMessage(getString(R.string.data_error));
                new Timer().schedule(new CheckReportDismissTimerTask(this), 800);
                mDataInfo.setVisibility(View.VISIBLE);
                mDataInfo.setText(getString(R.string.data_error));
                // Unlike the "false" branch, a failure shows the generic data_error text and makes
                // mDataRoot clickable through CheckReportClickListener. The next successful or
                // "false" result removes that listener again.
                mDataRoot.setOnClickListener(new CheckReportClickListener(this));
                mTypeRoot.setVisibility(View.VISIBLE);
                mDateRoot.setVisibility(View.VISIBLE);
                mPatientRoot.setVisibility(View.VISIBLE);
                mPullToRefreshListView.setVisibility(View.GONE);
                mPullToRefreshListView.onRefreshComplete();
                patientSelectState = 1;
            } else {
                flag = false;
            }
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, ReportDetailActivity.class);
        if (reportType == TAB_TEST) {
            // Positions are reduced by one because the pull-to-refresh ListView counts its header
            // loading view as position 0. TYPE is 1 for laboratory reports and 0 for inspection
            // reports.
            intent.putExtra("hospitalid", laboratoryReports.get(position - 1).getHospitalId() + "");
            intent.putExtra("visitno", laboratoryReports.get(position - 1).getVisitNO());
            intent.putExtra("TYPE", 1);
        } else {
            intent.putExtra("hospitalid", inspectionReports.get(position - 1).getHospitalId() + "");
            intent.putExtra("visitno", inspectionReports.get(position - 1).getVisitNO());
            intent.putExtra("TYPE", 0);

        }
        Bundle bundle = new Bundle();
        // The current patient goes to the detail screen under the same parcel key used for the
        // patient picker.
        bundle.putParcelable("parcelable_key", currentPatient);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // The last-updated label shows the current date and time in abbreviated form. The reload
        // itself runs in CheckReportLoadTask.
        String label = DateUtils.formatDateTime(getApplicationContext(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        new CheckReportLoadTask(this).execute();
    }
}
