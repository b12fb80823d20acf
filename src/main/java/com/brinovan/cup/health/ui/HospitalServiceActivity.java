/*
 * Lists the user's in-hospital fee orders and opens a detail screen for a tapped one. Loading runs
 * through events: requestOrders posts "inhospital_order_start", and onEventMainThread receives it,
 * shows the dialog and calls HospitalServiceNetUtil. Success, "false" and fail events then reach
 * the same handler with the result. The activity must be registered with EventBus before initViews
 * posts the first request, and it unregisters in onDestroy. Pull-to-refresh runs
 * InHospitalOrderLoadTask instead.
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
import com.brinovan.cup.health.http.model.response.InHospitalOrder;
import com.brinovan.cup.health.http.request.HospitalServiceNetUtil;
import com.brinovan.cup.health.utils.JsonUtil;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Timer;

public class HospitalServiceActivity extends BaseCustomBarActivity implements AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<ListView> {

    @Bind(R.id.pulltoRefreshlistview)
    PullToRefreshListView mPullToRefreshListView;
    @Bind(R.id.root)
    RelativeLayout mRoot;
    @Bind(R.id.tv_data_info)
    TextView mDataInfo;

    /**
     * Filled only by a success event, so it stays null until the first successful load;
     * onItemClick reads from it.
     */
    List<InHospitalOrder.DataEntity> orders;
    private InHospitalOrderAdapter listAdapter;

    private void initViews() {
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mPullToRefreshListView.setOnRefreshListener(this);
        mPullToRefreshListView.setOnItemClickListener(this);
        listAdapter = new InHospitalOrderAdapter(this);
        mPullToRefreshListView.setAdapter(listAdapter);
        requestOrders();

    }

    /**
     * 请求住院费用单数据
     */
    final void requestOrders() {
        BaseEvent baseEvent = new BaseEvent("inhospital_order_start");
        EventBus.getDefault().post(baseEvent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_service_new);
        ButterKnife.bind(this);
        // Registered before initViews, because initViews posts the start event that this activity
        // must itself receive to begin loading.
        EventBus.getDefault().register(this);
        setNavBarTitle("住院服务");
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(BaseEvent eventData) {
        String key = eventData.getEventKey();
        // Each branch is chosen by the event key; any other key is ignored.
        if ("inhospital_order_start".equals(key)) {
            mDialog.show();
            mDialog.setMessage("列表加载中");
            mPullToRefreshListView.setVisibility(View.GONE);
            mDataInfo.setVisibility(View.GONE);

            // Both the list and the info text are hidden while the request runs, so only the
            // dialog is visible.
            HospitalServiceNetUtil.getInHospitalOrders();
        } else if ("inhospital_order_success".equals(key)) {
            mDialog.dismiss();
            mPullToRefreshListView.onRefreshComplete();
            // The event data's toString is parsed as JSON into InHospitalOrder, and its data list
            // replaces orders.
            InHospitalOrder order = JsonUtil.fromJson(eventData.getEventData().toString(), InHospitalOrder.class);
            orders = order.getData();
            // An empty list shows the response's error message in mDataInfo while the list stays
            // visible. Concatenating with "" turns a null message into the text "null".
            if (orders.size() != 0) {
                mDataInfo.setVisibility(View.GONE);
                mPullToRefreshListView.setVisibility(View.VISIBLE);
            } else {
                mDataInfo.setVisibility(View.VISIBLE);
                mDataInfo.setText(""+order.getErrorMsg());
                mPullToRefreshListView.setVisibility(View.VISIBLE);
                listAdapter.notifyDataSetChanged();
            }
            listAdapter.notifyDataSetChanged();
            // Removes any root click listener left by an earlier fail event.
            mRoot.setOnClickListener(null);
        } else if ("inhospital_order_false".equals(key)) {
            mPullToRefreshListView.onRefreshComplete();
            mDialog.setMessage(""+ eventData.getEventData().toString());
            // The dialog shows the event's message, and HospitalServiceDismissTask is scheduled
            // 1600 ms later.
            new Timer().schedule(new HospitalServiceDismissTask(this), 1600);
            mDataInfo.setVisibility(View.VISIBLE);
            mDataInfo.setText(""+eventData.getEventData().toString());
            mPullToRefreshListView.setVisibility(View.VISIBLE);
            mRoot.setOnClickListener(null);
        } else if ("inhospital_order_fail".equals(key)) {
            mDialog.setMessage(getString(R.string.data_error));
            new Timer().schedule(new HospitalServiceFailDismissTask(this), 1600);
            mDataInfo.setVisibility(View.VISIBLE);
            mDataInfo.setText(getString(R.string.data_error));
            mPullToRefreshListView.setVisibility(View.GONE);
            mRoot.setOnClickListener(new HospitalServiceClickListener(this));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, InHospitalAmountDetailActivity.class);
        Bundle bundle = new Bundle();
        // Positions from the pull-to-refresh list start at 1 for the first order, so position 1
        // maps to orders.get(0).
        bundle.putParcelable("inhospital_order_key", orders.get(position - 1));
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // Sets the last-updated label to the current date and time in abbreviated form before the
        // refresh task starts.
        String label = DateUtils.formatDateTime(getApplicationContext(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

        // Do work to refresh the list here.
        new InHospitalOrderLoadTask(this).execute();
    }

}
