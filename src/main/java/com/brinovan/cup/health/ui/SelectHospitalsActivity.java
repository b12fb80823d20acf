/*
 * Lets the user pick a city and then a hospital, with every step driven by EventBus events that
 * onEventMainThread handles on the main thread. onCreate posts "city_start". That branch takes the
 * cities from cached JSON or requests them, picks a city, and starts a hospital request whose
 * endpoint depends on mTag. Result events then show or hide the city row, the message text and the
 * list, and the fail events put a click listener on the root. A city chosen in SelectCityActivity
 * restarts the hospital load through onActivityResult, and tapping a hospital saves it to
 * preferences for the department screen.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brinovan.cup.health.R;
import com.brinovan.cup.health.core.BaseCustomBarActivity;
import com.brinovan.cup.health.core.BaseEvent;
import com.brinovan.cup.health.http.model.response.City;
import com.brinovan.cup.health.http.model.response.HospitalsV2;
import com.brinovan.cup.health.http.request.ReserveRegistrationUtil;
import com.brinovan.cup.health.utils.JsonUtil;
import com.brinovan.cup.health.utils.SpUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

public class SelectHospitalsActivity extends BaseCustomBarActivity implements View.OnClickListener, AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<ListView> {
    @Bind(R.id.tv_areaName)
    TextView mAreaName;
    @Bind(R.id.rl_city_root)
    RelativeLayout mSelectCity;
    @Bind(R.id.pulltoRefreshlistview)
    PullToRefreshListView mPullToRefreshListView;
    @Bind(R.id.tv_data_info)
    TextView mDataInfo;
    @Bind(R.id.root)
    RelativeLayout mRoot;
    /**
     * Stays -1 until a city is taken from the cached or fetched list or returned by
     * SelectCityActivity; it is the id passed to the hospital requests and to the city picker.
     */
    private int cityId = -1;
    /**
     * Holds the city list from the cache or the network; city_success refills an existing list in
     * place, so the same list object is kept.
     */
    private List<City.DataEntity> cityList;
    private SelectHospitalsAdapter hospitalAdapter;
    /**
     * Replaced wholesale by each hospitals_load_over event and indexed by onItemClick; it is null
     * until the first response arrives.
     */
    List<HospitalsV2.DataEntity> hospitals;
    private String cityName;
    RequestManager glideManager;
    private String mTag;
    /**
     * Name read from IP_CITY_NAME, set only in the cache branch of city_start; when the cities
     * come from the network first it is still null, so no city matches and the first one is taken.
     */
    private String ipCityName;

    /**
     * Must run after ButterKnife.bind because it uses the bound views. Only pull-from-top refresh
     * is enabled, the city row gets the click listener, and the area name text is made
     * non-clickable.
     */
    private void initView() {
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mPullToRefreshListView.setOnRefreshListener(this);
        mPullToRefreshListView.setOnItemClickListener(this);
        hospitalAdapter = new SelectHospitalsAdapter(this);
        mPullToRefreshListView.setAdapter(hospitalAdapter);
        mSelectCity.setOnClickListener(this);
        mAreaName.setClickable(false);
    }

    /**
     * Posting through the bus, instead of calling loadHospitals directly, lets the
     * hospitals_load_start branch bring up the progress dialog first.
     */
    final void postHospitalsLoadStart() {
        BaseEvent baseEvent = new BaseEvent("hospitals_load_start");
        EventBus.getDefault().post(baseEvent);
    }

    final void postCityLoadStart() {
        BaseEvent baseEvent = new BaseEvent("city_start");
        EventBus.getDefault().post(baseEvent);
    }

    /**
     * For any mTag value other than "0" or "1", no request is sent.
     */
    final void loadHospitals() {
        //mTag : 0 表示请求排班的医院, 1表示立即就诊的医院
        if ("0".equals(mTag)) {
            ReserveRegistrationUtil.getScheduleHospitalsV2(cityId);
        } else if ("1".equals(mTag)) {
            ReserveRegistrationUtil.getTodayScheduleHospitalsV2(cityId);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only resultCode 1 with data is handled: the picker's id and name replace the current
        // city, and the old hospital rows are cleared and the adapter refreshed before the new
        // load starts.
        if (resultCode == 1 && data != null) {
            int mCurrentCityId = data.getExtras().getInt("mCurrentCityId");
            cityName = data.getExtras().getString("cityName");
            mAreaName.setText(cityName);
            cityId = mCurrentCityId;
            // the hospital list may not have been loaded yet
            if (hospitals != null) {
                hospitals.clear();
            }
            hospitalAdapter.notifyDataSetChanged();
            postHospitalsLoadStart();
            // The name is saved both as the order city and as IP_CITY_NAME, so the next city_start
            // prefers this city over the first in the list.
            SpUtil.putOrderString(this, "city_name", cityName);
            SpUtil.putUserString(this, "IP_CITY_NAME", cityName);
        }

    }

    @Override
    public void onClick(View v) {
        // Sends request code 1 with the current id and the displayed area text; onActivityResult
        // acts on the picker's resultCode 1.
        switch (v.getId()) {
            case R.id.tv_areaName:
            case R.id.rl_city_root:
                Intent intent = new Intent(this, SelectCityActivity.class);
                intent.putExtra("mCurrentCityId", cityId);
                intent.putExtra("current_area_name", mAreaName.getText());
                startActivityForResult(intent, 1);
                break;

            default:

                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_hospital);
        // bind must come before initView. register must come before postCityLoadStart, because
        // EventBus calls onEventMainThread subscribers at once for a main-thread post, so an
        // unregistered activity would miss city_start.
        ButterKnife.bind(this);
        setNavBarTitle("选择医院");

        EventBus.getDefault().register(this);
        // Read once here, so later changes to this preference do not affect the running screen.
        mTag = SpUtil.getOrderString(this, "hospitals_load_key"); //获取请求标志

        glideManager = Glide.with(this);

        initView();
        postCityLoadStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate, so a destroyed activity receives no further bus
        // events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each branch is chosen by the event key string; keys not listed are ignored.
     */
    public void onEventMainThread(BaseEvent event) {
        String eventKey = event.getEventKey();
        // Hides the city row, message and list while the dialog shows. A non-empty cached list
        // lets the city be chosen locally, and hospitals then load through another event. With no
        // cache, or an empty cached list, the cities are requested from the network and
        // city_success continues.
        if ("city_start".equals(eventKey)) {
            mSelectCity.setVisibility(View.GONE);
            mDataInfo.setVisibility(View.GONE);
            mPullToRefreshListView.setVisibility(View.GONE);
            mDialog.show();
            mDialog.setMessage("数据加载中");
            String city_cache = SpUtil.getNetString(this, "city_cache");
            if (city_cache != null) {
                //有缓存
                City cities = JsonUtil.fromJson(city_cache, City.class);
                cityList = cities.getData();
                if (cityList.size() != 0) {
                    ipCityName = SpUtil.getUserString(this, "IP_CITY_NAME", "");

                    // flag stays true when no city matches the saved name. Example: cached cities
                    // A (id 10) and B (id 20) with IP_CITY_NAME "B" select id 20, while an
                    // unmatched saved name falls back to A, id 10.
                    boolean flag = true;
                    for (City.DataEntity city : cityList) {
                        if (city.getCityName().equals(ipCityName)) {
                            cityId = city.getCityId();
                            cityName = ipCityName;
                            mAreaName.setText(cityName);
                            flag = false;
                            break;
                        }
                    }
                    if (flag) {
                        cityId = cityList.get(0).getCityId();
                        cityName = cityList.get(0).getCityName();
                        mAreaName.setText(cityName);
                    }
                    SpUtil.putOrderString(this, "city_name", cityName);


                    postHospitalsLoadStart();
                } else {
                    ReserveRegistrationUtil.getCityV2();

                }


            } else {
                //没有缓存
                ReserveRegistrationUtil.getCityV2();
            }


        } else if ("hospitals_load_start".equals(eventKey)) {
            // city_start may already have shown the dialog, so it is only shown when hidden, as
            // when a new city comes back from the picker.
            if (!mDialog.isShowing()) {
                mDialog.show();
                mDialog.setMessage("数据加载中");
            }
            loadHospitals();
        } else if ("city_success".equals(eventKey)) {
            // The raw JSON is cached before parsing, so the next city_start can skip the network;
            // an empty list is cached too, and that case makes the next start request again.
            SpUtil.putNetString(this, "city_cache", event.getEventData().toString());

            City cities = JsonUtil.fromJson(event.getEventData().toString(), City.class);

            if (cityList != null) {
                cityList.clear();
                cityList.addAll(cities.getData());
            } else {
                cityList = cities.getData();
            }

            // Same city selection as the cache branch, but hospitals are requested directly, with
            // the dialog still showing from city_start.
            if (cityList.size() != 0) {

                boolean flag = true;
                for (City.DataEntity city : cityList) {
                    if (city.getCityName().equals(ipCityName)) {
                        cityId = city.getCityId();
                        cityName = ipCityName;
                        mAreaName.setText(cityName);
                        flag = false;
                        break;
                    }
                }
                if (flag) {
                    cityId = cityList.get(0).getCityId();
                    cityName = cityList.get(0).getCityName();
                    mAreaName.setText(cityName);
                }
                SpUtil.putOrderString(this, "city_name", cityName);
                loadHospitals();
            } else {
                mDialog.dismiss();
                mSelectCity.setVisibility(View.GONE);
                mDataInfo.setVisibility(View.VISIBLE);
                mDataInfo.setText(cities.getErrorMsg() + "");
                mPullToRefreshListView.setVisibility(View.GONE);
            }

            // Clears any click listener a fail branch put on the root, so tapping the screen does
            // nothing once a response has arrived.
            mRoot.setOnClickListener(null);

        } else if ("city_false".equals(eventKey)) {
            mDialog.dismiss();
            mSelectCity.setVisibility(View.GONE);
            mDataInfo.setVisibility(View.VISIBLE);
            mDataInfo.setText(event.getEventData().toString());
            mPullToRefreshListView.setVisibility(View.GONE);
            mRoot.setOnClickListener(null);

        } else if ("hospitals_load_false".equals(eventKey)) {
            mDialog.dismiss();
            // Unlike the city errors, a hospital false result keeps the city row and the list
            // visible, so another city can still be chosen.
            mSelectCity.setVisibility(View.VISIBLE);
            mDataInfo.setVisibility(View.VISIBLE);
            mDataInfo.setText(event.getEventData().toString());
            mPullToRefreshListView.onRefreshComplete();
            mPullToRefreshListView.setVisibility(View.VISIBLE);
            mRoot.setOnClickListener(null);
        } else if ("hospitals_load_fail".equals(eventKey)) {
            mDialog.dismiss();
            mSelectCity.setVisibility(View.GONE);
            mDataInfo.setVisibility(View.VISIBLE);
            mDataInfo.setText(R.string.data_error);
            mPullToRefreshListView.onRefreshComplete();
            mPullToRefreshListView.setVisibility(View.GONE);
            mRoot.setOnClickListener(new SelectHospitalsClickListener(this));
        } else if ("city_fail".equals(eventKey)) {
            mDialog.dismiss();
            mSelectCity.setVisibility(View.GONE);
            mDataInfo.setVisibility(View.VISIBLE);
            mDataInfo.setText(R.string.data_error);
            mPullToRefreshListView.setVisibility(View.GONE);
            mRoot.setOnClickListener(new SelectHospitalsActionListener(this));
        } else if ("hospitals_load_over".equals(eventKey)) {
            mDialog.dismiss();
            mPullToRefreshListView.onRefreshComplete();
            // Both outcomes refresh the adapter after hospitals is replaced and keep the city row
            // visible; an empty list shows the server's message instead of the list.
            HospitalsV2 hospitalsResponse = JsonUtil.fromJson(event.getEventData().toString(), HospitalsV2.class);
            hospitals = hospitalsResponse.getData();


            if (hospitals.size() != 0) {                                            //成功获取到医院信息


                mDataInfo.setVisibility(View.GONE);
                mSelectCity.setVisibility(View.VISIBLE);
                mPullToRefreshListView.setVisibility(View.VISIBLE);

            } else {
                mDataInfo.setVisibility(View.VISIBLE);                     //failed obtain hospital information
                mDataInfo.setText(hospitalsResponse.getErrorMsg() + "");
                mSelectCity.setVisibility(View.VISIBLE);
                mPullToRefreshListView.setVisibility(View.GONE);
            }
            hospitalAdapter.notifyDataSetChanged();
            mRoot.setOnClickListener(null);
        }

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is reduced by one because the pull-to-refresh list holds its header row at
        // position 0, so tapping position 1 selects hospitals[0].
        int hospitalID = hospitals.get(position - 1).getHospitalId();
         String hospitalName = hospitals.get(position - 1).getHospitalName();

        // Id and name go into the order preferences, where SelectJiNanDepartmentActivity reads
        // hospitalid and hospitalName in onCreate; the id is also sent as a string to
        // getOtherHospitalByHospitalIdV2 before navigating.
        SpUtil.putOrderString(this, "hospitalid", hospitalID + "");
        SpUtil.putOrderString(this, "hospitalName", hospitalName);
        ReserveRegistrationUtil.getOtherHospitalByHospitalIdV2(hospitalID + "");
        Intent i = null;
        // hospital 2000005 has its own department page
        if (hospitalID == 2000005) {
            i = new Intent(this, SelectJiNanDepartmentActivity.class);
        } else {
            i = new Intent(this, SelectDepartmentsActivity.class);
        }
        startActivity(i);
    }


    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {

        // The current date and time, in abbreviated form, become the last-updated label before
        // SelectHospitalsLoadTask is started with this activity.
        String label = DateUtils.formatDateTime(
                getApplicationContext(),
                System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL
        );

        // Update the LastUpdatedLabel
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        new SelectHospitalsLoadTask(this).execute();
    }
}
