/*
 * Shows one doctor's schedule and, on request, the appointment slots for a chosen date in a bottom
 * popup. onCreate registers with EventBus, reads doctorId and builds the adapters, then posts a
 * start event. The start event and every network reply come back through onEventMainThread, keyed
 * by strings such as doctor_plan_success or plan_source_fail. Slot results are copied into the
 * shared sources list used by the single sourceAdapter. Depending on the count, they are shown
 * either in a full-screen popup or in a popup of 60 percent height, whose header comes from
 * regInfo.
 */
package com.brinovan.cup.health.ui;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.brinovan.cup.health.extension.db.GreenDAODBHelper;
import com.brinovan.cup.health.http.model.response.DoctorPlanSource;
import com.brinovan.cup.health.http.model.response.DoctorsListV2;
import com.brinovan.cup.health.http.request.DoctorNetUtil;
import com.brinovan.cup.health.http.request.ReserveRegistrationUtil;
import com.brinovan.cup.health.ui.model.RegisterDateInfo;
import com.brinovan.cup.health.utils.JsonUtil;

import de.greenrobot.event.EventBus;

import java.util.LinkedList;
import java.util.List;
import java.util.Timer;

/**
 * 医生排班列表Activity
 */
public class SingleDoctorPlanActivity extends BaseCustomBarActivity implements PullToRefreshBase.OnRefreshListener<ListView> {

    /**
     * 下拉刷新 listview
     */
    @Bind(R.id.PullToRefreshListView_doctor_plan)
    PullToRefreshListView mPullToRefreshListView;

    @Bind(R.id.data_info)//错误信息
    TextView mDataInfo;

    @Bind(R.id.root)
    RelativeLayout mRoot;

    List<DoctorsListV2.DataEntity> doctors;//医生列表

    private DoctorListAdapter doctorAdapter;

    private PlanSourceAdapter sourceAdapter;

    /**
     * Created once in init and then cleared and refilled in place on each plan_source_success, so
     * the list object itself is never replaced.
     */
    List<DoctorPlanSource.DataEntity> sources;

    String doctorId;

    PopupWindow fullPopup;

    RelativeLayout halfPopupRoot;
    PopupWindow halfPopup;

    /**
     * Anchor passed to showAtLocation when a slot popup opens. It must be non-null by the time a
     * plan_source_success event is handled.
     */
    View view;

    /**
     * Set to this in onCreate.
     */
    SingleDoctorPlanActivity self;

    /**
     * Supplies the week day, date and time flag for both popup headers. Its reg date must contain
     * "-" with numeric first two parts, or building the header throws.
     */
    RegisterDateInfo regInfo;//selected reg_date + reg_flag

    private View fullPopupView;
    private View fullPopupHead;
    ListView fullPopupList;

    private View halfPopupView;
    private View halfPopupHead;
    private ListView halfPopupList;

    private TextView fullDate;
    private TextView fullWeekday;
    private TextView fullTimeFlag;

    private TextView halfDate;
    private TextView halfWeekday;
    private TextView halfTimeFlag;

    GreenDAODBHelper dbHelper;

    /**
     * Set to false by each doctor-plan reply, whether it succeeded, returned false or failed.
     */
    boolean firstLoad = true;
    /**
     * Reset to false after every slot reply, whether it succeeded or failed.
     */
    boolean sourceLoading = false;

    /**
     * When true, the next slot reply is swallowed: no popup opens and no error message is shown.
     * The flag is then reset to false, so only one reply is skipped.
     */
    boolean flag;

    /**
     * The load is started by posting an event rather than by a direct call, so it runs through
     * onEventMainThread. The activity must already be registered with EventBus when this is
     * posted.
     */
    final void postPlanStartEvent(){

        BaseEvent event = new BaseEvent("single_doctor_plan_start");
        EventBus.getDefault().post(event);
    }

    /**
     * Must run before any popup is shown, because showFullPopup and showHalfPopup use regInfo and
     * sourceAdapter, and slot replies fill sources.
     */
    private void init() {

        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mPullToRefreshListView.setOnRefreshListener(this);
        //set doctor list adapter
        doctorAdapter = new DoctorListAdapter(this);
        mPullToRefreshListView.setAdapter(doctorAdapter);
        //init regInfo
        regInfo = new RegisterDateInfo();
        //init source list
        sources = new LinkedList<>();
        //init plan source adapter
        sourceAdapter = new PlanSourceAdapter(this);
        //get DBHelper instance
        dbHelper = GreenDAODBHelper.getInstance(this);
    }

