/*
 * Shows the detail of one inspection or laboratory report for a patient, chosen by the TYPE extra.
 * onCreate reads the extras, fills the patient bar and posts a start event to itself through
 * EventBus. onEventMainThread handles that event by showing a progress dialog and calling
 * PatientNetUtil, then handles the success, rejection or failure event that answers it. Each
 * handler sets the report fields and the visibility of every section in turn, and a failed load
 * makes the root view a retry target that posts the start event again.
 */
package com.brinovan.cup.health.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.core.BaseCustomBarActivity;
import com.brinovan.cup.health.core.BaseEvent;
import com.brinovan.cup.health.http.model.response.InspectionReportDetail;
import com.brinovan.cup.health.http.model.response.LaboratoryReportDetail;
import com.brinovan.cup.health.http.model.response.PatientInfo;
import com.brinovan.cup.health.http.request.PatientNetUtil;
import com.brinovan.cup.health.ui.view.CircleImageView;
import com.brinovan.cup.health.ui.view.MyListView;
import com.brinovan.cup.health.utils.JsonUtil;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 检查检验详情
 */
public class ReportDetailActivity extends BaseCustomBarActivity {
    /**
     * These fields are package-private because ReportDetailActivity$$ViewBinder assigns them
     * directly; they stay null until ButterKnife.bind runs in onCreate.
     */
    @Bind(R.id.iv_item_medicalcard_icon)
    CircleImageView mIcon;
    @Bind(R.id.tv_item_medical_card_name)
    TextView mName;
    @Bind(R.id.tv_item_medical_card_hospitalname)
    TextView mHospitalName;
    @Bind(R.id.tv_item_medical_card_medicalCardNo)
    TextView medicalCardNo;
    @Bind(R.id.patient_root)
    RelativeLayout mPatientRoot; // 患者信息条

    @Bind(R.id.testName)
    TextView mTestName; // 检查名称
    @Bind(R.id.tv_reportdate)
    TextView mReportdate; // 报告日期
    @Bind(R.id.visitNO)
    TextView mVisitNO; // 报告编号
    @Bind(R.id.patientName)
    TextView mPatientName; // 就诊人
    @Bind(R.id.cardNo)
    TextView mCardNo; // 诊疗卡号
    @Bind(R.id.sex)
    TextView mSex; // 性别
    @Bind(R.id.age)
    TextView mAge; // 年龄
    @Bind(R.id.deptName)
    TextView mDeptName; // 科室
    @Bind(R.id.applyDrName)
    TextView mApplyDrName; // 申请医生
    @Bind(R.id.applyDate)
    TextView mApplyDate; //申请日期
    @Bind(R.id.executeDrName)
    TextView mExecuteDrName; // 执行医生
    @Bind(R.id.executeDate)
    TextView mExecuteDate; // 执行日期
    /**
     * Collapsible body of the report header; every load path leaves it GONE, and only a tap on
     * mCheckRoot opens it.
     */
    @Bind(R.id.ll_detail)
    LinearLayout mDetail; // 报告单详情
    @Bind(R.id.pulltoRefreshlistview)
    MyListView mPullToRefreshListView;

    @Bind(R.id.tv_data_info)
    TextView mDataInfo;
    @Bind(R.id.data_root)
    RelativeLayout mDataRoot;
    @Bind(R.id.check_root)
    RelativeLayout mCheckRoot;
    @Bind(R.id.root)
    LinearLayout mRoot;
    @Bind(R.id.check_root_arrow)
    ImageView mCheckRootArrow;

    boolean flag;

    private PatientInfo.DataEntity patientInfo;
    /**
     * 0 selects the inspection report; any other value, including the -1 used when TYPE is
     * missing, selects the laboratory report.
     */
    private int reportType;
    /**
     * Taken from the launching Intent and passed unchanged to the request on the first load and on
     * every retry.
     */
    private String hospitalId;
    private String visitNo;
    private LaboratoryReportDetail.DataEntity laboratoryReport;
    private InspectionReportDetail.DataEntity inspectionReport;
    /**
     * Item list of whichever report arrived; only the list matching reportType is filled, and only
     * on a success event.
     */
    List<LaboratoryReportDetail.DataEntity.ItemsEntity> laboratoryItems;
    List<InspectionReportDetail.DataEntity.ItemsEntity> inspectionItems;

