/*
 * Lists the user's registration orders in a pull-to-refresh list through an EventBus round trip.
 * Loading posts a "get_orders_start" event, and the main-thread handler shows a dialog and calls
 * OrderNetUtil.getOrders. Later success, false or fail events update the list, the message text
 * and the root view's click listener. Each success stamps the time in shared preferences, and
 * within a minute of that stamp a cached JSON copy is shown instead of fetching again. Pull-down
 * and onRestart reload, and an intent tag of 3 sends the back key to HomeActivity2.
 */
package com.brinovan.cup.health.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brinovan.cup.health.R;
import com.brinovan.cup.health.core.BaseActivity;
import com.brinovan.cup.health.core.BaseEvent;
import com.brinovan.cup.health.http.model.response.Orders;
import com.brinovan.cup.health.http.request.OrderNetUtil;
import com.brinovan.cup.health.ui.view.LoadingDialog;
import com.brinovan.cup.health.utils.JsonUtil;
import com.brinovan.cup.health.utils.SpUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 我的挂号单
 */
public class MyRegistrationFormActivity extends BaseActivity implements AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<ListView> {

    @Bind(R.id.pulltoRefreshlistview_registerform)
    PullToRefreshListView mPullToRefreshListView;
    @Bind(R.id.tv_data_info)
    TextView mDataInfo;
    @Bind(R.id.rootView)
    RelativeLayout mRootView;
    @Bind(R.id.back)
    RelativeLayout mBack;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.service)
    ImageView mService;

    /**
     * Current order rows. Each load replaces the whole list, and onItemClick indexes into it.
     */
    List<Orders.DataEntity> mOrders;
    private RegistrationFormAdapter mAdapter;
    private LoadingDialog mDialog;
    /**
     * Holds the "back_reg_form" extra, which is -1 when absent. Only the value 3 changes what the
     * back key does.
     */
    int mTag;


    /**
     * Goes through EventBus rather than fetching directly, so the dialog and the request both
     * start in onEventMainThread.
     */
    final void postGetOrdersStart() {
        BaseEvent baseEvent = new BaseEvent("get_orders_start");
        EventBus.getDefault().post(baseEvent);
    }

    private void loadOrders() {
        // The data is stale when the saved time plus 60 000 ms is before now. Saved at 100 000
        // with now at 150 000 gives 160 000, which is not earlier, so the cache is used. At now
        // 170 000 the code fetches.
        if (SpUtil.getLongValue(this, "reg_form_save_time") + 60 * 1000 < System.currentTimeMillis()) {
            postGetOrdersStart();
        } else {
            String shared = SpUtil.getNetString(this, "get_orders_chche");
            // When no cached JSON exists, the code fetches even inside the one-minute window.
            if (shared != null) {
                Orders orders = JsonUtil.fromJson(shared, Orders.class);
                mOrders = orders.getData();
                // Unlike the success event, cached data leaves the visibility of the list and of
                // the message text unchanged.
                mAdapter.notifyDataSetChanged();
            } else {
                postGetOrdersStart();
            }
        }
    }

    private void init() {
        mDialog = new LoadingDialog(this);
        // Only a pull down from the top triggers refresh, and onRefresh handles it.
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mPullToRefreshListView.setOnRefreshListener(this);
        mPullToRefreshListView.setOnItemClickListener(this);
        mAdapter = new RegistrationFormAdapter(this);
        mPullToRefreshListView.setAdapter(mAdapter);
        mBack.setOnClickListener(new MyRegistrationFormBackClickListener(this));
        mService.setOnClickListener(new MyRegistrationFormFeedbackClickListener(this));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myregistrationform);
        ButterKnife.bind(this);
        mToolbar.setTitle("");
        mToolbar.setContentInsetsAbsolute(0, 0);
        setSupportActionBar(mToolbar);
        // Registered before loadOrders so that the start event it may post reaches this activity's
        // handler.
        EventBus.getDefault().register(this);
        mTag = getIntent().getIntExtra("back_reg_form", -1);
        init();
        loadOrders();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(BaseEvent event) {

        if ("get_orders_start".equals(event.getEventKey())) {
            // The dialog stays up until one of the result branches below dismisses it.
            mDialog.show();
            mDialog.setMessage("数据加载中");
            OrderNetUtil.getOrders();
        } else if ("get_orders_success".equals(event.getEventKey())) {
            mDialog.dismiss();
            mPullToRefreshListView.onRefreshComplete();
            Orders orders = JsonUtil.fromJson(event.getEventData().toString(), Orders.class);
            // Only the timestamp is stored here. The JSON that loadOrders reads lives under its
            // own key.
            SpUtil.putLongPref(this, "reg_form_save_time", System.currentTimeMillis());
            mOrders = orders.getData();
            // An empty list keeps the list visible and also shows the message text with the
            // response's error message.
            if (mOrders.size() != 0) {
                mDataInfo.setVisibility(View.GONE);
                mPullToRefreshListView.setVisibility(View.VISIBLE);
            } else {
                mDataInfo.setVisibility(View.VISIBLE);
                mPullToRefreshListView.setVisibility(View.VISIBLE);
                mDataInfo.setText(orders.getErrorMsg());
            }
            mAdapter.notifyDataSetChanged();
            // Removes any retry listener that an earlier fail event left on the root view.
            mRootView.setOnClickListener(null);
        } else if ("get_orders_false".equals(event.getEventKey())) {
            mDialog.dismiss();
            // A false result carries its message as event data. The list is hidden and that
            // message is shown.
            mDataInfo.setVisibility(View.VISIBLE);
            mPullToRefreshListView.setVisibility(View.GONE);
            mDataInfo.setText(event.getEventData().toString());
            mRootView.setOnClickListener(null);
        } else if ("get_orders_fail".equals(event.getEventKey())) {
            mDialog.dismiss();
            mDataInfo.setVisibility(View.VISIBLE);
            mPullToRefreshListView.setVisibility(View.GONE);
            mDataInfo.setText(getString(R.string.data_error));
            // Only the fail case makes the root view clickable, and taps then go to
            // MyRegistrationFormRefreshClickListener.
            mRootView.setOnClickListener(new MyRegistrationFormRefreshClickListener(this));
        }

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent = new Intent(this, OrderDetailsActivity.class);
        // positions are shifted by one by the list's header
        intent.putExtra("order_detail", mOrders.get(i - 1).getOrderId());
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Tag 3 opens HomeActivity2 first, and the key is still passed on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && mTag == 3) {
            startActivity(new Intent(this, HomeActivity2.class));
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        // Stamps the pull header with the current date and time in abbreviated form before
        // loading.
        String label = android.text.format.DateUtils.formatDateTime(
                getApplicationContext(),
                System.currentTimeMillis(),
                android.text.format.DateUtils.FORMAT_SHOW_TIME
                        | android.text.format.DateUtils.FORMAT_SHOW_DATE
                        | android.text.format.DateUtils.FORMAT_ABBREV_ALL
        );


        pullToRefreshBase.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        // The load runs in MyRegistrationFormLoadOrdersTask, not in this method.
        new MyRegistrationFormLoadOrdersTask(this).execute();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this screen reloads, and uses the cache if the last fetch is under a minute
        // old.
        loadOrders();
    }

}
