/*
 * Holds one result: a status wrapper around a single DataEntity rather than a list. In the
 * wrapper, errorCode, errorMsg and tag are typed Object and success is a boolean. The entry
 * carries a name, role, token, balance, four counts and a boolean flag. Both classes are getter
 * and setter holders with no logic.
 */
package com.brinovan.cup.health.http.model.response;

public class UserLoginInfoV2 {

    /**
     * A single object, null until setData is called.
     */
    private DataEntity data;
    private Object errorCode;
    private Object errorMsg;
    private boolean success;
    private Object tag;

    public DataEntity getData() {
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

    public boolean isSuccess() {
        return success;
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

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public static class DataEntity {

        private String name;
        /**
         * cardsCount, queues, payment and notReadMessage are ints that default to 0, so an unset
         * count reads the same as zero.
         */
        private int cardsCount;
        private int queues;
        private int payment;
        private int notReadMessage;
        private String role;
        private String token;
        /**
         * Kept as a String, so any arithmetic on the balance needs parsing by the caller.
         */
        private String balance;
        private boolean isSetTransPwd;

        public String getBalance() {
            return balance;
        }

        public int getCardsCount() {
            return cardsCount;
        }

        public String getName() {
            return name;
        }

        public int getNotReadMessage() {
            return notReadMessage;
        }

        public int getPayment() {
            return payment;
        }

        public int getQueues() {
            return queues;
        }

        public String getRole() {
            return role;
        }

        public String getToken() {
            return token;
        }

        /**
         * Because the field name itself begins with is, the getter is isIsSetTransPwd and the
         * setter is setIsSetTransPwd. Code that looks up properties by accessor name must use
         * these exact names.
         */
        public boolean isIsSetTransPwd() {
            return isSetTransPwd;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public void setCardsCount(int cardsCount) {
            this.cardsCount = cardsCount;
        }

        public void setIsSetTransPwd(boolean isSetTransPwd) {
            this.isSetTransPwd = isSetTransPwd;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNotReadMessage(int notReadMessage) {
            this.notReadMessage = notReadMessage;
        }

        public void setPayment(int payment) {
            this.payment = payment;
        }

        public void setQueues(int queues) {
            this.queues = queues;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
