/*
 * Lists a patient's orders that can receive feedback, with a pull-to-refresh list. The activity
 * first shows the first patient from the cached patient JSON. If that cache is missing or empty,
 * it posts an event to fetch patients and reloads from the cache on success. Once a patient id is
 * known, the get_can_feedback_start event requests that patient's orders, and the success event
 * fills feedbackList. Tapping the patient row opens patient selection. Tapping an order opens
 * evaluation, and onActivityResult either switches patient or removes the evaluated order.
 * firstLoad and patientClicked decide which events are acted on and which views stay visible.
 */
package com.brinovan.cup.health.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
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
import com.brinovan.cup.health.R;
import com.brinovan.cup.health.core.BaseCustomBarActivity;
import com.brinovan.cup.health.core.BaseEvent;
import com.brinovan.cup.health.http.model.response.DoctorFeedback;
import com.brinovan.cup.health.http.model.response.PatientInfo;
import com.brinovan.cup.health.http.request.DoctorFeedbackNetUtil;
import com.brinovan.cup.health.http.request.PatientNetUtil;
import com.brinovan.cup.health.utils.JsonUtil;
import com.brinovan.cup.health.utils.SpUtil;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Timer;

/**
 * 评价 Activity
 */
public class DoctorFeedbackActivity extends BaseCustomBarActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<ListView>  {

    @Bind(R.id.tv_item_medical_card_name) TextView mName;
    @Bind(R.id.tv_item_medical_card_hospitalname) TextView mHospitalName;
    @Bind(R.id.tv_item_medical_card_medicalCardNo) TextView mMedicalCardNo;
    @Bind(R.id.patient_root) RelativeLayout mPatientRoot;
    @Bind(R.id.pulltoRefreshlistview) PullToRefreshListView mPullToRefreshListView;
    @Bind(R.id.tv_data_info) TextView mDataInfo;
    @Bind(R.id.root) LinearLayout mRoot;

    private DoctorFeedbackListAdapter feedbackAdapter;
    private PatientInfo patientInfo;

    List<DoctorFeedback.DataEntity> feedbackList;
    String patientId;

