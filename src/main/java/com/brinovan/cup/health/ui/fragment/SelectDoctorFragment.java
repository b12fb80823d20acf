/*
 * Lists the doctors of one hospital department and shows a chosen doctor's plan sources in a
 * bottom popup. Loading goes through the event bus: onStart posts "doctor_list_load_start" while
 * shouldLoad is true. onEventMainThread answers it by requesting the regular or same-day list,
 * chosen by mTag, and then turns the success, false and fail events into either the doctor list or
 * a message text. Plan-source events refill planSources and open the big popup when there are more
 * than five entries, or the 60%-height half popup otherwise. Both popups share planAdapter and a
 * header filled from regInfo. Bindings and the bus registration live from onCreateView to
 * onDestroyView, so events are handled only while the view exists.
 */
package com.brinovan.cup.health.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brinovan.cup.health.R;
import com.brinovan.cup.health.core.BaseEvent;
import com.brinovan.cup.health.extension.db.GreenDAODBHelper;
import com.brinovan.cup.health.http.model.response.DoctorPlanSource;
import com.brinovan.cup.health.http.model.response.DoctorsListV2;
import com.brinovan.cup.health.http.request.DoctorNetUtil;
import com.brinovan.cup.health.http.request.ReserveRegistrationUtil;
import com.brinovan.cup.health.ui.SelectDoctorActivity;
import com.brinovan.cup.health.ui.model.RegisterDateInfo;
import com.brinovan.cup.health.ui.view.LoadingDialog;
import com.brinovan.cup.health.utils.JsonUtil;
import com.brinovan.cup.health.utils.SpUtil;

import de.greenrobot.event.EventBus;

import java.util.LinkedList;
import java.util.List;
import java.util.Timer;

public class SelectDoctorFragment extends Fragment implements PullToRefreshBase.OnRefreshListener<ListView> {

  @Bind(R.id.PullToRefreshListView_selectDoctor) PullToRefreshListView mPullToRefreshListView;
  View view;
  /**
   * 号源加载类型：0 为普通号源列表，1 为当日号源列表
   */
  String mTag;
  /**
   * hospitalId<br/>
   * hisDeptId
   */
  String hospitalId, hisDeptId;
  /**
   * 用于复用的标记
   */
  boolean flag = false;//表明是否是重新加载的标记
  boolean planLoading;//用于表明前一次加载是否异常或者完成
  SelectDoctorActivity activity;
  LoadingDialog mDialog;
  /**
   * Starts null; the first non-empty result list is adopted as is, and later results are copied
   * into it, so the reference stays the same after that.
   */
  List<DoctorsListV2.DataEntity> doctors;
  /**
   * Created in onActivityCreated; each plan success clears and refills this same list, which both
   * popups show through planAdapter.
   */
  List<DoctorPlanSource.DataEntity> planSources;
  @Bind(R.id.tv_data_info) TextView mDataInfo;
  @Bind(R.id.root) FrameLayout mRoot;
  /**
   * 弹出窗体
   * 最大的
   */
  PopupWindow bigPopup;
  private View bigPopupContent, bigPopupHead;//弹出窗体主体和头布局
  private TextView bigPopupDate, bigPopupWeekday, bigPopupTimeFlag;//头布局展示时刻
  ListView bigPopupList;//弹出窗体的列表
  PopupWindow halfPopup;
  private View halfPopupContent, halfPopupHead;
  private TextView halfPopupDate, halfPopupWeekday, halfPopupTimeFlag;
  private ListView halfPopupList;
  RelativeLayout halfPopupRoot;
  /**
   * 挂号相关信息
   */
  RegisterDateInfo regInfo;
  DoctorsListV2.DataEntity selectedDoctor;
  /**
   * 两个Adapter
   */
  private DoctorListAdapter doctorAdapter;
  private PlanSourceAdapter planAdapter;
  /**
   * 用于存储区数据
   */
  GreenDAODBHelper dbHelper;
  /**
   * 第一次展示要重新刷新
   */
  boolean shouldLoad = true;

  /**
   * Must run after ButterKnife.bind, because it uses the bound list view; PULL_FROM_START lets
   * only a pull-down gesture call onRefresh.
   */
  private void initRefreshList() {
    //绑定下拉刷新触发主题
    doctorAdapter = new DoctorListAdapter(this);
    mPullToRefreshListView.setAdapter(doctorAdapter);
    //设置滑动模式，即下拉或者上拉
    mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    mPullToRefreshListView.setOnRefreshListener(this);
  }

