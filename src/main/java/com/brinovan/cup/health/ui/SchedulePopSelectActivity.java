/*
 * Shows one of three pick lists, chosen by the "schedule_pop_key" extra: hospital areas (1), dates
 * (2) or time slots (3). onCreate registers the activity on EventBus, and initViews reads the
 * request parameters and posts a start event. The activity handles that event itself, either
 * replaying a cached JSON response from SpUtil or calling DeviceScheduleNetUtil. Network results
 * come back as "_success", "_false" or "_fail" events; a success is cached together with its time
 * and parameters. Picking a row returns the chosen value to the caller with the type as result
 * code, then finishes.
 */
package com.brinovan.cup.health.ui;

import android.content.Intent;
import android.os.Bundle;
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
import com.brinovan.cup.health.http.model.response.ScheduleAPM;
import com.brinovan.cup.health.http.model.response.ScheduleArea;
import com.brinovan.cup.health.http.model.response.ScheduleDate;
import com.brinovan.cup.health.http.request.DeviceScheduleNetUtil;
import com.brinovan.cup.health.utils.JsonUtil;
import com.brinovan.cup.health.utils.SpUtil;

import java.util.List;

import de.greenrobot.event.EventBus;

public class SchedulePopSelectActivity extends BaseCustomBarActivity implements AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<ListView> {
    /**
     * Read from the intent in onCreate; 0 when the extra is missing, in which case no switch in
     * this class matches, so no title is set and nothing loads.
     */
    int scheduleType;
    /**
     * Replaced from the cache or a response. These lists stay null until a load brings data, and
     * onItemClick indexes into them.
     */
    List<ScheduleArea.DataEntity> areaList;
    List<ScheduleDate.DataEntity> dateList;
    List<ScheduleAPM.DataEntity> apmList;
    @Bind(R.id.pulltoRefreshlistview)
    PullToRefreshListView mPullToRefreshListView;
    @Bind(R.id.tv_data_info)
    TextView mDataInfo;
    private SchedulePopSelectAdapter adapter;
    @Bind(R.id.root)
    RelativeLayout mRoot;
    /**
     * Set in initViews from the extras the current type needs; the others stay null and appear as
     * "null" in cacheParams.
     */
    private String applyNo, hospitalCode, scheduleDate;
    private String icCard;

    /**
     * Must run before sendStartEvent, because the start handler and cacheParams read the
     * parameters read here.
     */
    private void initViews() {
        switch (scheduleType) {
            case 1:
                setNavBarTitle("选择院区");
                icCard = getIntent().getStringExtra("iccard");
                break;
            case 2:
                setNavBarTitle("选择日期");
                applyNo = getIntent().getStringExtra("applyno");
                hospitalCode = getIntent().getStringExtra("hospitalCode");
                break;
            case 3:
                setNavBarTitle("选择时间段");
                applyNo = getIntent().getStringExtra("applyno");
                hospitalCode = getIntent().getStringExtra("hospitalCode");
                scheduleDate = getIntent().getStringExtra("scheduledate");
                break;
        }
        // 设置mode
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mPullToRefreshListView.setOnRefreshListener(this);
        mPullToRefreshListView.setOnItemClickListener(this);
        adapter=new SchedulePopSelectAdapter(this);
        mPullToRefreshListView.setAdapter(adapter);
        // onCreate registered this activity on EventBus before calling initViews, so it receives
        // this event in its own onEventMainThread.
        sendStartEvent();
    }

    /**
     * The request parameters, stored beside each cached list: a list cached for other parameters
     * (another card, area or date) is not reused.
     */
    private String cacheParams() {
        // Example: type 2 with applyno "A1" and hospitalCode "H2" gives "null|A1|H2|null", because
        // the unset fields concatenate as "null".
        return icCard + "|" + applyNo + "|" + hospitalCode + "|" + scheduleDate;
    }

