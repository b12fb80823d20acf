/*
 * Lists the user's examination appointments in a pull-to-refresh list and drives booking and
 * cancelling them. Results arrive at onEventMainThread as BaseEvent keys. List results toggle the
 * list, the message text and the loading dialog, and a list success caches the raw JSON for
 * ScheduleDetailActivity. Booking and cancel results put a message in mDialog and hand the
 * follow-up to a Timer task. The selection popup's hospital, date and period fields are filled by
 * onActivityResult, which needs showSelectPopup to have created the text views first, and EventBus
 * registration in onCreate is balanced by unregister in onDestroy.
 */
package com.brinovan.cup.health.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brinovan.cup.health.R;
import com.brinovan.cup.health.core.BaseCustomBarActivity;
import com.brinovan.cup.health.core.BaseEvent;
import com.brinovan.cup.health.http.model.response.ConfirmSchedule;
import com.brinovan.cup.health.http.model.response.ScheduleCheckBean;
import com.brinovan.cup.health.http.model.response.ScheduleCheckBean.DataEntity;
import com.brinovan.cup.health.http.model.response.ScheduleCheckBean.DataEntity.ScheduleHospitalEntity;
import com.brinovan.cup.health.http.request.DeviceScheduleNetUtil;
import com.brinovan.cup.health.utils.JsonUtil;
import com.brinovan.cup.health.utils.SpUtil;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Timer;

