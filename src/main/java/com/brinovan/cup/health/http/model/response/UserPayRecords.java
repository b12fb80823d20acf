/*
 * Holds one parsed page of payment records with errorMsg beside it. Each record keeps its order
 * data and display texts as raw strings, filled by reflection from JSON.
 */
package com.brinovan.cup.health.http.model.response;

import java.util.List;

/**
 * One page of the user's payment records. dataMsg is "orderId|?|amount|status|time".
 */
public class UserPayRecords {
    private DataEntity data;
    private String errorMsg;

    public DataEntity getData() {
        return data;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public static class DataEntity {
        /**
         * An int, so a missing value reads as 0, while a missing pageList stays null.
         */
        private int totalPage;
        private List<PageListEntity> pageList;

        public int getTotalPage() {
            return totalPage;
        }

        public List<PageListEntity> getPageList() {
            return pageList;
        }

        public static class PageListEntity {
            private String orderId;
            /**
             * Raw text; no order types are defined here.
             */
            private String orderType;
            /**
             * Kept whole; this class does no splitting or number parsing.
             */
            private String dataMsg;
            /**
             * Raw HTML text, not rendered here.
             */
            private String htmlMsg;
            private String hospitalName;
            private String cardNo;

            public String getOrderId() {
                return orderId;
            }

            public String getOrderType() {
                return orderType;
            }

            public String getDataMsg() {
                return dataMsg;
            }

            public String getHtmlMsg() {
                return htmlMsg;
            }

            public String getHospitalName() {
                return hospitalName;
            }

            public String getCardNo() {
                return cardNo;
            }
        }
    }
}
