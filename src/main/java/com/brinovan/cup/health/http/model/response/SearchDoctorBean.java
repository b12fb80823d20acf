/*
 * Describes a search response as plain mutable data. An outer object carries status fields and a
 * list of DataEntity records. Each record carries one doctor's identifiers, hospital and
 * department values, descriptive text and a boolean flag. Neither class contains logic: every
 * getter returns the stored field and every setter overwrites it, with no validation, copying or
 * defaults beyond Java's own (false, 0, null).
 */
package com.brinovan.cup.health.http.model.response;

import java.util.List;

public class SearchDoctorBean {

    /**
     * errorCode, errorMsg and tag are typed Object, so any stored value comes back unchanged and
     * callers must check its runtime type before casting.
     */
    private Object errorCode;
    private Object errorMsg;
    /**
     * Defaults to false, so an object whose success was never set reads as a failure.
     */
    private boolean success;
    private Object tag;
    /**
     * Null until setData is called. getData hands back the same list reference, so a caller that
     * modifies it changes this object's contents too.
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

    public boolean getSuccess() {
        return success;
    }

    public Object getTag() {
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

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /**
     * Static nested class, so entries can be created without an outer SearchDoctorBean instance.
     */
    public static class DataEntity {

        private boolean collectionFlag;
        /**
         * The department ids and the hisDeptId and hisDoctorId values are typed Object, while
         * doctorId and stringId are String. Comparing the two kinds of id needs a conversion
         * first.
         */
        private Object deptId;
        private Object deptName;
        private String desc;
        private String doctorId;
        private Object hisDeptId;
        private Object hisDoctorId;
        /**
         * An int that defaults to 0, so an entry whose hospitalId was never set cannot be told
         * apart from one set to 0.
         */
        private int hospitalId;
        private String hospitalName;
        private String name;
        private String photoUrl;
        private String sex;
        private String stringId;
        private String title;

        public boolean getCollectionFlag() {
            return collectionFlag;
        }

        public Object getDeptId() {
            return deptId;
        }

        public Object getDeptName() {
            return deptName;
        }

        public String getDesc() {
            return desc;
        }

        public String getDoctorId() {
            return doctorId;
        }

        public Object getHisDeptId() {
            return hisDeptId;
        }

        public Object getHisDoctorId() {
            return hisDoctorId;
        }

        public int getHospitalId() {
            return hospitalId;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public String getName() {
            return name;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public String getSex() {
            return sex;
        }

        public String getStringId() {
            return stringId;
        }

        public String getTitle() {
            return title;
        }

        public void setCollectionFlag(boolean collectionFlag) {
            this.collectionFlag = collectionFlag;
        }

        public void setDeptId(Object deptId) {
            this.deptId = deptId;
        }

        public void setDeptName(Object deptName) {
            this.deptName = deptName;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setDoctorId(String doctorId) {
            this.doctorId = doctorId;
        }

        public void setHisDeptId(Object hisDeptId) {
            this.hisDeptId = hisDeptId;
        }

        public void setHisDoctorId(Object hisDoctorId) {
            this.hisDoctorId = hisDoctorId;
        }

        public void setHospitalId(int hospitalId) {
            this.hospitalId = hospitalId;
        }

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setStringId(String stringId) {
            this.stringId = stringId;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
