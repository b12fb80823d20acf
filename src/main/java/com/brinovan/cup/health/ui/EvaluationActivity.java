/*
 * Lets a patient rate a doctor for one order and leave a comment, then submits it and reacts to
 * the result. onCreate binds the views, registers for EventBus events and reads the patient and
 * order ids from the intent. onClick packs the rating and text into a Vote and hands it to
 * DoctorFeedbackNetUtil. The outcome comes back as a BaseEvent to onEventMainThread, which writes
 * into the shared mDialog and schedules a TimerTask 800 ms later. Registering in onCreate and
 * unregistering in onDestroy bound the time in which results are delivered here.
 */
package com.brinovan.cup.health.ui;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.core.BaseCustomBarActivity;
import com.brinovan.cup.health.core.BaseEvent;
import com.brinovan.cup.health.http.model.request.DoctorVote;
import com.brinovan.cup.health.http.model.request.Vote;
import com.brinovan.cup.health.http.request.DoctorFeedbackNetUtil;
import com.brinovan.cup.health.utils.SoftInputUtil;
import com.brinovan.cup.health.utils.SpUtil;

import de.greenrobot.event.EventBus;

import java.util.LinkedList;
import java.util.List;
import java.util.Timer;

/**
 * 评价页面
 */
public class EvaluationActivity extends BaseCustomBarActivity implements View.OnClickListener {
    @Bind(R.id.add_content)
    EditText mContent;
    @Bind(R.id.root)
    LinearLayout mRoot;
    @Bind(R.id.register)
    Button mRegister;
    @Bind(R.id.ratingBar)
    RatingBar mRatingBar;
    boolean flag;
    /**
     * Star score copied into every DoctorVote of a submission.
     */
    int weight;
    private TextWatcher contentWatcher = new EvaluationContentWatcher(this);
    private String patientId;
    private String hisOrderId;
    private int lastRating;

    /**
     * 设置监听器
     */
    private void initListeners() {
        //设置 监听器
        mRegister.setOnClickListener(this);
        // setOnClickListener makes the button clickable, so it is switched off afterwards and the
        // page starts with submitting disabled.
        mRegister.setClickable(false);
        //添加 监听器
        mContent.addTextChangedListener(contentWatcher);
        //设置监听器
        mRoot.setOnTouchListener(new EvaluationHideKeyboardTouchListener(this));
        mRatingBar.setOnRatingBarChangeListener(new EvaluationRatingListener(this));
    }

    @Override
    public void onClick(View v) {
        //隐藏软键盘
        SoftInputUtil.hideKeyboard(mContent, this);
        //获取输入评论的 内容
        String comment = mContent.getText().toString();

        //构建评论实体类
        Vote vote = new Vote();

        // The four entries share the same weight and votable type and differ in vote type. Only
        // the last one carries the user's typed text; the other three carry fixed labels.
        List<DoctorVote> votes = new LinkedList<>();
        DoctorVote mass = new DoctorVote();
        mass.setVoteType("DOCTOR_MEDICAL_MASS");
        mass.setVoteComment("医生就医质量");
        mass.setVotableType("DOCTOR");
        mass.setWeight(weight);

        DoctorVote tech = new DoctorVote();
        tech.setVoteType("DOCTOR_PT");
        tech.setVoteComment("医生专业技术");
        tech.setVotableType("DOCTOR");
        tech.setWeight(weight);

        DoctorVote degree = new DoctorVote();
        degree.setVoteType("DOCTRO_ATT");
        degree.setVoteComment("医生就医态度");
        degree.setVotableType("DOCTOR");
        degree.setWeight(weight);

        DoctorVote sumary = new DoctorVote();
        sumary.setVoteType("DOCTOR_OVERALL");
        sumary.setVoteComment(comment);
        sumary.setVotableType("DOCTOR");
        sumary.setWeight(weight);

        votes.add(mass);
        votes.add(tech);
        votes.add(degree);
        votes.add(sumary);

        // getStringExtra gives null for a missing extra, so either id can be null here. The mobile
        // number is read from SpUtil.
        vote.setHisOrderId(hisOrderId);
        vote.setPatientId(patientId);
        vote.setMobile(SpUtil.getMobile(this));
        vote.setVotes(votes);
        //显示 对话框
        mDialog.show();
        // The dialog stays up until one of the commit events in onEventMainThread schedules its
        // closing task.
        mDialog.setMessage("提交中");
        //提交评论
        DoctorFeedbackNetUtil.commitEvaluation(vote);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //调整 窗口模式
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        //设置 界面
        setContentView(R.layout.activity_evaluation);
        //绑定 组件
        ButterKnife.bind(this);
        //注册 事件服务
        EventBus.getDefault().register(this);
        //设置 标题
        setNavBarTitle("评价");
        //传递 接收数据
        patientId = getIntent().getStringExtra("evaluation_key");
        hisOrderId = getIntent().getStringExtra("order_detail");
        //获取分数
        weight = (int) mRatingBar.getRating();
        //添加监听器
        initListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 处理评论信息的 事件
     */
    public void onEventMainThread(BaseEvent event) {
        String key = event.getEventKey();
        // Each outcome key writes a message into the open dialog and leaves it visible for 800 ms
        // before a separate task acts. Timer runs that task on its own background thread, not on
        // the main thread.
        if ("commit_eva_success".equals(key)) {
            mDialog.setMessage("发布成功");
            //定时隐藏 对话框
            Timer timer = new Timer();
            timer.schedule(new EvaluationFinishTask(this), 800);
        } else if ("commit_eva_false".equals(key)) {
            //显示错误信息
            mDialog.setMessage(event.getEventData().toString());
            //定时隐藏 对话框
            Timer timer = new Timer();
            timer.schedule(new EvaluationDismissTask(this), 800);
        } else if ("commit_eva_fail".equals(key)) {
            //显示 失败信息
            mDialog.setMessage(getString(R.string.data_error));
            //定时 隐藏 对话框
            Timer timer = new Timer();
            // The fail key shows the fixed data_error string, while the false key above shows
            // whatever the event data holds.
            timer.schedule(new EvaluationCloseDialogTask(this), 800);
        }
    }

    @Override
    protected void onPause() {
        // Hiding the keyboard on pause means it is not left open when the page loses the
        // foreground.
        super.onPause();
        //隐藏 软键盘
        SoftInputUtil.hideKeyboard(mContent, this);
    }
}
