/*
 * Holds a laboratory report reply as plain mutable state with no logic of its own. An outer object
 * carries the success and tag flags plus an untyped error code and message, and its data field
 * points to one DataEntity. That DataEntity holds the report header as strings and untyped
 * objects, and it owns a list of ItemsEntity rows, one per result line. Values reach the fields
 * only through setters and leave only through getters, with nothing checked, converted or copied
 * on the way, so the classes share state only through the references passed in. No call order is
 * required: a getter called before its setter returns the Java default, null for objects and false
 * for booleans.
 */
package com.brinovan.cup.health.http.model.response;

import java.util.List;

public class LaboratoryReportDetail {

    /**
     * data stays null until setData is called, so a caller reading getData().getItems() on a fresh
     * or partly filled instance gets a NullPointerException at the first dereference.
     */
    private DataEntity data;
    /**
     * errorCode and errorMsg are typed Object, so they keep whatever value was set, whether a
     * string, a number or null, and a reader has to check the runtime type before casting.
     */
    private Object errorCode;
    private Object errorMsg;
    /**
     * success and tag are primitives that default to false, so a reply where they were never set
     * cannot be told apart from one where they were set to false.
     */
    private boolean success;
    private boolean tag;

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
     * DataEntity is a static nested class, so it can be created and filled without an outer
     * LaboratoryReportDetail instance and then attached through setData.
     */
    public static class DataEntity {

        private String age;
        private String applyDate;
        private String applyDrName;
        private String bedNo;
        private String cardNo;
        /**
         * createdAt, hospitalId, itemMsg, microItems, remoteIP, strCreatedAt, strUpdatedAt and
         * updatedAt are Object rather than String, so no format is enforced and each stored value
         * keeps its own runtime type.
         */
        private Object createdAt;
        private String dataMsg;
        private String deptName;
        private String diagnosisCode;
        private String diagnosisName;
        private String executeDate;
        private String executeDrName;
        private String hisPatientId;
        private Object hospitalId;
        private String hospitalName;
        /**
         * isDeleted is a primitive that starts false. Its getter is named isIsDeleted and its
         * setter setIsDeleted, which JavaBeans introspection maps to a single property called
         * isDeleted.
         */
        private boolean isDeleted;
        private Object itemMsg;
        /**
         * items is null until setItems runs, and an empty list is stored as given, so callers must
         * handle both null and zero rows before iterating.
         */
        private List<ItemsEntity> items;
        private String microFlag;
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
        private String testStatus;
        private Object updatedAt;
        /**
         * Bean introspection takes property names from the accessor names, so getVisitNO gives
         * visitNO. Renaming a field alone leaves the property visible to such tools unchanged.
         */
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

        public Object getHospitalId() {
            return hospitalId;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public Object getItemMsg() {
            return itemMsg;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing rows through the
         * returned reference changes this entity's items directly.
         */
        public List<ItemsEntity> getItems() {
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

        public void setHospitalId(Object hospitalId) {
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
         * Stores the caller's list reference unchanged, so later changes the caller makes to that
         * list are seen through getItems. Passing null clears the rows.
         */
        public void setItems(List<ItemsEntity> items) {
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

        public void setZyh(String zyh) {
            this.zyh = zyh;
        }

        /**
         * ItemsEntity is nested inside DataEntity and describes one result row. Every field is a
         * String, so results and reference ranges are kept as text exactly as set, with no parsing
         * or comparison done here.
         */
        public static class ItemsEntity {

            private String code;
            private String dataMsg;
            private String name;
            /**
             * normalFlag and state are free text. Nothing here restricts them to a fixed set of
             * values, so any check against expected codes has to happen in the caller.
             */
            private String normalFlag;
            private String reference;
            private String result;
            private String state;
            private String unit;

            public String getCode() {
                return code;
            }

            public String getDataMsg() {
                return dataMsg;
            }

            public String getName() {
                return name;
            }

            public String getNormalFlag() {
                return normalFlag;
            }

            public String getReference() {
                return reference;
            }

            public String getResult() {
                return result;
            }

            public String getState() {
                return state;
            }

            public String getUnit() {
                return unit;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setDataMsg(String dataMsg) {
                this.dataMsg = dataMsg;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNormalFlag(String normalFlag) {
                this.normalFlag = normalFlag;
            }

            public void setReference(String reference) {
                this.reference = reference;
            }

            public void setResult(String result) {
                this.result = result;
            }

            public void setState(String state) {
                this.state = state;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }
        }
    }
}
