/*
 * Holds a response whose payload is a list of doctor entries, each with a collectionFlag, doctor
 * and hospital details, a photo URL and a sex string. The outer success flag and the Object-typed
 * error code, error message and tag mirror the other response holders in this package. Every
 * member is a plain getter or setter with no checks, so unset fields keep the Java defaults of
 * false, zero or null.
 */
package com.brinovan.cup.health.http.model.response;

import java.util.List;

public class CollectionDoctors {
    private List<DataEntity> data;
    /**
     * errorCode, errorMsg and tag are typed Object, so a reader must test the runtime type before
     * casting any of them.
     */
    private Object errorCode;
    private Object errorMsg;
    private boolean success;
    private Object tag;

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

    public static class DataEntity {
        /**
         * getCollectionFlag returns false for an entry whose flag was never set.
         */
        private boolean collectionFlag;
        /**
         * deptId, deptName, hisDeptId and hisDoctorId are typed Object while doctorId and stringId
         * are strings, so comparing ids across these fields needs a type check and a conversion
         * first.
         */
        private Object deptId;
        private Object deptName;
        private String desc;
        private String doctorId;
        private Object hisDeptId;
        private Object hisDoctorId;
        /**
         * hospitalId is an int here, while DoctorFeedback.DataEntity keeps hospitalId as a string,
         * so matching records between the two needs a conversion.
         */
        private int hospitalId;
        private String hospitalName;
        private String name;
        private String photoUrl;
        private String sex;
        /**
         * stringId is a second string identifier held beside doctorId; nothing in this class ties
         * the two together or checks that they agree.
         */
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