    /**
     * Posts on the default bus, so every subscriber to BaseEvent sees the key, not only this
     * activity.
     */
    final void sendStartEvent() {
        BaseEvent event = new BaseEvent("schedulepop_start");
        EventBus.getDefault().post(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_schedulepop);
        ButterKnife.bind(this);
        // Registration has to come before initViews, whose start event would otherwise reach no
        // handler here; onDestroy undoes it.
        EventBus.getDefault().register(this);
        scheduleType = getIntent().getIntExtra("schedule_pop_key", 0);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Dispatches on the event key. "_success" events carry the JSON text of a response and
     * "_false" events carry a message to show. "_fail" events show a generic error and make the
     * root clickable.
     */
    public void onEventMainThread(BaseEvent event) {
        String key = event.getEventKey();

        if ("schedulepop_start".equals(key)) {
            // Reload from the network when the cache is older than three minutes or was loaded for
            // other parameters
            switch (scheduleType) {
                // 180000 ms is three minutes. Example: saved at 1,000,000 ms, the cache is still
                // used at 1,170,000 (1,180,000 is not less) but reloaded at 1,200,000. A stored
                // parameter string that is null or different also forces a reload, since
                // cacheParams never returns null.
                case 1:
                    if (SpUtil.getLongValue(this, "area_time_save") + 180000L < System.currentTimeMillis()
                            || !cacheParams().equals(SpUtil.getNetString(this, "area_params"))) {
                        // The dialog stays up and both views stay hidden until a result event
                        // arrives.
                        mDialog.show();
                        mDialog.setMessage("院区加载中");
                        DeviceScheduleNetUtil.getExamHospitalListByIcCard(icCard);
                        mDataInfo.setVisibility(View.GONE);
                        mPullToRefreshListView.setVisibility(View.GONE);
                    } else {
                        String area_cache = SpUtil.getNetString(this, "area_cache");
                        // With no cached text the code falls back to the same network request as a
                        // stale cache.
                        if (area_cache != null) {
                            ScheduleArea scheduleArea = JsonUtil.fromJson(area_cache, ScheduleArea.class);
                            areaList = scheduleArea.getData();
                            if (areaList.size() != 0) {
                                adapter.notifyDataSetChanged();
                                mDataInfo.setVisibility(View.GONE);
                                mPullToRefreshListView.setVisibility(View.VISIBLE);
                            } else {
                                mDataInfo.setVisibility(View.VISIBLE);
                                mDataInfo.setText(scheduleArea.getErrorMsg());
                                mPullToRefreshListView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            mDialog.show();
                            mDialog.setMessage("院区加载中");
                            DeviceScheduleNetUtil.getExamHospitalListByIcCard(icCard);
                            mDataInfo.setVisibility(View.GONE);
                            mPullToRefreshListView.setVisibility(View.GONE);
                        }
                    }
                    break;
                case 2:
                    // Same decision as for areas, with the date keys and the date request.
                    if (SpUtil.getLongValue(this, "scheduledates_time_save") + 180000L < System.currentTimeMillis()
                            || !cacheParams().equals(SpUtil.getNetString(this, "scheduledates_params"))) {
                        mDialog.show();
                        mDialog.setMessage("日期加载中");
                        DeviceScheduleNetUtil.getListScheduleDates(applyNo, hospitalCode);
                        mDataInfo.setVisibility(View.GONE);
                        mPullToRefreshListView.setVisibility(View.GONE);
                    } else {
                        String dates_cache = SpUtil.getNetString(this, "scheduledates_cache");
                        if (dates_cache != null) {
                            // This local shadows the scheduleDate string field inside this block,
                            // so here the name means the parsed response.
                            ScheduleDate scheduleDate = JsonUtil.fromJson(dates_cache, ScheduleDate.class);
                            dateList = scheduleDate.getData();
                            if (dateList.size() != 0) {
                                adapter.notifyDataSetChanged();
                                mDataInfo.setVisibility(View.GONE);
                                mPullToRefreshListView.setVisibility(View.VISIBLE);
                            } else {
                                mDataInfo.setVisibility(View.VISIBLE);
                                mDataInfo.setText(scheduleDate.getErrorMsg());
                                mPullToRefreshListView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            mDialog.show();
                            mDialog.setMessage("日期加载中");
                            DeviceScheduleNetUtil.getListScheduleDates(applyNo, hospitalCode);
                            mDataInfo.setVisibility(View.GONE);
                            mPullToRefreshListView.setVisibility(View.GONE);
                        }
                    }
                    break;
                case 3:
                    // Same decision again for time slots, with their own keys and a request that
                    // also needs the chosen date.
                    if (SpUtil.getLongValue(this, "scheduleapm_time_save") + 180000L < System.currentTimeMillis()
                            || !cacheParams().equals(SpUtil.getNetString(this, "scheduleapm_params"))) {
                        mDialog.show();
                        mDialog.setMessage("时间段加载中");
                        DeviceScheduleNetUtil.getListEnabledScheduleApm(applyNo, hospitalCode, scheduleDate);
                        mDataInfo.setVisibility(View.GONE);
                        mPullToRefreshListView.setVisibility(View.GONE);
                    } else {
                        String apm_cache = SpUtil.getNetString(this, "scheduleapm_cache");
                        if (apm_cache != null) {
                            ScheduleAPM scheduleAPM = JsonUtil.fromJson(apm_cache, ScheduleAPM.class);
                            apmList = scheduleAPM.getData();
                            if (apmList.size() != 0) {
                                adapter.notifyDataSetChanged();
                                mDataInfo.setVisibility(View.GONE);
                                mPullToRefreshListView.setVisibility(View.VISIBLE);
                            } else {
                                mDataInfo.setVisibility(View.VISIBLE);
                                mDataInfo.setText(scheduleAPM.getErrorMsg());
                                mPullToRefreshListView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            mDialog.show();
                            mDialog.setMessage("时间段加载中");
                            DeviceScheduleNetUtil.getListEnabledScheduleApm(applyNo, hospitalCode, scheduleDate);
                            mDataInfo.setVisibility(View.GONE);
                            mPullToRefreshListView.setVisibility(View.GONE);
                        }
                    }
                    break;
            }

        } else if ("area_success".equals(key)) {
            // The raw JSON, the save time and the current parameters are stored before parsing. A
            // later start event with the same parameters within three minutes then reads this text
            // instead of the network.
            SpUtil.putNetString(this, "area_cache", event.getEventData().toString());
            SpUtil.putLongPref(this, "area_time_save", System.currentTimeMillis());
            SpUtil.putNetString(this, "area_params", cacheParams());
            ScheduleArea dataList = JsonUtil.fromJson(event.getEventData().toString(), ScheduleArea.class);
            mDialog.dismiss();
            // Ends the pull indicator whether the request came from the start event or from a
            // pull.
            mPullToRefreshListView.onRefreshComplete();
            if (dataList.getData().size() != 0) {
                areaList = dataList.getData();
                adapter.notifyDataSetChanged();
                mDataInfo.setVisibility(View.GONE);
                mPullToRefreshListView.setVisibility(View.VISIBLE);
            } else {
                mDataInfo.setVisibility(View.VISIBLE);
                mDataInfo.setText(dataList.getErrorMsg());
                mPullToRefreshListView.setVisibility(View.GONE);
            }
            // Removes the click listener that a "_fail" event may have set on the root.
            mRoot.setOnClickListener(null);
        } else if ("area_false".equals(key) || "scheduledates_false".equals(key) || "scheduleapm_false".equals(key)) {
            mDialog.dismiss();
            mPullToRefreshListView.onRefreshComplete();
            mDataInfo.setVisibility(View.VISIBLE);
            mDataInfo.setText(event.getEventData().toString());
            mPullToRefreshListView.setVisibility(View.GONE);
            mRoot.setOnClickListener(null);
        } else if ("area_fail".equals(key) || "scheduledates_fail".equals(key) || "scheduleapm_fail".equals(key)) {
            mDialog.dismiss();
            mPullToRefreshListView.onRefreshComplete();
            mDataInfo.setVisibility(View.VISIBLE);
            mDataInfo.setText(R.string.data_error);
            mPullToRefreshListView.setVisibility(View.GONE);
            mRoot.setOnClickListener(new SchedulePopSelectClickListener(this));
        } else if ("scheduledates_success".equals(key)) {
            SpUtil.putNetString(this, "scheduledates_cache", event.getEventData().toString());
            SpUtil.putLongPref(this, "scheduledates_time_save", System.currentTimeMillis());
            SpUtil.putNetString(this, "scheduledates_params", cacheParams());
            // Same handling as area_success, with the date cache keys and dateList.
            ScheduleDate dataList = JsonUtil.fromJson(event.getEventData().toString(), ScheduleDate.class);

            mDialog.dismiss();
            mPullToRefreshListView.onRefreshComplete();
            if (dataList.getData().size() != 0) {
                dateList = dataList.getData();
                adapter.notifyDataSetChanged();
                mDataInfo.setVisibility(View.GONE);
                mPullToRefreshListView.setVisibility(View.VISIBLE);
            } else {
                mDataInfo.setVisibility(View.VISIBLE);
                mDataInfo.setText(dataList.getErrorMsg());
                mPullToRefreshListView.setVisibility(View.GONE);
            }
            mRoot.setOnClickListener(null);
        } else if ("scheduleapm_success".equals(key)) {
            // Same handling as area_success, with the time slot cache keys and apmList.
            SpUtil.putNetString(this, "scheduleapm_cache", event.getEventData().toString());
            SpUtil.putLongPref(this, "scheduleapm_time_save", System.currentTimeMillis());
            SpUtil.putNetString(this, "scheduleapm_params", cacheParams());

            ScheduleAPM dataList = JsonUtil.fromJson(event.getEventData().toString(), ScheduleAPM.class);

            mDialog.dismiss();
            mPullToRefreshListView.onRefreshComplete();
            if (dataList.getData().size() != 0) {
                apmList = dataList.getData();
                adapter.notifyDataSetChanged();
                mDataInfo.setVisibility(View.GONE);
                mPullToRefreshListView.setVisibility(View.VISIBLE);
            } else {
                mDataInfo.setVisibility(View.VISIBLE);
                mDataInfo.setText(dataList.getErrorMsg());
                mPullToRefreshListView.setVisibility(View.GONE);
            }
            mRoot.setOnClickListener(null);
        }

    }

    /**
     * The pull-to-refresh list puts its header at position 0, so list index = position - 1;
     * tapping the first data row (position 1) reads index 0.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // The result code equals the type, and each type returns its own extras: code and name for
        // areas, a value for dates, the slot for times.
        if (scheduleType == 1) {
            intent.putExtra("hospitalCode", areaList.get(position - 1).getCode());
            intent.putExtra("areaName", areaList.get(position - 1).getName());
            setResult(1, intent);
        } else if (scheduleType == 2) {
            intent.putExtra("scheduleDate", dateList.get(position - 1).getValue());
            setResult(2, intent);
        } else if (scheduleType == 3) {
            intent.putExtra("scheduleApm", apmList.get(position - 1).getScheduleApm());
            setResult(3, intent);
        }

        finish();
    }

    /**
     * mDialog comes from the base class. It is dismissed here so that a load still running when
     * the screen is left does not keep it showing.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    /**
     * A pull always asks the network, skipping the cache check and the dialog. The result event
     * then completes the refresh and rewrites the cache.
     */
    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        switch (scheduleType) {
            case 1:
                DeviceScheduleNetUtil.getExamHospitalListByIcCard(icCard);
                break;
            case 2:
                DeviceScheduleNetUtil.getListScheduleDates(applyNo, hospitalCode);
                break;
            case 3:
                DeviceScheduleNetUtil.getListEnabledScheduleApm(applyNo, hospitalCode, scheduleDate);
                break;
        }

    }
}
