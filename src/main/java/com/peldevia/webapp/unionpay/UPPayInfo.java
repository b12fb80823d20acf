/*
 * Mutable holder for the four payment values given to the SDK: service provider id, system
 * provider, order transaction number and mode.
 */
package com.peldevia.webapp.unionpay;

public class UPPayInfo {
    private String mSpId;
    private String mSysProvider;
    private String mOrderInfo;
    /**
     * Unlike the other fields this starts non-null, but TransparentPayActivity overwrites it with
     * whatever the bundle holds, possibly null.
     */
    private String mUseTestMode = "";

    public void setSpId(String spId) {
        this.mSpId = spId;
    }

    public void setSysProvider(String sysProvider) {
        this.mSysProvider = sysProvider;
    }

    /**
     * The transaction number is stored as order info, which getOrderInfo returns for the SDK call.
     */
    public void setOrderInfo(String tn) {
        this.mOrderInfo = tn;
    }

    public void setUseTestMode(String testMode) {
        this.mUseTestMode = testMode;
    }   
     
    public String getSpId() {
        return this.mSpId;
    }    

    public String getSysProvider() {
        return this.mSysProvider;
    }

    public String getOrderInfo() {
        return this.mOrderInfo;
    }

    public String getUseTestMode() {
        return this.mUseTestMode;
    }
    
}
