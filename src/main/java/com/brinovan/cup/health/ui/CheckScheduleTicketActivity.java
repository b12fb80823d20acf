/*
 * Shows a confirmed exam booking and lets the user cancel it or edit its area, date and time.
 * onCreate reads a ConfirmSchedule parcel from the launching intent and fills the read-only fields
 * from it. The edit button opens a full-screen popup whose rows return choices through
 * onActivityResult. The cancel button opens a confirmation dialog. Server outcomes arrive as
 * EventBus events keyed by string, which onEventMainThread turns into progress-dialog messages, a
 * refreshed display or navigation. The popup labels, the pending selection fields and the type
 * flag are shared between these steps.
 */
package com.brinovan.cup.health.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.core.BaseCustomBarActivity;
import com.brinovan.cup.health.core.BaseEvent;
import com.brinovan.cup.health.http.model.response.ConfirmSchedule;
import com.brinovan.cup.health.http.request.DeviceScheduleNetUtil;
import com.brinovan.cup.health.utils.JsonUtil;

import java.util.Timer;

/*
 *预约凭条Activity
 */
public class CheckScheduleTicketActivity extends BaseCustomBarActivity implements View.OnClickListener{

    @Bind(R.id.btn_cancel_schedule)                        Button mCancelSchedule;
    @Bind(R.id.btn_edit_schedule)                          Button mEditSchedule;
    @Bind(R.id.tv_schedule_check_examclass)                TextView mExamClass;
    @Bind(R.id.tv_schedule_check_schedulestatus)           TextView mScheduleStatus;
    @Bind(R.id.tv_schedule_check_hospitalname)             TextView mHospitalName;
    @Bind(R.id.tv_schedule_check_name)                     TextView mTvName;
    @Bind(R.id.tv_schedule_check_iccard)                   TextView mTvIcCard;
    @Bind(R.id.tv_schedule_check_scheduledate)             TextView mTvScheduleDate;
    @Bind(R.id.tv_schedule_check_pay_attention)            TextView mPayAttention;
    @Bind(R.id.tv_schedule_check_warm_note)                TextView mWarmNote;

    /**
     * Rebuilt on every edit click. The edit-success event dismisses it, so that event is expected
     * only while a popup exists.
     */
    PopupWindow popupWindow;
    /**
     * Starts at 0 and is set to 1 only after a successful cancel. The list-loaded event uses it to
     * decide whether to leave the screen.
     */
    private int type;
    ConfirmSchedule confirmSchedule;
    CheckScheduleTicketActivity selfActivity;
    AlertDialog cancelDialog;
    /**
     * Labels inside the edit popup. They are assigned in showSelectPopup and written by
     * onActivityResult, so results must arrive after the popup has been built at least once.
     */
    private TextView tvArea,tvTime,mDate;
    private String areaName;
    /**
     * Pending selection from the edit popup; null means no choice has been made yet.
     * onActivityResult clears later choices when an earlier one changes.
     */
    String hospitalCode, scheduleDate, selectedCode, scheduleApm;


    /**
     * Runs after the fields are bound and confirmSchedule is loaded, because it reads both.
     */
    private void initListeners() {
        mCancelSchedule.setOnClickListener(this);
        mEditSchedule.setOnClickListener(this);
        showScheduleInfo();
    }

    /*
    *设置预约详情的值
    */
    private void showScheduleInfo() {
        mExamClass.setText(confirmSchedule.getData().getExamClass());
        mScheduleStatus.setText(confirmSchedule.getData().getScheduleStatus());
        mHospitalName.setText(confirmSchedule.getData().getReqHospital());
        mTvName.setText(confirmSchedule.getData().getName());
        mTvIcCard.setText(confirmSchedule.getData().getIcCard());
        // Date and half-day period share one label, separated by a space.
        mTvScheduleDate.setText(confirmSchedule.getData().getScheduleDate() + " " + confirmSchedule.getData().getScheduleApm());
        // Each "|" in the print message becomes a line break, so "a|b" shows as two lines. The
        // message must be non-null, since it is dereferenced directly.
        String mPrintMsg = confirmSchedule.getData().getPrintMsg().replace("|", "\n");
        mPayAttention.setText("注意事项： \n" + mPrintMsg);
        mWarmNote.setText("温馨提示： \n" + confirmSchedule.getData().getNotice());
    }

