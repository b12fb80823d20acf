/*
 * Shows a booking order taken from the stored order preferences, lets the user pick or add a
 * patient, and then runs booking and payment as a chain of EventBus events. onCreate binds the
 * views, registers for events and fills in the order; each click either opens the patient popup or
 * posts "valid_order_start". onEventMainThread moves through the steps by event key: validate,
 * lock the order, initialise payment, then start UPPayHandler. payType records which step the next
 * confirmation starts from, and flag makes success replies only store their data. onActivityResult
 * handles a newly added patient and the returned payment result.
 */
package com.brinovan.cup.health.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brinovan.cup.health.R;
import com.brinovan.cup.health.core.BaseApplication;
import com.brinovan.cup.health.core.BaseCustomBarActivity;
import com.brinovan.cup.health.core.BaseEvent;
import com.peldevia.webapp.unionpay.UPPayHandler;
import com.peldevia.webapp.unionpay.UPPayInfo;
import com.brinovan.cup.health.http.model.request.OrderInfo;
import com.brinovan.cup.health.http.model.request.PayInitParams;
import com.brinovan.cup.health.http.model.response.Hospitals;
import com.brinovan.cup.health.http.model.response.InitUnion;
import com.brinovan.cup.health.http.model.response.PatientInfo;
import com.brinovan.cup.health.http.model.response.SavePatient;
import com.brinovan.cup.health.http.request.OrderNetUtil;
import com.brinovan.cup.health.http.request.PaymentNetUtil;
import com.brinovan.cup.health.ui.view.CircleImageView;
import com.brinovan.cup.health.ui.view.MyListView;
import com.brinovan.cup.health.utils.JsonUtil;
import com.brinovan.cup.health.utils.PriceFormatter;
import com.brinovan.cup.health.utils.SpUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;

public class ConfirmOrderActivity extends BaseCustomBarActivity implements View.OnClickListener {

    @Bind(R.id.tv_selectpatient_hospital)
    TextView mHospitalName;
    @Bind(R.id.tv_selectpatient_doctor)
    TextView mDoctorName;
    @Bind(R.id.civ_selectpatient_doctor_icon)
    CircleImageView mDoctorIcon;
    @Bind(R.id.tv_selectpatient_doctortitle)
    TextView mDoctorTitle;
    @Bind(R.id.tv_selectpatient_deptName)
    TextView mDeptName;
    @Bind(R.id.tv_selectpatient_regfee)
    TextView mRegFee;
    @Bind(R.id.tv_selectpatient_treatfee)
    TextView mTreatFee;
    @Bind(R.id.tv_selectpatient_treattime)
    TextView mTreatTime;
    @Bind(R.id.tv_selectpatient_name)
    TextView mPatientName;
    @Bind(R.id.tv_selectpatient_medicalcardno)
    TextView mIdCardNo;
    @Bind(R.id.btn_select_treatpatient)
    Button mBtnSelectPatient;
    @Bind(R.id.ll_medicalcard_patient)
    LinearLayout mPatientInfo;
    @Bind(R.id.rl_selectpatient)
    RelativeLayout mChooseRoot;
    @Bind(R.id.recently_patient)
    ListView mListView;
    @Bind(R.id.recently_root)
    LinearLayout mRecentlyRoot;

    /**
     * Maps the card number text shown in mIdCardNo to the order id returned when locking succeeds.
     */
    private HashMap<String, String> cardOrderIds = new HashMap<String, String>();

    PopupWindow patientPopup;
    private Context mContext;
    private String mTag;
    private ConfirmOrderPatientListAdapter patientAdapter;
    private List<String> hospitalNames;
    List<PatientInfo.DataEntity> matchedPatients;
    int patientState;//存储患者当前状态，0-为未选择患者，1-为选中了患者
    int payType;//0-从验证订单开始，1-从初始化支付订单开始，2-直接调起银联支付
    private String payResult;
    private String orderId;
    String unionOrderId;
    private String unionTn;
    /**
     * When true, the success replies for validation, lock and payment init store their results or
     * clear the flag instead of starting the next step; each new confirmation resets it to false.
     */
    boolean flag;
    private PayInitParams payParams;
    /**
     * Counts failed payment-callback replies; see the retry rule in onEventMainThread.
     */
    private int count;
    /**
     * Built from the stored order in fillOrderInfo; the patient id and card number are added
     * later, once a patient comes back from onActivityResult.
     */
    OrderInfo orderInfo;

    /**
     * 发送开始验证订单的事件
     */
    private void startValidOrder() {
        // This activity registers itself in onCreate, so it receives this event in its own
        // onEventMainThread.
        BaseEvent mBaseEvent = new BaseEvent("valid_order_start");
        EventBus.getDefault().post(mBaseEvent);
    }