public class ScheduleCheckActivity extends BaseCustomBarActivity implements
        PullToRefreshBase.OnRefreshListener<ListView> {
    @Bind(R.id.pulltoRefreshlistview)
    PullToRefreshListView mPullToRefreshListView;
    @Bind(R.id.tv_data_info)
    TextView mDataInfo;
    @Bind(R.id.root)
    RelativeLayout mRoot;
    /**
     * Created in initListView with this activity, and notified after examList is replaced on each
     * list success.
     */
    private ScheduleCheckAdapter adapter;
    private TextView areaText;
    private TextView timeText;
    private TextView mDate;
    AlertDialog cancelDialog;
    PopupWindow popupWindow;
    /**
     * Current popup selections: showSelectPopup resets the first three, and onActivityResult fills
     * them in a chain where hospital comes before date and date comes before period.
     */
    String hospitalCode, scheduleDate, scheduleApm, areaName, pendingText;
    List<DataEntity> examList;
    /**
     * Set when a cancel succeeds, so that the next listexam_success (the refetch that the cancel
     * triggers) shows the cancel message instead of just dismissing the dialog; it is cleared once
     * used.
     */
    private boolean flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_check);
        ButterKnife.bind(this);
        //注册EventBus
        EventBus.getDefault().register(this);
        setNavBarTitle("预约检查");
        initListView();
        requestExamList();
    }

    /**
     * Builds a confirmation dialog naming the entry's exam class. Both buttons share one
     * CancelApmClickListener that receives the entry, and the dialog is kept in cancelDialog so it
     * stays reachable after this method returns.
     */
    final void showCancelDialog(DataEntity scheduleEntity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View inflate = View.inflate(this, R.layout.alertdialog_cancel_schedule, null);
        TextView tvexamclass = (TextView) inflate.findViewById(R.id.tv_schedule_check_examclass);
        Button cancel = (Button) inflate.findViewById(R.id.btn_schedule_check_cancel);
        Button sure = (Button) inflate.findViewById(R.id.btn_schedule_check_sure);
        tvexamclass.setText(scheduleEntity.getExamClass());
        CancelApmClickListener l = new CancelApmClickListener(this, scheduleEntity);
        cancel.setOnClickListener(l);
        sure.setOnClickListener(l);
        builder.setView(inflate);
        cancelDialog = builder.create();
        // Touches outside the dialog leave it open.
        cancelDialog.setCanceledOnTouchOutside(false);
        cancelDialog.getWindow().setWindowAnimations(R.style.AnimBottom);
        cancelDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * PULL_FROM_START allows only the downward pull at the top of the list, which calls onRefresh.
     */
    private void initListView() {
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mPullToRefreshListView.setOnRefreshListener(this);
        adapter = new ScheduleCheckAdapter(this);
        mPullToRefreshListView.setAdapter(adapter);
    }

    /**
     * Starts a load indirectly: the posted key comes back to onEventMainThread, which starts the
     * request, shows mDialog and hides both the list and the message until a result arrives.
     */
    final void requestExamList() {
        BaseEvent checkEvent = new BaseEvent("listexam_start");
        EventBus.getDefault().post(checkEvent);
    }


    /**
     * Handles every key this screen reacts to; keys that match no branch have no effect. Delivery
     * runs on the main thread, which is why views and mDialog are touched directly here.
     */
    public void onEventMainThread(BaseEvent event) {
        String eventKey = event.getEventKey();
        if ("listexam_start".equals(eventKey)) {
            DeviceScheduleNetUtil.getListExamApply();
            mDialog.show();
            mPullToRefreshListView.setVisibility(View.GONE);
            mDataInfo.setVisibility(View.GONE);
        } else if ("listexam_success".equals(eventKey)) {
            // After a cancel, the dialog stays open with the success message and
            // ScheduleCheckDismissTask runs after 800 ms; a plain load just closes the dialog.
            if (flag) {
                mDialog.setMessage("取消成功");
                Timer timer = new Timer();
                timer.schedule(new ScheduleCheckDismissTask(this), 800);
                flag = false;
            } else {
                mDialog.dismiss();
            }
            ScheduleCheckBean checkBean = JsonUtil.fromJson(event.getEventData().toString(), ScheduleCheckBean.class);
            // The unparsed JSON is stored so ScheduleDetailActivity can rebuild an entry from its
            // list position.
            SpUtil.putNetString(this, "schedule_detail_chche", event.getEventData().toString());
            examList = checkBean.getData();
            mPullToRefreshListView.onRefreshComplete();
            if (examList.size() != 0) {
                mPullToRefreshListView.setVisibility(View.VISIBLE);
                mDataInfo.setVisibility(View.GONE);
            } else {
                mPullToRefreshListView.setVisibility(View.VISIBLE);
                mDataInfo.setVisibility(View.VISIBLE);
                String errorMsg = checkBean.getErrorMsg();
                mDataInfo.setText(errorMsg != null ? errorMsg + "" : "暂无预约检查数据~");
            }
            adapter.notifyDataSetChanged();
            // Only the fail branch sets up tap-to-retry on the root; every other list outcome
            // clears it, so a tap no longer reloads.
            mRoot.setOnClickListener(null);
        } else if ("listexam_false".equals(eventKey)) {
            mDialog.dismiss();
            mDataInfo.setVisibility(View.VISIBLE);
            mDataInfo.setText(event.getEventData().toString());
            mPullToRefreshListView.setVisibility(View.GONE);
            mRoot.setOnClickListener(null);
        } else if ("listexam_fail".equals(eventKey)) {
            mDialog.dismiss();
            mDataInfo.setVisibility(View.VISIBLE);
            mDataInfo.setText(R.string.data_error);
            mPullToRefreshListView.setVisibility(View.GONE);
            mRoot.setOnClickListener(new ScheduleCheckRefreshClickListener(this));//点击刷新
        } else if ("confirmschedule_success".equals(eventKey)) {
            // Each booking and cancel outcome sets the dialog message and schedules a separate
            // task on a new Timer: 800 ms for a booking success, and 2000 ms for refusals and
            // failures.
            mDialog.setMessage("预约成功");
            ConfirmSchedule confirmSchedule = JsonUtil.fromJson(event.getEventData().toString(), ConfirmSchedule.class);
            Timer shuaxinTimer = new Timer();
            shuaxinTimer.schedule(new ScheduleConfirmTask(this, confirmSchedule), 800);
        } else if ("confirmschedule_false".equals(eventKey)) {
            mDialog.setMessage("预约已满，请您预约其它时间");
            Timer timer = new Timer();
            timer.schedule(new ScheduleCheckHideDialogTask(this), 2000);
        } else if ("confirmschedule_fail".equals(eventKey)) {
            mDialog.setMessage(getString(R.string.data_error));
            Timer timer = new Timer();
            timer.schedule(new ScheduleCheckCloseDialogTask(this), 2000);
        } else if ("cancelschedule_success".equals(eventKey)) {
            // The dialog stays open here; its message is set in the listexam_success branch once
            // the refetch returns.
            DeviceScheduleNetUtil.getListExamApply();
            flag = true;
        } else if ("cancelschedule_false".equals(eventKey)) {
            mDialog.setMessage(event.getEventData().toString());
            Timer timer = new Timer();
            timer.schedule(new ScheduleCheckWaitDismissTask(this), 2000);
        } else if ("cancelschedule_fail".equals(eventKey)) {
            mDialog.setMessage(getString(R.string.data_error));
            Timer timer = new Timer();
            timer.schedule(new ScheduleCheckStopDialogTask(this), 2000);
        }
    }

    /**
     * Only index 2 pre-fills hospital, date and time from the existing appointment. Otherwise
     * they start unset, as the popup shows them, not left from an entry picked before.
     */
    public void showSelectPopup(DataEntity scheduleEntity, int index) {
        hospitalCode = scheduleDate = scheduleApm = null;
        View contentView = View.inflate(getApplicationContext(), R.layout.schedule_select_pop, null);
        areaText = (TextView) contentView.findViewById(R.id.tv_area);
        mDate = (TextView) contentView.findViewById(R.id.tv_date);
        timeText = (TextView) contentView.findViewById(R.id.tv_time);
        TextView tvexamclass = (TextView) contentView.findViewById(R.id.tv_schedulecheck_pop_examclass);
        TextView tvname = (TextView) contentView.findViewById(R.id.tv_schedulecheck_pop_name);
        //点击事件
        RelativeLayout area = (RelativeLayout) contentView.findViewById(R.id.rl_schedulecheck_pop_area);
        RelativeLayout date = (RelativeLayout) contentView.findViewById(R.id.rl_schedulecheck_pop_date);
        RelativeLayout apm = (RelativeLayout) contentView.findViewById(R.id.rl_schedulecheck_pop_apm);
        Button tvcancel = (Button) contentView.findViewById(R.id.btn_schedulecheck_pop_cancel);
        Button tvconfirm = (Button) contentView.findViewById(R.id.btn_schedulecheck_pop_confirm);
        // The popup fills the window and takes focus; the contentView touch listener and the
        // dismiss listener both hold this activity.
        popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        popupWindow.setOnDismissListener(new ScheduleCheckPopupDismissListener(this));
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindow.setBackgroundDrawable(dw);
        contentView.setOnTouchListener(new ScheduleCheckPopupOutsideTouchListener(this, contentView));
        if (2 == index) {
            ScheduleHospitalEntity scheduleHospital = scheduleEntity.getScheduleHospital();
            String origScheduleDate = scheduleEntity.getScheduleDate();
            String origScheduleApm = scheduleEntity.getScheduleApm();
            // hospitalCode is pre-filled only when the hospital entity exists and has a non-empty
            // name, so the code and the shown name are set together.
            if (scheduleHospital != null && !(TextUtils.isEmpty(scheduleHospital.getName()))) {
                //设置默认值
                hospitalCode = scheduleEntity.getHospitalCode();
                areaText.setText(scheduleHospital.getName());
            }
            if (!(TextUtils.isEmpty(origScheduleDate))) {
                mDate.setText(origScheduleDate);
                scheduleDate = origScheduleDate;
            }
            if (!(TextUtils.isEmpty(origScheduleApm))) {
                timeText.setText(origScheduleApm);
                scheduleApm = origScheduleApm;
            }
        }
        // One listener, given the entry, handles all five clickable parts: cancel, confirm and the
        // three selector rows.
        ScheduleCheckPopClickListener schedulePopListener = new ScheduleCheckPopClickListener(this, scheduleEntity);
        tvcancel.setOnClickListener(schedulePopListener);
        tvconfirm.setOnClickListener(schedulePopListener);
        area.setOnClickListener(schedulePopListener);
        date.setOnClickListener(schedulePopListener);
        apm.setOnClickListener(schedulePopListener);
        tvexamclass.setText(scheduleEntity.getExamClass());
        tvname.setText(scheduleEntity.getName());
    }

    /**
     * Sets the alpha of the whole activity window, where 1.0 is opaque and smaller values are more
     * transparent; for example, 0.5 gives half transparency.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        this.getWindow().setAttributes(lp);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The branch is chosen by resultCode, not requestCode: 1 is a hospital, 2 a date and 3 a
        // period, each read from the extras in data. For these codes, data must be non-null and
        // the popup text views must already exist.
        if (resultCode == 1) {//选择院区回传
            hospitalCode = data.getStringExtra("hospitalCode");
            areaName = data.getStringExtra("areaName");
            areaText.setText(areaName);
            // A new hospital invalidates both later choices: if a date and a period are set,
            // picking a hospital resets both to their prompt texts and sets them to null.
            if (scheduleDate != null) {
                mDate.setText("请选择日期");
                scheduleDate = null;
            }
            if (scheduleApm != null) {
                timeText.setText("请选择时间段");
                scheduleApm = null;
            }
        } else if (resultCode == 2) {//选择日期回传
            scheduleDate = data.getStringExtra("scheduleDate");
            mDate.setText(scheduleDate);
            // A new date keeps the hospital but resets the period chosen for the previous date.
            if (scheduleApm != null) {
                timeText.setText("请选择时间段");
                scheduleApm = null;
            }
        } else if (resultCode == 3) {//选择时间段回传
            scheduleApm = data.getStringExtra("scheduleApm");
            timeText.setText(scheduleApm);
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // Builds a label with the abbreviated date and time of this refresh for the pull header;
        // the reload itself goes through LoadExamApplyTask.
        String label = DateUtils.formatDateTime(getApplicationContext(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        // Update the LastUpdatedLabel
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        new LoadExamApplyTask(this).execute();
    }
}