    /*
     *弹出取消预约信息的弹窗
     */
    private void showCancelDialog(){
        // Builds a new dialog on each call. Only its exam-class label is filled, and both buttons
        // share one listener that is given this activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = View.inflate(this,R.layout.alertdialog_cancel_schedule,null);
        TextView dialog_exam = (TextView) dialogView.findViewById(R.id.tv_schedule_check_examclass);

        Button btn_cancel = (Button) dialogView.findViewById(R.id.btn_schedule_check_cancel);
        Button btn_sure = (Button)dialogView.findViewById(R.id.btn_schedule_check_sure);
        dialog_exam.setText(confirmSchedule.getData().getExamClass());
        ScheduleCheckClickListener listener = new ScheduleCheckClickListener(this);
        btn_cancel.setOnClickListener(listener);
        btn_sure.setOnClickListener(listener);

        builder.setView(dialogView);
        cancelDialog = builder.create();
        // Touching outside the dialog does not close it, so the user has to press one of its two
        // buttons.
        cancelDialog.setCanceledOnTouchOutside(false);
        cancelDialog.show();

    }


    /**
     * Inflates the edit popup and wires its three selection rows and two buttons to one shared
     * listener, which receives the booking data. Only the exam class and the person's name are
     * filled here. The area, date and time labels keep their layout text until onActivityResult
     * writes them. The popup is built but not shown; the caller shows it.
     */
    public void showSelectPopup(ConfirmSchedule.DataEntity data){
        View contentView = View.inflate(this,R.layout.schedule_select_pop,null);
        tvArea = (TextView) contentView.findViewById(R.id.tv_area);
        mDate = (TextView) contentView.findViewById(R.id.tv_date);
        tvTime = (TextView) contentView.findViewById(R.id.tv_time);
        TextView dialog_exam = (TextView) contentView.findViewById(R.id.tv_schedulecheck_pop_examclass);
        TextView dialog_person = (TextView) contentView.findViewById(R.id.tv_schedulecheck_pop_name);

        RelativeLayout rl_area = (RelativeLayout)contentView.findViewById(R.id.rl_schedulecheck_pop_area);
        RelativeLayout rl_date = (RelativeLayout)contentView.findViewById(R.id.rl_schedulecheck_pop_date);
        RelativeLayout rl_apm = (RelativeLayout)contentView.findViewById(R.id.rl_schedulecheck_pop_apm);



        Button btn_cancel = (Button)contentView.findViewById(R.id.btn_schedulecheck_pop_cancel);
        Button btn_confirm = (Button)contentView.findViewById(R.id.btn_schedulecheck_pop_confirm);



        // Fills the screen and takes focus. The last argument makes the window focusable.
        popupWindow = new PopupWindow(contentView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.AnimBottom);

        popupWindow.setOnDismissListener(new PopupDismissListener(this));

        // The background is fully transparent (ARGB 0x00000000).
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindow.setBackgroundDrawable(dw);

        contentView.setOnTouchListener(new PopupOutsideTouchListener(this,contentView));

        SchedulePopClickListener listener = new SchedulePopClickListener(this,data);
        btn_cancel.setOnClickListener(listener);
        btn_confirm.setOnClickListener(listener);
        rl_area.setOnClickListener(listener);
        rl_date.setOnClickListener(listener);
        rl_apm.setOnClickListener(listener);


        dialog_exam.setText(data.getExamClass());
        dialog_person.setText(data.getName());

    }



