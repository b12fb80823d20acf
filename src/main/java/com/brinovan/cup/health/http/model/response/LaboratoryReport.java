/*
 * Holds one lab-report list response as a mutable object: an envelope with a list of nested
 * DataEntity records, plus untyped error values and two boolean flags laid out as in
 * InspectionReport. The nested record has more fields than the inspection records. Several of
 * them, such as itemMsg, items and microItems, are untyped Objects, and patient values such as age
 * and sex are strings. No method here parses, checks or copies data. Every getter returns exactly
 * what its setter stored, and unset fields read as null, false or 0 by Java defaults.
 */
package com.brinovan.cup.health.http.model.response;

import java.util.List;

/**
 * The five accessor pairs follow JavaBeans naming, giving the properties data, errorCode,
 * errorMsg, success and tag.
 */
public class LaboratoryReport {

    /**
     * A list reference kept exactly as given; null stays null rather than becoming an empty list,
     * so callers must check before looping.
     */
    private List<DataEntity> data;
    private Object errorCode;
    private Object errorMsg;
    /**
     * A primitive flag that reads false until setSuccess(true) is called.
     */
    private boolean success;
    private boolean tag;

    /**
     * Hands back the live list, so callers' edits to it change this envelope.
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

    /**
     * Stores the caller's reference without copying, so the list is shared with the caller.
     */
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
     * One element of the data list. Its dates, age and sex are free text, and several nested
     * payloads are left as untyped Objects.
     */
    public static class DataEntity {

        /**
         * Stored as text, so any arithmetic needs parsing by the caller; non-numeric text is kept
         * without complaint.
         */
        private String age;
        private String applyDate;
        private String applyDrName;
        private String bedNo;
        private String cardNo;
        private Object createdAt;
        private String dataMsg;
        private String deptName;
        private String diagnosisCode;
        private String diagnosisName;
        private String executeDate;
        private String executeDrName;
        private String hisPatientId;
        /**
         * A primitive int, as in InspectionReport.DataEntity; an unset record reads 0, so 0 and
         * absent look the same.
         */
        private int hospitalId;
        private String hospitalName;
        /**
         * A primitive boolean exposed through isIsDeleted and setIsDeleted, which JavaBeans naming
         * maps to the property isDeleted.
         */
        private boolean isDeleted;
        /**
         * Typed as Object, so its content is whatever the filling code supplied; readers must
         * check its type.
         */
        private Object itemMsg;
        /**
         * Untyped here, unlike the List of ItemsEntity in InspectionReportDetail.DataEntity, so no
         * element type is enforced.
         */
        private Object items;
        /**
         * A String, and nothing here ties it to microItems; either field can be set without the
         * other.
         */
        private String microFlag;
        /**
         * An Object of unspecified shape, null until setMicroItems is called.
         */
        private Object microItems;
        private String patientName;
        private Object remoteIP;
        private String reportDate;
        private String reportDrName;
        private String sex;
        private Object strCreatedAt;
        private Object strUpdatedAt;
        private String testCode;
        private String testName;
        private String testNo;
        /**
         * Free text with no fixed set of values enforced, so comparisons must match the exact
         * strings the filling code used.
         */
        private String testStatus;
        private Object updatedAt;
        private String visitNO;
        private String zyh;

        public String getAge() {
            return age;
        }

        public String getApplyDate() {
            return applyDate;
        }

        public String getApplyDrName() {
            return applyDrName;
        }

        public String getBedNo() {
            return bedNo;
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

        public String getDiagnosisCode() {
            return diagnosisCode;
        }

        public String getDiagnosisName() {
            return diagnosisName;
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

        /**
         * Returns the primitive, so a record whose id was never set yields 0.
         */
        public int getHospitalId() {
            return hospitalId;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public Object getItemMsg() {
            return itemMsg;
        }

        public Object getItems() {
            return items;
        }

        public String getMicroFlag() {
            return microFlag;
        }

        public Object getMicroItems() {
            return microItems;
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

        public String getSex() {
            return sex;
        }

        public Object getStrCreatedAt() {
            return strCreatedAt;
        }

        public Object getStrUpdatedAt() {
            return strUpdatedAt;
        }

        public String getTestCode() {
            return testCode;
        }

        public String getTestName() {
            return testName;
        }

        public String getTestNo() {
            return testNo;
        }

        public String getTestStatus() {
            return testStatus;
        }

        public Object getUpdatedAt() {
            return updatedAt;
        }

        public String getVisitNO() {
            return visitNO;
        }

        public String getZyh() {
            return zyh;
        }

        /**
         * The doubled is prefix gives the bean property isDeleted, which pairs with setIsDeleted.
         */
        public boolean isIsDeleted() {
            return isDeleted;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public void setApplyDate(String applyDate) {
            this.applyDate = applyDate;
        }

        public void setApplyDrName(String applyDrName) {
            this.applyDrName = applyDrName;
        }

        public void setBedNo(String bedNo) {
            this.bedNo = bedNo;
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

        public void setDiagnosisCode(String diagnosisCode) {
            this.diagnosisCode = diagnosisCode;
        }

        public void setDiagnosisName(String diagnosisName) {
            this.diagnosisName = diagnosisName;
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

        /**
         * Accepts any int, including 0 and negative values, with no range check.
         */
        public void setHospitalId(int hospitalId) {
            this.hospitalId = hospitalId;
        }

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
        }

        public void setIsDeleted(boolean isDeleted) {
            this.isDeleted = isDeleted;
        }

        public void setItemMsg(Object itemMsg) {
            this.itemMsg = itemMsg;
        }

        /**
         * Stores any object reference as given, null included.
         */
        public void setItems(Object items) {
            this.items = items;
        }

        public void setMicroFlag(String microFlag) {
            this.microFlag = microFlag;
        }

        public void setMicroItems(Object microItems) {
            this.microItems = microItems;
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

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setStrCreatedAt(Object strCreatedAt) {
            this.strCreatedAt = strCreatedAt;
        }

        public void setStrUpdatedAt(Object strUpdatedAt) {
            this.strUpdatedAt = strUpdatedAt;
        }

        public void setTestCode(String testCode) {
            this.testCode = testCode;
        }

        public void setTestName(String testName) {
            this.testName = testName;
        }

        public void setTestNo(String testNo) {
            this.testNo = testNo;
        }

        public void setTestStatus(String testStatus) {
            this.testStatus = testStatus;
        }

        public void setUpdatedAt(Object updatedAt) {
            this.updatedAt = updatedAt;
        }

        public void setVisitNO(String visitNO) {
            this.visitNO = visitNO;
        }

        /**
         * Stores the string as given, null included, like every other setter in this record.
         */
        public void setZyh(String zyh) {
            this.zyh = zyh;
        }

    }

}
