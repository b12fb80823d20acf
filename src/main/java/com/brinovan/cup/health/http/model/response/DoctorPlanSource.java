/*
 * Holds a response whose payload is a list of schedule slots. Each slot has start and end time
 * strings, a plan id, three int counts (totalNums, leaveNums and orderNum), a hasOrderNum flag and
 * an Object-typed availableOrderNum. The class only stores values: no method compares the counts
 * or checks that leaveNums stays within totalNums, so any consistency depends on whoever fills the
 * fields.
 */
package com.brinovan.cup.health.http.model.response;

import java.util.List;

public class DoctorPlanSource {

    private List<DataEntity> data;
    private Object errorCode;
    private Object errorMsg;
    private boolean success;
    /**
     * tag is a boolean here, unlike the Object tag in City and CollectionDoctors, so it reads
     * false when never set.
     */
    private boolean tag;

    public List<DataEntity> getData() {
        return data;
    }

    public Object getErrorCode() {
        return errorCode;
    }

    public Object getErrorMsg() {
        return errorMsg;
    }

    public boolean getSuccess() {
        return success;
    }

    public boolean getTag() {
        return tag;
    }

    public void setData(List<DataEntity> data) {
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

    public void setTag(boolean tag) {
        this.tag = tag;
    }

    public static class DataEntity {
        /**
         * availableOrderNum is typed Object while the other counts are ints, so it needs a runtime
         * type check before any arithmetic.
         */
        private Object availableOrderNum;
        /**
         * startTime and endTime are kept as strings; nothing here parses or orders them.
         */
        private String endTime;
        /**
         * hasOrderNum is a separate flag, and nothing derives it from orderNum, so the two can
         * disagree.
         */
        private boolean hasOrderNum;
        private String hisPlanId;
        private int leaveNums;
        private int orderNum;
        private String startTime;
        private int totalNums;

        public Object getAvailableOrderNum() {
            return availableOrderNum;
        }

        public String getEndTime() {
            return endTime;
        }

        public boolean getHasOrderNum() {
            return hasOrderNum;
        }

        public String getHisPlanId() {
            return hisPlanId;
        }

        public int getLeaveNums() {
            return leaveNums;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public String getStartTime() {
            return startTime;
        }

        public int getTotalNums() {
            return totalNums;
        }

        public void setAvailableOrderNum(Object availableOrderNum) {
            this.availableOrderNum = availableOrderNum;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setHasOrderNum(boolean hasOrderNum) {
            this.hasOrderNum = hasOrderNum;
        }

        public void setHisPlanId(String hisPlanId) {
            this.hisPlanId = hisPlanId;
        }

        public void setLeaveNums(int leaveNums) {
            this.leaveNums = leaveNums;
        }

        public void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setTotalNums(int totalNums) {
            this.totalNums = totalNums;
        }
    }
}
