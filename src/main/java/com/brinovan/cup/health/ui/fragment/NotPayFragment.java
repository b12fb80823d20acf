/*
 * Shows the list of unpaid clinic orders and drives their payment through EventBus events keyed by
 * strings. Loading starts by posting get_not_pay_start, which this fragment's own
 * onEventMainThread turns into a PaymentNetUtil.getNotPayClinicList call. The success, false and
 * fail replies then update the list, the info text and a tap-to-retry handler. Pressing the pay
 * button sends an order-init request, and its success hands the returned tn to UPPayHandler; pay
 * results then trigger list reloads and delayed confirmation retries. The LoadingDialog mDialog
 * and the fields isPaying, flag and count carry state between these event steps.
 */
package com.brinovan.cup.health.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.format.DateUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brinovan.cup.health.R;
import com.brinovan.cup.health.core.BaseEvent;
import com.peldevia.webapp.unionpay.UPPayHandler;
import com.peldevia.webapp.unionpay.UPPayInfo;
import com.brinovan.cup.health.http.model.request.PayInitParams;
import com.brinovan.cup.health.http.model.request.PayedBody;
import com.brinovan.cup.health.http.model.response.InitUnion;
import com.brinovan.cup.health.http.model.response.NotPayment;
import com.brinovan.cup.health.http.request.PaymentNetUtil;
import com.brinovan.cup.health.ui.PayHospitalActivity;
import com.brinovan.cup.health.ui.view.ErrorDialog;
import com.brinovan.cup.health.ui.view.LoadingDialog;
import com.brinovan.cup.health.utils.JsonUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;

/**
 * 待结算列表Fragment
 */
public class NotPayFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<ListView>{

    @Bind(R.id.pulltoRefreshlistview)
    PullToRefreshListView mPullToRefreshListView;

    @Bind(R.id.data_info)
    TextView mDataInfo;

    @Bind(R.id.tv_notpay_totalamount)
    TextView mTotalAmount;

    @Bind(R.id.tv_notpay_pay)
    TextView payButton;

    @Bind(R.id.ll_payinfo_root)
    LinearLayout mPayInfoRoot;

    @Bind(R.id.root)
    FrameLayout mRoot;
    PayHospitalActivity hospitalActivity;
    List<NotPayment.DataEntity> dataList;
    NotPayListAdapter adapter;
    LoadingDialog mDialog;
    String orderNo;
    String visitNo;
    /**
     * 已选择 fragment position
     */
    int selectedIndex= -1;
    /**
     * Cleared, and selectedIndex reset to -1, each time a list load succeeds.
     */
    SparseArray<Boolean> selectedMap;
    /**
     * 第一次加载
     */
    private boolean isFirstLoad = true;

    String orderId;
    private String tempText;
    private String tempValue;
    private String unionTn;
    private PayedBody payedBody;
    private HashMap<String, Integer> searchMap;
    /**
     * Page parameters sent with the paid-list request made after a successful payment.
     */
    private int pageSize = 20;
    private int mCurrentPage = 1;
    /**
     * Set once a payment succeeds. While it is true, list-load replies leave mDialog open so the
     * payment-confirmation message stays visible; get_not_pay_start resets it.
     */
    boolean isPaying;
    /**
     * Number of confirmation retries made after pay_callback_false or pay_callback_fail events;
     * see the limit check in onEventMainThread.
     */
    private int count;
    /**
     * Checked when an order-init success arrives: if true, the reply is dropped instead of
     * starting a payment. onClick clears it before each init request.
     */
    boolean flag;

