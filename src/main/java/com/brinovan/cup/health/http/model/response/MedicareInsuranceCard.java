/*
 * Holds a reply that lists records as plain mutable state. An outer object has a success flag, an
 * untyped error code, error message and tag, and a data field holding a List of DataEntity, one
 * entry per record. Values pass only through setters and getters, with no checks, conversion or
 * copying. Unset fields read back as null, false or zero.
 */
package com.brinovan.cup.health.http.model.response;

import java.util.List;

public class MedicareInsuranceCard {

    /**
     * data is a list rather than a single object, so a reply with no records can be either null or
     * empty, and callers must handle both before iterating.
     */
    private List<DataEntity> data;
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

    /**
     * This boolean getter uses the get prefix instead of is. JavaBeans introspection accepts
     * either for a boolean, so the property is still seen as success.
     */
    public boolean getSuccess() {
        return success;
    }

    public Object getTag() {
        return tag;
    }

    /**
     * Stores the caller's list without copying, so later changes to that list show through
     * getData.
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

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public static class DataEntity {

        /**
         * apiUserId, createdAt, updatedAt and userId are primitive longs, so an unset value reads
         * as 0. strCreatedAt and strUpdatedAt are separate Strings that nothing here derives from
         * the longs.
         */
        private long apiUserId;
        private String apiUserName;
        private String cardNumber;
        /**
         * chipFlag and isDeleted are primitives that start false. getIsDeleted and setIsDeleted
         * give bean introspection one property named isDeleted.
         */
        private boolean chipFlag;
        private long createdAt;
        private String description;
        private String fullName;
        private String id;
        private String idCardNo;
        private boolean isDeleted;
        private String mobile;
        /**
         * operator, userType and username are Object, so their stored values keep the runtime type
         * they were set with and need a type check before casting.
         */
        private Object operator;
        private String payCardType;
        private String remoteIP;
        private String status;
        private String strCreatedAt;
        private String strUpdatedAt;
        /**
         * track2 and track3 are stored as plain Strings exactly as set, and no format or length is
         * checked here.
         */
        private String track2;
        private String track3;
        private long updatedAt;
        private long userId;
        private Object userType;
        private Object username;

        public long getApiUserId() {
            return apiUserId;
        }

        public String getApiUserName() {
            return apiUserName;
        }

        public String getCardNumber() {
            return cardNumber;
        }

        public boolean getChipFlag() {
            return chipFlag;
        }

        public long getCreatedAt() {
            return createdAt;
        }

        public String getDescription() {
            return description;
        }

        public String getFullName() {
            return fullName;
        }

        public String getId() {
            return id;
        }

        public String getIdCardNo() {
            return idCardNo;
        }

        public boolean getIsDeleted() {
            return isDeleted;
        }

        public String getMobile() {
            return mobile;
        }

        public Object getOperator() {
            return operator;
        }

        public String getPayCardType() {
            return payCardType;
        }

        public String getRemoteIP() {
            return remoteIP;
        }

        public String getStatus() {
            return status;
        }

        public String getStrCreatedAt() {
            return strCreatedAt;
        }

        public String getStrUpdatedAt() {
            return strUpdatedAt;
        }

        public String getTrack2() {
            return track2;
        }

        public String getTrack3() {
            return track3;
        }

        public long getUpdatedAt() {
            return updatedAt;
        }

        public long getUserId() {
            return userId;
        }

        public Object getUserType() {
            return userType;
        }

        public Object getUsername() {
            return username;
        }

        public void setApiUserId(long apiUserId) {
            this.apiUserId = apiUserId;
        }

        public void setApiUserName(String apiUserName) {
            this.apiUserName = apiUserName;
        }

        public void setCardNumber(String cardNumber) {
            this.cardNumber = cardNumber;
        }

        public void setChipFlag(boolean chipFlag) {
            this.chipFlag = chipFlag;
        }

        public void setCreatedAt(long createdAt) {
            this.createdAt = createdAt;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIdCardNo(String idCardNo) {
            this.idCardNo = idCardNo;
        }

        public void setIsDeleted(boolean isDeleted) {
            this.isDeleted = isDeleted;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setOperator(Object operator) {
            this.operator = operator;
        }

        public void setPayCardType(String payCardType) {
            this.payCardType = payCardType;
        }

        public void setRemoteIP(String remoteIP) {
            this.remoteIP = remoteIP;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStrCreatedAt(String strCreatedAt) {
            this.strCreatedAt = strCreatedAt;
        }

        public void setStrUpdatedAt(String strUpdatedAt) {
            this.strUpdatedAt = strUpdatedAt;
        }

        public void setTrack2(String track2) {
            this.track2 = track2;
        }

        public void setTrack3(String track3) {
            this.track3 = track3;
        }

        public void setUpdatedAt(long updatedAt) {
            this.updatedAt = updatedAt;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public void setUserType(Object userType) {
            this.userType = userType;
        }

        public void setUsername(Object username) {
            this.username = username;
        }
    }
}
