/*
 * Lists the clinic payment, guide, order and payment callback endpoints as enum constants with a
 * path and a verb. getUrl prefixes the fixed base, and paths ending in "=" or "/" expect a value
 * appended.
 */
package com.brinovan.cup.health.http.service;

import com.brinovan.cup.health.core.RequestEnumInterface;

/**
 * Its endpoints are listed in the nested enum PaymentRequest.
 */
public interface PaymentService {
    public enum PaymentRequest implements RequestEnumInterface {

        getPayedClinicList("/v1/user/payment/getClinicList", "POST"),
        /**
         * Ends in "guideId=", so the guide id is concatenated after getUrl's result.
         */
        getGuide("/v2/user/payment/getGuide?guideId=", "GET"),
        getPaymentDetailV2("/v2/opc/hospitals/order/detailnew/", "GET"),
        /**
         * The query key is "testTag=", and its value is appended to the URL.
         */
        getNotPayClinicList("/v1/user/payment/orders?testTag=", "GET"),
        getPaymentDetail("/v2/user/payment/order/detail/", "GET"),
        initOrder("/v2/pay/pay/initOrder", "POST"),
        getPayWay("/v1/pay/payWay/getLocalPayWayByOrderTypeAndPatientId", "POST"),
        /**
         * Same path as OrderRequest.canCelOrders but without the "?orderId=" query.
         */
        cancelOrder("/v1/pay/pay/mobileRefund", "POST"),
        paySuccessCallback("/v1/pay/pay/mobileCallBack", "POST");

        private String mUrl;
        private String mHttpMethod;

        PaymentRequest(String url, String httpMethod) {
            mUrl = url;
            mHttpMethod = httpMethod;
        }

        @Override
        public String getHttpMethod() {
            return mHttpMethod;
        }

        @Override
        public String getUrl() {

            return "https://service.example/api" + mUrl;
        }
    }
}
