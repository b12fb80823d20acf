/*
 * Holds a success flag, Object-typed error fields and tag, and one nested UserInfo describing an
 * account. Each method reads or writes one private field with no checks, so data is null until
 * setData runs, and unset UserInfo numbers read 0 and flags false. The success accessor is
 * getSuccess rather than isSuccess, so code written against QueueInfo or RegResult must call a
 * different method here. Boolean accessors in UserInfo also use the get prefix, for example
 * getAbleMobile and getIsDeleted.
 */
package com.brinovan.cup.health.http.model.response;

public class RegisterSuccessInfo {
    /**
     * Typed Object, so callers must check the runtime type before using the value, and null is
     * allowed.
     */
    private Object errorCode;
    private Object errorMsg;
    private Object tag;
    private boolean success;
    /**
     * Null until setData is called. The UserInfo that was stored is returned as the same
     * reference.
     */
    private UserInfo data;

    public UserInfo getData() {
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

    public void setData(UserInfo data) {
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

    public static class UserInfo {
        private Object createdAt;
        private Object updatedAt;
        /**
         * idCardNo, fullName, email and rCode are Object while mobile and username are String, so
         * the Object group needs a runtime type check before use.
         */
        private Object idCardNo;
        /**
         * id and apiUserId are separate longs, each 0 when never set; nothing here derives one
         * from the other.
         */
        private long id;
        /**
         * password, passwordSalt, healthPassword, healthPasswordSalt and transPwd are stored and
         * returned exactly as given, and this class neither transforms nor compares them.
         */
        private String password;
        private String passwordSalt;
        private String healthPassword;
        private String healthPasswordSalt;
        private Object fullName;
        private String mobile;
        private String username;
        /**
         * Typed String here, whereas QueueInfo.DataEntity keeps remoteIP as Object.
         */
        private String remoteIP;
        private Object strCreatedAt;
        private Object strUpdatedAt;
        private Object rCode;
        private Object email;
        private String transPwd;
        /**
         * A bare int with no range check. Its default of 0 is also a value a caller could set, so
         * "never set" and "set to 0" look the same.
         */
        private int status;
        private String userType;
        private long apiUserId;
        private String apiUserName;
        /**
         * A stored flag that is not computed from transPwd. Setting transPwd leaves it false
         * unless setIsSetTransPwd(true) is also called.
         */
        private boolean isSetTransPwd;
        private boolean ableMobile;
        private boolean isDeleted;

        public boolean getAbleMobile() {
            return ableMobile;
        }

        public long getApiUserId() {
            return apiUserId;
        }

        public String getApiUserName() {
            return apiUserName;
        }

        public Object getCreatedAt() {
            return createdAt;
        }

        public Object getEmail() {
            return email;
        }

        public Object getFullName() {
            return fullName;
        }

        public String getHealthPassword() {
            return healthPassword;
        }

        public String getHealthPasswordSalt() {
            return healthPasswordSalt;
        }

        public long getId() {
            return id;
        }

        public Object getIdCardNo() {
            return idCardNo;
        }

        /**
         * With the get prefix, bean introspection names this property isDeleted, the same name
         * setIsDeleted gives it.
         */
        public boolean getIsDeleted() {
            return isDeleted;
        }

        public boolean getIsSetTransPwd() {
            return isSetTransPwd;
        }

        public String getMobile() {
            return mobile;
        }

        public String getPassword() {
            return password;
        }

        public String getPasswordSalt() {
            return passwordSalt;
        }

        /**
         * Bean introspection keeps the property name as RCode because its first two letters are
         * upper case, so the property name differs from the field name rCode.
         */
        public Object getRCode() {
            return rCode;
        }

        public String getRemoteIP() {
            return remoteIP;
        }

        public int getStatus() {
            return status;
        }

        public Object getStrCreatedAt() {
            return strCreatedAt;
        }

        public Object getStrUpdatedAt() {
            return strUpdatedAt;
        }

        public String getTransPwd() {
            return transPwd;
        }

        public Object getUpdatedAt() {
            return updatedAt;
        }

        public String getUserType() {
            return userType;
        }

        public String getUsername() {
            return username;
        }

        public void setAbleMobile(boolean ableMobile) {
            this.ableMobile = ableMobile;
        }

        public void setApiUserId(long apiUserId) {
            this.apiUserId = apiUserId;
        }

        public void setApiUserName(String apiUserName) {
            this.apiUserName = apiUserName;
        }

        public void setCreatedAt(Object createdAt) {
            this.createdAt = createdAt;
        }

        public void setEmail(Object email) {
            this.email = email;
        }

        public void setFullName(Object fullName) {
            this.fullName = fullName;
        }

        public void setHealthPassword(String healthPassword) {
            this.healthPassword = healthPassword;
        }

        public void setHealthPasswordSalt(String healthPasswordSalt) {
            this.healthPasswordSalt = healthPasswordSalt;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setIdCardNo(Object idCardNo) {
            this.idCardNo = idCardNo;
        }

        public void setIsDeleted(boolean isDeleted) {
            this.isDeleted = isDeleted;
        }

        public void setIsSetTransPwd(boolean isSetTransPwd) {
            this.isSetTransPwd = isSetTransPwd;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setPasswordSalt(String passwordSalt) {
            this.passwordSalt = passwordSalt;
        }

        public void setRCode(Object rCode) {
            this.rCode = rCode;
        }

        public void setRemoteIP(String remoteIP) {
            this.remoteIP = remoteIP;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStrCreatedAt(Object strCreatedAt) {
            this.strCreatedAt = strCreatedAt;
        }

        public void setStrUpdatedAt(Object strUpdatedAt) {
            this.strUpdatedAt = strUpdatedAt;
        }

        public void setTransPwd(String transPwd) {
            this.transPwd = transPwd;
        }

        public void setUpdatedAt(Object updatedAt) {
            this.updatedAt = updatedAt;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
