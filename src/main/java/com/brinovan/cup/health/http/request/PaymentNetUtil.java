/*
 * Starts outpatient-payment requests through HttpRequestHelper and reports results only as
 * EventCallback events. Bodies come from three sources: caller objects serialized to JSON, an
 * orderId form, or a page form. Detail lookups append an id to the constant's URL. The _Detail and
 * _FD variants hit the same endpoints as their plain twins and differ only in the event names they
 * publish.
 */
package com.brinovan.cup.health.http.request;

import com.brinovan.cup.health.http.HttpRequestHelper;
import com.brinovan.cup.health.http.model.request.PayInitParams;
import com.brinovan.cup.health.http.model.request.PayedBody;
import com.brinovan.cup.health.http.service.PaymentService.PaymentRequest;
import com.brinovan.cup.health.http.service.UserService.UserRequest;
import com.brinovan.cup.health.utils.JsonUtil;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.RequestBody;

/**
 * 功能：门诊缴费、支付相关网络请求。
 */
public class PaymentNetUtil {

    /**
     * 待缴费列表 → get_not_pay_*。
     */
    public static void getNotPayClinicList() {
        PaymentRequest r = PaymentRequest.getNotPayClinicList;
        HttpRequestHelper.getInstance().asyncOkHttpRequest(r.getHttpMethod(), r.getUrl(), r.name(), new EventCallback("get_not_pay"));
    }

    /**
     * 已缴费列表（JSON PayedBody）→ get_pay_*。
     */
    public static void getPayedClinicList(PayedBody payedBody) {
        PaymentRequest r = PaymentRequest.getPayedClinicList;
        // The caller's PayedBody is serialized as given, and this method adds nothing to it.
        HttpRequestHelper.getInstance().asyncOkHttpRequest(r, JsonUtil.toJson(payedBody), r.name(), new EventCallback("get_pay"));
    }

    /**
     * 初始化银联订单（JSON PayInitParams）→ init_union_order_*。
     */
    public static void initOrder(PayInitParams params) {
        PaymentRequest r = PaymentRequest.initOrder;
        HttpRequestHelper.getInstance().asyncOkHttpRequest(r, JsonUtil.toJson(params), r.name(), new EventCallback("init_union_order"));
    }

    /**
     * 同 initOrder，供缴费详情页 → init_union_order_success_detail / _false_detail / _fail_detail。
     */
    public static void initOrder_Detail(PayInitParams params) {
        // This uses the same constant and JSON as initOrder. It passes three full event names
        // instead of one prefix, so a detail page can listen for its own success, false and fail
        // events without also catching replies meant for initOrder.
        PaymentRequest r = PaymentRequest.initOrder;
        HttpRequestHelper.getInstance().asyncOkHttpRequest(r, JsonUtil.toJson(params), r.name(), new EventCallback(
                "init_union_order_success_detail", "init_union_order_false_detail", "init_union_order_fail_detail"));
    }

    /**
     * 支付成功回调（表单 orderId）→ pay_callback_*。
     */
    public static void paySuccessCallback(String orderId) {
        PaymentRequest r = PaymentRequest.paySuccessCallback;
        HttpRequestHelper.getInstance().asyncOkHttpRequest(r, orderForm(orderId), r.name(), new EventCallback("pay_callback"));
    }

    /**
     * 同 paySuccessCallback，供缴费详情页 → pay_callback_success_fd / _false_fd / _fail_fd。
     */
    public static void paySuccessCallback_FD(String orderId) {
        PaymentRequest r = PaymentRequest.paySuccessCallback;
        // This is the same split as initOrder_Detail: one server call, with separate event names
        // for the detail page.
        HttpRequestHelper.getInstance().asyncOkHttpRequest(r, orderForm(orderId), r.name(), new EventCallback(
                "pay_callback_success_fd", "pay_callback_false_fd", "pay_callback_fail_fd"));
    }

    /**
     * 缴费指引（guideId 接在 URL 后）→ get_guide_*。
     */
    public static void getGuide(String guideId) {
        PaymentRequest r = PaymentRequest.getGuide;
        // guideId is appended with no separator or encoding, so the constant's URL must already
        // end where the id goes. A null id appends "null".
        HttpRequestHelper.getInstance().asyncOkHttpRequest(r.getHttpMethod(), r.getUrl() + guideId, r.name(), new EventCallback("get_guide"));
    }

    /**
     * 缴费明细（id 接在 URL 后）→ get_pay_detail_*。
     */
    public static void getPaymentDetail(String payDetailId) {
        PaymentRequest r = PaymentRequest.getPaymentDetail;
        HttpRequestHelper.getInstance().asyncOkHttpRequest(r.getHttpMethod(), r.getUrl() + payDetailId, r.name(), new EventCallback("get_pay_detail"));
    }

    /**
     * 新版缴费明细（id 接在 URL 后）→ get_pay_detail_*。
     */
    public static void getPaymentDetailV2(String payDetailId) {
        PaymentRequest r = PaymentRequest.getPaymentDetailV2;
        // Only the constant differs from getPaymentDetail. Both publish under get_pay_detail, so
        // listeners of that prefix receive replies from either endpoint in the same way.
        HttpRequestHelper.getInstance().asyncOkHttpRequest(r.getHttpMethod(), r.getUrl() + payDetailId, r.name(), new EventCallback("get_pay_detail"));
    }

    /**
     * 用户缴费记录（表单 page、pageSize）→ user_record_*。
     */
    public static void getListUserPayItemPageList(int page, int pageSize) {
        RequestBody body = new FormEncodingBuilder().add("page", "" + page).add("pageSize", "" + pageSize).build();
        // The constant comes from UserRequest, even though this call sits with the payment calls.
        UserRequest r = UserRequest.getListUserPayItemPageList;
        HttpRequestHelper.getInstance().asyncOkHttpRequest(r, body, r.name(), new EventCallback("user_record"));
    }

    /**
     * Both paySuccessCallback variants use this, so they send the same single-field form.
     */
    private static RequestBody orderForm(String orderId) {
        return new FormEncodingBuilder().add("orderId", orderId).build();
    }
}