    // 单击事件监听
    private class ReportDetailToggleListener implements View.OnClickListener {
        /**
         * Flips mDetail between GONE and VISIBLE; any state other than GONE, including INVISIBLE,
         * collapses it.
         */
        @Override
        public void onClick(View v) {
            if (mDetail.getVisibility() == View.GONE) {
                mDetail.setVisibility(View.VISIBLE);
            } else {
                mDetail.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Scheduled 800 ms after a false event so the message stays readable in the dialog briefly
     * before it closes.
     */
    private class ReportDetailDismissTask extends TimerTask {
        @Override
        public void run() {
            mDialog.dismiss();
        }
    }

    /**
     * Does the same delayed dismissal, used for the fail events, where the dialog shows the
     * data_error string.
     */
    private class ReportDetailHideTask extends TimerTask {
        @Override
        public void run() {
            mDialog.dismiss();
        }
    }

    /**
     * Attached to mRoot only after a fail event. A tap restarts the whole load by posting the
     * start event, and the success and false paths detach it again.
     */
    private class ReportDetailClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            postReportDetailStart();
        }
    }

    private void setupListeners() {
        // 展开/收起报告单详情
        mCheckRoot.setOnClickListener(new ReportDetailToggleListener());
    }

    /**
     * The start event is delivered back to this activity's onEventMainThread, so it only takes
     * effect between register in onCreate and unregister in onDestroy.
     */
    final void postReportDetailStart() {
        BaseEvent event = new BaseEvent("get_report_detail_start");
        EventBus.getDefault().post(event);
    }

    // 显示就诊人信息
    private void showPatientInfo() {
        // patientInfo comes from the parcelable_key extra and is read without a check, so the
        // launching screen must supply it.
        mName.setText(patientInfo.getName());
        mHospitalName.setText(patientInfo.getHospitalName());
        medicalCardNo.setText(patientInfo.getMedicalCardNo());
    }

    // 显示检查报告
    private void showInspectionReport() {
        // Runs on the inspection success event after inspectionReport is set. It closes the
        // loading dialog, then reuses the labelled fields, so mCardNo, mSex, mAge and mDeptName
        // show department, exam type, exam result and exam description.
        mDialog.dismiss();
        mPullToRefreshListView.setAdapter(new ReportDetailItemAdapter(this));
        mTestName.setText("报告名称：" + inspectionReport.getReportName());
        mReportdate.setText("报告日期：" + inspectionReport.getReportDate());
        mVisitNO.setText("报告单编号：" + inspectionReport.getVisitNO());
        mPatientName.setText("就诊人：" + inspectionReport.getPatientName());
        mCardNo.setText("科室：" + inspectionReport.getDeptName());
        mSex.setText("检查类别名称：" + inspectionReport.getExamType());
        mAge.setText("检查结果：" + inspectionReport.getExamResult());
        mDeptName.setText("检查描述：" + inspectionReport.getExamDesc());
        mApplyDrName.setText("申请医生：" + inspectionReport.getApplyDrName());
        mApplyDate.setText("申请日期：" + inspectionReport.getApplyDate());
        mExecuteDate.setText("执行日期：" + inspectionReport.getExecuteDate());
        mExecuteDrName.setText("执行医生：" + inspectionReport.getExecuteDrName());

        // Ends in the same visibility as the laboratory path: patient bar, header toggle and list
        // shown, detail body folded and the message text hidden.
        mPatientRoot.setVisibility(View.VISIBLE);
        mDetail.setVisibility(View.GONE);
        mCheckRoot.setVisibility(View.VISIBLE);
        mDataRoot.setVisibility(View.VISIBLE);
        mDataInfo.setVisibility(View.GONE);
        mPullToRefreshListView.setVisibility(View.VISIBLE);
    }

    // 显示检验报告
    private void showLaboratoryReport() {
        mDialog.dismiss();
        // Laboratory reports use ReportDetailAdapter while inspection reports use
        // ReportDetailItemAdapter; each adapter is given only this activity.
        mPullToRefreshListView.setAdapter(new ReportDetailAdapter(this));
        mTestName.setText("检查名称：" + laboratoryReport.getTestName());
        mReportdate.setText("报告日期：" + laboratoryReport.getReportDate());
        mVisitNO.setText("报告单编号：" + laboratoryReport.getVisitNO());
        mPatientName.setText("就诊人：" + laboratoryReport.getPatientName());
        mCardNo.setText("诊疗卡号：" + laboratoryReport.getCardNo());
        mSex.setText("性别：" + laboratoryReport.getSex());
        mAge.setText("年龄：" + laboratoryReport.getAge());
        mDeptName.setText("科室：" + laboratoryReport.getDeptName());
        mApplyDrName.setText("申请医生：" + laboratoryReport.getApplyDrName());
        mApplyDate.setText("申请日期：" + laboratoryReport.getApplyDate());
        mExecuteDate.setText("执行日期：" + laboratoryReport.getExecuteDate());
        mExecuteDrName.setText("执行医生：" + laboratoryReport.getExecuteDrName());

        mPatientRoot.setVisibility(View.VISIBLE);
        mDetail.setVisibility(View.GONE);
        mCheckRoot.setVisibility(View.VISIBLE);
        mDataRoot.setVisibility(View.VISIBLE);
        mDataInfo.setVisibility(View.GONE);
        mPullToRefreshListView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_details);
        // Views must be bound before setupListeners and showPatientInfo below touch them, and
        // before any event handler runs.
        ButterKnife.bind(this);
        // 订阅事件,必须先订阅，才能post
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        reportType = intent.getIntExtra("TYPE", -1);
        hospitalId = intent.getStringExtra("hospitalid");
        visitNo = intent.getStringExtra("visitno");
        // The same extra key carries the patient shown in the bar at the top; it is not refreshed
        // by the report request.
        patientInfo = intent.getParcelableExtra("parcelable_key");