    //弹框－号源
    public void showFullPopup() {

        // The popup and its views are built only on the first call. Later calls only refresh the
        // header text and the list.
        if (fullPopup == null) {

            //init popup view
            fullPopupView = View.inflate(this, R.layout.popview_item, null);
            fullPopupHead = View.inflate(this, R.layout.pophead, null);

            //init
            fullPopupList = (ListView) fullPopupView.findViewById(R.id.listView);
            fullDate = (TextView) fullPopupHead.findViewById(R.id.date);
            fullWeekday = (TextView) fullPopupHead.findViewById(R.id.weekday);
            fullTimeFlag = (TextView) fullPopupHead.findViewById(R.id.timeFlag);
            //add header view
            fullPopupList.addHeaderView(fullPopupHead);
            //set adapter
            fullPopupList.setAdapter(sourceAdapter);
            //set popup view
            fullPopup = new PopupWindow(fullPopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

            fullPopup.setOutsideTouchable(true);
            fullPopup.setFocusable(true);

            fullPopup.setAnimationStyle(R.style.AnimBottom);
            fullPopup.setOnDismissListener(new PlanPopupDismissListener(this));

            // A transparent background drawable is set because, on older platform versions, a
            // PopupWindow only reacts to outside touches and the back key when it has a
            // background.
            ColorDrawable drawable = new ColorDrawable(0);
            fullPopup.setBackgroundDrawable(drawable);

            fullPopupView.setOnTouchListener(new SingleDoctorPlanTouchListener(this));
            //close on click
            fullPopupHead.findViewById(R.id.close_root).setOnClickListener(new SingleDoctorPlanPopupDismissListener(this));
        }

        fullWeekday.setText(regInfo.getRegWeekDay());
        // The date text is split on "-" and its first two parts are parsed as integers for the
        // month-and-day format. Parsing drops leading zeros, so a part "05" is shown as 5.
        String[] rd = regInfo.getRegDate().split("-");
        String date = String.format(getString(R.string.utils_month_and_day), Integer.parseInt(rd[0]), Integer.parseInt(rd[1]));
        fullTimeFlag.setText(regInfo.getTimeFlag());
        fullDate.setText(date);

        // Refreshes the list so it shows the sources just refilled by the plan_source_success
        // handler.
        sourceAdapter.notifyDataSetChanged();
    }

    //set window background alpha
    public void backgroundAlpha(float bgAlpha) {

        // Changes the alpha of the whole activity window, so views behind a popup are dimmed to
        // the given value (0.6 when a slot popup opens).
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    //弹框－号源
    public void showHalfPopup() {

        // Same lazy setup as the full popup, but sized in pixels from the screen and not dismissed
        // by touches outside it. It also uses its own touch and close listeners.
        if (halfPopup == null) {

            //init popup view
            halfPopupView = View.inflate(this, R.layout.popview_item_half, null);
            halfPopupHead = View.inflate(this, R.layout.pophead_half, null);

            //init
            halfPopupList = (ListView) halfPopupView.findViewById(R.id.listView);
            halfPopupRoot = (RelativeLayout) halfPopupView.findViewById(R.id.root);
            halfDate = (TextView) halfPopupHead.findViewById(R.id.date);
            halfWeekday = (TextView) halfPopupHead.findViewById(R.id.weekday);
            halfTimeFlag = (TextView) halfPopupHead.findViewById(R.id.timeFlag);
            //add header view
            halfPopupList.addHeaderView(halfPopupHead);
            //set adapter
            halfPopupList.setAdapter(sourceAdapter);

            // The popup is as wide as the screen and 60 percent as tall, truncated to whole
            // pixels. For example, a height of 1920 gives (int)(1920 * 0.6) = 1152.
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            int height = dm.heightPixels;
            int width = dm.widthPixels;

            //set popup view
            halfPopup = new PopupWindow(halfPopupView);

            halfPopup.setWidth(width);
            halfPopup.setHeight((int) (height * 0.6));

            halfPopup.setOutsideTouchable(false);
            halfPopup.setFocusable(true);

            halfPopup.setAnimationStyle(R.style.AnimBottom);
            halfPopup.setOnDismissListener(new PlanPopupDismissListener(this));

            ColorDrawable drawable = new ColorDrawable(0);
            halfPopup.setBackgroundDrawable(drawable);

            halfPopupView.setOnTouchListener(new PlanPopupTouchListener(this));

            //close on click
            halfPopupHead.findViewById(R.id.close_root).setOnClickListener(new PlanPopupCloseListener(this));
        }

        halfWeekday.setText(regInfo.getRegWeekDay());
        String[] rd = regInfo.getRegDate().split("-");
        String date = String.format(getString(R.string.utils_month_and_day), Integer.parseInt(rd[0]), Integer.parseInt(rd[1]));
        halfTimeFlag.setText(regInfo.getTimeFlag());
        halfDate.setText(date);

        sourceAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 2 with data is acted on. The local doctorId from the result is the
        // doctor added to collections, while this.doctorId, the doctor whose schedule is shown, is
        // what gets reloaded.
        if(data != null && resultCode == 2){
            //收藏成功，刷新列表
            String doctorId = data.getStringExtra("doctor_id");
            DoctorNetUtil.addCollectDoctor(doctorId);
            mDialog.show();
            mDialog.setMessage("医生列表刷新中");
            ReserveRegistrationUtil.getDoctorPlanByIdV2(this.doctorId);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_doctor_plan);
        ButterKnife.bind(this);

        setNavBarTitle("医生排班");

        // Registering before postPlanStartEvent ensures the start event posted at the end of
        // onCreate reaches this activity.
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        doctorId = intent.getStringExtra("doctorId");

        self = this;

        init();

        postPlanStartEvent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the destroyed activity stops receiving
        // events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread, so the branches can touch views directly. Each
     * branch handles one event key, and keys that match none are ignored.
     */
    public void onEventMainThread(BaseEvent event) {
        String eventKey = event.getEventKey();
        //start http request
        if ("single_doctor_plan_start".equals(eventKey)) {
            mDialog.show();
            mDialog.setMessage("医生排班加载中");
            ReserveRegistrationUtil.getDoctorPlanByIdV2(doctorId);
            // Both the list and the message text are hidden while the request is pending, leaving
            // only the progress dialog visible.
            mPullToRefreshListView.setVisibility(View.GONE);
            mDataInfo.setVisibility(View.GONE);

            mDialog.setOnKeyListener(new SingleDoctorPlanKeyListener(this));

        } else if ("doctor_plan_success".equals(eventKey)) {

            //init listView
            firstLoad = false;
            mDialog.dismiss();
            // The event data is converted to text with toString and parsed as JSON into
            // DoctorsListV2.
            DoctorsListV2 doctorsList = JsonUtil.fromJson(event.getEventData().toString(), DoctorsListV2.class);

            // An empty list shows the reply's error message instead, with "<br/>" turned into line
            // breaks. Appending "" turns a null message into the text "null" rather than throwing.
            if (doctorsList.getData().size() != 0) {
                doctors = doctorsList.getData();

                mPullToRefreshListView.onRefreshComplete();

                mDataInfo.setVisibility(View.GONE);
                mPullToRefreshListView.setVisibility(View.VISIBLE);

            } else {
                mDataInfo.setVisibility(View.VISIBLE);
                String str = doctorsList.getErrorMsg()+"";
                mDataInfo.setText(str.replace("<br/>","\n"));
                mPullToRefreshListView.setVisibility(View.GONE);
            }
            doctorAdapter.notifyDataSetChanged();
            // Success and false replies remove any click handler that a fail reply installed on
            // the root.
            mRoot.setOnClickListener(null);
        } else if("doctor_plan_false".equals(eventKey)){
            firstLoad = false;
            mDialog.dismiss();
            mDataInfo.setVisibility(View.VISIBLE);
            String temp = event.getEventData().toString();
            mDataInfo.setText(temp.replace("<br/>", "\n"));
            mPullToRefreshListView.setVisibility(View.GONE);
            mRoot.setOnClickListener(null);
        } else if ("doctor_plan_fail".equals(eventKey)){

            firstLoad = false;
            mDialog.dismiss();
            mDataInfo.setVisibility(View.VISIBLE);
            mDataInfo.setText(R.string.data_error);
            mPullToRefreshListView.setVisibility(View.GONE);
            // Only a fail reply installs SingleDoctorPlanClickListener on the root layout.
            mRoot.setOnClickListener(new SingleDoctorPlanClickListener(this));
        } else if("plan_source_success".equals(eventKey)){ //加载号源成功
            if(!flag) {
                DoctorPlanSource sourceList = JsonUtil.fromJson(event.getEventData().toString(), DoctorPlanSource.class);
                sources.clear();
                sources.addAll(sourceList.getData());
                //show popup
                if (sources.size() > 5) {
                    showFullPopup();
                    fullPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                } else {
                    showHalfPopup();
                    halfPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                }
                // The window is dimmed and the progress dialog is closed only after the popup is
                // already showing.
                backgroundAlpha(0.6f);
                mDialog.dismiss();
            } else {
                flag = false;
            }
            sourceLoading = false;

        }else if( "plan_source_false".equals(eventKey) || "plan_source_fail".equals(eventKey)) {
            if (!flag) {
                mDialog.setMessage("号源加载失败，请重试");
                // The failure text stays in the dialog while a new Timer runs
                // SingleDoctorPlanDismissTask after 1600 ms on the timer's background thread.
                new Timer().schedule(new SingleDoctorPlanDismissTask(this), 1600);
            } else {
                flag = false;
            }
            sourceLoading = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Popups and the dialog are dismissed whenever the activity leaves the foreground. Each
        // null check is needed because a popup exists only after it has been shown once.
        if (fullPopup != null) {
            fullPopup.dismiss();
        }
        if (halfPopup != null) {
            halfPopup.dismiss();
        }
        mDialog.dismiss();
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {

        // The "last updated" label is built from the current time, showing date and time with
        // abbreviated fields.
        String label = DateUtils.formatDateTime(this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

        // Update the LastUpdatedLabel
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

        // Do work to refresh the list here.
        new DoctorPlanLoadTask(this).execute();
    }
}