  /**
   * Loads through the bus instead of calling directly, so the request, view hiding and dialog
   * setup all happen in the start branch of onEventMainThread.
   */
  final void postDoctorListLoadStart() {
    BaseEvent event = new BaseEvent("doctor_list_load_start");
    EventBus.getDefault().post(event);
  }

  /**
   * Builds the full-screen popup on the first call and reuses it; later calls only refresh the
   * header from regInfo and notify planAdapter. The first two dash-separated parts of getRegDate
   * are parsed as integers for the utils_month_and_day format, so "3-15" passes 3 and 15; a
   * non-numeric part throws NumberFormatException and fewer than two parts throws
   * ArrayIndexOutOfBoundsException.
   */
  public void showBigPopup() {
    if (bigPopup == null) {
      bigPopupContent = View.inflate(activity, R.layout.popview_item, null);
      bigPopupHead = View.inflate(activity, R.layout.pophead, null);
      bigPopupList = (ListView) bigPopupContent.findViewById(R.id.listView);
      bigPopupDate = (TextView) bigPopupHead.findViewById(R.id.date);
      bigPopupWeekday = (TextView) bigPopupHead.findViewById(R.id.weekday);
      bigPopupTimeFlag = (TextView) bigPopupHead.findViewById(R.id.timeFlag);
      // The header is added before setAdapter, which ListView requires on older platform versions.
      bigPopupList.addHeaderView(bigPopupHead);
      bigPopupList.setAdapter(planAdapter);
      // -1 is MATCH_PARENT for both width and height, and true makes the popup focusable.
      bigPopup = new PopupWindow(bigPopupContent, -1, -1, true);
      bigPopup.setOutsideTouchable(false);
      bigPopup.setFocusable(true);//设置弹出窗体可点击
      bigPopup.setAnimationStyle(R.style.AnimBottom);
      //添加pop窗口关闭事件
      bigPopup.setOnDismissListener(new PopupDismissListener(this));
      ColorDrawable dw = new ColorDrawable(0x00000000);
      bigPopup.setBackgroundDrawable(dw);//设置无背景
      //设置主体内部触摸情况，点外面是否可以消失
      bigPopupContent.setOnTouchListener(new PopupTouchListener(this));
      //设置点击叉号关闭事件
      bigPopupHead.findViewById(R.id.close_root).setOnClickListener(new PopupCloseClickListener(this));
    }
    bigPopupWeekday.setText(regInfo.getRegWeekDay());
    String[] dates = regInfo.getRegDate().split("-");
    String regDate = String.format(activity.getString(R.string.utils_month_and_day),
        Integer.parseInt(dates[0]), Integer.parseInt(dates[1]));
    bigPopupTimeFlag.setText(regInfo.getTimeFlag());
    bigPopupDate.setText(regDate);
    planAdapter.notifyDataSetChanged();
  }

  /**
   * Changes the alpha of the whole activity window; the plan-success path dims it to 0.6 right
   * after a popup opens.
   */
  public void backgroundAlpha(float bgAlpha) {
    WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
    lp.alpha = bgAlpha; //0.0-1.0
    activity.getWindow().setAttributes(lp);
  }

