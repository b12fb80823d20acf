/*
 * Four string fields set once by the constructor. With no getters, nothing in this class reads
 * them, so they are meant to be read by reflection, such as a JSON serializer building the reply.
 */
package com.brinovan.cup.health.pojo;

/**
 * 手机Pay（银联SE支付）信息，以JSON回传给H5。
 */
public class SEPayInfo {
    private String seName;
    private String seType;
    private String errorCode;
    private String errorDesc;

    public SEPayInfo(String seName, String seType, String errorCode, String errorDesc) {
        this.seName = seName;
        this.seType = seType;
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
    }
}
