/*
 * Holds a response made of a success flag, error fields typed Object, a tag, and one nested record
 * describing a single order with its person, doctor, hospital, fee, times and flags. Both types
 * only store and return values through getters and setters, with no validation or derived state.
 * Boolean flags such as canCancel and canPay are kept exactly as set and are not computed here
 * from status or times.
 */
package com.brinovan.cup.health.http.model.response;

public class OrderDetails {
    /**
     * A single object rather than a list; it stays null until setData is called, so readers must
     * check it before use.
     */
    private DataEntity data;
    private Object errorCode;
    private Object errorMsg;
    private boolean success;
    private Object tag;

    public DataEntity getData() {
        return data;
    }

    public Object getErrorCode() {
        return errorCode;
    }

    public Object getErrorMsg() {
        return errorMsg;
    }

    /**
     * Primitive flag, so a response never given a success value reads as false.
     */
    public boolean getSuccess() {
        return success;
    }

    public Object getTag() {
        return tag;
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

    /**
     * Order record; its numeric ids and times are primitives that read as 0 when unset, while
     * callback, doctorSex, failReason, planStopTime and printMsg are Object and read as null.
     */
    public static class DataEntity {
        private Object callback;
        /**
         * canCancel, canPay and showBarcode are independent flags; nothing here ties them to each
         * other or to status, so a caller must keep them consistent when setting them.
         */
        private boolean canCancel;
        private boolean canPay;
        /**
         * cancelTime, orderTime and planStartTime are long, but planStopTime is an Object, so the
         * stop time needs a type check before it can be compared with the start time.
         */
        private long cancelTime;
        private String dataMsg;
        private String deptName;
        private long doctorId;
        private String doctorName;
        private Object doctorSex;
        private Object failReason;
        /**
         * fee is an int, so fractional amounts cannot be stored here, unlike the double amounts in
         * the payment record.
         */
        private int fee;
        private long hospitalId;
        private String hospitalName;
        private String htmlMsg;
        /**
         * orderId is a String while doctorId, hospitalId, traderId and userId are long, so
         * matching orders uses equals, while those ids compare numerically.
         */
        private String orderId;
        private int orderNum;
        private long orderTime;
        private int orderType;
        private String payMethod;
        /**
         * The person fields are plain Strings, with no format check, masking or length limit
         * applied here.
         */
        private String personCardNumber;
        private String personCertNumber;
        private String personName;
        private String personSex;
        private String personTel;
        private long planStartTime;
        private Object planStopTime;
        private Object printMsg;
        private String remark;
        private boolean showBarcode;
        private String status;
        private long traderId;
        private long userId;

        public Object getCallback() {
            return this.callback;
        }

        public boolean getCanCancel() {
            return this.canCancel;
        }

        public boolean getCanPay() {
            return this.canPay;
        }

        public long getCancelTime() {
            return this.cancelTime;
        }

        public String getDataMsg() {
            return this.dataMsg;
        }

        public String getDeptName() {
            return this.deptName;
        }

        public long getDoctorId() {
            return this.doctorId;
        }

        public String getDoctorName() {
            return this.doctorName;
        }

        public Object getDoctorSex() {
            return this.doctorSex;
        }

        public Object getFailReason() {
            return this.failReason;
        }

        public int getFee() {
            return this.fee;
        }

        public long getHospitalId() {
            return this.hospitalId;
        }

        public String getHospitalName() {
            return this.hospitalName;
        }

        public String getHtmlMsg() {
            return this.htmlMsg;
        }

        public String getOrderId() {
            return this.orderId;
        }

        public int getOrderNum() {
            return this.orderNum;
        }

        public long getOrderTime() {
            return this.orderTime;
        }

        public int getOrderType() {
            return this.orderType;
        }

        public String getPayMethod() {
            return this.payMethod;
        }

        public String getPersonCardNumber() {
            return this.personCardNumber;
        }

        public String getPersonCertNumber() {
            return this.personCertNumber;
        }

        public String getPersonName() {
            return this.personName;
        }

        public String getPersonSex() {
            return this.personSex;
        }

        public String getPersonTel() {
            return this.personTel;
        }

        public long getPlanStartTime() {
            return this.planStartTime;
        }

        public Object getPlanStopTime() {
            return this.planStopTime;
        }

        public Object getPrintMsg() {
            return this.printMsg;
        }

        public String getRemark() {
            return this.remark;
        }

        public boolean getShowBarcode() {
            return this.showBarcode;
        }

        public String getStatus() {
            return this.status;
        }

        public long getTraderId() {
            return this.traderId;
        }

        public long getUserId() {
            return this.userId;
        }

        public void setCallback(Object callback) {
            this.callback = callback;
        }

        public void setCanCancel(boolean canCancel) {
            this.canCancel = canCancel;
        }

        public void setCanPay(boolean canPay) {
            this.canPay = canPay;
        }

        public void setCancelTime(long cancelTime) {
            this.cancelTime = cancelTime;
        }

        public void setDataMsg(String dataMsg) {
            this.dataMsg = dataMsg;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public void setDoctorId(long doctorId) {
            this.doctorId = doctorId;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public void setDoctorSex(Object doctorSex) {
            this.doctorSex = doctorSex;
        }

        public void setFailReason(Object failReason) {
            this.failReason = failReason;
        }

        public void setFee(int fee) {
            this.fee = fee;
        }

        /**
         * Takes an int, which Java widens into the long field, so this setter can only store
         * values within int range even though getHospitalId returns a long.
         */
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

        public void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
        }

        public void setOrderTime(long orderTime) {
            this.orderTime = orderTime;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public void setPayMethod(String payMethod) {
            this.payMethod = payMethod;
        }

        public void setPersonCardNumber(String personCardNumber) {
            this.personCardNumber = personCardNumber;
        }

        public void setPersonCertNumber(String personCertNumber) {
            this.personCertNumber = personCertNumber;
        }

        public void setPersonName(String personName) {
            this.personName = personName;
        }

        public void setPersonSex(String personSex) {
            this.personSex = personSex;
        }

        public void setPersonTel(String personTel) {
            this.personTel = personTel;
        }

        public void setPlanStartTime(long planStartTime) {
            this.planStartTime = planStartTime;
        }

        public void setPlanStopTime(Object planStopTime) {
            this.planStopTime = planStopTime;
        }

        public void setPrintMsg(Object printMsg) {
            this.printMsg = printMsg;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setShowBarcode(boolean showBarcode) {
            this.showBarcode = showBarcode;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * As with the hospital id, the int argument is widened into the long field, so this setter
         * can only store values within int range.
         */
        public void setTraderId(int traderId) {
            this.traderId = traderId;
        }

        /**
         * Takes a long, matching its field, unlike the two setters above.
         */
        public void setUserId(long userId) {
            this.userId = userId;
        }
    }
}
