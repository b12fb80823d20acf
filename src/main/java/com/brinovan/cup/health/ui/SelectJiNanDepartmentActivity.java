/*
 * Shows a hospital's departments as two lists, parents on the left and child departments on the
 * right, for the hospital chosen on the hospital list screen. onCreate reads the hospital id, name
 * and load tag from preferences, sets up the adapters, and posts departments_load_start.
 * onEventMainThread then sends the request that the tag selects and handles the result events. A
 * successful response fills departmentNames and childrenByDepartment and selects the first parent.
 * Errors show text in mDataInfo, and a fail event also puts a click listener on the root.
 */
package com.brinovan.cup.health.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.core.BaseCustomBarActivity;
import com.brinovan.cup.health.core.BaseEvent;
import com.brinovan.cup.health.http.model.response.HospitalDepartment;
import com.brinovan.cup.health.http.request.ReserveRegistrationUtil;
import com.brinovan.cup.health.ui.view.CustomListView;
import com.brinovan.cup.health.utils.JsonUtil;
import com.brinovan.cup.health.utils.SpUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Description: 选择科室页面
 */
public class SelectJiNanDepartmentActivity extends BaseCustomBarActivity {

    @Bind(R.id.listView)
    CustomListView mLeftListView;
    @Bind(R.id.subListView)
    CustomListView mRightListView;
    @Bind(R.id.listview_root)
    LinearLayout mListViewRoot;
    @Bind(R.id.tv_data_info)
    TextView mDataInfo;
    @Bind(R.id.root)
    RelativeLayout mRoot;
    @Bind(R.id.tv_hospitalName)
    TextView mHospital;

    /**
     * Written by SelectHospitalsActivity.onItemClick under hospitalid and hospitalName before this
     * screen starts.
     */
    private String hospitalId, hospitalName;
    private String mTag;
    LeftDepartmentAdapter parentAdapter;
    RightDepartmentAdapter childAdapter;
    List<String> departmentNames; // contains all the department names
    HashMap<String, List<HospitalDepartment.Childs>> childrenByDepartment; // contains children of every parent, mapped by parent
    String selectedDepartment = ""; //contains department that is currently selected by the user

    final void postDepartmentsLoadStart() {
        BaseEvent baseEvent = new BaseEvent("departments_load_start");
        EventBus.getDefault().post(baseEvent);
    }

    /**
     * Called only after at least one name was added, so index 0 exists; the first name becomes
     * selectedDepartment, the right adapter is refreshed, and the lists replace the message.
     */
    private void selectFirstDepartment() {
        parentAdapter.setSelectedPosition(0);
        parentAdapter.notifyDataSetChanged();
        selectedDepartment = departmentNames.get(0);
        childAdapter.notifyDataSetChanged();
        mDataInfo.setVisibility(View.GONE);
        mHospital.setVisibility(View.VISIBLE);
        mListViewRoot.setVisibility(View.VISIBLE);
    }

    /**
     * Both collections are created before the adapters, and the hospital name shown here is the
     * value read in onCreate, so init must follow those reads.
     */
    private void init() {
        mLeftListView.setOnItemClickListener(new DepartmentItemClickListener(this));
        mHospital.setText(hospitalName);

        childrenByDepartment = new HashMap<>();
        departmentNames = new LinkedList<>();

        parentAdapter = new LeftDepartmentAdapter(this);
        mLeftListView.setAdapter(parentAdapter);

        childAdapter = new RightDepartmentAdapter(this);
        mRightListView.setAdapter(childAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_jinan_dept);
        ButterKnife.bind(this);
        // Registration precedes the post in onCreate, since a main-thread post is delivered to
        // registered subscribers immediately.
        EventBus.getDefault().register(this);
        setNavBarTitle("选择科室");
        hospitalId = SpUtil.getOrderString(this, "hospitalid");
        hospitalName = SpUtil.getOrderString(this, "hospitalName");
        mTag = SpUtil.getOrderString(this, "hospitals_load_key");
        init();
        postDepartmentsLoadStart();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    public void onEventMainThread(BaseEvent event) {
        String eventKey = event.getEventKey();
        if ("departments_load_start".equals(eventKey)) {
            // Any mTag other than "0" or "1" sends no request, though the dialog is still shown
            // and the views hidden.
            if ("0".equals(mTag)) {
                ReserveRegistrationUtil.getHospitalDeptsV2(hospitalId);
            } else if ("1".equals(mTag)) {
                ReserveRegistrationUtil.getTodayHospitalDeptsV2(hospitalId);
            }
            mDialog.show();
            mDialog.setMessage("科室列表加载中");
            mHospital.setVisibility(View.GONE);
            mDataInfo.setVisibility(View.GONE);
            mListViewRoot.setVisibility(View.GONE);
        } else if ("departments_load_success".equals(eventKey)) {
            //成功获取到科室信息
            HospitalDepartment hospitalDepartment = JsonUtil.fromJson(event.getEventData().toString(), HospitalDepartment.class);
            List<HospitalDepartment.DataEntity> departments = hospitalDepartment.getData();
            mDialog.dismiss();
            if (departments.size() != 0) {
                // Names are appended in response order and children are keyed by name. Two parents
                // with the same name add two rows, but the later one's children replace the
                // earlier ones in the map.
                for (HospitalDepartment.DataEntity parent : departments) {
                    String parentName = parent.getDeptName();
                    departmentNames.add(parentName);
                    childrenByDepartment.put(parentName, parent.getChilds());
                }
                parentAdapter.notifyDataSetChanged();
                selectFirstDepartment();
            } else {
                // An empty list keeps the hospital name visible and shows the server's error
                // message instead of the lists.
                mHospital.setVisibility(View.VISIBLE);
                mDataInfo.setVisibility(View.VISIBLE);
                mDataInfo.setText(hospitalDepartment.getErrorMsg() + "");
                mListViewRoot.setVisibility(View.GONE);
            }

            mRoot.setOnClickListener(null);
        } else if ("departments_load_false".equals(eventKey)) {
            mDialog.dismiss();
            mDataInfo.setVisibility(View.VISIBLE);
            mDataInfo.setText(event.getEventData().toString());
            mListViewRoot.setVisibility(View.GONE);
            mRoot.setOnClickListener(null);
        } else if ("departments_load_fail".equals(eventKey)) {
            mDialog.dismiss();
            mDataInfo.setVisibility(View.VISIBLE);
            mDataInfo.setText(R.string.data_error);
            mListViewRoot.setVisibility(View.GONE);
            mRoot.setOnClickListener(new DepartmentActivityClickListener(this));

        }
    }

}
