/*
 * Shows the doctors that match a search term passed in by the launching screen, loaded through
 * events on the default EventBus. onCreate reads the term, sets up the pull-to-refresh list and
 * posts a search_start event to itself. The main-thread event handler then requests the search and
 * switches between the list and an info text for the success, rejected and failed outcomes. Item
 * clicks read the doctors field that a non-empty result fills. Returning with result code 2 passes
 * a doctor id to DoctorNetUtil.addCollectDoctor and repeats the search, and pull-down refresh runs
 * SearchDetailLoadTask.
 */
package com.brinovan.cup.health.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.AdapterView;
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
import com.brinovan.cup.health.http.model.response.SearchDoctorBean;
import com.brinovan.cup.health.http.request.DoctorNetUtil;
import com.brinovan.cup.health.http.request.ReserveRegistrationUtil;
import com.brinovan.cup.health.utils.JsonUtil;
import com.brinovan.cup.health.utils.SpUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

public class SearchDetailActivity extends BaseCustomBarActivity implements
        AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<ListView> {

    @Bind(R.id.pulltoRefreshlistview)
    PullToRefreshListView mPullToRefreshListView;
    @Bind(R.id.data_info)
    TextView mDataInfo;
    @Bind(R.id.root)
    RelativeLayout mRoot;
    private SearchDetailAdapter doctorAdapter;
    /**
     * Stays null until the first non-empty search result arrives; an empty result leaves the
     * previous list in place.
     */
    List<SearchDoctorBean.DataEntity> doctors;
    SearchDetailActivity currentActivity;
    /**
     * Search term from the search_history extra, reused for every later search request.
     */
    String searchHistory;

    private void initView() {
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);//设置下拉模式
        mPullToRefreshListView.setOnRefreshListener(this);//设置监听事件
        mPullToRefreshListView.setOnItemClickListener(this);
        doctorAdapter = new SearchDetailAdapter(this);
        mPullToRefreshListView.setAdapter(doctorAdapter);
    }

    /**
     * Posting the event instead of searching directly sends the first request through
     * onEventMainThread, the same path that shows the progress dialog and hides the list.
     */
    final void postSearchStart(){
        BaseEvent event = new BaseEvent("search_start");
        EventBus.getDefault().post(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 2 with non-null data acts: the returned doctor_id extra goes to
        // addCollectDoctor, then the same search is requested again under a progress dialog.
        if (data != null && resultCode== 2){
            DoctorNetUtil.addCollectDoctor(data.getStringExtra("doctor_id"));
            mDialog.show();
            mDialog.setMessage("医生列表刷新中");
            DoctorNetUtil.getSearchDoctors(searchHistory);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_detail);
        ButterKnife.bind(this);
        // Must be registered before postSearchStart runs, or this activity would miss its own
        // search_start event; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        currentActivity = this;
        setNavBarTitle("搜索结果");
        searchHistory = getIntent().getStringExtra("search_history");
        initView();
        postSearchStart();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(BaseEvent event) {
        if ("search_start".equals(event.getEventKey())){
            DoctorNetUtil.getSearchDoctors(searchHistory);
            mDialog.show();
            mDialog.setMessage("搜索中");
            mPullToRefreshListView.setVisibility(View.GONE);
            mDataInfo.setVisibility(View.GONE);
        }else if ("search_success".equals(event.getEventKey())) {
            // The event data is turned into a string and parsed as JSON into SearchDoctorBean.
            SearchDoctorBean doctor = JsonUtil.fromJson(event.getEventData().toString(), SearchDoctorBean.class);
            // An empty list shows the error message instead; the ""+ prefix turns a null message
            // into the text "null".
            if (doctor.getData().size() != 0) {
                doctors = doctor.getData();
                mDataInfo.setVisibility(View.GONE);
                mPullToRefreshListView.setVisibility(View.VISIBLE);
            }else {
                mDataInfo.setVisibility(View.VISIBLE);
                mDataInfo.setText(""+doctor.getErrorMsg());
                mPullToRefreshListView.setVisibility(View.GONE);
            }
            mDialog.dismiss();
            doctorAdapter.notifyDataSetChanged();
            // Only the success branch ends the pull-to-refresh state; the false and fail branches
            // do not call it.
            mPullToRefreshListView.onRefreshComplete();
            mRoot.setOnClickListener(null);
        }else if ("search_false".equals(event.getEventKey())) {
            mDialog.dismiss();
            mDataInfo.setVisibility(View.VISIBLE);
            mDataInfo.setText(event.getEventData().toString());
            mPullToRefreshListView.setVisibility(View.GONE);
            mRoot.setOnClickListener(null);
        } else if ("search_fail".equals(event.getEventKey())) {
            mDialog.dismiss();
            mDataInfo.setVisibility(View.VISIBLE);
            mDataInfo.setText(R.string.data_error);
            mPullToRefreshListView.setVisibility(View.GONE);
            mRoot.setOnClickListener(new SearchDetailClickListener(this));
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {  //注册条目点击事件
        Intent hospitalIntent = new Intent(this, SingleDoctorPlanActivity.class);
        // position - 1 is used as the index, so the first doctor row is expected at list position
        // 1.
        hospitalIntent.putExtra("doctorId",doctors.get(position -1).getDoctorId());
        String hospitalId = doctors.get(position-1).getHospitalId()+"";
        // Requests hospital data for the doctor's hospital id, then stores hospitalName and
        // hospitalid in order prefs before opening SingleDoctorPlanActivity.
        ReserveRegistrationUtil.getOtherHospitalByHospitalIdV2(""+hospitalId);
        SpUtil.putOrderString(this, "hospitalName", doctors.get(position-1).getHospitalName());
        SpUtil.putOrderString(this, "hospitalid", doctors.get(position-1).getHospitalId()+"");
        startActivity(hospitalIntent);

    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // Abbreviated current date and time, shown as the pull header's last-updated text; the
        // reload itself is done by SearchDetailLoadTask.
        String label = DateUtils.formatDateTime (getApplicationContext(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);//带上更新时间标签
        new SearchDetailLoadTask(this).execute();//设置异步方式代码
    }


}
