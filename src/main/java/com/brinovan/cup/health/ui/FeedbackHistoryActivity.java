/*
 * Shows the user's feedback history as a paged pull-to-refresh list, with a button to add new
 * feedback and a text view for empty or error states. onCreate registers with EventBus, builds the
 * views and posts a start event; onEventMainThread handles that event by requesting page
 * mCurrentPage of size mPageSize, then handles the response events keyed by string, parsing JSON
 * into the list and notifying mAdapter or showing the error text. Pulling down or up starts a
 * first-page or next-page task built with this activity. mReloadFlag, set when the user leaves for
 * the detail or add page, makes the next non-empty response replace the list instead of extending
 * it.
 */
package com.brinovan.cup.health.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brinovan.cup.health.R;
import com.brinovan.cup.health.core.BaseCustomBarActivity;
import com.brinovan.cup.health.core.BaseEvent;
import com.brinovan.cup.health.http.model.response.FeedbackHistory;
import com.brinovan.cup.health.http.request.HelpAndFeedbackNetUtil;
import com.brinovan.cup.health.utils.JsonUtil;

import de.greenrobot.event.EventBus;

import java.util.LinkedList;
import java.util.List;
import java.util.Timer;

/**
 *  意见反馈历史页面
 */
public class FeedbackHistoryActivity extends BaseCustomBarActivity implements
        View.OnClickListener,AdapterView.OnItemClickListener,
        PullToRefreshBase.OnRefreshListener2 {

    //下拉刷新view
    @Bind(R.id.pulltoRefreshlistview)
    PullToRefreshListView mPullToRefreshListView;

    //意见反馈列表数据
    List<FeedbackHistory.DataEntity.PageListEntity> mFeedbackList;

    //"暂无反馈记录"
    @Bind(R.id.data_info)
    TextView mDataInfo;

    //添加意见反馈
    @Bind(R.id.add_feedback)
    Button mAddFeedback;

    //意见反馈列表
    private FeedbackHistoryAdapter mAdapter;

    //当前列表展示的页数
    int mCurrentPage = 1;

    //每页数据条数
    int mPageSize = 20;

    /**
     * Only the "feedback_his_fail" branch gives this root view a click listener; the success,
     * false and no-more-data branches set it back to null.
     */
    @Bind(R.id.root)
    RelativeLayout mRoot;

    /**
     * Overwritten from the totalPage of each successful response.
     */
    int mTotalPage;

    /**
     * When 1, a non-empty successful response clears mFeedbackList before appending. Both onClick
     * and onItemClick set it to 1 and this class never sets it back to 0, so from then on each
     * non-empty response replaces the list.
     */
    int mReloadFlag;

    private final int mModeFirst = 0x01;
    private final int mModeSecond = 0x02;

    /**
     * Keyed by the list index (position - 1) of an opened item; onItemClick stores false for that
     * index.
     */
    SparseArray<Boolean> mReadStates = new SparseArray<>();

    /**
     * 方法描述 ：初始化Views
     */
    private void initViews() {
        //初始化mFeedbackList数据
        mFeedbackList = new LinkedList<>();

        // BOTH enables pull-down, handled by onPullDownToRefresh, and pull-up, handled by
        // onPullUpToRefresh.
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);

        // getLoadingLayoutProxy(false, true) selects only the end loading layout, so these labels
        // affect pull-up only. The "no_not_load_msg" branch later overwrites them, and only this
        // method sets them back.
        mPullToRefreshListView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载");
        mPullToRefreshListView.getLoadingLayoutProxy(false, true).setReleaseLabel("释放加载更多");


        //设置上拉下拉监听
        mPullToRefreshListView.setOnRefreshListener(this);

        //设置点击每一条反馈
        mPullToRefreshListView.setOnItemClickListener(this);

        //生成适配器，并设置到下拉刷新View上
        mAdapter = new FeedbackHistoryAdapter(this);
        // mFeedbackList must already exist here, because the event handler and onItemClick use it
        // once data arrives.
        mPullToRefreshListView.setAdapter(mAdapter);

        mAddFeedback.setOnClickListener(this);

    }

    /**
     * 方法描述 ：加载反馈历史记录
     */
    final void requestFeedbackHistory() {
        // The request goes through EventBus rather than straight to the network. The
        // "feedback_his_start" case in onEventMainThread hides the views, calls getFeedbackList
        // and shows the loading dialog, so this activity must already be registered when it posts.
        BaseEvent baseEvent = new BaseEvent("feedback_his_start");

        EventBus.getDefault().post(baseEvent);
    }

    /**
     * 方法描述 ：添加意见反馈的点击事件
     *
     * @param v 添加意见反馈View
     */
    @Override
    public void onClick(View v) {
        //跳转到添加意见反馈页面
        Intent intent = new Intent(this, FeedBackActivity.class);

        //传递当前已加载的反馈条数
        intent.putExtra("total_count", mCurrentPage * mPageSize);
        // The total_count extra is mCurrentPage * mPageSize, for example 1 × 20 = 20. That is the
        // capacity of the loaded pages, not the number of items in mFeedbackList.
        startActivityForResult(intent,0);

        //刷新反馈列表
        mReloadFlag = 1;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_history);
        ButterKnife.bind(this);
        // Registration must come before requestFeedbackHistory, which posts the start event this
        // activity handles itself.
        EventBus.getDefault().register(this);

        //设置标题
        setNavBarTitle("意见反馈");

        //初始化页面
        initViews();

        //请求意见反馈列表
        requestFeedbackHistory();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so EventBus no longer delivers events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 方法描述 ：下拉
     * @param refreshView
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Current date and time in abbreviated form, shown as the last-updated text of the loading
        // layout.
        String label = DateUtils.formatDateTime(getApplicationContext(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);

        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

        // The spinner this pull starts is stopped by onRefreshComplete in the success, false, fail
        // or no-more-data branches of onEventMainThread.
        FeedbackHistoryFirstPageTask feedbackHistoryFirstPageTask = new FeedbackHistoryFirstPageTask(this);
        feedbackHistoryFirstPageTask.execute();

    }

    /**
     * 方法描述 ：上拉
     * @param refreshView
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

        String label = DateUtils.formatDateTime(getApplicationContext(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);


        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

        // When no further page exists, the "no_not_load_msg" branch stops the spinner and changes
        // the pull-up labels.
        FeedbackHistoryNextPageTask task = new FeedbackHistoryNextPageTask(this);
        task.execute();

    }

    /**
     * 方法描述 ：事件接收
     */
    public void onEventMainThread(BaseEvent baseEvent) {

        // Keys not matched by any branch below are ignored.
        String eventKey = baseEvent.getEventKey();

        if ("feedback_his_start".equals(eventKey)) {
            //隐藏 "暂无反馈记录"
            mDataInfo.setVisibility(View.GONE);
            //隐藏意见反馈列表
            mPullToRefreshListView.setVisibility(View.GONE);
            //隐藏 "添加意见反馈"
            mAddFeedback.setVisibility(View.GONE);

            //请求反馈列表，并展示等待动画
            HelpAndFeedbackNetUtil.getFeedbackList(mCurrentPage,mPageSize);

            // mDialog comes from the base class; it is shown first and then given its message.
            mDialog.show();
            mDialog.setMessage("数据加载中");
        } else if ("feedback_his_success".equals(eventKey)) {
            //请求反馈列表成功
            //取消正在加载动画
            mDialog.dismiss();

            // Ends any pull-down or pull-up spinner that started this request.
            mPullToRefreshListView.onRefreshComplete();

            //展示添加意见反馈
            mAddFeedback.setVisibility(View.VISIBLE);
            //显示意见反馈列表
            mPullToRefreshListView.setVisibility(View.VISIBLE);

            //解析 JSON 数据，生成 FeedbackHistory 对象
            String feedbackListInfo = baseEvent.getEventData().toString();
            // The event data is turned into a String with toString before parsing.
            FeedbackHistory feedbackHistory = JsonUtil.fromJson(
                    feedbackListInfo,FeedbackHistory.class);

            //设置加载的总页数
            mTotalPage = feedbackHistory.getData().getTotalPage();

            //获得最新数据
            List<FeedbackHistory.DataEntity.PageListEntity> newList = feedbackHistory.getData().getPageList();
            // With 20 items loaded and mReloadFlag 0, a page of 20 gives 40 items; with
            // mReloadFlag 1 it gives 20. An empty page leaves mFeedbackList unchanged and shows
            // "暂无反馈记录" while the list stays visible.
            if (newList.size() != 0) {
                //有数据
                if (mReloadFlag == 1) {
                    //刷新意见反馈列表数据
                    mFeedbackList.clear();
                }
                //新数据加入 mFeedbackList
                mFeedbackList.addAll(newList);
                //"暂无反馈记录" 隐藏
                mDataInfo.setVisibility(View.GONE);
            } else {
                //无数据，展示"暂无反馈记录"View
                mDataInfo.setText("暂无反馈记录");
                mDataInfo.setVisibility(View.VISIBLE);
            }

            //更新下拉适配器
            mAdapter.notifyDataSetChanged();
            // The retry-style root listener from the fail branch is removed once data arrives.
            mRoot.setOnClickListener(null);
        } else if ("feedback_his_false".equals(eventKey)) {
            // The server returned an error message: the dialog shows it,
            // FeedbackHistoryDismissTask runs after 800 ms on the Timer's own thread, and the same
            // text replaces the list.
            mPullToRefreshListView.onRefreshComplete();

            mDialog.setMessage(baseEvent.getEventData().toString());
            Timer timer = new Timer();
            timer.schedule(new FeedbackHistoryDismissTask(this), 800);

            //反馈列表请求出错
            mDataInfo.setText(baseEvent.getEventData().toString());
            mDataInfo.setVisibility(View.VISIBLE);
            mAddFeedback.setVisibility(View.VISIBLE);
            mPullToRefreshListView.setVisibility(View.GONE);

            mRoot.setOnClickListener(null);


        } else if ("feedback_his_fail".equals(eventKey)) {
            // Generic data error: the dialog and the info text show R.string.data_error, and
            // FeedbackHistoryWaitDismissTask runs after 800 ms.
            mDialog.setMessage(getString(R.string.data_error));
            Timer timer = new Timer();
            timer.schedule(new FeedbackHistoryWaitDismissTask(this), 800);

            //反馈列表请求出错
            mDataInfo.setText(getString(R.string.data_error));
            mDataInfo.setVisibility(View.VISIBLE);
            mPullToRefreshListView.setVisibility(View.GONE);
            mPullToRefreshListView.onRefreshComplete();

            // Only this branch installs a click listener on the root view. What a tap does is
            // defined by FeedbackHistoryClickListener.
            View.OnClickListener listener = new FeedbackHistoryClickListener(this);

            //给根 View 添加点击监听
            mRoot.setOnClickListener(listener);

        } else if ("feedback_read_success".equals(eventKey)) {
            //已读后获取未读意见反馈数
            HelpAndFeedbackNetUtil.getNotReadFeedback();
        } else if ("no_not_load_msg".equals(eventKey)) {
            //翻到反馈列表最后一页后，再往下翻
            mRoot.setOnClickListener(null);
            // Ends the pull-up spinner, then both end-layout labels read "没有更多数据了" until initViews
            // runs again.
            mPullToRefreshListView.onRefreshComplete();
            mPullToRefreshListView.getLoadingLayoutProxy(false, true).setPullLabel("没有更多数据了");
            mPullToRefreshListView.getLoadingLayoutProxy(false, true).setReleaseLabel("没有更多数据了");
        }
    }

    /**
     * 方法描述 ：点击事件
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        //跳转到意见反馈详情页面
        Intent intent = new Intent(this,FeedbackDetailActivity.class);

        //刷新意见反馈列表
        mReloadFlag = 1;

        // The pull-to-refresh list places its header at position 0, so tapping the first item
        // (position 1) reads mFeedbackList.get(0).
        String feedbackId = mFeedbackList.get(position - 1).getId();

        //传递意见反馈 ID 到详情页面
        intent.putExtra("feedbackId", feedbackId);

        // Request code 0; the detail page is started before the read request is sent.
        startActivityForResult(intent,0);

        //发起对该条意见反馈已读的请求
        HelpAndFeedbackNetUtil.setFeedbackRead(feedbackId + "");

        // Same index as used for mFeedbackList above.
        mReadStates.put(position - 1,false);

        //刷新适配器
        mAdapter.notifyDataSetChanged();
    }


}