  /**
   * Same flow as showBigPopup, but the popup is sized to the full screen width and 60% of the
   * screen height, and it uses the Second* touch and close listeners.
   */
  public void showHalfPopup() {
    if (halfPopup == null) {
      halfPopupContent = View.inflate(activity, R.layout.popview_item_half, null);
      halfPopupHead = View.inflate(activity, R.layout.pophead_half, null);
      halfPopupList = (ListView) halfPopupContent.findViewById(R.id.listView);
      halfPopupRoot = (RelativeLayout) halfPopupContent.findViewById(R.id.root);
      halfPopupDate = (TextView) halfPopupHead.findViewById(R.id.date);
      halfPopupWeekday = (TextView) halfPopupHead.findViewById(R.id.weekday);
      halfPopupTimeFlag = (TextView) halfPopupHead.findViewById(R.id.timeFlag);
      halfPopupList.addHeaderView(halfPopupHead);
      halfPopupList.setAdapter(planAdapter);
      //获取屏幕高宽
      DisplayMetrics dm = new DisplayMetrics();
      activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
      int screenHeight = dm.heightPixels;
      int screenWidth = dm.widthPixels;
      halfPopup = new PopupWindow(halfPopupContent);
      halfPopup.setWidth(screenWidth);
      // The product is truncated to an int: on a screen 1920 px high this gives 1152.
      halfPopup.setHeight((int) (screenHeight * 0.6));
      halfPopup.setOutsideTouchable(false);
      halfPopup.setFocusable(true);//设置弹出窗体可点击
      halfPopup.setAnimationStyle(R.style.AnimBottom);
      //添加pop窗口关闭事件
      halfPopup.setOnDismissListener(new PopupDismissListener(this));
      ColorDrawable dw = new ColorDrawable(0x00000000);
      halfPopup.setBackgroundDrawable(dw);//设置无背景
      //设置主体内部触摸情况，点外面是否可以消失
      halfPopupContent.setOnTouchListener(new SecondPopupTouchListener(this));
      //设置点击叉号关闭事件
      halfPopupHead.findViewById(R.id.close_root).setOnClickListener(new SecondPopupCloseClickListener(this));
    }
    halfPopupWeekday.setText(regInfo.getRegWeekDay());
    String[] dates = regInfo.getRegDate().split("-");
    String regDate = String.format(activity.getString(R.string.utils_month_and_day),
        Integer.parseInt(dates[0]), Integer.parseInt(dates[1]));
    halfPopupTimeFlag.setText(regInfo.getTimeFlag());
    halfPopupDate.setText(regDate);
    planAdapter.notifyDataSetChanged();
  }

