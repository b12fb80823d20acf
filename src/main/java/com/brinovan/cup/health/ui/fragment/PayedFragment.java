/*
 * Shows the list of paid clinic orders with pull-down refresh and pull-up paging, driven by
 * EventBus events keyed by strings. On first creation initData posts get_pay_start, which this
 * fragment's own onEventMainThread turns into a PaymentNetUtil.getPayedClinicList request for page
 * mCurrentPage. get_pay_success then replaces dataList, or appends to it when loadMode is
 * MODE_LOAD_MORE. The reply handlers share the LoadingDialog and the isFirstLoad flag, which
 * decides whether the dialog is shown. Tapping a row opens PaymentDetailActivityNew for that
 * order.
 */
package com.brinovan.cup.health.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brinovan.cup.health.R;
import com.brinovan.cup.health.core.BaseEvent;
import com.brinovan.cup.health.http.model.request.PayedBody;
import com.brinovan.cup.health.http.model.response.AlreadyPayment;
import com.brinovan.cup.health.http.request.PaymentNetUtil;
import com.brinovan.cup.health.ui.PayHospitalActivity;
import com.brinovan.cup.health.ui.PaymentDetailActivityNew;
import com.brinovan.cup.health.ui.view.LoadingDialog;
import com.brinovan.cup.health.utils.JsonUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * 已缴费列表的Fragment
 */
public class PayedFragment extends Fragment implements AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView> {

    @Bind(R.id.pulltoRefreshlistview)
    PullToRefreshListView mPullToRefreshListView;

    @Bind(R.id.data_info)
    TextView mDataInfo;

    @Bind(R.id.root)
    RelativeLayout mRoot;
    private LoadingDialog mDialog;
    /**
     * Filled by get_pay_success replies; onItemClick indexes into it.
     */
    List<AlreadyPayment.DataEntity.PageListEntity> dataList;
    PayHospitalActivity hospitalActivity;
    private PayedListAdapter adapter;
    private boolean hasMoreData;
    int pageSize = 20;
    int mCurrentPage = 1;
    /**
     * Stored from each reply whose page has rows.
     */
    int totalPage;
    private final int MODE_REFRESH = 1;
    private final int MODE_LOAD_MORE = 2;
    /**
     * Decides whether a page reply replaces or extends dataList; get_pay_start and onPause set it
     * to MODE_REFRESH.
     */
    int loadMode;
    HashMap<String, Integer> searchMap;
    PayedBody payedBody;
    /**
     * True until the first reply of any kind. While it is true, get_pay_start does not show the
     * loading dialog, and initData posts the start event only while it is true.
     */
    private boolean isFirstLoad = true;

