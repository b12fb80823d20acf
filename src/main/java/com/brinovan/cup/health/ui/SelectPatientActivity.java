/*
 * Lets the user pick a patient and returns that patient to the calling screen. onCreate binds the
 * views, registers with EventBus and reads a PatientInfo passed under "parcelable_key". If that
 * PatientInfo is null or empty, initListView posts a "get_patient_start" event instead.
 * onEventMainThread drives the load: the start key calls PatientNetUtil.getPatients, and the
 * success, false and fail keys switch between showing the list and showing the mInfo message.
 * Tapping a row sends the patient back, and pulling the list down runs PatientLoadTask.
 */
package com.brinovan.cup.health.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.AdapterView;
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
import com.brinovan.cup.health.http.model.response.PatientInfo;
import com.brinovan.cup.health.http.request.PatientNetUtil;
import com.brinovan.cup.health.utils.JsonUtil;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Timer;

/**
 * 选择就诊人
 */
public class SelectPatientActivity extends BaseCustomBarActivity
        implements AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<ListView> {

   @Bind(R.id.pulltoRefreshlistview_select_person)
   PullToRefreshListView mPullToRefreshListView;
   @Bind(R.id.paitent_info)
   TextView mInfo;
   @Bind(R.id.root)
   RelativeLayout mRoot;
   //当前被点击的条目的位置
   private int mCurrentPosition = -1;
   private PatientAdapter patientAdapter;
   List<PatientInfo.DataEntity> patients;
   private PatientInfo patientInfo;

   private void initListView() {
      //判断是否已经有了就诊人数据
      if (patientInfo != null && patientInfo.getData().size() != 0) {
         //如果有就直接显示
         patients = patientInfo.getData();
      } else {
         //如果没有就请求就诊人的数据
         requestPatients();
      }
      mPullToRefreshListView.setOnItemClickListener(this);
      // PULL_FROM_START allows only a pull down from the top, and that pull is what calls
      // onRefresh.
      mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
      mPullToRefreshListView.setOnRefreshListener(this);
      // The adapter is created after requestPatients may already have posted the start event, so
      // the start branch of onEventMainThread must not touch patientAdapter.
      patientAdapter = new PatientAdapter(this);
      mPullToRefreshListView.setAdapter(patientAdapter);
   }

   final void requestPatients() {
        //获取就诊人列表
        BaseEvent event=new BaseEvent("get_patient_start");
        EventBus.getDefault().post(event);
    }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_select_patient);
      ButterKnife.bind(this);
      setNavBarTitle("选择就诊人");
      EventBus.getDefault().register(this);
      patientInfo = getIntent().getParcelableExtra("parcelable_key");
      initListView();
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      EventBus.getDefault().unregister(this);
   }

   private long lastRefreshTime;

   public void onEventMainThread(BaseEvent event){
      String key=event.getEventKey();
       // The start branch hides both the list and mInfo, so only the progress dialog is visible
       // while the request runs.
       if("get_patient_start".equals(key)){
           PatientNetUtil.getPatients();
           mDialog.show();
           mDialog.setMessage("就诊人加载中");
           //隐藏显示列表
           mInfo.setVisibility(View.GONE);
           mPullToRefreshListView.setVisibility(View.GONE);
       }else if("get_patient_success".equals(key)){
           mDialog.dismiss();
           // Stops any pull-to-refresh indicator, then replaces patients with the parsed response
           // data before the adapter is notified.
           mPullToRefreshListView.onRefreshComplete();
           patientInfo = JsonUtil.fromJson(event.getEventData().toString(), PatientInfo.class);
           patients = patientInfo.getData();
           // An empty list is not treated as an error event: the list is hidden and the errorMsg
           // from the same response is shown in mInfo.
           if (patientInfo.getData().size()!=0){
               patientAdapter.notifyDataSetChanged();
               //隐藏提示语显示列表
               mInfo.setVisibility(View.GONE);
               mPullToRefreshListView.setVisibility(View.VISIBLE);
           }else{
               //显示提示语隐藏列表
               mInfo.setVisibility(View.VISIBLE);
               mInfo.setText(patientInfo.getErrorMsg());
               mPullToRefreshListView.setVisibility(View.GONE);
           }
           // Clears any root click handler left by an earlier fail event, so tapping the
           // background does nothing after a load.
           mRoot.setOnClickListener(null);
       }else if("get_patient_false".equals(key)){
           // A false event carries a message in its data, shown in the dialog and in mInfo;
           // SelectPatientDialogDismissTask is scheduled 800 ms later, so the message stays
           // readable for a moment.
           mDialog.setMessage(event.getEventData().toString());
           Timer timer=new Timer();
           timer.schedule(new SelectPatientDialogDismissTask(this),800L);
           //显示提示语隐藏列表
           mInfo.setVisibility(View.VISIBLE);
           mInfo.setText(event.getEventData().toString());
           mPullToRefreshListView.setVisibility(View.GONE);
           mRoot.setOnClickListener(null);
       }else if("get_patient_fail".equals(key)){
           // A fail event shows the generic data_error string instead; this is the only branch
           // that makes the root view clickable, through SelectPatientClickListener.
           mDialog.setMessage(getString(R.string.data_error));
           Timer timer=new Timer();
           timer.schedule(new SelectPatientDialogDismissTimerTask(this), 800L);
           //显示提示语隐藏列表
           mInfo.setVisibility(View.VISIBLE);
           mInfo.setText(getString(R.string.data_error));
           mPullToRefreshListView.setVisibility(View.GONE);
           mRoot.setOnClickListener(new SelectPatientClickListener(this));
       }
   }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row positions run one ahead of patients indexes, so position 1 picks patients.get(0).
        PatientInfo.DataEntity patient = patients.get(position - 1);
        //将就诊人数据放入到Intent中
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("parcelable_key", patient);
        intent.putExtras(bundle);
        //返回上个页面将该就诊人信息显示出来
        setResult(1, intent);
        finish();
    }

    /**
     * 当PullToRefresh下拉刷新时回调该方法
     */
    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // The label holds the abbreviated date and time of this pull, shown as the last-updated
        // text of the pull header.
        String label = DateUtils.formatDateTime(getApplicationContext(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        //更新就诊人数据
        new PatientLoadTask(this).execute();
    }
}
