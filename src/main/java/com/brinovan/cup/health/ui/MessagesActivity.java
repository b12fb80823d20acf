/*
 * Shows the user's messages split into unread and read lists. Data is loaded through
 * MessageNetUtil, and the answers come back as EventBus events keyed by string. requestMessages
 * asks for page 1 with a size that covers every page loaded so far. onEventMainThread then
 * rebuilds or extends the two lists, depending on refreshPage. The activity registers with
 * EventBus in onCreate and unregisters in onDestroy, so events are handled only while it exists.
 */
package com.brinovan.cup.health.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brinovan.cup.health.R;
import com.brinovan.cup.health.core.BaseCustomBarActivity;
import com.brinovan.cup.health.core.BaseEvent;
import com.brinovan.cup.health.http.model.response.Message;
import com.brinovan.cup.health.http.request.MessageNetUtil;
import com.brinovan.cup.health.utils.JsonUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * 消息中心：未读、已读两个标签，下拉刷新已加载的全部页，上拉加载下一页，点击查看消息内容（未读的标为已读）
 */
public class MessagesActivity extends BaseCustomBarActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView> {

    /** 当前标签显示的消息，由 MessagesAdapter 每次计数时重建 */
    List<Message.DataEntity.PageListEntity> cachedMessages = new ArrayList<>();
    /**
     * Filled only in onEventMainThread; each bean lands in exactly one of the two lists, chosen by
     * isIsRead.
     */
    List<Message.DataEntity.PageListEntity> unreadMessages = new ArrayList<>();
    List<Message.DataEntity.PageListEntity> readMessages = new ArrayList<>();

    /** 0 未读，1 已读 */
    int selectedTab;
    /**
     * pageSize times mCurrentPage sets how many messages one full reload asks for.
     */
    int pageSize = 10;
    int mCurrentPage = 1;
    /**
     * Overwritten by every successful response.
     */
    int totalPage;
    /** 1 重新加载全部已加载的页，2 追加下一页 */
    int refreshPage = 1;

