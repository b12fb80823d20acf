/*
 * One picker screen serves three lists, selected by the addType extra: 1 for areas, 2 for the
 * hospitals of one city, and 3 for user types read from string arrays. Areas and hospitals come
 * from a preference cache when it holds them. Otherwise a start event posted on EventBus triggers
 * the ReserveRegistrationUtil request, and the matching result event refills both the list and the
 * cache. Tapping a row returns a label and an id to the caller through setResult, using a
 * resultCode equal to addType, and then finishes.
 */
package com.brinovan.cup.health.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brinovan.cup.health.R;
import com.brinovan.cup.health.core.BaseCustomBarActivity;
import com.brinovan.cup.health.core.BaseEvent;
import com.brinovan.cup.health.http.model.response.City;
import com.brinovan.cup.health.http.model.response.Hospitals;
import com.brinovan.cup.health.http.request.ReserveRegistrationUtil;
import com.brinovan.cup.health.utils.JsonUtil;
import com.brinovan.cup.health.utils.SpUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

public class AddMedicalPersonSelect extends BaseCustomBarActivity implements ListView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<ListView> {


    @Bind(R.id.pulltoRefreshlistview_select_person)
    PullToRefreshListView mPullToRefreshListView;


    /**
     * 1, 2 or 3 from the caller. When the extra is missing it is 0, and init then sets no title
     * and loads no data.
     */
    int addType;

    /**
     * Parallel to personTypeValues: the value at an index is the displayed label, and the key at
     * the same index is what the caller stores as the type.
     */
    private String[] personTypeKeys;
    String[] personTypeValues;

    /**
     * Stays null until it is filled from the cache or from a city_success event.
     */
    List<City.DataEntity> cities;

    List<Hospitals.DataEntity> hospitals;

    private MedicalPersonSelectAdapter adapter;

    /**
     * Also forms the hospital cache key, so each city's hospitals are cached separately; for
     * example, cityId 7 uses the key cityId:7.
     */
    int cityId;

    /**
     * post加载start事件
     */
    private void postLoadStartEvent() {
        if (addType == 1) {
            BaseEvent event = new BaseEvent("city_start");
            EventBus.getDefault().post(event);
        } else if (addType == 2) {
            BaseEvent event = new BaseEvent("hospitals_load_start");
            EventBus.getDefault().post(event);
        }
    }

    /**
     * Must run after ButterKnife.bind and EventBus registration, because it uses the list view and
     * may post a start event. Listeners and the adapter are attached for every type, and type 3
     * disables pull-to-refresh because its data is fixed in resources.
     */
    private void init() {
        switch (addType) {
            case 1://地区
                setNavBarTitle("选择地区");
                mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                // A cached city list skips the network call. The cache is written only by the
                // city_success handler.
                String cityStr = SpUtil.getConfigString(this, "city_cache", null);
                if (cityStr == null) {
                    postLoadStartEvent();
                } else {
                    cities = JsonUtil.fromJson(cityStr, City.class).getData();
                }
                break;
            case 2://医院
                setNavBarTitle("选择医院");
                mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                cityId = getIntent().getIntExtra("cityId", 0);
                String hospitalStr = SpUtil.getConfigString(this, "cityId:" + cityId, null);
                if (hospitalStr == null) {
                    postLoadStartEvent();
                } else {
                    hospitals = JsonUtil.fromJson(hospitalStr, Hospitals.class).getData();
                }

                break;
            case 3:
                setNavBarTitle("选择使用人");
                mPullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                personTypeValues = getResources().getStringArray(R.array.person_type_value);
                personTypeKeys = getResources().getStringArray(R.array.person_type_key);
                break;
        }
        mPullToRefreshListView.setOnRefreshListener(this);
        mPullToRefreshListView.setOnItemClickListener(this);
        adapter = new MedicalPersonSelectAdapter(this);
        mPullToRefreshListView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_medicalperson_data);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        addType = getIntent().getIntExtra("addType", 0);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Start events issue the request, show the loading dialog and hide the list. Result events
     * parse the JSON, cache the raw string, end the pull-to-refresh animation and show the list
     * again.
     */
    public void onEventMainThread(BaseEvent event) {
        String eventKey = event.getEventKey();
        if ("city_start".equals(eventKey)) {
            ReserveRegistrationUtil.getCity();
            mDialog.show();
            mDialog.setMessage("地区加载中");
            mPullToRefreshListView.setVisibility(View.GONE);
        } else if ("hospitals_load_start".equals(eventKey)) {
            ReserveRegistrationUtil.getScheduleHospitals(cityId);
            mDialog.show();
            mDialog.setMessage("医院加载中");
            mPullToRefreshListView.setVisibility(View.GONE);

        } else if ("city_success".equals(eventKey)) {
            mDialog.dismiss();
            mPullToRefreshListView.onRefreshComplete();
            String cityStr = event.getEventData().toString();
            // Caching the raw response lets the next area picker parse it without making a
            // request.
            SpUtil.putConfigString(this, "city_cache", cityStr);
            cities = JsonUtil.fromJson(cityStr, City.class).getData();
            // The adapter is not rebuilt; notifying it redraws the list from the replaced field.
            adapter.notifyDataSetChanged();
            mPullToRefreshListView.setVisibility(View.VISIBLE);
        } else if ("hospitals_load_over".equals(eventKey)) {
            String hospitalStr = event.getEventData().toString();
            hospitals = JsonUtil.fromJson(hospitalStr, Hospitals.class).getData();
            // Stored under the key for the cityId this screen was opened with.
            SpUtil.putConfigString(this, "cityId:" + cityId, hospitalStr);
            mPullToRefreshListView.onRefreshComplete();
            adapter.notifyDataSetChanged();
            mDialog.dismiss();
            mPullToRefreshListView.setVisibility(View.VISIBLE);
        }

    }


    /**
     * position is reduced by one because the list's refresh header takes position 0. For example,
     * tapping the first city gives position 1 and reads cities.get(0). The caller's
     * onActivityResult switches on the resultCode set here.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        if (addType == 1) {
            intent.putExtra("add_medical_person_key", cities.get(position - 1).getCityName());
            intent.putExtra("cityId", cities.get(position - 1).getCityId());
            setResult(1, intent);
        } else if (addType == 2) {
            intent.putExtra("add_medical_person_key", hospitals.get(position - 1).getHospitalName());
            intent.putExtra("hospitalId", hospitals.get(position - 1).getHospitalId());
            setResult(2, intent);
        } else if (addType == 3) {
            intent.putExtra("add_medical_person_key", personTypeValues[position - 1]);
            intent.putExtra("medicalPersonType", personTypeKeys[position - 1]);
            setResult(3, intent);
        }

        finish();

    }

    /**
     * Sets the pull-down label to the current date and time in abbreviated form, then starts
     * AddMedicalPersonSelectLoadTask with this activity.
     */
    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        String label = DateUtils.formatDateTime(getApplicationContext(),
                System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        new AddMedicalPersonSelectLoadTask(this).execute();
    }
}
