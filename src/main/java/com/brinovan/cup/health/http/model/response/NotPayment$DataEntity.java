package com.brinovan.cup.health.http.model.response;

import java.util.List;

/**
 * One unpaid entry holding patient, doctor and hospital details plus its orders. Fields typed
 * Object hold whatever value was stored and need a type check before use. The String and primitive
 * fields have fixed types.
 */
public class NotPayment$DataEntity {
    /**
     * cardNo, deptId and hospitalId are Object while doctorId and patientId are Strings, so
     * identifiers on this entry do not share one type.
     */
    private Object cardNo;
    private Object confirmMsg;
    private String dataMsg;

    private Object deptId;
    private String deptName;
    private String doctorId;
    private String doctorName;
    private Object flag;
    private Object guideMsg;
    private Object guides;
    private Object hisOrderId;
    private Object hospitalId;
    private String hospitalName;
    private String htmlMsg;
    private String id;
    private String infoRmk;
    private Object insureNoteId;
    /**
     * The three amounts are doubles, so sums pick up binary rounding: 0.1 + 0.2 gives
     * 0.30000000000000004. Compare with a tolerance or round before display. Each reads 0.0 when
     * it was never set.
     */
    private double medicareAmount;
    /**
     * Null until set. A null list and an empty list look different to callers, so handle both.
     */
    private List<NotPayment$DataEntity$OrdersEntity> orders;
    private String patientId;
    private String patientName;
    private String payStatus;
    private Object payTime;
    private Object printMsg;
    private Object refundRadioMsg;
    /**
     * A long that reads 0 until set, so a zero may mean the value was never filled.
     */
    private long regDate;
    private double selfPay;
    private Object settleMethodId;
    private Object settleMethodName;
    /**
     * Spelled timeID with a capital D, so its accessors are getTimeID and setTimeID. Renaming the
     * field without its accessors breaks the property name they expose.
     */
    private Object timeID;
    private double totalAmount;
    private String userName;
    private String visitNo;

    public Object getCardNo() {
        return this.cardNo;
    }

    public Object getConfirmMsg() {
        return this.confirmMsg;
    }

    public String getDataMsg() {
        return this.dataMsg;
    }

    public Object getDeptId() {
        return this.deptId;
    }

    public String getDeptName() {
        return this.deptName;
    }

    public String getDoctorId() {
        return this.doctorId;
    }

    public String getDoctorName() {
        return this.doctorName;
    }

    public Object getFlag() {
        return this.flag;
    }

    public Object getGuideMsg() {
        return this.guideMsg;
    }

    public Object getGuides() {
        return this.guides;
    }

    public Object getHisOrderId() {
        return this.hisOrderId;
    }

    public Object getHospitalId() {
        return this.hospitalId;
    }

    public String getHospitalName() {
        return this.hospitalName;
    }

    public String getHtmlMsg() {
        return this.htmlMsg;
    }

    public String getId() {
        return this.id;
    }

    public String getInfoRmk() {
        return this.infoRmk;
    }

    public Object getInsureNoteId() {
        return this.insureNoteId;
    }

    public double getMedicareAmount() {
        return this.medicareAmount;
    }

    public List<NotPayment$DataEntity$OrdersEntity> getOrders() {
        return this.orders;
    }

    public String getPatientId() {
        return this.patientId;
    }

    public String getPatientName() {
        return this.patientName;
    }

    public String getPayStatus() {
        return this.payStatus;
    }

    public Object getPayTime() {
        return this.payTime;
    }

    public Object getPrintMsg() {
        return this.printMsg;
    }

    public Object getRefundRadioMsg() {
        return this.refundRadioMsg;
    }

    public long getRegDate() {
        return this.regDate;
    }

    public double getSelfPay() {
        return this.selfPay;
    }

    public Object getSettleMethodId() {
        return this.settleMethodId;
    }

    public Object getSettleMethodName() {
        return this.settleMethodName;
    }

    public Object getTimeID() {
        return this.timeID;
    }

    public double getTotalAmount() {
        return this.totalAmount;
    }

    public String getUserName() {
        return this.userName;
    }

    public String getVisitNo() {
        return this.visitNo;
    }

    public void setCardNo(Object cardNo) {
        this.cardNo = cardNo;
    }

    public void setConfirmMsg(Object confirmMsg) {
        this.confirmMsg = confirmMsg;
    }

    public void setDataMsg(String dataMsg) {
        this.dataMsg = dataMsg;
    }

    public void setDeptId(Object deptId) {
        this.deptId = deptId;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setFlag(Object flag) {
        this.flag = flag;
    }

    public void setGuideMsg(Object guideMsg) {
        this.guideMsg = guideMsg;
    }

    public void setGuides(Object guides) {
        this.guides = guides;
    }

    public void setHisOrderId(Object hisOrderId) {
        this.hisOrderId = hisOrderId;
    }

    public void setHospitalId(Object hospitalId) {
        this.hospitalId = hospitalId;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public void setHtmlMsg(String htmlMsg) {
        this.htmlMsg = htmlMsg;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInfoRmk(String infoRmk) {
        this.infoRmk = infoRmk;
    }

    public void setInsureNoteId(Object insureNoteId) {
        this.insureNoteId = insureNoteId;
    }

    public void setMedicareAmount(double medicareAmount) {
        this.medicareAmount = medicareAmount;
    }

    public void setOrders(List<NotPayment$DataEntity$OrdersEntity> orders) {
        this.orders = orders;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public void setPayTime(Object payTime) {
        this.payTime = payTime;
    }

    public void setPrintMsg(Object printMsg) {
        this.printMsg = printMsg;
    }

    public void setRefundRadioMsg(Object refundRadioMsg) {
        this.refundRadioMsg = refundRadioMsg;
    }

    public void setRegDate(long regDate) {
        this.regDate = regDate;
    }

    public void setSelfPay(double selfPay) {
        this.selfPay = selfPay;
    }

    public void setSettleMethodId(Object settleMethodId) {
        this.settleMethodId = settleMethodId;
    }

    public void setSettleMethodName(Object settleMethodName) {
        this.settleMethodName = settleMethodName;
    }

    public void setTimeID(Object timeID) {
        this.timeID = timeID;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVisitNo(String visitNo) {
        this.visitNo = visitNo;
    }
}