    /**
     * Sets the whole window's alpha: 0.6 dims the activity behind the popup, and 1.0 leaves it
     * fully opaque.
     */
    public void backgroundAlpha(float bgAlpha){
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is ignored; the result code alone says which row returned. Codes 1 to 3 are
        // custom values. Any other code, including a cancelled pick, changes nothing. Picking an
        // area resets the date and time, because both depend on it: with a date and time already
        // chosen, a new area puts both labels back to their prompts and nulls both values.
        if(resultCode == 1){
            hospitalCode = data.getStringExtra("hospitalCode");
            areaName = data.getStringExtra("areaName");
            tvArea.setText(areaName);

            if(scheduleDate != null){
                mDate.setText("请选择日期");
                scheduleDate = null;
            }
            if(scheduleApm != null){
                tvTime.setText("请选择时间段");
                scheduleApm = null;
            }
        }else if(resultCode == 2){
            // A new date keeps the area but clears any chosen time, since the periods on offer can
            // differ by date.
            scheduleDate = data.getStringExtra("scheduleDate");
            mDate.setText(scheduleDate);
            if(scheduleApm != null){
                tvTime.setText("请选择时间段");
                scheduleApm = null;
            }
        }else if(resultCode == 3){
            // The time is the last choice in the chain, so nothing is reset after it.
            scheduleApm = data.getStringExtra("scheduleApm");
            tvTime.setText(scheduleApm);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_edit_schedule://编辑预约信息
                // showSelectPopup must run first, because it assigns the popupWindow that the next
                // line shows.
                showSelectPopup(confirmSchedule.getData());
                popupWindow.showAtLocation(v, Gravity.BOTTOM,0,0);
                // Dims the activity to 60% alpha while the popup is on screen.
                backgroundAlpha(0.6f);
                break;
            case R.id.btn_cancel_schedule:
                showCancelDialog();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_schedule_ticket);
        // Binding comes before initListeners, which uses the bound views.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        selfActivity = this;
        setNavBarTitle("检查预约凭条");
        // Must be read before initListeners, whose showScheduleInfo reads it.
        confirmSchedule = getIntent().getParcelableExtra("confirmSchedule");

        initListeners();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate, so a destroyed activity no longer receives events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called by EventBus on the main thread for every posted BaseEvent, so view updates are
     * allowed here. "_false" keys show the server's message. "_fail" keys show the generic
     * data_error string. In both cases the dialog is dismissed by a task scheduled 800 ms later,
     * and each branch creates a new Timer.
     */
    public void onEventMainThread(BaseEvent event) {
        String key = event.getEventKey();
        Timer timer;
        if ("cancelschedule_success".equals(key)) {
            mDialog.setMessage("取消成功");
            // A successful cancel does not leave the screen yet. It marks type and reloads the
            // exam list, and the "listexam_success" branch then navigates.
            type = 1;
            DeviceScheduleNetUtil.getListExamApply();
        } else if ("cancelschedule_false".equals(key)) {
            mDialog.setMessage(event.getEventData().toString());
            timer = new Timer();
            timer.schedule(new CheckScheduleDismissTask(this), 800);
        } else if ("edit_schedule_false".equals(key)) {
            mDialog.setMessage(event.getEventData().toString());
            timer = new Timer();
            timer.schedule(new CheckScheduleDismissTask(this), 800);

        } else if ("cancelschedule_fail".equals(key)) {
            mDialog.setMessage(getString(R.string.data_error));
            timer = new Timer();
            timer.schedule(new CheckScheduleDismissTimerTask(this), 800);
        } else if ("edit_schedule_fail".equals(key)) {
            mDialog.setMessage(getString(R.string.data_error));
            timer = new Timer();
            timer.schedule(new CheckScheduleDismissTimerTask(this), 800);
        } else if ("edit_schedule_success".equals(key)) {
            mDialog.setMessage("修改成功");
            // The list is reloaded here too, but type is not set to 1, so the "listexam_success"
            // that follows does not navigate away.
            DeviceScheduleNetUtil.getListExamApply();
            timer = new Timer();
            timer.schedule(new CheckScheduleDismissDelayTask(this), 800);
            // Replaces the booking with the edited one returned by the server, then redraws the
            // read-only fields from it.
            confirmSchedule = JsonUtil.fromJson(event.getEventData().toString(), ConfirmSchedule.class);
            showScheduleInfo();
            popupWindow.dismiss();
        } else if ("listexam_success".equals(key)) {
            // Only after a cancel (type 1) does the list reload open ScheduleCheckActivity and
            // finish this screen.
            if (type == 1) {
                mDialog.dismiss();
                startActivity(new Intent(this, ScheduleCheckActivity.class));
                finish();
            }
        }
    }

}