    /**
     * 填充订单信息
     */
    private void fillOrderInfo() {
        // Each value shown here is read from the order preferences through SpUtil.getOrderString.
        mHospitalName.setText(SpUtil.getOrderString(mContext, "hospitalName") + "");
        mDoctorName.setText(SpUtil.getOrderString(mContext, "doctorname") + "");
        Glide.with(this).load(SpUtil.getOrderString(mContext, "doctorphoto")).into(mDoctorIcon);
        String doctorTitle = SpUtil.getOrderString(mContext, "doctortitle");
        // A null or empty title is shown as "无".
        mDoctorTitle.setText(doctorTitle == null || doctorTitle.length() == 0 ? "无" : doctorTitle);
        String deptName = SpUtil.getOrderString(mContext, "doctordeptname");
        // One trailing dot is removed, for example "Surgery." becomes "Surgery".
        if (!TextUtils.isEmpty(deptName) && deptName.endsWith(".")) {
            deptName = deptName.substring(0, deptName.length() - 1);
        }
        mDeptName.setText(deptName + "");
        // The stored fee must be whole-number text: it is shown through Double.parseDouble here,
        // and the same key is parsed with Integer.parseInt for the order below, so "15" works for
        // both.
        mRegFee.setText("¥ " + PriceFormatter.formatPrice(Double.parseDouble(SpUtil.getOrderString(mContext, "fee"))) + "元");
        mTreatFee.setText("¥ " + PriceFormatter.formatPrice(Double.parseDouble(SpUtil.getOrderString(mContext, "treatfee"))) + "元");
        mTreatTime.setText(SpUtil.getOrderString(mContext, "regtime"));
        orderInfo = new OrderInfo();
        orderInfo.setFee(Integer.parseInt(SpUtil.getOrderString(mContext, "fee")));
        orderInfo.setTreatFee(Integer.parseInt(SpUtil.getOrderString(mContext, "treatfee")));
        orderInfo.setHisPlanId(SpUtil.getOrderString(mContext, "hisplanid"));
        orderInfo.setHospitalId(SpUtil.getOrderString(mContext, "hospitalid"));
        // The order id is not known yet; it is set once locking the order succeeds.
        payParams = new PayInitParams();
        payParams.setBizType("000201");
        payParams.setChannelType("08");
        payParams.setDescribe("");
        payParams.setOrderType("0");
        // Both lists start empty here because loadMatchedPatients only appends to them.
        hospitalNames = new LinkedList<>();
        matchedPatients = new LinkedList<>();
        loadMatchedPatients();
    }

    /**
     * 按医院名称筛选缓存中的就诊人
     */
    private void loadMatchedPatients() {
        // Hospital names come from the cached hospital list; when that list is missing or empty,
        // matching falls back to the current order's hospital name.
        String hospitalData = SpUtil.getNetString(mContext, "other_hospital_id_data");
        if (!TextUtils.isEmpty(hospitalData)) {              //将缓存中每个医院名称放入列表中
            Hospitals hospitalsData = JsonUtil.fromJson(hospitalData, Hospitals.class);
            if (hospitalsData != null) {
                for (Hospitals.DataEntity entity : hospitalsData.getData()) {
                    hospitalNames.add(entity.getHospitalName());
                }
            }
        }
        String pre_patientData = SpUtil.getNetString(mContext, "get_patient_cache");
        PatientInfo patientData = JsonUtil.fromJson(pre_patientData, PatientInfo.class);
        if (patientData != null) {
            // A patient matches when either name contains the other. For example, hospital "City
            // Hospital" matches a patient at "City". The break adds each patient at most once,
            // even when several hospitals match.
            if (hospitalNames.size() != 0) {
                for (PatientInfo.DataEntity patient : patientData.getData()) {
                    String currPatientHospital = patient.getHospitalName();
                    for (String name : hospitalNames) {
                        if (currPatientHospital != null && (name.equals(currPatientHospital) || name.contains(currPatientHospital) || currPatientHospital.contains(name))) {
                            matchedPatients.add(patient);
                            break;
                        }
                    }
                }
            } else {
                String hospital = SpUtil.getOrderString(mContext, "hospitalName");
                for (PatientInfo.DataEntity patient : patientData.getData()) {
                    String currPatientHospital = patient.getHospitalName();
                    // Patients or orders without a hospital name are skipped, since the
                    // containment checks need both strings.
                    if (hospital == null || currPatientHospital == null) {
                        continue;
                    }
                    if (hospital.equals(currPatientHospital) || hospital.contains(currPatientHospital) || currPatientHospital.contains(hospital)) {
                        matchedPatients.add(patient);
                    }
                }
            }
        }
    }

