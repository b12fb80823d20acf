/*
 * Holds one hospital-list reply as plain mutable objects. The outer envelope has a success flag,
 * error fields, a tag and a list of per-hospital entries, and each entry is a DataEntity with bean
 * getters and setters. There is no constructor logic, validation or copying, so every field keeps
 * its Java default (null, 0, 0L or false) until a setter runs. Getters hand back exactly what was
 * stored. Nothing here orders, filters or checks the entries; callers must do that.
 */
package com.brinovan.cup.health.http.model.response;

import java.util.List;

/**
 * Envelope type. Its outcome is read through getSuccess, which returns false both for a reply
 * marked unsuccessful and for an object whose setSuccess was never called.
 */
public class Hospitals {

    /**
     * getData returns this list itself, not a copy, so a caller that adds or removes entries
     * changes this object. It stays null unless setData is called.
     */
    private List<DataEntity> data;
    /**
     * errorCode, errorMsg and tag are typed Object, so any value kind can be held and a caller
     * must check the runtime type before casting.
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

    /**
     * One hospital entry. Every field is independent: no setter checks a range or keeps two fields
     * in step, such as appImageId and appImageUrl or pcImageId and pcImageUrl.
     */
    public static class DataEntity {
        private String address;
        /**
         * The image ids are long while hospitalId, areaId and parentId are int. A value above
         * 2147483647 fits in these fields but not in the int ones.
         */
        private long appImageId;
        private String appImageUrl;
        private String area;
        private int areaId;
        private String contact;
        /**
         * createdAt and updatedAt are raw long values; no unit or conversion is applied to them
         * here.
         */
        private long createdAt;
        private int deptLevel;
        private String desc;
        private String grade;
        /**
         * hospitalId, parentId, areaId and deptLevel are primitives that read 0 when never set, so
         * a stored 0 cannot be told apart from a missing value.
         */
        private int hospitalId;
        private String hospitalName;
        private String nature;
        private int parentId;
        private long pcImageId;
        private String pcImageUrl;
        /**
         * served defaults to false, which is also what getServed returns when setServed was never
         * called.
         */
        private boolean served;
        private String shortName;//短名称
        /**
         * sortNo is only stored. Nothing in this class sorts the data list by it, so any ordering
         * must be applied by the caller.
         */
        private int sortNo;
        private String traffic;
        private long updatedAt;

        public String getAddress() {
            return address;
        }

        public long getAppImageId() {
            return appImageId;
        }

        public String getAppImageUrl() {
            return appImageUrl;
        }

        public String getArea() {
            return area;
        }

        public int getAreaId() {
            return areaId;
        }

        public String getContact() {
            return contact;
        }

        public long getCreatedAt() {
            return createdAt;
        }

        public int getDeptLevel() {
            return deptLevel;
        }

        public String getDesc() {
            return desc;
        }

        public String getGrade() {
            return grade;
        }

        public int getHospitalId() {
            return hospitalId;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public String getNature() {
            return nature;
        }

        public int getParentId() {
            return parentId;
        }

        public long getPcImageId() {
            return pcImageId;
        }

        public String getPcImageUrl() {
            return pcImageUrl;
        }

        public boolean getServed() {
            return served;
        }

        public String getShortName() {
            return shortName;
        }

        public int getSortNo() {
            return sortNo;
        }

        public String getTraffic() {
            return traffic;
        }

        public long getUpdatedAt() {
            return updatedAt;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAppImageId(long appImageId) {
            this.appImageId = appImageId;
        }

        public void setAppImageUrl(String appImageUrl) {
            this.appImageUrl = appImageUrl;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setAreaId(int areaId) {
            this.areaId = areaId;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public void setCreatedAt(long createdAt) {
            this.createdAt = createdAt;
        }

        public void setDeptLevel(int deptLevel) {
            this.deptLevel = deptLevel;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public void setHospitalId(int hospitalId) {
            this.hospitalId = hospitalId;
        }

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
        }

        public void setNature(String nature) {
            this.nature = nature;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public void setPcImageId(long pcImageId) {
            this.pcImageId = pcImageId;
        }

        public void setPcImageUrl(String pcImageUrl) {
            this.pcImageUrl = pcImageUrl;
        }

        public void setServed(boolean served) {
            this.served = served;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public void setSortNo(int sortNo) {
            this.sortNo = sortNo;
        }

        public void setTraffic(String traffic) {
            this.traffic = traffic;
        }

        public void setUpdatedAt(long updatedAt) {
            this.updatedAt = updatedAt;
        }
    }
}
