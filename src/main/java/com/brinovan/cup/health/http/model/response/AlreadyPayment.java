/*
 * Response body for paid bills: data holds the page count and the entries of this page. There are
 * no setters, so a reflection-based parser fills the fields, and each field name must match its
 * JSON key.
 */
package com.brinovan.cup.health.http.model.response;

import java.util.List;

/**
 * One page of paid clinic bills. Amounts are in fen.
 */
public class AlreadyPayment {
    /**
     * Stays null when the response has no data object.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * 0 when the key is absent.
         */
        private int totalPage;
        /**
         * Null when the key is absent.
         */
        private List<PageListEntity> pageList;

        public int getTotalPage() {
            return totalPage;
        }

        public List<PageListEntity> getPageList() {
            return pageList;
        }

        public static class PageListEntity {
            private String id;
            private String patientName;
            private String payStatus;
            private String visitNo;
            private String hospitalName;
            private String deptName;
            private String doctorName;
            private String infoRmk;
            /**
             * In fen; for example, 1250.0 is 12.50 yuan.
             */
            private double totalAmount;
            private double medicareAmount;
            private double selfPay;

            public String getId() {
                return id;
            }

            public String getPatientName() {
                return patientName;
            }

            public String getPayStatus() {
                return payStatus;
            }

            public String getVisitNo() {
                return visitNo;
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

            public String getInfoRmk() {
                return infoRmk;
            }

            public double getTotalAmount() {
                return totalAmount;
            }

            public double getMedicareAmount() {
                return medicareAmount;
            }

            public double getSelfPay() {
                return selfPay;
            }
        }
    }
}