    /**
     * 控件初始化
     */
    private void init() {
        // The row and the button share this onClick, which tells them apart by view id.
        mBtnSelectPatient.setOnClickListener(this);
        mChooseRoot.setOnClickListener(this);
        // One adapter is created here and reused by every popup that showPatientPopup builds.
        patientAdapter = new ConfirmOrderPatientListAdapter(this);
    }

    /**
     * 创建选择就诊人的弹窗
     */
    public void showPatientPopup() {
        // Each call builds a new popup but does not show it; callers call showAtLocation and then
        // dim the window.
        View view = View.inflate(this, R.layout.pop_select_item, null);
        MyListView patientList = (MyListView) view.findViewById(R.id.listView);
        RelativeLayout root = (RelativeLayout) view.findViewById(R.id.root);
        view.findViewById(R.id.bt_add_medicalcard).setOnClickListener(new ConfirmOrderAddPatientClickListener(this));
        view.findViewById(R.id.close_root).setOnClickListener(new ConfirmOrderPopupCloseClickListener(this));
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int mScreenHeight = dm.heightPixels;
        int mScreenWidth = dm.widthPixels;
        patientPopup = new PopupWindow(view);
        patientPopup.setWidth(mScreenWidth);
        // The popup takes 65% of the screen height, for example 1920 px gives 1248 px.
        patientPopup.setHeight((int) (mScreenHeight * 0.65));
        patientPopup.setOutsideTouchable(false);
        // Being focusable lets the popup take touches and the back key while it is open; the
        // transparent background drawable goes with this setting.
        patientPopup.setFocusable(true);
        patientPopup.setAnimationStyle(R.style.AnimBottom);
        patientPopup.setOnDismissListener(new ConfirmOrderPopupDismissListener(this));
        ColorDrawable dw = new ColorDrawable(0x00000000);
        patientPopup.setBackgroundDrawable(dw);
        view.setOnTouchListener(new ConfirmOrderPopupTouchListener(this, root));
        patientList.setAdapter(patientAdapter);
    }