        // The title follows the same split as the request: 0 gives the inspection title, any other
        // value gives the laboratory one.
        if (reportType == 0) {
            setNavBarTitle("检查结果明细");
        } else {
            setNavBarTitle("检验结果明细");
        }

        // 加载监听
        setupListeners();
        // 显示就诊人信息
        showPatientInfo();
        // 加载报告单数据
        postReportDetailStart();
    }

    /**
     * Unregistering stops later events, including replies to a request still in flight, from
     * reaching this finished activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 终止订阅
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread for each BaseEvent posted, and keys not listed here
     * are ignored. Example: the start event shows the dialog and hides the sections; a later
     * laboratory_report_detail_success event parses its JSON payload and shows the report.
     */
    public void onEventMainThread(BaseEvent event) {
        String eventKey = event.getEventKey();
        if ("get_report_detail_start".equals(eventKey)) {
            // The dialog is shown before its message is set. The sections are hidden so content
            // from an earlier attempt disappears while the request runs.
            mDialog.show();
            mDialog.setMessage("数据加载中");
            if (reportType == 0) {
                PatientNetUtil.getInspectionReportByVisitNo(hospitalId, visitNo);
            } else {
                PatientNetUtil.getLaboratoryReportByVisitNo(hospitalId, visitNo);
            }
            // Hidden while loading; each answer event below makes them visible again in its own
            // combination.
            mPatientRoot.setVisibility(View.GONE);
            mDetail.setVisibility(View.GONE);
            mCheckRoot.setVisibility(View.GONE);
            mDataRoot.setVisibility(View.GONE);
        } else if ("laboratory_report_detail_success".equals(eventKey)) {
            // The event data is turned back into a string and parsed as JSON into the response
            // model; the items list is stored in a field beside the report.
            LaboratoryReportDetail report = JsonUtil.fromJson(event.getEventData().toString(), LaboratoryReportDetail.class);
            laboratoryReport = report.getData();
            laboratoryItems = laboratoryReport.getItems();
            // 报告列表展示
            showLaboratoryReport();
            // Clears any retry listener left by an earlier failed attempt, so a tap on the root no
            // longer reloads.
            mRoot.setOnClickListener(null);
        } else if ("inspection_report_detail_success".equals(eventKey)) {
            InspectionReportDetail report = JsonUtil.fromJson(event.getEventData().toString(), InspectionReportDetail.class);
            inspectionReport = report.getData();
            inspectionItems = inspectionReport.getItems();
            // 报告列表展示
            showInspectionReport();
            mRoot.setOnClickListener(null);
        } else if ("laboratory_report_detail_false".equals(eventKey) || "inspection_report_detail_false".equals(eventKey)) {
            mDialog.setMessage(event.getEventData().toString());
            new Timer().schedule(new ReportDetailDismissTask(), 800);

            mPatientRoot.setVisibility(View.VISIBLE);
            mDetail.setVisibility(View.GONE);
            mCheckRoot.setVisibility(View.GONE);
            mDataRoot.setVisibility(View.VISIBLE);
            mDataInfo.setVisibility(View.VISIBLE);
            mDataInfo.setText(event.getEventData().toString());
            mPullToRefreshListView.setVisibility(View.VISIBLE);
            mRoot.setOnClickListener(null);
        } else if ("laboratory_report_detail_fail".equals(eventKey) || "inspection_report_detail_fail".equals(eventKey)) {
            // A fail event shows the data_error string instead of event data, hides the list and
            // makes mRoot a retry target.
            mDialog.setMessage(getString(R.string.data_error));
            new Timer().schedule(new ReportDetailHideTask(), 800);

            mPatientRoot.setVisibility(View.VISIBLE);
            mDetail.setVisibility(View.GONE);
            mCheckRoot.setVisibility(View.GONE);
            mDataRoot.setVisibility(View.VISIBLE);
            mDataInfo.setVisibility(View.VISIBLE);
            mDataInfo.setText(getString(R.string.data_error));
            mPullToRefreshListView.setVisibility(View.GONE);
            // Each failure installs a new listener. A tap posts the start event, which hides these
            // sections again and repeats the request.
            mRoot.setOnClickListener(new ReportDetailClickListener());
        }
    }

}
