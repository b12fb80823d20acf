/*
 * Collects a free-text feedback message, submits it with the app version name, then requests the
 * feedback list. onClick starts the submission through HelpAndFeedbackNetUtil and shows mDialog.
 * onEventMainThread receives the EventBus results. On creation success it requests page 1 of the
 * list with totalCount; every other outcome writes a message into the dialog and schedules a
 * TimerTask 800 ms later. The EventBus registration in onCreate has to precede any submission so
 * the events reach this activity.
 */
package com.brinovan.cup.health.ui;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.core.BaseCustomBarActivity;
import com.brinovan.cup.health.core.BaseEvent;
import com.brinovan.cup.health.http.request.HelpAndFeedbackNetUtil;
import com.brinovan.cup.health.utils.SoftInputUtil;

import de.greenrobot.event.EventBus;

import java.util.Timer;

/**
 * 意见反馈页面
 */
public class FeedBackActivity extends BaseCustomBarActivity implements View.OnClickListener {
    @Bind(R.id.add_content)
    EditText mContent;
    @Bind(R.id.register)
    Button mButton;
    @Bind(R.id.root)
    LinearLayout mRoot;
    boolean flag;
    private TextWatcher contentWatcher = new FeedbackContentWatcher(this);
    /**
     * Read from the launching intent and forwarded to getFeedbackList. It is -1 when the extra is
     * missing.
     */
    private int totalCount;

    /**
     * 设置  监听器
     */
    private void initListeners() {
        //设置 组件触摸 监听器
        mRoot.setOnTouchListener(new FeedbackHideKeyboardListener(this));
        //设置 提交按钮
        // setOnClickListener also marks the view clickable, so the button is made unclickable
        // after it; FeedbackContentWatcher makes it clickable once there is text.
        mButton.setOnClickListener(this);
        mButton.setClickable(false);
        //添加 内容展示 监听器
        mContent.addTextChangedListener(contentWatcher);
    }

    /**
     * 获取App版本号
     *
     * @return App版本号
     */
    private String getAppVersion() {
        PackageManager pm = getPackageManager();
        PackageInfo packageInfo = null;
        try {
            // Flags 0 asks only for the basic package info, which is enough to read this app's
            // versionName.
            packageInfo = pm.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo.versionName;
    }

    @Override
    public void onClick(View v) {
        //隐藏键盘
        SoftInputUtil.hideKeyboard(mContent, this);
        //弹出dialog
        mDialog.show();
        mDialog.setMessage("提交中");
        //提交反馈
        HelpAndFeedbackNetUtil.createFeedback(mContent.getText().toString(), getAppVersion());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置布局
        setContentView(R.layout.activity_feedback_commit);
        //绑定组件id
        ButterKnife.bind(this);
        //注册事件服务
        EventBus.getDefault().register(this);
        //解析传递数据
        totalCount = getIntent().getIntExtra("total_count", -1);
        //设置标题内容
        setNavBarTitle("意见反馈");
        //添加监听器
        initListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 处理反馈信息的 事件
     */
    public void onEventMainThread(BaseEvent event) {
        String key = event.getEventKey();
        // Creation success does not close the dialog. It chains the list request, and the
        // feedback_his keys below end the flow.
        if ("create_feedback_success".equals(key)) {
            //获取反馈列表
            HelpAndFeedbackNetUtil.getFeedbackList(1, totalCount);
        } else if ("create_feedback_false".equals(key)) {
            //显示后台返回信息
            mDialog.setMessage(event.getEventData().toString());
            Timer timer = new Timer();
            timer.schedule(new FeedbackDismissTask(this), 800);
        } else if ("create_feedback_fail".equals(key)) {
            //显示失败信息
            mDialog.setMessage(getString(R.string.data_error));
            //定时 取消 进度条
            new Timer().schedule(new FeedbackProgressDismissTask(this), 800);
        } else if ("feedback_his_success".equals(key)) {
            // All three list outcomes report success, because the feedback itself was already
            // created. They differ only in which task runs after 800 ms.
            mDialog.setMessage("提交成功");
            new Timer().schedule(new FeedbackDismissAndFinishTask(this), 800);
        } else if ("feedback_his_false".equals(key)) {
            mDialog.setMessage("提交成功");
            new Timer().schedule(new FeedbackDismissAndCloseTask(this), 800);
        } else if ("feedback_his_fail".equals(key)) {
            mDialog.setMessage("提交成功");
            new Timer().schedule(new FeedbackTimeoutFinishTask(this), 800);
        }
    }

    @Override
    protected void onPause() {
        // Hides the keyboard whenever the page is paused, e.g. when the user leaves it.
        super.onPause();
        //隐藏键盘
        SoftInputUtil.hideKeyboard(mContent, this);
    }


}
