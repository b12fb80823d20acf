/*
 * Lists the order validation, locking, refund and listing endpoints as enum constants with a path
 * and a verb. getUrl prefixes the fixed base, and paths ending in "=" or "/" are completed by
 * appending a value.
 */
package com.brinovan.cup.health.http.service;

import com.brinovan.cup.health.core.RequestEnumInterface;

/**
 * Its endpoints are listed in the nested enum OrderRequest.
 */
public interface OrderService {
    public enum OrderRequest implements RequestEnumInterface {

        checkValidOrder("/v2/opc/orders/valid", "POST"),
        lockOrder("/v2/opc/orders/lock", "POST"),
        lockTodayOrder("/v2/opc/orders/lockToday", "POST"),
        /**
         * Shares the "/v1/pay/pay/mobileRefund" path with PaymentRequest.cancelOrder, but this
         * constant ends in "?orderId=" so the order id goes into the query.
         */
        canCelOrders("/v1/pay/pay/mobileRefund?orderId=", "POST"),
        getOrders("/v1/user/orders", "GET"),
        getOrdersV2("/v2/user/orders", "GET"),
        /**
         * The trailing slash means the order's path segment is appended; getOrders has the same
         * path without it.
         */
        getOrderDetails("/v1/user/orders/", "GET"),
        getOrderMessage("/v1/pay/pay/getOrderMessageByBussOrderId?bussOrderId=", "POST"),
        getOrderDetailsV2("/v2/user/orders/", "GET"),
        getInPatOrders("/v1/user/inPat/orders", "GET");

        private String mUrl;
        private String mHttpMethod;

        OrderRequest(String url, String httpMethod) {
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
