/*
 * Lists the doctors the user has favourited in a pull-to-refresh list. onCreate posts a start
 * event, which this activity handles by showing a progress dialog and requesting the list through
 * DoctorNetUtil. The result comes back as a success, "false" or "fail" event that updates the
 * list, the placeholder text and a tap-to-retry handler on the root. Tapping a row stores that
 * doctor's hospital in preferences and opens the doctor's plan screen. Pulling down runs a load
 * task.
 */
package com.brinovan.cup.health.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brinovan.cup.health.R;
import com.brinovan.cup.health.core.BaseCustomBarActivity;
import com.brinovan.cup.health.core.BaseEvent;
import com.brinovan.cup.health.http.model.response.CollectionDoctors;
import com.brinovan.cup.health.http.request.DoctorNetUtil;
import com.brinovan.cup.health.http.request.ReserveRegistrationUtil;
import com.brinovan.cup.health.utils.JsonUtil;
import com.brinovan.cup.health.utils.SpUtil;

import java.util.List;
import java.util.Timer;

/**
 * 收藏医生
 */
public class CollectionDoctorsActivity extends BaseCustomBarActivity implements ListView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<ListView> {


    @Bind(R.id.PullToRefreshListView_collection)      PullToRefreshListView mPullToReFreshListView;
    @Bind(R.id.data_info)                             TextView              mDataInfo;
    @Bind(R.id.root)                                  RelativeLayout        mRoot;

    CollectionDoctorsAdapter adapter;
    List<CollectionDoctors.DataEntity> doctorList;
    RequestManager glideRequestManager;

    Dialog dialog;

    /**
     * The doctor ID and list position go to the shared button listener. The dialog field is
     * replaced on each call.
     */
    public void showCancelCollectDialog(final String doctorId, final int position) {
        View inflate = View.inflate(getApplicationContext(), R.layout.cancel_collect_dialog, null);
        dialog = new Dialog(this, R.style.dialog);
        dialog.setContentView(inflate);
        TextView buttonSure = (TextView) inflate.findViewById(R.id.sure);
        TextView buttonCancel = (TextView) inflate.findViewById(R.id.cancel);
        CancelDoctorClickListener listener = new CancelDoctorClickListener(this, doctorId, position);
        buttonSure.setOnClickListener(listener);
        buttonCancel.setOnClickListener(listener);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The dialog is 80% of the screen width, truncated to an int: on a 1080 px wide screen it
        // is 864 px.
        lp.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8);
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_doctors);
        ButterKnife.bind(this);
        // Registration must come before postStartEvent, or this activity would not receive its own
        // start event.
        EventBus.getDefault().register(this);
        setNavBarTitle("收藏医生");
        glideRequestManager = Glide.with(this);
        init();
        postStartEvent();
    }

    private void init() {
        // Only pull-down refresh from the top is enabled; there is no load-more at the bottom.
        mPullToReFreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mPullToReFreshListView.setOnRefreshListener(this);
        mPullToReFreshListView.setOnItemClickListener(this);
        adapter = new CollectionDoctorsAdapter(this);
        mPullToReFreshListView.setAdapter(adapter);
    }

    final void postStartEvent() {
        BaseEvent baseEvent = new BaseEvent("collection_doctor_start");
        EventBus.getDefault().post(baseEvent);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(BaseEvent event) {
        Timer timer;
        String key = event.getEventKey();
        if ("collection_doctor_start".equals(key)) {
            // The start event triggers the actual request, so pull-to-refresh and the retry path
            // can reuse it by posting the same key.
            mDialog.show();
            mDialog.setMessage("医生数据加载中");
            DoctorNetUtil.getCollectionDoctors();
        } else if ("collection_doctor_success".equals(key)) {
            mDialog.dismiss();
            // Ends the pull-to-refresh animation in case this load came from a pull.
            mPullToReFreshListView.onRefreshComplete();
            CollectionDoctors collectionDoctors = JsonUtil.fromJson(event.getEventData().toString(), CollectionDoctors.class);
            // Every result replaces doctorList. The empty case also shows the placeholder
            // text.
            doctorList = collectionDoctors.getData();
            if (collectionDoctors.getData().size() == 0) {
                mDataInfo.setVisibility(View.VISIBLE);
                mDataInfo.setText("暂无收藏的医生");
            } else {
                mDataInfo.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
            // Removes any retry handler that the "fail" branch left on the root.
            mRoot.setOnClickListener(null);
        } else if ("collection_doctor_false".equals(key)) {
            // The server's message appears both in the progress dialog and in the placeholder.
            // doctorList keeps its previous contents.
            mDialog.setMessage(event.getEventData().toString());
            timer = new Timer();
            timer.schedule(new CollectionDoctorsDismissTask(this), 800);
            mDataInfo.setVisibility(View.VISIBLE);
            mDataInfo.setText(event.getEventData().toString());
            mRoot.setOnClickListener(null);
        } else if ("collection_doctor_fail".equals(key)) {
            mDialog.setMessage(getString(R.string.data_error));
            timer = new Timer();
            timer.schedule(new CollectionDoctorsDismissTimerTask(this), 800);
            mDataInfo.setVisibility(View.VISIBLE);
            mDataInfo.setText(getString(R.string.data_error));
            // After a "fail", tapping anywhere on the root runs the refresh listener as a retry.
            mRoot.setOnClickListener(new CollectionDoctorsRefreshClickListener(this));
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent singleDoctorPlan = new Intent(this, SingleDoctorPlanActivity.class);
        // The position is shifted by one because PullToRefreshListView places its refresh header
        // at list position 0: the first doctor arrives as position 1 and maps to index 0.
        // doctorList is only set by a success event, so a row can be tapped only after one has
        // arrived.
        singleDoctorPlan.putExtra("doctorId", doctorList.get(position - 1).getDoctorId());
        // The hospital ID is turned into a string by concatenating it with an empty string before
        // the request and the preference write.
        ReserveRegistrationUtil.getOtherHospitalByHospitalIdV2("" + doctorList.get(position - 1).getHospitalId());
        SpUtil.putOrderString(this, "hospitalName", doctorList.get(position - 1).getHospitalName());
        SpUtil.putOrderString(this, "hospitalid", "" + doctorList.get(position - 1).getHospitalId());
        startActivity(singleDoctorPlan);
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // The label shows the current date and time with abbreviated names.
        String label = DateUtils.formatDateTime(getApplicationContext(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

        // The refresh header keeps showing until the resulting success event calls
        // onRefreshComplete.
        new CollectionDoctorsLoadTask(this).execute();
    }
}
