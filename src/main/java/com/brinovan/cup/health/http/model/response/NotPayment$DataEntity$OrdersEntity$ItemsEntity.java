package com.brinovan.cup.health.http.model.response;

/**
 * One line of an order. amount is an int but count is a String, so count has to be parsed before
 * any arithmetic.
 */
public class NotPayment$DataEntity$OrdersEntity$ItemsEntity {
    /**
     * Reads 0 when never set, which cannot be told apart from a real zero amount.
     */
    private int amount;
    private String count;
    private String dataMsg;
    private String feeType;
    private String name;
    private String seqNo;
    private String unit;

    public int getAmount() {
        return this.amount;
    }

    public String getCount() {
        return this.count;
    }

    public String getDataMsg() {
        return this.dataMsg;
    }

    public String getFeeType() {
        return this.feeType;
    }

    public String getName() {
        return this.name;
    }

    public String getSeqNo() {
        return this.seqNo;
    }

    public String getUnit() {
        return this.unit;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setDataMsg(String dataMsg) {
        this.dataMsg = dataMsg;
    }

    public void setFeeType(String feeType) {
        this.feeType = feeType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSeqNo(String seqNo) {
        this.seqNo = seqNo;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