    /**
     * clickedPosition is the feedbackList index of the last order opened. patientClicked stays 0
     * until the patient row is tapped and is 1 afterwards; it controls whether that row stays
     * visible while orders reload.
     */
    private int clickedPosition, patientClicked;
    /**
     * Stays true until the first patient lookup resolves. The get_patient_* branches act only
     * while it is true, and a cache hit clears it.
     */
    private boolean firstLoad = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doc_feedback);

        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        setNavBarTitle("就医评价");

        initViews();
    }

    private void initViews(){
        mPatientRoot.setOnClickListener(this);

        // Allows refreshing only by pulling from the top; onRefresh handles that gesture.
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mPullToRefreshListView.setOnRefreshListener(this);
        mPullToRefreshListView.setOnItemClickListener(this);
        feedbackAdapter = new DoctorFeedbackListAdapter(this);
        mPullToRefreshListView.setAdapter(feedbackAdapter);

        loadPatientFromCache();
    }

    private void requestCanFeedback(){
        BaseEvent event = new BaseEvent("get_can_feedback_start");
        EventBus.getDefault().post(event);
    }

    /**
     * Both a missing cache and an empty patient list post get_patient_start. A cached patient
     * fills the header, clears firstLoad and requests that patient's orders.
     */
    final void loadPatientFromCache(){
        String cacheInfo = SpUtil.getNetString(this, "get_patient_cache");

        if (cacheInfo != null){
            patientInfo = JsonUtil.fromJson(cacheInfo, PatientInfo.class);
            if (patientInfo.getData().size() != 0) {
                PatientInfo.DataEntity patient = patientInfo.getData().get(0);

                patientId = patient.getId();
                mName.setText(patient.getName());
                mHospitalName.setText(patient.getHospitalName());
                mMedicalCardNo.setText(patient.getMedicalCardNo());
                // Clearing firstLoad here makes later get_patient_success events do nothing.
                // Because of this, the reload triggered from that branch cannot repeat.
                firstLoad = false;
                requestCanFeedback();
            }else{
                BaseEvent event = new BaseEvent("get_patient_start");
                EventBus.getDefault().post(event);
            }
        }else{
            BaseEvent event = new BaseEvent("get_patient_start");
            EventBus.getDefault().post(event);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 1 carries the patient chosen in SelectPatientActivity. Choosing the same
        // patient again changes nothing.
        if (resultCode == 1 && data != null){
            PatientInfo.DataEntity patient = data.getParcelableExtra("parcelable_key");
            if (!patientId.equals(patient.getId())){
                if (feedbackList != null) {
                    // The previous patient's orders are dropped before the new request is sent.
                    feedbackList.clear();
                }
                mName.setText(patient.getName());
                mHospitalName.setText(patient.getHospitalName());
                mMedicalCardNo.setText(patient.getMedicalCardNo());
                patientId = patient.getId();
                requestCanFeedback();
            }

        } else if (resultCode == 5){
            feedbackList.remove(clickedPosition);
            feedbackAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onClick(View v) {
        // Only the patient row uses this listener. It opens patient selection with the whole
        // cached PatientInfo under request code 1.
        Intent i = new Intent(this, SelectPatientActivity.class );
        Bundle b= new Bundle();
        b.putParcelable("parcelable_key", patientInfo);
        i.putExtras(b);
        startActivityForResult(i, 1);

        // Marks the patient row as chosen, so later order reloads keep it visible.
        patientClicked = 1;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Dispatches on the event key. Each branch sets the loading dialog, the views' visibility and
     * the root click listener for its step.
     */
    public void onEventMainThread(BaseEvent baseEvent) {
        String type = baseEvent.getEventKey();

        if ("get_patient_start".equals(type)){
            mDialog.show();
            mDialog.setMessage("数据加载中");

            PatientNetUtil.getPatients();

            mDataInfo.setVisibility(View.GONE);
            mPullToRefreshListView.setVisibility(View.GONE);
            mPatientRoot.setVisibility(View.GONE);

        }else if ("get_can_feedback_start".equals(type)){
            // The dialog may already be open from the patient fetch that led here, so it is shown
            // only when closed.
            if (!mDialog.isShowing()) {
                mDialog.show();
                mDialog.setMessage("数据加载中");
            }
            if (patientClicked == 0) {
                mPatientRoot.setVisibility(View.GONE);
            } else {
                mPatientRoot.setVisibility(View.VISIBLE);
            }
            DoctorFeedbackNetUtil.findHisOrderByPatientId(patientId);

            mDataInfo.setVisibility(View.GONE);
            mPullToRefreshListView.setVisibility(View.GONE);
            // Removes any root click listener installed by the failure branches below.
            mRoot.setOnClickListener(null);

        }else if ("get_patient_success".equals(type)){
            if (firstLoad) {
                firstLoad = false;
                // A non-zero stored patient count reloads the header from the cache. A count of
                // zero shows the no-card message and hides the list.
                if (Integer.parseInt(SpUtil.getUserString(this, "patient_number", "")) != 0){
                    loadPatientFromCache();

                }else{
                    mDialog.dismiss();

                    mPatientRoot.setVisibility(View.GONE);
                    mDataInfo.setVisibility(View.VISIBLE);
                    mDataInfo.setText("您还没有就诊卡，请您前往我的页面添加");
                    mPullToRefreshListView.setVisibility(View.GONE);
                }
                mRoot.setOnClickListener(null);
            }

        }else if ("get_can_feedback_success".equals(type)){
            mDialog.dismiss();
            mPullToRefreshListView.onRefreshComplete();

            DoctorFeedback patientFeedback = JsonUtil.fromJson(baseEvent.getEventData().toString(), DoctorFeedback.class);
            feedbackList = patientFeedback.getData();

            // An empty result shows the server's error message in mDataInfo but keeps the list and
            // the patient row visible.
            if (feedbackList.size() != 0) {
                mDataInfo.setVisibility(View.GONE);
                mPullToRefreshListView.setVisibility(View.VISIBLE);
                mPatientRoot.setVisibility(View.VISIBLE);
            }else{
                mDataInfo.setVisibility(View.VISIBLE);
                mDataInfo.setText("" + patientFeedback.getErrorMsg());
                mPullToRefreshListView.setVisibility(View.VISIBLE);
                mPatientRoot.setVisibility(View.VISIBLE);
            }
            feedbackAdapter.notifyDataSetChanged();

            mRoot.setOnClickListener(null);

        }else if ("get_patient_false".equals(type)){
            if (firstLoad) {
                firstLoad = false;
                mDialog.setMessage(baseEvent.getEventData().toString());
                // DoctorFeedbackDismissTask runs 1600 ms later on a Timer thread. Until then, the
                // error text set just above stays in the dialog.
                new Timer().schedule(new DoctorFeedbackDismissTask(this), 1600);

                mDataInfo.setVisibility(View.GONE);
                mPullToRefreshListView.setVisibility(View.GONE);
                mPatientRoot.setVisibility(View.GONE);

                mRoot.setOnClickListener(null);
            }

        }else if ("get_can_feedback_false".equals(type)){
            mPullToRefreshListView.onRefreshComplete();

            mDialog.setMessage(baseEvent.getEventData().toString());
            // DoctorFeedbackDismissRetryTask runs after 2000 ms, and the message is also shown in
            // mDataInfo while the list is hidden.
            new Timer().schedule(new DoctorFeedbackDismissRetryTask(this), 2000);

            mDataInfo.setVisibility(View.VISIBLE);
            mDataInfo.setText(baseEvent.getEventData().toString());
            mPullToRefreshListView.setVisibility(View.GONE);
            mPatientRoot.setVisibility(View.VISIBLE);

            mRoot.setOnClickListener(null);

        }else if ("get_can_feedback_fail".equals(type)){
            mPullToRefreshListView.onRefreshComplete();

            mDialog.setMessage(getString(R.string.data_error));
            new Timer().schedule(new DoctorFeedbackDismissLaterTask(this), 2000);

            // After a failed order request, the root view becomes clickable through
            // DoctorFeedbackSubmitClickListener.
            mRoot.setOnClickListener(new DoctorFeedbackSubmitClickListener(this));

        }else if ("get_patient_fail".equals(type)){
            if (firstLoad) {
                firstLoad = false;
                mPullToRefreshListView.onRefreshComplete();

                mDialog.setMessage(getString(R.string.data_error));
                new Timer().schedule(new DoctorFeedbackDismissWaitTask(this), 2000);

                // This runs only on the first load, so it handles only the initial patient fetch
                // failing.
                mRoot.setOnClickListener(new DoctorFeedbackBackClickListener(this));
            }
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, EvaluationActivity.class);

        // Positions passed here are one higher than feedbackList indices, so position 1 maps to
        // entry 0. The same index is kept for removal on result code 5.
        clickedPosition = position -1;
        intent.putExtra("evaluation_key", feedbackList.get(position -1).getPatientId());
        intent.putExtra("order_detail", feedbackList.get(position - 1).getId());

        startActivityForResult(intent, 2);
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // Writes the current date and time into the pull header's last-updated label, then starts
        // DoctorFeedbackLoadTask.
        String label = DateUtils.formatDateTime(getApplicationContext(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        new DoctorFeedbackLoadTask(this).execute();
    }

}