    /**
     * Changes the alpha of the whole activity window; 0.6 is used while the patient popup is open.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 6 is checked before any null check on data, so that result must carry a
        // "save_patient_key" extra.
        if (resultCode == 6) {//添加就诊人信息
            //添加完就诊人需要重新装载
            matchedPatients.clear();
            loadMatchedPatients();

            // With state 1, the next button click confirms the order instead of opening the popup.
            patientState = 1;//更改就诊人状态
            mPatientInfo.setVisibility(View.VISIBLE);
            mBtnSelectPatient.setText("确认订单");
            SavePatient patientInfo = data.getParcelableExtra("save_patient_key");//在就诊人界面填充完信息，直接拿到传递的就诊人
            mPatientName.setText(patientInfo.getData().getName());
            mIdCardNo.setText(patientInfo.getData().getMedicalCardNo());
            // The patient's medical card number is what goes into the order's id card field.
            orderInfo.setIdCardNo(patientInfo.getData().getMedicalCardNo());
            orderInfo.setPatientId(patientInfo.getData().getId());
        } else if (data != null && data.getExtras() != null) {
            // 支付结果返回，弹窗不可取消
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setOnKeyListener(new ConfirmOrderKeyListener(this));
            payResult = data.getExtras().getString("pay_result");
            // pay_result is compared without regard to case. "success" asks for the order message
            // and schedules a task after 3 s, while "cancel" and "fail" schedule tasks after 2 s.
            // Any other value shows nothing.
            if (payResult != null && payResult.equalsIgnoreCase("success")) {
                mDialog.show();
                mDialog.setMessage("支付成功，请稍后");
                OrderNetUtil.getOrderMessage(orderId);
                Timer timer = new Timer();
                ConfirmOrderPaySuccessDelayTask task = new ConfirmOrderPaySuccessDelayTask(this);
                timer.schedule(task, 3000);//延时3秒的任务
            } else if (payResult != null && payResult.equalsIgnoreCase("cancel")) {
                mDialog.show();
                mDialog.setMessage("支付取消，可在我的挂号单查看");
                Timer timer = new Timer();
                ConfirmOrderDismissRetryTask task = new ConfirmOrderDismissRetryTask(this);
                timer.schedule(task, 2000);//延时2秒的任务
            } else if (payResult != null && payResult.equalsIgnoreCase("fail")) {
                mDialog.show();
                mDialog.setMessage("支付失败");
                Timer timer = new Timer();
                ConfirmOrderDismissLaterTask task = new ConfirmOrderDismissLaterTask(this);
                timer.schedule(task, 2000);//延时2秒的任务
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The patient row always opens the picker, whatever patientState is.
            case R.id.rl_selectpatient://可以选择患者
                showPatientPopup();
                // The popup is anchored to the bottom of the button's window, and the window
                // behind it is dimmed to 0.6.
                patientPopup.showAtLocation(mBtnSelectPatient, Gravity.BOTTOM, 0, 0);
                backgroundAlpha(0.6f);
                break;
            case R.id.btn_select_treatpatient:
                //按钮有两种状态，未选就诊人时弹出选择界面，已选就诊人时确认订单
                if (patientState == 0/*选择就诊人状态*/) {
                    showPatientPopup();
                    patientPopup.showAtLocation(mBtnSelectPatient, Gravity.BOTTOM, 0, 0);
                    backgroundAlpha(0.6f);
                } else if (patientState == 1/*确认订单状态*/) {
                    startValidOrder();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so the bound ids exist.
        setContentView(R.layout.activity_confirm_order);
        ButterKnife.bind(this);
        setNavBarTitle("订单确认");
        EventBus.getDefault().register(this);
        // A value of "1" in mTag makes a successful validation call lockTodayOrder instead of
        // lockOrder.
        mTag = SpUtil.getOrderString(this, "hospitals_load_key");
        // mContext must be set before init and fillOrderInfo, which read preferences through it;
        // it holds the application context, not the activity.
        mContext = BaseApplication.getContext();
        init();
        fillOrderInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching the activity after it is destroyed; mDialog is
        // declared outside this class.
        EventBus.getDefault().unregister(this);
        mDialog.dismiss();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(BaseEvent mBaseEvent) {
        String eventKey = mBaseEvent.getEventKey();
        if ("valid_order_start".equals(eventKey)) {//开始对订单合法性进行验证
            // Each confirmation resets flag and shows the progress dialog. payType then picks the
            // step: 0 validates the order, 1 asks to initialise payment for the already locked
            // order, and 2 starts the payment again with the stored unionTn.
            flag = false;
            mDialog.show();
            mDialog.setMessage("订单提交中");
            mDialog.setOnKeyListener(new ConfirmOrderBackKeyListener(this));
            if (payType == 0) {//从验证订单开始
                OrderNetUtil.validOrder(orderInfo);
            } else if (payType == 1) {//从初始化支付订单开始
                PaymentNetUtil.initOrder(payParams);
            } else if (payType == 2) {//走银联流程
                UPPayInfo payInfo = new UPPayInfo();
                payInfo.setOrderInfo(unionTn);
                payInfo.setUseTestMode("00");
                new UPPayHandler(this).startPay(payInfo);
            }
        } else if ("valid_order_success".equals(eventKey)) {//订单有效，接下来进行预约
            // Only when flag is false does a valid order go on to be locked; otherwise the flag is
            // just cleared.
            if (!flag) {
                if ("1".equals(mTag)) {
                    OrderNetUtil.lockTodayOrder(orderInfo);
                } else {
                    OrderNetUtil.lockOrder(orderInfo);
                }
            } else {
                flag = false;
            }
        } else if ("valid_order_false".equals(eventKey)) {//业务逻辑上的失败
            // A "false" event carries the server's message as its data, while a "fail" event shows
            // the generic data_error string. Both schedule a task after 1600 ms.
            mDialog.setMessage(mBaseEvent.getEventData().toString());
            Timer timer = new Timer();
            ConfirmOrderDismissWaitTask task = new ConfirmOrderDismissWaitTask(this);
            timer.schedule(task, 1600);//延时1.6秒的任务
        } else if ("valid_order_fail".equals(eventKey)) {//数据错误
            mDialog.setMessage(getString(R.string.data_error));
            Timer timer = new Timer();
            ConfirmOrderDismissPollTask task = new ConfirmOrderDismissPollTask(this);
            timer.schedule(task, 1600);//延时1.6秒的任务
        } else if ("lock_order_success".equals(eventKey)) {//发起预约成功
            if (flag) {
                // Both branches store the order id in orderId and payParams; only when flag is
                // false does payment init start at once.
                orderId = mBaseEvent.getEventData().toString();
                payParams.setOrderId(orderId);
                flag = false;
                Log.d("OrderId", mBaseEvent.getEventData().toString());
            } else {
                orderId = mBaseEvent.getEventData().toString();
                payParams.setOrderId(orderId);
                PaymentNetUtil.initOrder(payParams);
                Log.d("OrderId", mBaseEvent.getEventData().toString());
            }
            // The order id is recorded under the card number currently shown.
            cardOrderIds.put(mIdCardNo.getText().toString(), orderId);
            // From now on, a repeated confirmation skips validation and locking and only
            // initialises payment, so the order is not locked twice.
            payType = 1;

        } else if ("lock_order_false".equals(eventKey)) {//业务逻辑上的结果错误
            // Lock and init failures clear flag so the next confirmation starts normally.
            flag = false;
            mDialog.setMessage(mBaseEvent.getEventData().toString());
            Timer timer = new Timer();
            ConfirmOrderDismissHoldTask task = new ConfirmOrderDismissHoldTask(this);
            timer.schedule(task, 1600);//延时1.6秒的任务
        } else if ("lock_order_fail".equals(eventKey)) {//数据错误
            flag = false;
            mDialog.setMessage(getString(R.string.data_error));
            Timer timer = new Timer();
            ConfirmOrderDismissCheckTask task = new ConfirmOrderDismissCheckTask(this);
            timer.schedule(task, 1600);//延时1.6秒的任务
        } else if ("init_union_order_success".equals(eventKey)) {//取得银联流水号，并调起银联支付
            // With flag set, the serial number is stored and payType becomes 2 without starting
            // payment, so the next confirmation starts it.
            if (flag) {
                InitUnion union = JsonUtil.fromJson(mBaseEvent.getEventData().toString(), InitUnion.class);
                unionOrderId = union.getData().getOrderId();
                unionTn = union.getData().getTn();
                flag = false;
                payType = 2;
            } else {
                InitUnion union = JsonUtil.fromJson(mBaseEvent.getEventData().toString(), InitUnion.class);
                // A reply without data leaves payType at 1, so the next confirmation asks for
                // payment init again.
                if (union.getData() != null) {
                    unionOrderId = union.getData().getOrderId();
                    unionTn = union.getData().getTn();
                    // Set only when the reply has data, so the next confirm calls UPPayHandler directly.
                    payType = 2;
                    UPPayInfo payInfo = new UPPayInfo();
                    payInfo.setOrderInfo(unionTn);
                    payInfo.setUseTestMode("00");
                    new UPPayHandler(this).startPay(payInfo);
                    // The progress dialog is closed once payment has been handed to UPPayHandler.
                    mDialog.dismiss();
                } else {
                    // The failure message stays up until the task scheduled 2 s later runs.
                    mDialog.setMessage("订单提交失败，请稍后再试");
                    Timer timer = new Timer();
                    ConfirmOrderDismissTask task = new ConfirmOrderDismissTask(this);
                    timer.schedule(task, 2000);//延时两秒的任务
                }
            }
        } else if ("init_union_order_false".equals(eventKey)) {//业务逻辑上的结果错误
            flag = false;
            mDialog.setMessage(mBaseEvent.getEventData().toString());
            Timer timer = new Timer();
            ConfirmOrderDismissTimerTask task = new ConfirmOrderDismissTimerTask(this);
            timer.schedule(task, 1600);//延时1.6秒的任务
        } else if ("init_union_order_fail".equals(eventKey)) {//数据错误
            flag = false;
            mDialog.setMessage(getString(R.string.data_error));
            Timer timer = new Timer();
            ConfirmOrderDismissDelayTask task = new ConfirmOrderDismissDelayTask(this);
            timer.schedule(task, 1600);//延时1.6秒的任务
        }
        // 支付回调
        else if ("pay_callback_success".equals(eventKey)) {
            // On success the order id is passed to the result screen, and this activity finishes
            // so it is not returned to.
            mDialog.dismiss();
            Intent intent = new Intent(this, RegResultDetailActivity.class);
            intent.putExtra("orderId", orderId);
            startActivity(intent);
            finish();
        } else if ("pay_callback_false".equals(eventKey) || "pay_callback_fail".equals(eventKey)) {
            // count starts at 0, so the first three failed replies (count 0, 1 and 2) each
            // schedule a task after 1.5 s. The fourth, with count 3, opens
            // MyRegistrationFormActivity and finishes.
            if (count > 2) {
                startActivity(new Intent(this, MyRegistrationFormActivity.class));
                mDialog.dismiss();
                finish();
            } else {
                count++;
                Timer timer = new Timer();
                ConfirmOrderPaySuccessTask task = new ConfirmOrderPaySuccessTask(this);
                timer.schedule(task, 1500);//延时1.5秒的任务
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The popup exists only after it has been opened once, so it may still be null here;
        // dismissing it on pause keeps it from staying attached to a window that is no longer in
        // front.
        if (patientPopup != null) patientPopup.dismiss();
    }
}