    public NotPayFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events can still arrive after
        // onDestroyView has unbound the views; onEventMainThread guards against that.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        hospitalActivity = (PayHospitalActivity)getActivity();
        // Inflated without a parent. ButterKnife.bind must run before initView and before any
        // event handler, because both use the bound fields.
        View view = inflater.inflate(R.layout.fragment_notpay, null);
        ButterKnife.bind(this, view);
        mDialog=new LoadingDialog(hospitalActivity);
        initView();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Posts the load event instead of calling the network directly. The fragment receives the
        // event itself because it registered in onCreate.
        postGetNotPayStart();
    }

    @Override
    public void onStart() {
        super.onStart();
        if(isFirstLoad) {

        }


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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * 获取数据事件发布
     */
    final void postGetNotPayStart() {
        BaseEvent event=new BaseEvent("get_not_pay_start");
        EventBus.getDefault().post(event);
    }

    private void initView() {
        searchMap = new HashMap<>();
        payedBody = new PayedBody();
        // PULL_FROM_START allows only pull-down refresh, so this list has no pull-up paging.
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        adapter =new NotPayListAdapter(this);
        mPullToRefreshListView.setAdapter(adapter);
        mPullToRefreshListView.setOnRefreshListener(this);
        mPullToRefreshListView.setOnItemClickListener(this);

        payButton.setOnClickListener(this);
        selectedMap=new SparseArray<>();
        // The loading dialog cannot be dismissed by touch or back. Its key events go to
        // NotPayKeyListener until onClick swaps in NotPayDialogKeyListener for the payment phase.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        mDialog.setOnKeyListener(new NotPayKeyListener(this));

    }

    /**
     * 控件点击事件
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Nothing happens while selectedIndex is -1, which means no selection.
        if(selectedIndex!=-1) {
            //选中
            mDialog.setOnKeyListener(new NotPayDialogKeyListener(this));
            mDialog.show();
            mDialog.setMessage("订单结算中");
            PayInitParams params=new PayInitParams();
            params.setOrderType("2");
            params.setDescribe("");
            // The init request is identified by visitNo; the other parameters are fixed constants.
            params.setOrderId(visitNo);
            params.setChannelType("08");
            params.setBizType("000201");
            // Cleared so the coming init_union_order_success reply is acted on rather than
            // dropped.
            flag = false;
            PaymentNetUtil.initOrder(params);
        }

    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // The pull header shows this refresh's time as its last-updated label before the reload
        // task runs.
        String label = DateUtils.formatDateTime(hospitalActivity,System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        (new NotPayLoadTask(this)).execute();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

    }

    /**
     * 事件接收
     * @param event 事件
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(BaseEvent event) {
        // mRoot is null once ButterKnife.unbind has run in onDestroyView. Events arriving between
        // then and onDestroy are ignored, so no branch touches an unbound view.
        if(mRoot==null) return;
        String key=event.getEventKey();

        if("get_not_pay_start".equals(key)) {
            mDataInfo.setVisibility(View.GONE);
            mPayInfoRoot.setVisibility(View.GONE);
            mPullToRefreshListView.setVisibility(View.GONE);
            // A fresh load is not part of a payment, so its replies may dismiss the dialog.
            isPaying=false;
            PaymentNetUtil.getNotPayClinicList();
            mDialog.show();
            mDialog.setMessage("数据加载中");

        }  else if("get_not_pay_success".equals(key)) {

            isFirstLoad=false;
            // During payment confirmation the dialog belongs to the pay flow and is left open.
            if(!isPaying)
                mDialog.dismiss();

            mPullToRefreshListView.onRefreshComplete();
            // Any previous selection is discarded because the list contents are replaced.
            selectedMap.clear();
            selectedIndex=-1;

            NotPayment payment= JsonUtil.fromJson(event.getEventData().toString(),NotPayment.class);
            dataList=payment.getData();

            // A null list and an empty list both show the info text, preferring the server's
            // errorMsg over the default no-orders text. For example, a null errorMsg with an empty
            // list shows the default text.
            if(null!=dataList) {
                if(dataList.size()==0) {
                    mDataInfo.setVisibility(View.VISIBLE);
                    mDataInfo.setText(payment.getErrorMsg()!=null?
                            (""+payment.getErrorMsg()):"暂无待缴费订单" );
                } else {
                    mPayInfoRoot.setVisibility(View.GONE);
                    mDataInfo.setVisibility(View.GONE);
                }
            } else {
                mDataInfo.setVisibility(View.VISIBLE);
                mDataInfo.setText(payment.getErrorMsg()!=null?
                        (""+payment.getErrorMsg()):"暂无待缴费订单");
            }

            adapter.notifyDataSetChanged();
            // The list is made visible in every success case, even when empty, so pull-down
            // refresh stays reachable.
            mPullToRefreshListView.setVisibility(View.VISIBLE);

        } else if("get_not_pay_false".equals(key)) {
            isFirstLoad=false;
            if(!isPaying)
                mDialog.dismiss();

            mPullToRefreshListView.onRefreshComplete();

            mDataInfo.setText(event.getEventData().toString());

            mPullToRefreshListView.setVisibility(View.VISIBLE);

            mPayInfoRoot.setVisibility(View.GONE);
            mDataInfo.setVisibility(View.VISIBLE);
            // A false reply shows the server's message and removes any tap-to-retry handler,
            // unlike the fail branch below.
            mRoot.setOnClickListener(null);


        }else if("get_not_pay_fail".equals(key)) {
            isFirstLoad=false;
            if(!isPaying)
                mDialog.dismiss();

            mPullToRefreshListView.onRefreshComplete();
            // On fail the list is hidden, and tapping the root reposts the load event to retry.
            mPullToRefreshListView.setVisibility(View.GONE);

            mPayInfoRoot.setVisibility(View.GONE);
            mDataInfo.setVisibility(View.VISIBLE);
            mDataInfo.setText(R.string.data_error);

            mRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    postGetNotPayStart();
                }
            });


        } else if("init_union_order_success".equals(key)) {//初始化成功
            // When flag is true, this init reply must not start a payment; it is consumed by
            // resetting flag and closing the dialog.
            if (!flag) {
                isFirstLoad = false;
                InitUnion init = JsonUtil.fromJson(event.getEventData().toString(), InitUnion.class);
                // Without data the dialog shows an error text, and NotPayDialogDismissTask runs
                // 2000 ms later on a new Timer thread.
                if (null != init.getData()) {
                    orderId = init.getData().getOrderId();
                    unionTn = init.getData().getTn();

                    //初始化成功，调用银联支付
                    UPPayInfo payInfo = new UPPayInfo();
                    payInfo.setOrderInfo(unionTn);
                    payInfo.setUseTestMode("00");
                    new UPPayHandler(hospitalActivity).startPay(payInfo);

                    // Closed once the payment UI has been started with the tn.
                    mDialog.dismiss();
                } else {
                    mDialog.setMessage("订单提交失败，请稍后再试");
                    Timer timer = new Timer();
                    timer.schedule(new NotPayDialogDismissTask(this), 2 * 1000);
                }
            } else {
                flag = false;
                mDialog.dismiss();
            }
        } else if("init_union_order_false".equals(key)) {//初始化失败
            isFirstLoad=false;
            mDialog.setMessage(event.getEventData().toString());

            Timer timer=new Timer();
            timer.schedule(new NotPayDialogDismissDelayTask(this),2*1000);

        } else if("init_union_order_fail".equals(key)) {//初始化异常
            isFirstLoad=false;
            mDialog.setMessage(getString(R.string.data_error));

            Timer timer=new Timer();
            timer.schedule(new NotPayDialogDismissRetryTask(this),2*1000);

        } else if("pay_success".equals(key)) {//支付完成
            // After a successful payment the dialog reopens with its own key listener. Both the
            // unpaid and paid lists are requested, and PaySuccessRetryTask is scheduled after 5000
            // ms.
            mDialog.setOnKeyListener(new NotPayBackKeyConsumer(this));
            mDialog.show();
            mDialog.setMessage("支付确认中，请稍后");

            mPayInfoRoot.setVisibility(View.GONE);
            //请求仍在待缴费列表 以及 已缴费列表

            Timer timer=new Timer();
            timer.schedule(new PaySuccessRetryTask(this),5*1000);
            PaymentNetUtil.getNotPayClinicList();
            // Keeps the coming list replies from dismissing the confirmation dialog.
            isPaying=true;

            // The paid-list request carries the current page fields, initially page 1 and pageSize
            // 20.
            searchMap.put("page", mCurrentPage);
            searchMap.put("pageSize", pageSize);
            payedBody.setSearchMap(searchMap);
            PaymentNetUtil.getPayedClinicList(payedBody);
        } else if("pay_cancel".equals(key)) {
            // A cancelled payment reopens the dialog with a message, and a task is scheduled to
            // close it 2000 ms later.
            mDialog.show();
            mDialog.setMessage("支付取消");

            Timer timer=new Timer();
            timer.schedule(new NotPayDialogDismissAltTask(this),2*1000);

        } else if("pay_fail".equals(key)) {

            // A failed payment is handled the same way, with its own delayed task.
            mDialog.show();
            mDialog.setMessage("支付失败");

            Timer timer=new Timer();
            timer.schedule(new NotPayDialogDismissLaterTask(this),2*1000);
        } else if("pay_callback_success".equals(key)) {
            // On a confirmed payment the success message shows for 2000 ms before
            // PayDetailJumpTask runs.
            mDialog.setMessage("支付成功");

            Timer timer=new Timer();
            timer.schedule(new PayDetailJumpTask(this),2*1000);
        } else if("pay_callback_false".equals(key)
                || "pay_callback_fail".equals(key)
                ) {
            // Retries are limited by count. Starting at 0, the first three false or fail replies
            // raise it to 1, 2 and 3, and each schedules PaySuccessTask after 2000 ms. The fourth
            // reply sees count 3 > 2 and shows an ErrorDialog that cannot be cancelled by touch or
            // back.
            if(count>2) {
                mDialog.dismiss();
                ErrorDialog errorDialog = new ErrorDialog(hospitalActivity);
                errorDialog.show();
                errorDialog.setContent("获取支付订单信息不成功，请到收费窗口确认是否缴费成功。");
                errorDialog.setCancelable(false);
                errorDialog.setCanceledOnTouchOutside(false);
                errorDialog.setOnKeyListener(new NotPayBackKeyListener(this));
                errorDialog.setOnDismissListener(new NotPayDismissListener(this));
            } else {
                count++;
                Timer timer = new Timer();
                timer.schedule(new PaySuccessTask(this), 2 * 1000);
            }
        }
    }

}
