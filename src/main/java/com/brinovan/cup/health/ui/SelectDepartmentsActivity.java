/*
 * Lists the departments of the hospital stored in order prefs and opens the next screen for a
 * tapped department. onCreate reads the hospital id, name and a load key, sets up the list, and
 * posts a departments_load_start event to itself. The main-thread handler picks the department
 * request from the key and switches the hospital header, list and info text for the success,
 * rejected and failed outcomes. Each result replaces the departments field, which item clicks
 * index into. Pull-down refresh runs SelectDepartmentsLoadTask, and showGuideDialog builds a
 * centred dialog that back and outside touches cannot close.
 */
package com.brinovan.cup.health.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.brinovan.cup.health.http.model.response.HospitalDepartment;
import com.brinovan.cup.health.http.request.ReserveRegistrationUtil;
import com.brinovan.cup.health.utils.JsonUtil;
import com.brinovan.cup.health.utils.SpUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

public class SelectDepartmentsActivity extends BaseCustomBarActivity implements
        AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<ListView> {
    @Bind(R.id.pulltoRefreshlistview)
    PullToRefreshListView mPullToRefreshListView ;
    @Bind(R.id.tv_hospitalName)
    TextView mHospital;
    @Bind(R.id.tv_data_info)
    TextView mDataInfo;
    @Bind(R.id.root)
    RelativeLayout mRoot;
    private SelectDepartmentsAdapter departmentAdapter;

    List<HospitalDepartment.DataEntity> departments;

    String hospitalId;
    String hospitalName;
    /**
     * Load key from hospitals_load_key: "0" requests departments with getHospitalDeptsV2, "1" with
     * getTodayHospitalDeptsV2; any other value makes no request but still shows the loading
     * dialog.
     */
    String mTag;
    boolean firstLoad = true;

    private void initView() {
        departmentAdapter = new SelectDepartmentsAdapter(this);
        mPullToRefreshListView.setAdapter(departmentAdapter);
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);//设置下拉模式
        mPullToRefreshListView.setOnRefreshListener(this);//设置监听事件
        mPullToRefreshListView.setOnItemClickListener(this);
        mHospital.setText(hospitalName);
        // Each mDialog.dismiss() in the event handler also fires SelectDepartmentsDismissListener.
        mDialog.setOnDismissListener(new SelectDepartmentsDismissListener(this));

    }

    final void postDepartmentsLoadStart(){
        BaseEvent event = new BaseEvent("departments_load_start");
        EventBus.getDefault().post(event);
    }


    Dialog  guideDialog;
    public void showGuideDialog() {
        View localView = View.inflate(getApplicationContext(), R.layout.popview_guide, null);
        guideDialog = new Dialog(this, R.style.dialog);
        guideDialog.setContentView(localView);
        localView.findViewById(R.id.button).setOnClickListener(new SelectDepartmentsCancelListener(this));

        Window window = guideDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // 80% of the screen width, cut to an int; a 1080-pixel-wide screen gives 864.
        int screenWidth = (int) (dm.widthPixels * 0.8);
        params.width = screenWidth;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        // Back and outside touches don't cancel it; the button listener and the key listener set
        // next handle it instead.
        guideDialog.setCancelable(false);
        guideDialog.setCanceledOnTouchOutside(false);
        guideDialog.setOnKeyListener(new SelectDepartmentsKeyListener(this));
        // The dialog is not shown while the activity is finishing, since its window may already be
        // going away.
        if (!isFinishing()) {
            guideDialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_departments);
        ButterKnife.bind(this);
        // Registered before postDepartmentsLoadStart so the start event reaches this activity;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        setNavBarTitle("选择科室");

        mTag = SpUtil.getOrderString(this,"hospitals_load_key");
        // hospitalid and hospitalName are the same order-pref keys
        // SearchDetailActivity.onItemClick writes.
        hospitalId = SpUtil.getOrderString(this, "hospitalid");
        hospitalName = SpUtil.getOrderString(this, "hospitalName");

        initView();

        postDepartmentsLoadStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(BaseEvent event) {
        String eventKey = event.getEventKey();
        if ("departments_load_start".equals(eventKey)){
            if("0".equals(mTag)){
                ReserveRegistrationUtil.getHospitalDeptsV2(hospitalId);
            }else if("1".equals(mTag)){
                ReserveRegistrationUtil.getTodayHospitalDeptsV2(hospitalId);
            }
            // Header, info text and list all stay hidden until an outcome event arrives.
            mHospital.setVisibility(View.GONE);
            mDataInfo.setVisibility(View.GONE);
            mPullToRefreshListView.setVisibility(View.GONE);
            mDialog.show();
            mDialog.setMessage("科室列表加载中");
        }else if ("departments_load_success".equals(eventKey)) {
            mDialog.dismiss();
            mPullToRefreshListView.onRefreshComplete();

            HospitalDepartment department = JsonUtil.fromJson(event.getEventData().toString(), HospitalDepartment.class);
            // Unlike the search screen, departments is replaced even when the list is empty, and
            // the hospital header stays visible in both cases.
            departments = department.getData();
            if (departments.size() != 0) {
                mDataInfo.setVisibility(View.GONE);
                mPullToRefreshListView.setVisibility(View.VISIBLE);
                mHospital.setVisibility(View.VISIBLE);

            }else {
                mDataInfo.setVisibility(View.VISIBLE);
                // The ""+ prefix turns a null error message into the text "null".
                mDataInfo.setText(""+department.getErrorMsg());
                mPullToRefreshListView.setVisibility(View.GONE);
                mHospital.setVisibility(View.VISIBLE);
            }
            departmentAdapter.notifyDataSetChanged();
            mRoot.setOnClickListener(null);
        }else if ("departments_load_false".equals(eventKey)){
            mDialog.dismiss();
            mDataInfo.setVisibility(View.VISIBLE);
            mHospital.setVisibility(View.VISIBLE);
            mDataInfo.setText(event.getEventData().toString());
            mPullToRefreshListView.setVisibility(View.GONE);
            mRoot.setOnClickListener(null);
        }else if("departments_load_fail".equals(eventKey)) {
            mDialog.dismiss();
            mDataInfo.setVisibility(View.VISIBLE);
            mDataInfo.setText(R.string.data_error);
            // Only the fail case hides the hospital header and sets a root click listener; the
            // success and false cases set it to null.
            mHospital.setVisibility(View.GONE);
            mPullToRefreshListView.setVisibility(View.GONE);
            mRoot.setOnClickListener(new SelectDepartmentsClickListener(this));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {  //注册条目点击事件

        // position - 1 is used as the index, so the first department row is expected at list
        // position 1.
        String hisDeptId = departments.get(position-1).getHisDeptId();
        String name="中山大学附属眼科医院";
        String hisId="34030";
        Intent departmentIntent;
        // This department of this hospital opens its own page instead of the doctor list
        if (name.equals(hospitalName) && hisId.equals(hisDeptId)) {
            departmentIntent = new Intent(this, SpecialDeptActivity.class);
        } else {
            departmentIntent = new Intent(this, SelectDoctorActivity.class);
        }
        // special_tag is reset to false and the chosen hisdeptid saved to order prefs before
        // either screen starts.
        SpUtil.putBooleanPref(this, "special_tag", false);
        SpUtil.putOrderString(this, "hisdeptid", hisDeptId);
        startActivity(departmentIntent);
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // Abbreviated current date and time for the pull header; the reload itself is done by
        // SelectDepartmentsLoadTask.
        String label = DateUtils.formatDateTime (getApplicationContext(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);//带上更新时间标签
        new SelectDepartmentsLoadTask(this).execute();//设置异步方式代码
    }

}
