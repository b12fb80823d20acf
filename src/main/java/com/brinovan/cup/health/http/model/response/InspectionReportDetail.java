/*
 * Holds one single-report response as a mutable object: an envelope that carries exactly one
 * DataEntity instead of a list, and that DataEntity carries a typed list of ItemsEntity lines. The
 * envelope has the same error and flag fields as InspectionReport, and its record mirrors that
 * file's record field for field, except that hospitalId is an Object and items is a typed list.
 * Getters return stored references unchanged and setters overwrite them. No method validates or
 * copies anything, so the nesting envelope, record and item lines is built and read purely by the
 * calling code.
 */
package com.brinovan.cup.health.http.model.response;

import java.util.List;

/**
 * The accessor pairs cover five fields, so JavaBeans naming yields the properties data, errorCode,
 * errorMsg, success and tag.
 */
public class InspectionReportDetail {

    /**
     * A single record, not a list; an envelope whose setData was never called returns null from
     * getData, so callers must check for null before reading record fields.
     */
    private DataEntity data;
    /**
     * Declared as Object, so whatever the filling code stored comes back unchanged; a reader has
     * to test its type before using it.
     */
    private Object errorCode;
    private Object errorMsg;
    /**
     * Defaults to false when never set, so an untouched envelope reports false from isSuccess.
     */
    private boolean success;
    private boolean tag;

    /**
     * Returns the same DataEntity instance that is held here, so changes made through it are
     * visible to every later getData call.
     */
    public DataEntity getData() {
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
     * Replaces the whole record reference; the previous DataEntity is not merged or copied.
     */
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

    public void setTag(boolean tag) {
        this.tag = tag;
    }

    /**
     * The record in a detail response; its dates are plain strings with no parsing, and its item
     * lines sit in a typed list.
     */
    public static class DataEntity {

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
         * An Object here but a primitive int in InspectionReport.DataEntity, so this field can
         * hold null when unset where the list record would read 0; code moving ids between the two
         * must convert and handle null.
         */
        private Object hospitalId;
        private String hospitalName;
        /**
         * A primitive boolean, read through isIsDeleted and written through setIsDeleted, which
         * JavaBeans naming maps to the property isDeleted.
         */
        private boolean isDeleted;
        /**
         * A typed list, unlike the Object items field in InspectionReport.DataEntity; it stays
         * null until setItems is called, so iterating it without a null check fails on an unset
         * record.
         */
        private List<ItemsEntity> items;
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

        /**
         * Returns the raw Object; callers must cast it or test it before any numeric use.
         */
        public Object getHospitalId() {
            return hospitalId;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        /**
         * Gives out the live list, so callers that add or remove ItemsEntity elements change this
         * record directly.
         */
        public List<ItemsEntity> getItems() {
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
         * The getter name carries the is prefix twice, which keeps the bean property isDeleted in
         * line with setIsDeleted.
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

        /**
         * Accepts any object, including null; nothing here enforces a numeric type or a range.
         */
        public void setHospitalId(Object hospitalId) {
            this.hospitalId = hospitalId;
        }

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
        }

        public void setIsDeleted(boolean isDeleted) {
            this.isDeleted = isDeleted;
        }

        /**
         * Stores the caller's list reference, so later changes the caller makes to that list show
         * up here.
         */
        public void setItems(List<ItemsEntity> items) {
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

        /**
         * One line inside a record's items list. Most fields are strings that are stored as given,
         * while appearance and result are untyped Objects.
         */
        public static class ItemsEntity {

            /**
             * Typed as Object, so it accepts any value and hands back whatever was stored, leaving
             * the type check to the reader.
             */
            private Object appearance;
            private String dataMsg;
            private String examCategCode;
            private String examCategName;
            private String examItemCode;
            private String examItemName;
            private String operPartCode;
            private String operPartName;
            /**
             * Also an Object, so the getter hands back whatever runtime type was stored; no
             * conversion to text takes place here.
             */
            private Object result;

            public Object getAppearance() {
                return appearance;
            }

            public String getDataMsg() {
                return dataMsg;
            }

            public String getExamCategCode() {
                return examCategCode;
            }

            public String getExamCategName() {
                return examCategName;
            }

            public String getExamItemCode() {
                return examItemCode;
            }

            public String getExamItemName() {
                return examItemName;
            }

            public String getOperPartCode() {
                return operPartCode;
            }

            public String getOperPartName() {
                return operPartName;
            }

            /**
             * Returns the stored object unchanged; callers decide how to read it.
             */
            public Object getResult() {
                return result;
            }

            public void setAppearance(Object appearance) {
                this.appearance = appearance;
            }

            public void setDataMsg(String dataMsg) {
                this.dataMsg = dataMsg;
            }

            public void setExamCategCode(String examCategCode) {
                this.examCategCode = examCategCode;
            }

            public void setExamCategName(String examCategName) {
                this.examCategName = examCategName;
            }

            public void setExamItemCode(String examItemCode) {
                this.examItemCode = examItemCode;
            }

            public void setExamItemName(String examItemName) {
                this.examItemName = examItemName;
            }

            public void setOperPartCode(String operPartCode) {
                this.operPartCode = operPartCode;
            }

            public void setOperPartName(String operPartName) {
                this.operPartName = operPartName;
            }

            /**
             * Overwrites the previous value with any object, null included.
             */
            public void setResult(Object result) {
                this.result = result;
            }
        }

    }

}
