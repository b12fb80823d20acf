/*
 * Shows the user's queue list in a pull-to-refresh list and drives its loading through EventBus
 * events. onCreate posts "user_queues_start", and the handler for that key starts the request
 * through PatientNetUtil. Later "user_queues_success", "user_queues_false" or "user_queues_fail"
 * events set the dialog, the list visibility and the info text. Events reach onEventMainThread
 * only between register in onCreate and unregister in onDestroy. A pull-down records the refresh
 * time and hands the reload to QueueNumberLoadTask.
 */
package com.brinovan.cup.health.ui;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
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
import com.brinovan.cup.health.http.model.response.QueueInfo;
import com.brinovan.cup.health.http.request.PatientNetUtil;
import com.brinovan.cup.health.utils.JsonUtil;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Timer;

public class QueueNumberActivity extends BaseCustomBarActivity implements PullToRefreshBase.OnRefreshListener<ListView> {

    @Bind(R.id.root)
    RelativeLayout mRoot;
    @Bind(R.id.pulltoRefreshlistview)
    PullToRefreshListView mPullToRefreshListView;
    @Bind(R.id.data_info)
    TextView mDataInfo;
    /**
     * Replaced on each success event with the parsed data, and may be null when the response
     * carries none.
     */
    List<QueueInfo.DataEntity> queueList;

    private QueueNumberAdapter queueAdapter;

    /**
     * Must run after ButterKnife.bind because it uses mPullToRefreshListView; PULL_FROM_START
     * allows only pulling down from the top.
     */
    private void initPullToRefresh() {
        queueAdapter = new QueueNumberAdapter(this);
        mPullToRefreshListView.setAdapter(queueAdapter);
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // Set a listener to be invoked when the list should be refreshed.
        mPullToRefreshListView.setOnRefreshListener(this);
    }


    /**
     * 请求用户的排队列表
     */
    final void requestUserQueues() {
        // Posts an event rather than calling the network directly, so the request itself starts in
        // the "user_queues_start" branch of onEventMainThread.
        BaseEvent event = new BaseEvent("user_queues_start");
        EventBus.getDefault().post(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_queue_number);
        ButterKnife.bind(this);
        setNavBarTitle("排队叫号");
        // Registration has to come before requestUserQueues below, or this activity would miss its
        // own start event.
        EventBus.getDefault().register(this);
        initPullToRefresh();
        requestUserQueues();//请求用户排队列表
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread, which is why each branch can touch views directly.
     */
    public void onEventMainThread(BaseEvent event) {
        Object o;
        String eventKey = event.getEventKey();
        if ("user_queues_start".equals(eventKey)) {
            // Starts the request, then shows the loading dialog; its outcome arrives as one of the
            // three result keys handled below.
            PatientNetUtil.getUserQueues();
            mDialog.show();
            mDialog.setMessage("数据加载中");
            mDataInfo.setVisibility(View.GONE);
        } else if ("user_queues_success".equals(eventKey)) {
            mDialog.dismiss();
            mPullToRefreshListView.onRefreshComplete();
            o = event.getEventData();
            // The event data is parsed as a QueueInfo JSON string via toString, so a null payload
            // is not expected here.
            QueueInfo info = JsonUtil.fromJson(o.toString(), QueueInfo.class);
            queueList=info.getData();
            // A null list and an empty list end in the same state: the list stays visible so it
            // can still be pulled, and the info text explains why it is empty.
            if (queueList!=null){
                if (queueList.size()!=0){
                    mDataInfo.setVisibility(View.GONE);
                    mPullToRefreshListView.setVisibility(View.VISIBLE);
                }else {
                    mDataInfo.setVisibility(View.VISIBLE);
                    mPullToRefreshListView.setVisibility(View.VISIBLE);
                    // Example: an errorMsg of "X" gives "X\n下拉刷新排队信息", while a null errorMsg gives
                    // the fixed "当前无就诊排队信息\n下拉实时刷新".
                    String error = info.getErrorMsg() != null ? info.getErrorMsg() + "\n下拉刷新排队信息" : "当前无就诊排队信息\n下拉实时刷新";
                    mDataInfo.setText(error);
                }
            }else {
                mDataInfo.setVisibility(View.VISIBLE);
                mPullToRefreshListView.setVisibility(View.VISIBLE);
                String error = info.getErrorMsg() != null ? info.getErrorMsg() + "\n下拉刷新排队信息" : "当前无就诊排队信息\n下拉实时刷新";
                mDataInfo.setText(error);
            }
            queueAdapter.notifyDataSetChanged();
            // Removes the click listener that the fail branch may have set on the root.
            mRoot.setOnClickListener(null);
        }  else if ("user_queues_false".equals(eventKey)) {
            // The payload text goes to both the dialog and the info text, and
            // QueueNumberDismissTask runs on a Timer thread after 1000 × 1.6 = 1600 ms.
            o = event.getEventData();
            mDialog.setMessage(o.toString());
            Timer timer = new Timer();
            QueueNumberDismissTask dismiss = new QueueNumberDismissTask(this);
            int delay = (int) (DateUtils.SECOND_IN_MILLIS * 1.6);
            timer.schedule(dismiss, delay);
            mDataInfo.setVisibility(View.VISIBLE);
            mDataInfo.setText(o.toString());
            mPullToRefreshListView.onRefreshComplete();
            mPullToRefreshListView.setVisibility(View.VISIBLE);
            mRoot.setOnClickListener(null);
        } else if ("user_queues_fail".equals(eventKey)) {
            mDialog.setMessage(getString(R.string.data_error));
            Timer timer = new Timer();
            QueueNumberHideTask hide = new QueueNumberHideTask(this);
            int delay = (int) (DateUtils.SECOND_IN_MILLIS * 1.6);
            timer.schedule(hide, delay);
            mRoot.setOnClickListener(new QueueNumberClickListener(this));
            mPullToRefreshListView.onRefreshComplete();
            mPullToRefreshListView.setVisibility(View.GONE);
            mDataInfo.setVisibility(View.VISIBLE);
            mDataInfo.setText(getString(R.string.data_error));
        }
    }
    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // The label combines the current date and time in abbreviated form, shown as the
        // last-updated text of the pull header.
        String label = DateUtils.formatDateTime(getApplicationContext(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        // Update the LastUpdatedLabel
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        // Do work to refresh the list here.
        new QueueNumberLoadTask(this).execute();
    }

}
