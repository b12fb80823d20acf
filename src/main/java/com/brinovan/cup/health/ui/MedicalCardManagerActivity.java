/*
 * Shows the user's patient cards in a pull-to-refresh list with swipe menus, and manages loading,
 * empty and error states. On creation the list comes from a cached JSON reply if it was saved
 * within three minutes. Otherwise a get_patient_start event is posted, and the handler here shows
 * the dialog and fetches. All replies arrive as BaseEvent keys in onEventMainThread, where a
 * success refreshes both the cache and the list. Pull refresh and load-more both refetch the whole
 * list, gated by canLoad so that one request runs at a time.
 */
package com.brinovan.cup.health.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.core.BaseCustomBarActivity;
import com.brinovan.cup.health.core.BaseEvent;
import com.brinovan.cup.health.http.model.response.PatientInfo;
import com.brinovan.cup.health.http.request.PatientNetUtil;
import com.brinovan.cup.health.ui.view.PullToRefreshSwipeMenuListView;
import com.brinovan.cup.health.ui.view.pulltorefresh.RefreshTime;
import com.brinovan.cup.health.utils.JsonUtil;
import com.brinovan.cup.health.utils.SpUtil;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MedicalCardManagerActivity extends BaseCustomBarActivity implements PullToRefreshSwipeMenuListView.IXListViewListener, View.OnClickListener {
    @Bind(R.id.listView)
    PullToRefreshSwipeMenuListView mListView;
    @Bind(R.id.data_info)
    TextView mDataInfo;
    @Bind(R.id.bt_add_card)
    ImageView mAddCard;
    @Bind(R.id.root)
    RelativeLayout mRoot;
    MedicalCardAdapter adapter;
    private Handler mHandler;
    /**
     * Set to 1 by a pull refresh and 2 by load-more, then to -1 once the matching success has
     * stopped the list's indicators.
     */
    private int refreshMode;
    /**
     * False while a refresh or load-more request is outstanding; every get_patient success, false
     * or fail reply sets it back to true.
     */
    private boolean canLoad = true;
    /**
     * Footer text passed with load-more.
     */
    private String note = "温馨提示：左滑可删除";
    private PatientInfo patientInfo;
    List<PatientInfo.DataEntity> patients;
    /**
     * Number of deletion retries so far; this class never resets it, so the two retries are shared
     * by all deletions while the activity lives.
     */
    private int count;
    /**
     * Id passed to deletePatients when a failed deletion is retried.
     */
    String pendingDeleteId;

    private void initListeners() {
        mAddCard.setOnClickListener(this);
        mListView.setPullRefreshEnable(true);
        mListView.setPullLoadEnable(true, note);
        mListView.setXListViewListener(this);
        mHandler = new Handler();
        // step 1. create a MenuCreator
        MedicalCardSwipeMenuCreator creator = new MedicalCardSwipeMenuCreator(this);

        // set creator
        mListView.setMenuCreator(creator);
        // step 2. listener item click event
        mListView.setOnMenuItemClickListener(new MedicalCardMenuItemClickListener(this));
        // set SwipeListener
        mListView.setOnSwipeListener(new MedicalCardSwipeListener(this));
        mListView.setOnItemLongClickListener(new MedicalCardItemLongClickListener(this));
    }

    final void requestPatients() {
        // Posting the event instead of calling the fetch directly lets the handler show the
        // loading dialog and hide the list first.
        BaseEvent e = new BaseEvent("get_patient_start");
        EventBus.getDefault().post(e);
    }

    private void loadPatients() {
        // cached list is valid for three minutes
        if (SpUtil.getLongValue(this, "patient_time_save") + 3 * 60 * 1000 < System.currentTimeMillis()) {
            requestPatients();
        } else {
            String patientData = SpUtil.getNetString(this, "get_patient_cache");
            if (patientData != null) {
                patientInfo = JsonUtil.fromJson(patientData, PatientInfo.class);
                patients = patientInfo.getData();
                // Same empty check as the success branch, but with its own empty-state text.
                if (patients.size() == 0) {
                    mDataInfo.setVisibility(View.VISIBLE);
                    mDataInfo.setText("暂无就诊卡");
                    mListView.setVisibility(View.GONE);
                } else {
                    mDataInfo.setVisibility(View.GONE);
                    mListView.setVisibility(View.VISIBLE);
                }
                // Called after patients is replaced so the list redraws.
                adapter.notifyDataSetChanged();
            } else {
                requestPatients();
            }
        }
    }

    private void finishRefresh() {
        // Reads back the time stored through RefreshTime, so a pull refresh must save its new time
        // before this call.
        mListView.setRefreshTime(RefreshTime.getRefreshTime(getApplicationContext()));
        mListView.stopRefresh();
        mListView.stopLoadMore();
    }

    @Override
    public void onRefresh() {
        if (canLoad) {
            // Calls the fetch directly, so no loading dialog appears; refreshMode tells the
            // success handler which indicator to stop.
            PatientNetUtil.getPatients();
            refreshMode = 1;
            canLoad = false;
        }
    }

    @Override
    public void onLoadMore() {
        if (canLoad) {
            PatientNetUtil.getPatients();
            refreshMode = 2;
            canLoad = false;
        }
    }

    @Override
    public void onClick(View v) {
        // The add button is the only view given this listener here; special_tag is cleared before
        // the add screen opens.
        SpUtil.putBooleanPref(this, "special_tag", false);
        startActivity(new Intent(MedicalCardManagerActivity.this, AddMedicalPersonActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mcard_manager);
        ButterKnife.bind(this);
        setNavBarTitle("就诊卡列表");
        EventBus.getDefault().register(this);
        adapter = new MedicalCardAdapter(MedicalCardManagerActivity.this);
        mListView.setAdapter(adapter);
        initListeners();
        // Runs after the adapter and listeners are set, since it may update the adapter at once.
        loadPatients();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(BaseEvent baseEvent) {
        if ("get_patient_start".equals(baseEvent.getEventKey())) {
            PatientNetUtil.getPatients();
            mDialog.show();
            mDialog.setMessage("就诊卡列表加载中");
            mDataInfo.setVisibility(View.GONE);
            mAddCard.setVisibility(View.GONE);
            mListView.setVisibility(View.GONE);
        } else if ("get_patient_success".equals(baseEvent.getEventKey())) {
            mDialog.dismiss();
            mAddCard.setVisibility(View.VISIBLE);
            // Stamping the time and storing the raw JSON lets loadPatients reuse this reply for
            // three minutes.
            SpUtil.putLongPref(this, "patient_time_save", System.currentTimeMillis());
            SpUtil.putNetString(this, "get_patient_cache", baseEvent.getEventData().toString());
            patientInfo = JsonUtil.fromJson(baseEvent.getEventData().toString(), PatientInfo.class);
            patients = patientInfo.getData();
            if (patients.size() == 0) {
                mDataInfo.setVisibility(View.VISIBLE);
                mDataInfo.setText("暂没有就诊人，请添加");
                mListView.setVisibility(View.GONE);
            } else {
                mDataInfo.setVisibility(View.GONE);
                mListView.setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();
            // Drops the root click listener that the fail branch sets.
            mRoot.setOnClickListener(null);
            if (refreshMode == 1) {
                SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
                // Saved as MM-dd HH:mm before finishRefresh reads it back for display.
                RefreshTime.setRefreshTime(getApplicationContext(), format.format(new Date()));
                finishRefresh();
                refreshMode = -1;
            } else if (refreshMode == 2) {
                // Load-more stops the indicators but keeps the previous refresh time.
                finishRefresh();
                refreshMode = -1;
            }
            canLoad = true;
        } else if ("get_patient_false".equals(baseEvent.getEventKey())) {
            mDialog.dismiss();
            mDataInfo.setVisibility(View.VISIBLE);
            // Shows the server's message instead of the generic error text.
            mDataInfo.setText(baseEvent.getEventData().toString());
            mAddCard.setVisibility(View.GONE);
            mListView.setVisibility(View.GONE);
            mRoot.setOnClickListener(null);
            finishRefresh();
            canLoad = true;
        } else if ("get_patient_fail".equals(baseEvent.getEventKey())) {
            mDialog.dismiss();
            mDataInfo.setVisibility(View.VISIBLE);
            mDataInfo.setText(getString(R.string.data_error));
            mAddCard.setVisibility(View.GONE);
            mListView.setVisibility(View.GONE);
            // Only the fail branch puts a click listener on the root.
            mRoot.setOnClickListener(new MedicalCardClickListener(this));
            canLoad = true;
            finishRefresh();
        } else if ("delete_patient_false".equals(baseEvent.getEventKey()) || "delete_patient_fail".equals(baseEvent.getEventKey())) {
            // retry the deletion at most twice
            if (count < 2) {
                PatientNetUtil.deletePatients(pendingDeleteId);
                count++;
            }
        } else if ("delete_patient_success".equals(baseEvent.getEventKey())) {
            // Refetches the list; when no refresh is pending, refreshMode is -1 and the success
            // branch updates the list without touching the refresh indicators.
            PatientNetUtil.getPatients();
        }
    }
}
