/*
 * Shows one feedback thread with its replies and lets the user post another reply. Loading is
 * driven through EventBus: onCreate posts fd_detail_start to itself, and onEventMainThread answers
 * by requesting the detail. The detail success, false and fail events then decide which of the
 * list, bottom bar and info text are visible. A successful reply triggers a fresh detail request,
 * whose success event redraws the list and clears the input. Pull gestures in either direction
 * update the last-updated label and run a task. Every detail outcome ends the pull animation with
 * onRefreshComplete.
 */
package com.brinovan.cup.health.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.brinovan.cup.health.http.model.response.FeedbackDetail;
import com.brinovan.cup.health.http.request.HelpAndFeedbackNetUtil;
import com.brinovan.cup.health.utils.JsonUtil;
import com.brinovan.cup.health.utils.SoftInputUtil;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Timer;

/**
 * 反馈详情界面<采用 PullToRefreshListView控件>
 */
public class FeedbackDetailActivity extends BaseCustomBarActivity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener2<ListView> {

    /**
     * Replies from the last successful detail load. It is null until then, and can be null or
     * empty afterwards.
     */
    List<FeedbackDetail.DataEntity.ReplyListEntity> replyList;
    @Bind(R.id.btn_send)
    Button mBtnSend;
    @Bind(R.id.et_sendmessage)
    EditText mEtSendmessage;
    @Bind(R.id.pulltoRefreshlistview)
    PullToRefreshListView mPullToRefreshListView;
    @Bind(R.id.tv_data_info)
    TextView mDataInfo;
    @Bind(R.id.rl_bottom)
    RelativeLayout mRootBottom;
    @Bind(R.id.root)
    RelativeLayout mRoot;
    /**
     * 由上一个界面发送过来的数据，通过接口获取当前界面的数据
     */
    String feedbackId;
    /**
     * 反馈回复适配器
     */
    private FeedbackDetailAdapter replyAdapter;
    /**
     * True only when the last successful load returned at least one reply.
     */
    boolean hasReplies;

    FeedbackDetail.DataEntity feedbackData;

    /**
     * 设置界面的监听器
     */
    private void initListeners() {
        //设置适配器
        replyAdapter = new FeedbackDetailAdapter(this);
        // The adapter is built with this activity before any data arrives, so it is refreshed with
        // notifyDataSetChanged after each successful load.
        mPullToRefreshListView.setAdapter(replyAdapter);
        //设置 加载模式
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        //设置监听器
        mPullToRefreshListView.setOnRefreshListener(this);
        //设置按钮监听器
        mBtnSend.setOnClickListener(this);
    }

    /**
     * 触发 开始获取详情的事件
     */
    final void postDetailStart() {
        // Posting instead of calling the handler directly routes the start through
        // onEventMainThread, so this only takes effect once the activity is registered.
        EventBus.getDefault().post(new BaseEvent("fd_detail_start"));
    }

