/*
 * Holds the parsed list of registration orders with errorMsg beside it. Each entry keeps its
 * display texts as raw strings and is filled only by reflection from JSON, so omitted fields stay
 * null, 0 or false.
 */
package com.brinovan.cup.health.http.model.response;

import java.util.List;

/**
 * The user's registration orders. dataMsg holds "|"-separated fields, the fifth the visit time and the last the order time.
 */
public class Orders {
    private List<DataEntity> data;
    private String errorMsg;

    public List<DataEntity> getData() {
        return data;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public static class DataEntity {
        private String orderId;
        /**
         * Kept as one raw string; this class does no splitting.
         */
        private String dataMsg;
        private String hospitalName;
        private String deptName;
        private String doctorName;
        private String personName;
        /**
         * Raw text; no status values are defined here.
         */
        private String status;
        /**
         * An int, so a missing number reads as 0.
         */
        private int orderNum;
        private String personCardNumber;
        /**
         * False when absent. The getter is getCanPay rather than isCanPay, but parsing goes by the
         * field name.
         */
        private boolean canPay;

        public String getOrderId() {
            return orderId;
        }

        public String getDataMsg() {
            return dataMsg;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public String getDeptName() {
            return deptName;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public String getPersonName() {
            return personName;
        }

        public String getStatus() {
            return status;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public String getPersonCardNumber() {
            return personCardNumber;
        }

        public boolean getCanPay() {
            return canPay;
        }
    }
}
