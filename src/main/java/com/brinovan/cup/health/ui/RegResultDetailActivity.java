/*
 * Shows the result of a booking by rendering the order's details into a summary line and a note
 * block. onCreate reads a cached JSON string and the orderId, then loadOrderDetail either parses
 * the cache at once or posts "order_msg_start", whose handler calls OrderNetUtil. A successful
 * response is rendered. Null data, or a fourth false or fail result, opens OrderDetailsActivity
 * for the orderId and finishes this screen. The back key starts HomeActivity2.
 */
package com.brinovan.cup.health.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.core.BaseCustomBarActivity;
import com.brinovan.cup.health.core.BaseEvent;
import com.brinovan.cup.health.http.model.response.RegResult;
import com.brinovan.cup.health.http.request.OrderNetUtil;
import com.brinovan.cup.health.utils.JsonUtil;
import com.brinovan.cup.health.utils.SpUtil;

import de.greenrobot.event.EventBus;

public class RegResultDetailActivity extends BaseCustomBarActivity {


    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.detail)
    TextView mDetail;
    @Bind(R.id.button)
    Button mButton;
    @Bind(R.id.note)
    TextView mNote;
    @Bind(R.id.root)
    LinearLayout mRoot;

    /**
     * Set from the cache or from a success response; showOrderDetail reads it without a null
     * check.
     */
    private RegResult.DataEntity orderData;
    String orderId;
    /**
     * Counts the retries sent so far and is never reset within this activity.
     */
    private int count;
    private String cachedOrderMsg;

    /**
     * mBack belongs to the base class and gets its click listener here.
     */
    private void initViews() {
        mTitle.setText("预约成功");
        mButton.setOnClickListener(new RegResultDetailOrderClickListener(this));
        mBack.setOnClickListener(new RegResultDetailHomeClickListener(this));
    }

    /**
     * 请求订单信息
     */
    private void requestOrderMessage() {
        BaseEvent event = new BaseEvent("order_msg_start");
        EventBus.getDefault().post(event);
    }

    /**
     * A non-empty cache is parsed with the same RegResult shape as the network response and shown
     * without any request; a null or empty cache falls back to the EventBus request.
     */
    private void loadOrderDetail() {
        if (!TextUtils.isEmpty(cachedOrderMsg)) {
            orderData = JsonUtil.fromJson(cachedOrderMsg, RegResult.class).getData();
            showOrderDetail();
        } else {
            requestOrderMessage();
        }
    }
    /**
     * Renders the same way as showOrderDetail, except that only a null printMsg skips the split,
     * so an empty one still goes through it.
     */
    private void showPrintMsgDetail(){
        if(orderData.getPrintMsg()!=null){
            String detailMsg="";
            // The pipe is escaped because split takes a regular expression.
            String[] msgArray = orderData.getPrintMsg().split("\\|");
            for (int detailIndex = 0; detailIndex < msgArray.length; detailIndex++) {
                if (msgArray[detailIndex] != null && msgArray[detailIndex].contains("诊室位置")) {
                    detailMsg = msgArray[detailIndex];
                    break;
                }
            }
            StringBuilder sb=new StringBuilder();
            boolean isWarm=false;
            for (int noteIndex=0;noteIndex<msgArray.length;noteIndex++){
                if (msgArray[noteIndex]!=null){
                    if (msgArray[noteIndex].contains("温馨提醒")||msgArray[noteIndex].contains("温馨提示")){
                        if (!isWarm){
                            isWarm=true;
                        }
                    }
                }
                if (isWarm){
                    sb.append(msgArray[noteIndex]+"\n");
                }
            }
            mDetail.setText("您已预约" + orderData.getHospitalName() + orderData.getDeptName() + orderData.getDoctorName() + orderData.getRegDate() + "开诊的订单。"+detailMsg);
            mNote.setText(sb.toString());
        }else {
            mDetail.setText("您已预约" + orderData.getHospitalName() + orderData.getDeptName() + orderData.getDoctorName() + orderData.getRegDate() + "开诊的订单。");
        }
    }

    private void showOrderDetail() {
        //在这里进行对数据进行处理解析。来处理
        if (!TextUtils.isEmpty(orderData.getPrintMsg())) {
            String detailMsg="";
            // Example: "a|诊室位置X|温馨提示Y|b" yields detailMsg "诊室位置X" from the first part containing
            // 诊室位置.
            String[] msgArray = orderData.getPrintMsg().split("\\|");
            for (int detailIndex = 0; detailIndex < msgArray.length; detailIndex++) {
                if (msgArray[detailIndex] != null && msgArray[detailIndex].contains("诊室位置")) {
                    detailMsg = msgArray[detailIndex];
                    break;
                }
            }

            // Once a part contains either tip marker, that part and every later part are appended
            // with a newline; for the example above the note is "温馨提示Y\nb\n".
            StringBuilder sb=new StringBuilder();
            boolean isWarm=false;
            for (int noteIndex=0;noteIndex<msgArray.length;noteIndex++){
                if (msgArray[noteIndex]!=null){
                    if (msgArray[noteIndex].contains("温馨提醒")||msgArray[noteIndex].contains("温馨提示")){
                        if (!isWarm){
                            isWarm=true;
                        }
                    }
                }
                if (isWarm){
                    sb.append(msgArray[noteIndex]+"\n");
                }
            }
            // The hospital, department, doctor and date are joined with no separators, followed by
            // the room part when one was found.
            mDetail.setText("您已预约" + orderData.getHospitalName() + orderData.getDeptName() + orderData.getDoctorName() + orderData.getRegDate() + "开诊的订单。"+detailMsg);
            mNote.setText(sb.toString());
        } else {
            mDetail.setText("您已预约" + orderData.getHospitalName() + orderData.getDeptName() + orderData.getDoctorName() + orderData.getRegDate() + "开诊的订单。");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_detail);
        ButterKnife.bind(this);
        // Registered before loadOrderDetail so that the start event posted there reaches this
        // activity.
        EventBus.getDefault().register(this);
        setNavBarTitle("挂号成功");
        cachedOrderMsg = SpUtil.getNetString(this, "order_msg_chche");
        orderId = getIntent().getStringExtra("orderId");
        initViews();
        loadOrderDetail();
        // Runs after loadOrderDetail, by which time the cached string is already held in
        // cachedOrderMsg.
        SpUtil.clearOrderItems(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(BaseEvent event) {
        String eventKey = event.getEventKey();
        if ("order_msg_start".equals(eventKey)) {
            mDialog.show();
            mDialog.setMessage("数据加载中");
            // The content stays hidden until a success event makes it visible again.
            mRoot.setVisibility(View.GONE);
            OrderNetUtil.getOrderMessage(orderId);
        } else if ("order_msg_success".equals(eventKey)) {
            mDialog.dismiss();
            mRoot.setVisibility(View.VISIBLE);
            orderData = JsonUtil.fromJson(event.getEventData().toString(), RegResult.class).getData();
            if (orderData != null) {
                showOrderDetail();
            } else {
                // Fallback when the response has no data: OrderDetailsActivity receives the
                // orderId as "order_detail" and 3 as "back_reg_form".
                Intent i = new Intent(RegResultDetailActivity.this, OrderDetailsActivity.class);
                i.putExtra("order_detail", orderId);
                i.putExtra("back_reg_form", 3);
                startActivity(i);
                finish();
            }
        } else if ("order_msg_false".equals(eventKey)) {
            // count starts at 0 and is shared by the false and fail results; each of the first three
            // sends the request again, and the fourth redirects to the order details.
            if (count > 2) {
                mDialog.dismiss();
                Intent i = new Intent(RegResultDetailActivity.this, OrderDetailsActivity.class);
                i.putExtra("order_detail", orderId);
                i.putExtra("back_reg_form", 3);
                startActivity(i);
                finish();
            } else {
                count++;
                OrderNetUtil.getOrderMessage(orderId);
            }
        } else if ("order_msg_fail".equals(eventKey)) {
            // The loading dialog stays up across retries and is dismissed only when the fourth
            // result gives up.
            if (count > 2) {
                mDialog.dismiss();
                Intent i = new Intent(RegResultDetailActivity.this, OrderDetailsActivity.class);
                i.putExtra("order_detail", orderId);
                i.putExtra("back_reg_form", 3);
                startActivity(i);
                finish();
            } else {
                count++;
                OrderNetUtil.getOrderMessage(orderId);
            }
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent=new Intent(RegResultDetailActivity.this,HomeActivity2.class);
            startActivity(intent);
        }
        // Starts HomeActivity2 on back and returns false, reporting the key as not handled here.
        return false;
    }
}
