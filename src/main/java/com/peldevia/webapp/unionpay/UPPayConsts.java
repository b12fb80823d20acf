/*
 * Shared keys and result codes: the four payment extras written by OnlinePay and read by
 * TransparentPayActivity, plus the message extra and the success and failure codes sent back.
 */
package com.peldevia.webapp.unionpay;

public class UPPayConsts {
    public static final String KEY_PAYINFO_SPID = "SPID";
    public static final String KEY_PAYINFO_SYSPROVIDER = "SYSPROVIDER";
    public static final String KEY_PAYINFO_TN = "TN";
    public static final String KEY_PAYINFO_MODE = "MODE";
    
    public static final String RESULT_PAY_MESSAGE = "MESSAGE";
    public static final int RESULT_PAY_SUCCESS = 1;
    public static final int RESULT_PAY_FAIL = 0;
}