  /**
   * Reads hospital, department and load type from the stored order values. planAdapter and
   * planSources are created here, so the popups and plan events depend on this having run. An mTag
   * other than "0" or "1" means no list request is ever made.
   */
  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    //初始化数据
    hospitalId = SpUtil.getOrderString(activity, "hospitalid");
    hisDeptId = SpUtil.getOrderString(activity, "hisdeptid");
    mTag = SpUtil.getOrderString(activity, "hospitals_load_key");
    regInfo = new RegisterDateInfo();
    planAdapter = new PlanSourceAdapter(this);
    planSources = new LinkedList<>();
  }

  /**
   * Only resultCode 2 with data counts: it adds the returned doctor_id to the collected doctors,
   * then reloads by the same mTag rule. Unlike the start event, it neither hides the views nor
   * sets the key listener.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (data != null && resultCode == 2) {
      DoctorNetUtil.addCollectDoctor(data.getStringExtra("doctor_id"));
      mDialog.show();
      mDialog.setMessage("医生列表刷新中");
      if ("0".equals(mTag)) {
        ReserveRegistrationUtil.getListHISPlanV2(hospitalId, hisDeptId);
      } else if ("1".equals(mTag)) {
        ReserveRegistrationUtil.getTodayListHISPlanV2(hospitalId, hisDeptId);
      }
    }
  }

  /**
   * The cast throws ClassCastException if the host is not a SelectDoctorActivity. mDialog is
   * created here because onPause and every event branch use it.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    activity = (SelectDoctorActivity) getActivity();
    mDialog = new LoadingDialog(activity);
    dbHelper = GreenDAODBHelper.getInstance(activity);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    view = inflater.inflate(R.layout.fragment_select_dcotor, null);
    ButterKnife.bind(this, view);
    // Paired with unregister in onDestroyView, so a recreated view registers again without a
    // duplicate.
    EventBus.getDefault().register(this);//注册事件总线
    initRefreshList();

    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    ButterKnife.unbind(this);
    EventBus.getDefault().unregister(this);//取消事件绑定
  }

  public void onEventMainThread(BaseEvent event) {
    String eventKey = event.getEventKey();
    // Hides both the list and the message while the request runs, and makes the dialog modal
    // except for the back key, which goes to DialogKeyListener.
    if ("doctor_list_load_start".equals(eventKey)) {//医生列表信息各种展示
      if ("0".equals(mTag)) {
        ReserveRegistrationUtil.getListHISPlanV2(hospitalId, hisDeptId);
      } else if ("1".equals(mTag)) {
        ReserveRegistrationUtil.getTodayListHISPlanV2(hospitalId, hisDeptId);
      }
      mDataInfo.setVisibility(View.GONE);
      mPullToRefreshListView.setVisibility(View.GONE);
      mDialog.setCanceledOnTouchOutside(false);//不能点击dialog外部取消
      //用于监听返回键
      DialogInterface.OnKeyListener keyListener = new DialogKeyListener(this);
      mDialog.setOnKeyListener(keyListener);
      mDialog.show();
      mDialog.setMessage("医生列表加载中");
    } else if ("doctor_list_load_success".equals(eventKey)) {
      shouldLoad = false;
      mDialog.dismiss();
      // An empty data list falls through to the message branch, which shows getErrorMsg with
      // "<br/>" turned into line breaks; a null message is shown as the text "null" because of the
      // + "" concatenation.
      String json = event.getEventData().toString();
      DoctorsListV2 doctorsListV2 = JsonUtil.fromJson(json, DoctorsListV2.class);
      if (doctorsListV2.getData().size() != 0) {
        if (doctors != null) {
          doctors.clear();
          doctors.addAll(doctorsListV2.getData());
        } else {
          doctors = doctorsListV2.getData();
        }
        // Ends the pull-to-refresh indicator; the empty-result branch does not call it.
        mPullToRefreshListView.onRefreshComplete();
        mDataInfo.setVisibility(View.GONE);
        mPullToRefreshListView.setVisibility(View.VISIBLE);
      } else {
        mDataInfo.setVisibility(View.VISIBLE);
        mDataInfo.setText((doctorsListV2.getErrorMsg() + "").replace("<br/>", "\n"));
        mPullToRefreshListView.setVisibility(View.GONE);
      }
      // Removes the ConfirmClickListener that the fail branch may have set on the root.
      mRoot.setOnClickListener(null);
      doctorAdapter.notifyDataSetChanged();
    } else if ("doctor_list_load_false".equals(eventKey)) {
      shouldLoad = false;
      mDialog.dismiss();
      mDataInfo.setVisibility(View.VISIBLE);
      mDataInfo.setText(event.getEventData().toString().replace("<br/>", "\n"));
      mPullToRefreshListView.setVisibility(View.GONE);
      mRoot.setOnClickListener(null);
    } else if ("doctor_list_load_fail".equals(eventKey)) {
      //加载失败
      shouldLoad = false;
      mDialog.dismiss();
      mDataInfo.setVisibility(View.VISIBLE);
      mDataInfo.setText(R.string.data_error);
      mPullToRefreshListView.setVisibility(View.GONE);
      // Only this outcome leaves a click listener on the root; the success and false branches
      // clear it.
      mRoot.setOnClickListener(new ConfirmClickListener(this));
    } else if ("plan_source_success".equals(eventKey)) {
      // When flag is set, this one result is dropped and flag is reset; planLoading is cleared in
      // both cases.
      if (!flag) {
        String json = event.getEventData().toString();
        DoctorPlanSource planSourceReult = JsonUtil.fromJson(json, DoctorPlanSource.class);
        planSources.clear();
        planSources.addAll(planSourceReult.getData());
        // For example, 6 entries open the big popup and 5 entries open the half popup.
        if (planSources.size() > 5) {
          showBigPopup();
          bigPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        } else {
          showHalfPopup();
          halfPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
        backgroundAlpha(0.6f);
        mDialog.dismiss();
      } else {
        flag = false;
      }
      planLoading = false;
    } else if ("plan_source_false".equals(eventKey)
        || "plan_source_fail".equals(eventKey)) {
      if (!flag) {
        mDialog.setMessage("号源加载失败，请重试");
        // Keeps the failure message visible for 1600 ms before DismissTask runs on the Timer's own
        // background thread.
        new Timer().schedule(new DismissTask(this), 1600L);
      } else {
        flag = false;
      }
      planLoading = false;
    }
  }

  /**
   * Dismisses both popups and the dialog so that none stays on screen while the fragment is
   * paused.
   */
  @Override
  public void onPause() {
    super.onPause();
    if (bigPopup != null) {
      bigPopup.dismiss();
    }
    if (halfPopup != null) {
      halfPopup.dismiss();
    }
    mDialog.dismiss();
  }

  /**
   * Sets the pull header's last-updated label to the current date and time in abbreviated form,
   * then starts LoadDoctorsTask.
   */
  @Override
  public void onRefresh(PullToRefreshBase<ListView> refreshView) {
    //设置更新时的状态label,时间
    String label = DateUtils.formatDateTime(activity, System.currentTimeMillis(),
        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
    refreshView.getLoadingLayoutProxy()
        .setLastUpdatedLabel(label);//在刷新的同时，也更新数据，异步操作
    new LoadDoctorsTask(this).execute();
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onStart() {
    super.onStart();
    if (shouldLoad) {
      postDoctorListLoadStart();
    }
  }
}
