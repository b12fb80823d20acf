/*
 * Shows one booked examination taken from the list cached by ScheduleCheckActivity and lets the
 * user cancel it. onCreate binds the views, registers with EventBus and fills the screen from the
 * cached JSON at the index passed as the position extra. showCancelDialog builds the confirmation
 * dialog, whose two buttons share one ScheduleDetailCancelDialogClickListener. Results arrive as
 * BaseEvent keys in onEventMainThread: a cancel success triggers a list fetch, and the following
 * list success shows a message and schedules ScheduleDetailFinishTask. The registration in
 * onCreate is paired with unregister in onDestroy.
 */
package com.brinovan.cup.health.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.core.BaseCustomBarActivity;
import com.brinovan.cup.health.core.BaseEvent;
import com.brinovan.cup.health.http.model.response.ScheduleCheckBean;
import com.brinovan.cup.health.http.request.DeviceScheduleNetUtil;
import com.brinovan.cup.health.utils.JsonUtil;
import com.brinovan.cup.health.utils.SpUtil;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Timer;

public class ScheduleDetailActivity extends BaseCustomBarActivity {

    @Bind(R.id.tv_schedule_check_examclass)
    TextView mExamclass;
    @Bind(R.id.tv_schedule_check_schedulestatus)
    TextView mtatus;
    @Bind(R.id.tv_schedule_check_hospitalname)
    TextView mHospitalname;
    @Bind(R.id.tv_schedule_check_name)
    TextView mName;
    @Bind(R.id.tv_schedule_check_iccard)
    TextView mIccard;
    @Bind(R.id.tv_schedule_check_scheduledate)
    TextView mScheduledate;
    @Bind(R.id.item_detail)
    TextView mItemDetail;
    @Bind(R.id.btn_cancel_schedule)
    Button mCancelSchedule;
    AlertDialog cancelDialog;
    ScheduleCheckBean.DataEntity scheduleEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_detail);
        ButterKnife.bind(this);
        //注册EventBus
        EventBus.getDefault().register(this);
        setNavBarTitle("预约详情");
        bindScheduleDetail();
    }

    /**
     * Depends on ScheduleCheckActivity having stored the list response under
     * schedule_detail_chche. The position extra must be a valid index into that stored data list,
     * and the chosen entry needs a schedule hospital.
     */
    private void bindScheduleDetail() {
        Intent intent = getIntent();
        int itemPosition = intent.getIntExtra("position", -1);
        String cacheData = SpUtil.getNetString(this, "schedule_detail_chche");
        ScheduleCheckBean detailCheckBean = JsonUtil.fromJson(cacheData, ScheduleCheckBean.class);
        List<ScheduleCheckBean.DataEntity> detailData = detailCheckBean.getData();
        scheduleEntity = detailData.get(itemPosition);
        mExamclass.setText(scheduleEntity.getExamClass());
        // The status text is fixed rather than read from the entry.
        mtatus.setText("已预约");
        mHospitalname.setText(scheduleEntity.getScheduleHospital().getName());
        mName.setText(scheduleEntity.getName());
        mIccard.setText(scheduleEntity.getIcCard());
        // The date and the time period are joined with one space; for example, a date D and a
        // period P show as "D P".
        mScheduledate.setText(scheduleEntity.getScheduleDate() + " " + scheduleEntity.getScheduleApm());
        List<ScheduleCheckBean.DataEntity.ExamItemsEntity> itemEntity = scheduleEntity.getExamItems();
        StringBuilder sb = new StringBuilder();
        // Each item name goes on its own line with two leading spaces, so items A and B give the
        // label followed by "\n  A\n  B"; with no items, only the label shows.
        for (ScheduleCheckBean.DataEntity.ExamItemsEntity examItemsEntity : itemEntity) {
            sb.append("\n  " + examItemsEntity.getName());
        }
        mItemDetail.setText("检查项目" + sb.toString());
        mCancelSchedule.setOnClickListener(new ScheduleDetailClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(BaseEvent event) {
        String eventKey = event.getEventKey();
        // A successful cancel is not final here: the list is fetched again, and the finish task
        // waits for the resulting listexam_success.
        if ("cancelschedule_success".equals(eventKey)) {
            DeviceScheduleNetUtil.getListExamApply();
        } else if ("listexam_success".equals(eventKey)) {
            mDialog.setMessage("取消成功");
            Timer timer = new Timer();
            timer.schedule(new ScheduleDetailFinishTask(this), 800);
        } else if ("cancelschedule_false".equals(eventKey)) {
            mDialog.setMessage(event.getEventData().toString());
            Timer timer = new Timer();
            timer.schedule(new ScheduleDetailDismissTask(this), 800);
        } else if ("cancelschedule_fail".equals(eventKey)) {
            mDialog.setMessage(getString(R.string.data_error));
            Timer timer = new Timer();
            timer.schedule(new ScheduleDetailHideTask(this), 800);
        }
    }

    final void showCancelDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View inflate = View.inflate(this, R.layout.alertdialog_cancel_schedule, null);
        TextView tvexamclass = (TextView) inflate.findViewById(R.id.tv_schedule_check_examclass);
        Button cancel = (Button) inflate.findViewById(R.id.btn_schedule_check_cancel);
        Button sure = (Button) inflate.findViewById(R.id.btn_schedule_check_sure);
        tvexamclass.setText(scheduleEntity.getExamClass());
        ScheduleDetailCancelDialogClickListener l = new ScheduleDetailCancelDialogClickListener(this);
        cancel.setOnClickListener(l);
        sure.setOnClickListener(l);
        builder.setView(inflate);
        cancelDialog = builder.create();
        cancelDialog.setCanceledOnTouchOutside(false);
        cancelDialog.show();
    }
}
