/*
 * Holds one report-list response as a plain mutable object: an envelope with a list of nested
 * DataEntity records, an error code and message kept as untyped Object values, and two boolean
 * flags. No method here checks, copies or converts a value. Each getter returns the field exactly
 * as its setter last stored it, so the content is whatever the code that fills the object put
 * there. Unset fields read as null, false or 0 by Java defaults.
 */
package com.brinovan.cup.health.http.model.response;

import java.util.List;

/**
 * The getters and setters form matching pairs over five fields, so JavaBeans naming yields the
 * properties data, errorCode, errorMsg, success and tag.
 */
public class InspectionReport {

    /**
     * Stored as the same reference that was passed in, so if the caller later changes that list,
     * getData shows the change; a null list stays null and is not turned into an empty one.
     */
    private List<DataEntity> data;
    /**
     * Typed as Object, so any value fits here; a reader must check the runtime type before
     * treating it as a number or a string.
     */
    private Object errorCode;
    private Object errorMsg;
    /**
     * A primitive flag: an envelope whose setSuccess was never called reads false, exactly like
     * one that was set to false.
     */
    private boolean success;
    private boolean tag;

    /**
     * Returns the stored list itself rather than a copy, so adding or removing elements through
     * the result changes this envelope.
     */
    public List<DataEntity> getData() {
        return data;
    }

    public Object getErrorCode() {
        return errorCode;
    }

    public Object getErrorMsg() {
        return errorMsg;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isTag() {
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

    /**
     * One element of the data list. Its fields are independent of each other, and its dates are
     * raw strings that nothing here parses or validates.
     */
    public static class DataEntity {

        /**
         * Kept as unparsed text, so sorting or comparing records by this date depends on the
         * format the filling code used.
         */
        private String applyDate;
        private String applyDrName;
        private String cardNo;
        private Object createdAt;
        private String dataMsg;
        private String deptName;
        private String examDesc;
        private String examResult;
        private String examType;
        private String executeDate;
        private String executeDrName;
        private String hisPatientId;
        /**
         * A primitive int, unlike the Object-typed hospitalId in
         * InspectionReportDetail.DataEntity; a record never given a value reads 0, so 0 cannot be
         * told apart from unset.
         */
        private int hospitalId;
        private String hospitalName;
        /**
         * Read through isIsDeleted and written through setIsDeleted; under JavaBeans naming both
         * map to the property isDeleted.
         */
        private boolean isDeleted;
        /**
         * Untyped here, whereas the items field of InspectionReportDetail.DataEntity is a List of
         * ItemsEntity; readers get back whatever object was stored.
         */
        private Object items;
        private String patientName;
        private Object remoteIP;
        private String reportDate;
        private String reportDrName;
        private String reportName;
        private Object strCreatedAt;
        private Object strUpdatedAt;
        private Object updatedAt;
        private String visitNO;

        public String getApplyDate() {
            return applyDate;
        }

        public String getApplyDrName() {
            return applyDrName;
        }

        public String getCardNo() {
            return cardNo;
        }

        public Object getCreatedAt() {
            return createdAt;
        }

        public String getDataMsg() {
            return dataMsg;
        }

        public String getDeptName() {
            return deptName;
        }

        public String getExamDesc() {
            return examDesc;
        }

        public String getExamResult() {
            return examResult;
        }

        public String getExamType() {
            return examType;
        }

        public String getExecuteDate() {
            return executeDate;
        }

        public String getExecuteDrName() {
            return executeDrName;
        }

        public String getHisPatientId() {
            return hisPatientId;
        }

        public int getHospitalId() {
            return hospitalId;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public Object getItems() {
            return items;
        }

        public String getPatientName() {
            return patientName;
        }

        public Object getRemoteIP() {
            return remoteIP;
        }

        public String getReportDate() {
            return reportDate;
        }

        public String getReportDrName() {
            return reportDrName;
        }

        public String getReportName() {
            return reportName;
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

        public String getVisitNO() {
            return visitNO;
        }

        /**
         * The doubled prefix makes the bean property isDeleted rather than deleted, which matches
         * setIsDeleted below.
         */
        public boolean isIsDeleted() {
            return isDeleted;
        }

        public void setApplyDate(String applyDate) {
            this.applyDate = applyDate;
        }

        public void setApplyDrName(String applyDrName) {
            this.applyDrName = applyDrName;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public void setCreatedAt(Object createdAt) {
            this.createdAt = createdAt;
        }

        public void setDataMsg(String dataMsg) {
            this.dataMsg = dataMsg;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public void setExamDesc(String examDesc) {
            this.examDesc = examDesc;
        }

        public void setExamResult(String examResult) {
            this.examResult = examResult;
        }

        public void setExamType(String examType) {
            this.examType = examType;
        }

        public void setExecuteDate(String executeDate) {
            this.executeDate = executeDate;
        }

        public void setExecuteDrName(String executeDrName) {
            this.executeDrName = executeDrName;
        }

        public void setHisPatientId(String hisPatientId) {
            this.hisPatientId = hisPatientId;
        }

        public void setHospitalId(int hospitalId) {
            this.hospitalId = hospitalId;
        }

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
        }

        public void setIsDeleted(boolean isDeleted) {
            this.isDeleted = isDeleted;
        }

        /**
         * Keeps the reference unchanged, so a mutable object passed in is shared with the caller.
         */
        public void setItems(Object items) {
            this.items = items;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public void setRemoteIP(Object remoteIP) {
            this.remoteIP = remoteIP;
        }

        public void setReportDate(String reportDate) {
            this.reportDate = reportDate;
        }

        public void setReportDrName(String reportDrName) {
            this.reportDrName = reportDrName;
        }

        public void setReportName(String reportName) {
            this.reportName = reportName;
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

        public void setVisitNO(String visitNO) {
            this.visitNO = visitNO;
        }

    }

}
