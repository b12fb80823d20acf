package com.brinovan.cup.health.http.model.response;

import java.util.List;

/**
 * An order that groups item lines. Its money fields are plain Object, unlike the double amounts on
 * the enclosing entry, so each needs a type check or conversion before use.
 */
public class NotPayment$DataEntity$OrdersEntity {
    private Object date;
    /**
     * Null until set, so check for null before iterating.
     */
    private List<NotPayment$DataEntity$OrdersEntity$ItemsEntity> items;
    private Object medicareAmount;
    private Object orderNo;
    /**
     * payStatus is a String here and on the enclosing entry as well. The two are stored
     * separately, and nothing here keeps them in step.
     */
    private String payStatus;
    private Object payTime;
    private Object selfPay;
    private Object status;
    private Object totalAmount;
    private String typeName;

    public Object getDate() {
        return this.date;
    }

    public List<NotPayment$DataEntity$OrdersEntity$ItemsEntity> getItems() {
        return this.items;
    }

    public Object getMedicareAmount() {
        return this.medicareAmount;
    }

    public Object getOrderNo() {
        return this.orderNo;
    }

    public String getPayStatus() {
        return this.payStatus;
    }

    public Object getPayTime() {
        return this.payTime;
    }

    public Object getSelfPay() {
        return this.selfPay;
    }

    public Object getStatus() {
        return this.status;
    }

    public Object getTotalAmount() {
        return this.totalAmount;
    }

    public String getTypeName() {
        return this.typeName;
    }

    public void setDate(Object date) {
        this.date = date;
    }

    public void setItems(List<NotPayment$DataEntity$OrdersEntity$ItemsEntity> items) {
        this.items = items;
    }

    public void setMedicareAmount(Object medicareAmount) {
        this.medicareAmount = medicareAmount;
    }

    public void setOrderNo(Object orderNo) {
        this.orderNo = orderNo;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public void setPayTime(Object payTime) {
        this.payTime = payTime;
    }

    public void setSelfPay(Object selfPay) {
        this.selfPay = selfPay;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    public void setTotalAmount(Object totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
