package com.brinovan.cup.health.http.model.response;

/**
 * Same envelope fields as RegResult, but data holds user details.
 */
public class RegisterSuccessInfo {
    private Object errorCode;
    private Object errorMsg;
    private Object tag;
    private boolean success;
    private RegisterSuccessInfo$UserInfo data;

    public RegisterSuccessInfo$UserInfo getData() {
        return data;
    }

    public Object getErrorCode() {
        return errorCode;
    }

    public Object getErrorMsg() {
        return errorMsg;
    }

    /**
     * This class uses getSuccess(), where QueueInfo and RegResult use isSuccess(), so shared code
     * must call each one by its own name.
     */
    public boolean getSuccess() {
        return success;
    }

    public Object getTag() {
        return tag;
    }

    public void setData(RegisterSuccessInfo$UserInfo data) {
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
}