    TextView mDataInfo;
    PullToRefreshListView mPullToRefreshListView;
    MessagesAdapter adapter;
    private TextView mNotReadTab;
    private TextView mReadTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messages);
        setNavBarTitle("消息中心");
        EventBus.getDefault().register(this);

        mDataInfo = (TextView) findViewById(R.id.data_info);
        mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mNotReadTab = (TextView) findViewById(R.id.tv_not_read);
        mReadTab = (TextView) findViewById(R.id.tv_read);

        mBack.setOnClickListener(new MessagesHomeClickListener(this));
        mNotReadTab.setOnClickListener(this);
        mReadTab.setOnClickListener(this);

        // BOTH enables pull-down reload and pull-up next page on the same list.
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullToRefreshListView.setOnRefreshListener(this);
        mPullToRefreshListView.setOnItemClickListener(this);
        adapter = new MessagesAdapter(this);
        mPullToRefreshListView.setAdapter(adapter);

        // Tab 0 is chosen before the first request, so the unread tab is highlighted while the
        // data loads.
        selectTab(0);
        requestMessages();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 重新获取已加载的全部消息
     */
    void requestMessages() {
        // The retry listener installed after a failure is cleared, so the hint reloads again only
        // when a new failure sets it.
        mDataInfo.setOnClickListener(null);
        mDataInfo.setVisibility(View.GONE);
        mDialog.show();
        mDialog.setMessage("数据加载中");
        // Asks for page 1 sized pageSize * mCurrentPage, so one request covers every loaded page:
        // with mCurrentPage 3 that is 30 messages in a single page.
        MessageNetUtil.getUserAllMessagePage(1, pageSize * mCurrentPage);
        // Marks the coming response as a full reload, so onEventMainThread clears both lists
        // before refilling them.
        refreshPage = 1;
    }

    private void selectTab(int tab) {
        selectedTab = tab;
        // The selected tab gets main_color_new and the other gets gray; tab 1 reverses the pair.
        mNotReadTab.setTextColor(getResources().getColor(tab == 0 ? R.color.main_color_new : R.color.gray));
        mReadTab.setTextColor(getResources().getColor(tab == 0 ? R.color.gray : R.color.main_color_new));
        // A tab switch sends no request; the adapter only redraws from the lists already held.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Any clicked view that is not tv_read selects the unread tab.
        selectTab(v.getId() == R.id.tv_read ? 1 : 0);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list's header row takes position 0.
        Message.DataEntity.PageListEntity bean = cachedMessages.get(position - 1);
        // Only unread messages send a read request; the content screen opens either way.
        if (!bean.isIsRead()) {
            MessageNetUtil.setMessageRead(bean.getId());
        }
        Intent intent = new Intent(this, MessageContentActivity.class);
        intent.putExtra("msg_bean", bean);
        startActivity(intent);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(updateLabel());
        new MessagesLoadFirstPageTask(this).execute();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(updateLabel());
        new MessagesLoadNextPageTask(this).execute();
    }

    private String updateLabel() {
        return DateUtils.formatDateTime(getApplicationContext(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
    }

    /**
     * Dispatches on the event key; keys not listed here are ignored.
     */
    public void onEventMainThread(BaseEvent event) {
        String key = event.getEventKey();
        if ("get_all_msg_success".equals(key)) {
            mDialog.dismiss();
            mPullToRefreshListView.onRefreshComplete();
            // The event data is parsed as JSON into Message, whose data holds totalPage and this
            // page's list.
            Message message = JsonUtil.fromJson(event.getEventData().toString(), Message.class);
            totalPage = message.getData().getTotalPage();
            // refreshPage 1 replaces both lists; 2 keeps them and appends the new page.
            if (refreshPage == 1) {
                unreadMessages.clear();
                readMessages.clear();
            }
            for (Message.DataEntity.PageListEntity bean : message.getData().getPageList()) {
                (bean.isIsRead() ? readMessages : unreadMessages).add(bean);
            }
            mDataInfo.setVisibility(View.GONE);
            mPullToRefreshListView.setVisibility(View.VISIBLE);
            // The empty hint is decided in a runnable posted to the list, so it runs after the
            // visibility changes above.
            mPullToRefreshListView.post(new MessagesEmptyHintRunnable(this));
        } else if ("get_all_msg_false".equals(key)) {
            mPullToRefreshListView.onRefreshComplete();
            mDialog.setMessage(event.getEventData().toString());
            // A new Timer keeps the error text on the dialog for 800 ms before
            // MessagesDismissDialogTask runs.
            new Timer().schedule(new MessagesDismissDialogTask(this), 800);
            mDataInfo.setText(event.getEventData().toString());
            mDataInfo.setVisibility(View.VISIBLE);
        } else if ("get_all_msg_fail".equals(key)) {
            mPullToRefreshListView.onRefreshComplete();
            // The generic data_error string is shown here, while get_all_msg_false shows the
            // event's own text.
            mDialog.setMessage(getString(R.string.data_error));
            new Timer().schedule(new MessagesDismissDialogDelayTask(this), 800);
            // A tap on the hint loads again.
            mDataInfo.setText(getString(R.string.data_error));
            mDataInfo.setVisibility(View.VISIBLE);
            mDataInfo.setOnClickListener(new MessagesActionClickListener(this));
        } else if ("set_msg_read_success".equals(key)) {
            // The opened message moves to the read tab and the unread hints follow the new count.
            MessageNetUtil.checkUserHaveNotReadMessage();
            requestMessages();
        } else if ("no_not_load_msg".equals(key)) {
            mPullToRefreshListView.onRefreshComplete();
            // getLoadingLayoutProxy(false, true) targets only the bottom layout, so pull-down
            // keeps its labels while pull-up reports that no more messages exist.
            mPullToRefreshListView.getLoadingLayoutProxy(false, true).setPullLabel("没有更多消息了");
            mPullToRefreshListView.getLoadingLayoutProxy(false, true).setReleaseLabel("没有更多消息了");
        }
    }
}