    @Override
    public void onClick(View v) {
        // The progress dialog is shown before validation and dismissed again if the text is blank.
        // The key listener is attached on every click.
        mDialog.show();
        mDialog.setMessage("发送中");
        mDialog.setOnKeyListener(new FeedbackDetailKeyListener(this));
        // The text is trimmed only for the check: "   " counts as empty and opens mErrorDialog,
        // while " hi " is sent with its spaces.
        String examination = mEtSendmessage.getText().toString();
        //对要回复的数据进行校验
        if (TextUtils.isEmpty(examination.trim())) {
            //关闭进度条对话框
            mDialog.dismiss();
            //弹出警告对话框
            mErrorDialog.show();
            mErrorDialog.setContent("内容不能为空");
        } else {
            //隐藏键盘
            SoftInputUtil.hideKeyboard(mEtSendmessage, this);
            //回复 内容
            HelpAndFeedbackNetUtil.reply(examination, feedbackId);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置界面
        setContentView(R.layout.activity_fd_detail_new);
        //绑定组件
        ButterKnife.bind(this);
        //设置标题
        setNavBarTitle("反馈详情");
        //注册事件服务
        EventBus.getDefault().register(this);
        //接收 传递数据
        feedbackId = getIntent().getStringExtra("feedbackId");
        //设置监听器
        initListeners();
        //通过post开启 加载任务
        postDetailStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 处理反馈信息的 详情事件
     */
    public void onEventMainThread(BaseEvent event) {
        String key = event.getEventKey();
        // The start key hides the list, bottom bar and info text while the request runs, so only
        // the dialog is visible.
        if ("fd_detail_start".equals(key)) {
            //获取 反馈详情列表
            HelpAndFeedbackNetUtil.getFeedbackDetail(feedbackId + "");
            //显示 进度条
            mDialog.show();
            mDialog.setMessage("数据加载中");
            //隐藏组件
            mDataInfo.setVisibility(View.GONE);
            mRootBottom.setVisibility(View.GONE);
            mPullToRefreshListView.setVisibility(View.GONE);
        } else if ("fd_detail_success".equals(key)) {
            //关闭对话框
            mDialog.dismiss();
            mPullToRefreshListView.onRefreshComplete();
            //解析数据
            FeedbackDetail feedbackDetailBase = JsonUtil.fromJson(event.getEventData().toString(), FeedbackDetail.class);
            feedbackData = feedbackDetailBase.getData();
            replyList = feedbackDetailBase.getData().getReplyList();
            // hasReplies is false both for a null list and for an empty one.
            if (replyList == null || replyList.size() == 0) {
                hasReplies = false;
            } else {
                hasReplies = true;
            }
            // Removes the click listener that the fail branch installs on the root.
            mRoot.setOnClickListener(null);
            //展示 组件
            mPullToRefreshListView.setVisibility(View.VISIBLE);
            //更新 界面
            mRootBottom.setVisibility(View.VISIBLE);
            replyAdapter.notifyDataSetChanged();
            mEtSendmessage.setText("");
            if (replyList != null) {
                // Selects position replyList.size() so the list scrolls to its last entries. This
                // is skipped when the response had no reply list.
                mPullToRefreshListView.getRefreshableView().setSelection(replyList.size());
            }
        } else if ("fd_detail_false".equals(key)) {
            mDialog.setMessage(event.getEventData().toString());
            mPullToRefreshListView.onRefreshComplete();
            //定时 取消 进度条
            new Timer().schedule(new FeedbackDetailDismissTask(this), 800);
            // The false branch shows the event's message both in the dialog and in mDataInfo, and
            // leaves the root without a click listener.
            mDataInfo.setText(event.getEventData().toString());
            mDataInfo.setVisibility(View.VISIBLE);
            mRootBottom.setVisibility(View.GONE);
            mPullToRefreshListView.setVisibility(View.GONE);
            mRoot.setOnClickListener(null);
        } else if ("fd_detail_fail".equals(key)) {
            //显示 错误信息
            mDialog.setMessage(getString(R.string.data_error));
            mPullToRefreshListView.onRefreshComplete();
            //定时 取消 进度条
            new Timer().schedule(new FeedbackDetailLoadDismissTask(this), 800);
            mDataInfo.setText(getString(R.string.data_error));
            mDataInfo.setVisibility(View.VISIBLE);
            // Only the fail branch installs a click listener on the root; the success and false
            // branches remove it.
            mRoot.setOnClickListener(new FeedbackDetailClickListener(this));
            mRootBottom.setVisibility(View.GONE);
            mPullToRefreshListView.setVisibility(View.GONE);
        } else if ("reply_success".equals(key)) {
            //重新获取 反馈详情
            HelpAndFeedbackNetUtil.getFeedbackDetail(feedbackId + "");
        } else if ("reply_false".equals(key)) {
            //显示对话框信息
            mDialog.setMessage(event.getEventData().toString());
            // Reply errors keep their message up for 1600 ms, twice the 800 ms used for load
            // errors.
            new Timer().schedule(new FeedbackDetailWaitDismissTask(this), 1600);
        } else if ("reply_fail".equals(key)) {
            mDialog.setMessage("提交失败，请重试");
            //定时 取消 进度条
            new Timer().schedule(new FeedbackDetailDelayDismissTask(this), 1600);
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        //更新 最后更新日期
        String label = DateUtils.formatDateTime(getApplicationContext(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        // The label is the current time with date and time and abbreviated names, formatted for
        // the device locale.
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        // Pulling down runs FeedbackDetailLoadTask, while pulling up runs
        // FeedbackDetailRefreshTask. Mode.BOTH, set in initListeners, enables both gestures.
        new FeedbackDetailLoadTask(this).execute();
    }

    /***
     * 上拉加载更多
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        //更新 时间
        String label = DateUtils.formatDateTime(getApplicationContext(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        //设置 最后更新时间
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        // Same label update as pulling down, then a new task object is created and started for
        // every pull.
        new FeedbackDetailRefreshTask(this).execute();

    }

}
