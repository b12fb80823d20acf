/*
 * Holds a success flag, error fields, a tag and a list of queue entries, each entry a nested
 * DataEntity of plain fields. Every member is a get/set pair over one private field, with no
 * validation, conversion or copying, so whatever a caller stores comes back unchanged. No field is
 * computed from another. For example, an entry built with setQueueNo(12) and setCurrentQueueNo(9)
 * still reports whatever waitNum was set, or 0 if none was. Unset references stay null, unset
 * numbers 0 and unset flags false.
 */
package com.brinovan.cup.health.http.model.response;

import java.util.List;

public class QueueInfo {

    /**
     * errorCode, errorMsg and tag are typed Object, so a caller must check the runtime type before
     * casting, and null is a legal value for each.
     */
    private Object errorCode;
    private Object errorMsg;
    private Object tag;
    private boolean success;
    /**
     * Null until setData is called. getData returns the same list reference that was passed to
     * setData, so later changes a caller makes to that list show through this object.
     */
    private List<DataEntity> data;

    public List<DataEntity> getData() {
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

    /**
     * Returns false both when the flag was set to false and when it was never set, so the two
     * cases cannot be told apart here.
     */
    public boolean isSuccess() {
        return success;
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

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /**
     * One queue entry, declared static so it can be built without an enclosing QueueInfo instance.
     */
    public static class DataEntity {
        /**
         * These Object-typed fields carry no declared type, so a value reaches callers as whatever
         * was stored, possibly null.
         */
        private Object createdAt;
        private Object updatedAt;
        private Object remoteIP;
        private Object strCreatedAt;
        private Object strUpdatedAt;
        private String hospitalName;
        private String visitNo;
        private String deptName;
        private String doctorName;
        private String deptUnit;
        private String shiftName;
        /**
         * beginTime, endTime and perDiagTime are kept as unparsed Strings, so any format check,
         * comparison or arithmetic on them is left to callers.
         */
        private String beginTime;
        private String endTime;
        /**
         * currentQueueNo, waitNum and queueNo are independent ints with no range check, each 0
         * when never set.
         */
        private int currentQueueNo;
        private int waitNum;
        private String patientName;
        private int queueNo;
        /**
         * registerDate is a long, unlike the String time fields, and reads 0 when never set.
         */
        private long registerDate;
        private String deptAddress;
        private String perDiagTime;
        private String htmlMsg;
        private boolean isDeleted;
        private boolean urgent;

        public String getBeginTime() {
            return beginTime;
        }

        public Object getCreatedAt() {
            return createdAt;
        }

        public int getCurrentQueueNo() {
            return currentQueueNo;
        }

        public String getDeptAddress() {
            return deptAddress;
        }

        public String getDeptName() {
            return deptName;
        }

        public String getDeptUnit() {
            return deptUnit;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public String getHtmlMsg() {
            return htmlMsg;
        }

        public String getPatientName() {
            return patientName;
        }

        public String getPerDiagTime() {
            return perDiagTime;
        }

        public int getQueueNo() {
            return queueNo;
        }

        public long getRegisterDate() {
            return registerDate;
        }

        public Object getRemoteIP() {
            return remoteIP;
        }

        public String getShiftName() {
            return shiftName;
        }

        public Object getStrCreatedAt() {
            return strCreatedAt;
        }

        public Object getStrUpdatedAt() {
            return strUpdatedAt;
        }

        public Object getUpdatedAt() {
            return updatedAt;
        }

        public String getVisitNo() {
            return visitNo;
        }

        public int getWaitNum() {
            return waitNum;
        }

        /**
         * Because the field is named isDeleted, the is-prefix boolean convention gives this getter
         * the name isIsDeleted. Bean introspection reads it as a property named isDeleted, which
         * matches setIsDeleted.
         */
        public boolean isIsDeleted() {
            return isDeleted;
        }

        public boolean isUrgent() {
            return urgent;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public void setCreatedAt(Object createdAt) {
            this.createdAt = createdAt;
        }

        public void setCurrentQueueNo(int currentQueueNo) {
            this.currentQueueNo = currentQueueNo;
        }

        public void setDeptAddress(String deptAddress) {
            this.deptAddress = deptAddress;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public void setDeptUnit(String deptUnit) {
            this.deptUnit = deptUnit;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
        }

        public void setHtmlMsg(String htmlMsg) {
            this.htmlMsg = htmlMsg;
        }

        public void setIsDeleted(boolean isDeleted) {
            this.isDeleted = isDeleted;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public void setPerDiagTime(String perDiagTime) {
            this.perDiagTime = perDiagTime;
        }

        public void setQueueNo(int queueNo) {
            this.queueNo = queueNo;
        }

        public void setRegisterDate(long registerDate) {
            this.registerDate = registerDate;
        }

        public void setRemoteIP(Object remoteIP) {
            this.remoteIP = remoteIP;
        }

        public void setShiftName(String shiftName) {
            this.shiftName = shiftName;
        }

        public void setStrCreatedAt(Object strCreatedAt) {
            this.strCreatedAt = strCreatedAt;
        }

        public void setStrUpdatedAt(Object strUpdatedAt) {
            this.strUpdatedAt = strUpdatedAt;
        }

        public void setUpdatedAt(Object updatedAt) {
            this.updatedAt = updatedAt;
        }

        public void setUrgent(boolean urgent) {
            this.urgent = urgent;
        }

        public void setVisitNo(String visitNo) {
            this.visitNo = visitNo;
        }

        public void setWaitNum(int waitNum) {
            this.waitNum = waitNum;
        }
    }
}
