/*
 * Shows one booked health-check appointment received through the intent and lets the user cancel
 * it. onCreate binds views, registers on EventBus and reads checkData before fillData and the
 * listeners run, since both depend on it. The cancel button leads through CheckDetailClickListener
 * to showCancelDialog, whose two buttons share one action listener. Results arrive as events: a
 * successful cancel re-requests the booked list and closes the screen only once that list returns,
 * while failures show a message and are dismissed by a delayed task.
 */
package com.brinovan.cup.health.ui;

import android.app.AlertDialog;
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

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Timer;

public class CheckDetailActivity extends BaseCustomBarActivity {

    @Bind(R.id.tv_schedule_check_examclass)
    TextView mExamClass;
    @Bind(R.id.tv_schedule_check_schedulestatus)
    TextView mScheduleStatus;
    @Bind(R.id.tv_schedule_check_hospitalname)
    TextView mHospitalName;
    @Bind(R.id.tv_schedule_check_name)
    TextView mName;
    @Bind(R.id.tv_schedule_check_iccard)
    TextView mIcCard;
    @Bind(R.id.tv_schedule_check_scheduledate)
    TextView mScheduleDate;
    @Bind(R.id.examItems)
    TextView mExamItems;
    @Bind(R.id.btn_cancel_schedule)
    Button mBtnCancelSchedule;

    /**
     * Holds the most recently shown confirmation dialog. Every showCancelDialog call replaces it.
     */
    AlertDialog cancelDialog;

    /**
     * Set once in onCreate from the "checkBean" extra. The displayed fields and the cancel dialog
     * both read from it.
     */
    ScheduleCheckBean.DataEntity checkData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_detail);
        ButterKnife.bind(this);
        setNavBarTitle("预约详情");
        EventBus.getDefault().register(this);

        checkData = getIntent().getParcelableExtra("checkBean");
        fillData();
        initListeners();

    }

    private void initListeners() {
        mBtnCancelSchedule.setOnClickListener(new CheckDetailClickListener(this));
    }

    private void fillData() {
        mExamClass.setText(checkData.getExamClass());
        // The status is fixed text, not a value read from checkData.
        mScheduleStatus.setText("已预约");
        mHospitalName.setText(checkData.getScheduleHospital().getName());
        mName.setText(checkData.getName());
        mIcCard.setText(checkData.getIcCard());
        // The date and the half-day value are joined by a single space.
        mScheduleDate.setText(checkData.getScheduleDate() + " " + checkData.getScheduleApm());

        // Builds a numbered list with newlines between entries but none after the last. For
        // example, items A, B, C become "1、A\n2、B\n3、C". An empty list leaves the text empty.
        List<ScheduleCheckBean.DataEntity.ExamItemsEntity> examItems = checkData.getExamItems();
        StringBuilder stringBuilder = new StringBuilder();
        int i = 1;
        for (ScheduleCheckBean.DataEntity.ExamItemsEntity examItem : examItems) {
            // i equals the list size only on the last item, which is appended without a trailing
            // newline.
            if (i == examItems.size()) {
                stringBuilder.append(i + "、" + examItem.getName());
                i++;
                continue;
            }
            stringBuilder.append(i + "、" + examItem.getName() + "\n");
            i++;
        }
        mExamItems.setText(stringBuilder.toString());
    }

    final void showCancelDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The layout is inflated fresh on each call, so each dialog has its own views and
        // listeners.
        View cancelScheduleDialogView = View.inflate(this, R.layout.alertdialog_cancel_schedule, null);

        TextView tvSchedulCheckExamclass = (TextView) cancelScheduleDialogView.findViewById(R.id.tv_schedule_check_examclass);
        Button btnCheckCancelSchedule = (Button) cancelScheduleDialogView.findViewById(R.id.btn_schedule_check_cancel);
        Button btnCheckSureCancelSchedule = (Button) cancelScheduleDialogView.findViewById(R.id.btn_schedule_check_sure);
        tvSchedulCheckExamclass.setText(checkData.getExamClass());

        // One listener instance handles both the back-out and the confirm buttons.
        CheckDetailActionListener checkDetailActionListener = new CheckDetailActionListener(this);
        btnCheckCancelSchedule.setOnClickListener(checkDetailActionListener);
        btnCheckSureCancelSchedule.setOnClickListener(checkDetailActionListener);

        builder.setView(cancelScheduleDialogView);
        cancelDialog = builder.create();
        // Taps outside the dialog do not close it, so it ends only through its buttons or the back
        // key.
        cancelDialog.setCanceledOnTouchOutside(false);
        cancelDialog.getWindow().setWindowAnimations(R.style.AnimBottom);
        cancelDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(BaseEvent event) {
        String eventKey = event.getEventKey();
        //取消体检成功 重新请求已预约的体检
        if ("cancelschedule_success".equals(eventKey)) {
            mDialog.setMessage("取消成功");
            DeviceScheduleNetUtil.getListExamApply();
            return;
        }
        //取消体检失败 显示服务端信息
        if ("cancelschedule_false".equals(eventKey)) {
            // The server's reason, taken from the event data, replaces the progress text before
            // the delayed dismissal.
            mDialog.setMessage(event.getEventData().toString());
            new Timer().schedule(new CheckDetailDismissTask(this), 800);
            return;
        }
        if ("cancelschedule_fail".equals(eventKey)) {
            mDialog.setMessage(getString(R.string.data_error));
            // A separate task class is used here, scheduled after the same 800 ms delay as the
            // branch above.
            new Timer().schedule( new CheckDetailDismissTimerTask(this), 800);
            return;
        }
        // The refreshed list has arrived, so the progress dialog is dismissed and the screen
        // finishes. No other listexam key is matched.
        if ("listexam_success".equals(eventKey)) {
            mDialog.dismiss();
            finish();
            return;
        }
    }

}