    public PayedFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        hospitalActivity = (PayHospitalActivity) getActivity();
        View view = View.inflate(hospitalActivity, R.layout.fragment_payed, null);
        ButterKnife.bind(this, view);
        mDialog = new LoadingDialog(hospitalActivity);
        initListView();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();

    }

    private void initListView() {
        // BOTH enables pull-down refresh and pull-up loading. getLoadingLayoutProxy(false, true)
        // relabels only the footer layout used for pull-up.
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullToRefreshListView.setOnItemClickListener(this);
        mPullToRefreshListView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载");
        mPullToRefreshListView.getLoadingLayoutProxy(false, true).setReleaseLabel("释放加载更多");
        mPullToRefreshListView.setOnRefreshListener(this);
        adapter = new PayedListAdapter(this);
        mPullToRefreshListView.setAdapter(adapter);
        // The dialog cannot be cancelled by touch or back; back key events go to
        // PayedBackKeyListener.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        mDialog.setOnKeyListener(new PayedBackKeyListener(this));
    }

    private void initData() {
        //进来先清空数据
        searchMap = new HashMap<>();
        // A new map, request body and empty list are created on every onActivityCreated, so
        // earlier list contents are discarded.
        payedBody = new PayedBody();
        dataList = new LinkedList<AlreadyPayment.DataEntity.PageListEntity>();
        if (isFirstLoad)
            postGetPayStart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获取数据事件发布
     */
    final void postGetPayStart() {
        BaseEvent event = new BaseEvent("get_pay_start");
        EventBus.getDefault().post(event);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        String label = DateUtils.formatDateTime(hospitalActivity, System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        // The pull-down header shows the refresh time before the first-page task runs.
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        (new PayedFirstPageLoadTask(this)).execute();

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        String label = DateUtils.formatDateTime(hospitalActivity, System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        // The pull-up footer gets the same timestamp before the next-page task runs.
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        (new PayedNextPageLoadTask(this)).execute();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Intent intent = new Intent(hospitalActivity, PaymentDetailActivityNew.class);
        // The pull-to-refresh list adds its own header row, so the adapter position is one past
        // the data index. Tapping the first order gives position 1 and reads dataList.get(0).
        AlreadyPayment.DataEntity.PageListEntity entity = dataList.get(position - 1);
        // Only the exact status text 支付成功 marks the order as paid (paymentType 1); any other
        // status sends 0.
        if ("支付成功".equals(entity.getPayStatus()))
            intent.putExtra("paymentType", "1");//已缴费
        else
            intent.putExtra("paymentType", "0");//未缴费
        intent.putExtra("pay_detail_id", entity.getId());
        startActivityForResult(intent, 2);
    }

    /**
     * 事件接收
     *
     * @param event 事件
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(BaseEvent event) {
        String key = event.getEventKey();
        // Views are null after onDestroyView, so the open dialog is closed and the event is
        // ignored.
        if (mPullToRefreshListView == null) {
            if (mDialog != null)
                mDialog.dismiss();
            return;
        }

        if ("get_pay_start".equals(key)) {
            mDataInfo.setVisibility(View.GONE);
            mPullToRefreshListView.setVisibility(View.GONE);
            // The request body carries page and pageSize in searchMap, for example page 1 and
            // pageSize 20 with the initial values.
            searchMap.put("page", mCurrentPage);
            searchMap.put("pageSize", pageSize);
            payedBody.setSearchMap(searchMap);
            PaymentNetUtil.getPayedClinicList(payedBody);
            // The dialog is shown only for loads after the first one.
            if (!isFirstLoad) {
                mDialog.show();
                mDialog.setMessage("数据加载中");
            }
            loadMode = MODE_REFRESH;


        } else if ("get_pay_success".equals(key)) {
            isFirstLoad = false;
            mPullToRefreshListView.onRefreshComplete();
            mDialog.dismiss();

            AlreadyPayment payment = JsonUtil.fromJson(event.getEventData().toString(), AlreadyPayment.class);

            // An empty page leaves dataList and the adapter untouched and shows the no-paid-orders
            // text over the visible list. totalPage is updated only when the page has rows.
            if (payment.getData().getPageList().size() != 0) {
                List<AlreadyPayment.DataEntity.PageListEntity> pageList = payment.getData().getPageList();
                totalPage = payment.getData().getTotalPage();
                // In load-more mode the page is appended, so 20 rows plus a second page of 20
                // gives 40. Otherwise the list is cleared first, so a refresh reply does not
                // duplicate rows.
                if (loadMode == MODE_LOAD_MORE) {
                    dataList.addAll(pageList);
                } else {
                    //先清空
                    dataList.clear();
                    dataList.addAll(pageList);
                }
                mPullToRefreshListView.setVisibility(View.VISIBLE);
                mDataInfo.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
            } else {
                mPullToRefreshListView.setVisibility(View.VISIBLE);
                mDataInfo.setVisibility(View.VISIBLE);
                mDataInfo.setText("暂无已缴费订单");
            }
        } else if ("get_pay_false".equals(key)) {
            isFirstLoad = false;
            mDialog.dismiss();
            mPullToRefreshListView.onRefreshComplete();
            mDataInfo.setText(event.getEventData().toString());
            mPullToRefreshListView.setVisibility(View.VISIBLE);
            mDataInfo.setVisibility(View.VISIBLE);
            // A false reply shows the server's text and removes any tap-to-retry handler.
            mRoot.setOnClickListener(null);
        } else if ("get_pay_fail".equals(key)) {
            isFirstLoad = false;
            mDialog.dismiss();
            mPullToRefreshListView.onRefreshComplete();
            mPullToRefreshListView.setVisibility(View.GONE);
            mDataInfo.setVisibility(View.VISIBLE);
            mDataInfo.setText(getString(R.string.data_error));

            // On fail, tapping the root goes to PayedActionClickListener, and the list stays
            // hidden.
            mRoot.setOnClickListener(new PayedActionClickListener(PayedFragment.this));
        } else if ("get_pay_no_more_data".equals(key)) {
            isFirstLoad = false;
            mPullToRefreshListView.onRefreshComplete();
            mRoot.setOnClickListener(null);

            mPullToRefreshListView.onRefreshComplete();
            // Only the footer labels change; pulling up still works but shows the no-more-data
            // text.
            mPullToRefreshListView.getLoadingLayoutProxy(false, true).setPullLabel("没有更多数据...");
            mPullToRefreshListView.getLoadingLayoutProxy(false, true).setReleaseLabel("没有更多数据...");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen resets loadMode, so the next page reply is treated as a refresh.
        loadMode = MODE_REFRESH;
    }


}
