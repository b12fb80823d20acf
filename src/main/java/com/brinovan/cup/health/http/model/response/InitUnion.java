/*
 * Holds the parsed payment-order answer; both strings come straight from JSON, and nothing here
 * checks that either is present.
 */
package com.brinovan.cup.health.http.model.response;

/**
 * A payment order opened for UnionPay: its id and the transaction number (tn).
 */
public class InitUnion {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String orderId;
        private String tn;

        public String getOrderId() {
            return orderId;
        }

        public String getTn() {
            return tn;
        }
    }
}
