/*
 * Holds one registration result: a success flag, Object-typed error fields and tag, and a single
 * nested DataEntity rather than a list. Each accessor reads or writes one private field without
 * checks. data stays null until setData runs, so a caller must test it before reading any entry
 * field. Within DataEntity, hospitalId is the only int and showBarcode the only boolean,
 * defaulting to 0 and false, and every other field defaults to null.
 */
package com.brinovan.cup.health.http.model.response;

public class RegResult {

    /**
     * Typed Object, so the stored value's type is known only at runtime, and null is allowed.
     */
    private Object errorCode;
    private Object errorMsg;
    private Object tag;
    private boolean success;
    /**
     * A single entry, whereas QueueInfo's data holds a list of entries.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public Object getErrorCode() {
        return errorCode;
    }

    public Object getErrorMsg() {
        return errorMsg;
    }

    public Object getTag() {
        return tag;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setErrorCode(Object errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(Object errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public static class DataEntity {
        private int hospitalId;
        private String hospitalName;
        /**
         * orderId, orderNum and hisOrderId are three separate Strings; nothing here links them or
         * derives one from another.
         */
        private String orderId;
        private String deptName;
        private String doctorName;
        private String cardNo;
        private String regDate;
        private String orderNum;
        private String patientName;
        private String hisOrderId;
        /**
         * guideMsg is the only Object-typed entry field, while dataMsg, htmlMsg and printMsg are
         * Strings, so only this one needs a runtime type check.
         */
        private Object guideMsg;
        private String dataMsg;
        private String orderType;
        private String htmlMsg;
        private String printMsg;
        /**
         * A plain stored flag tied to no other field, false when never set.
         */
        private boolean showBarcode;

        public String getCardNo() {
            return cardNo;
        }

        public String getDataMsg() {
            return dataMsg;
        }

        public String getDeptName() {
            return deptName;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public Object getGuideMsg() {
            return guideMsg;
        }

        public String getHisOrderId() {
            return hisOrderId;
        }

        public int getHospitalId() {
            return hospitalId;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public String getHtmlMsg() {
            return htmlMsg;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getPatientName() {
            return patientName;
        }

        public String getPrintMsg() {
            return printMsg;
        }

        public String getRegDate() {
            return regDate;
        }

        public boolean isShowBarcode() {
            return showBarcode;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public void setDataMsg(String dataMsg) {
            this.dataMsg = dataMsg;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public void setGuideMsg(Object guideMsg) {
            this.guideMsg = guideMsg;
        }

        public void setHisOrderId(String hisOrderId) {
            this.hisOrderId = hisOrderId;
        }

        public void setHospitalId(int hospitalId) {
            this.hospitalId = hospitalId;
        }

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
        }

        public void setHtmlMsg(String htmlMsg) {
            this.htmlMsg = htmlMsg;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public void setPrintMsg(String printMsg) {
            this.printMsg = printMsg;
        }

        public void setRegDate(String regDate) {
            this.regDate = regDate;
        }

        public void setShowBarcode(boolean showBarcode) {
            this.showBarcode = showBarcode;
        }
    }
}
