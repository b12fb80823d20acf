/*
 * Holds a three-level tree of plain values: a top-level success flag with error slots and one data
 * record, that record's list of orders, and each order's list of items. Nothing is computed or
 * checked anywhere; each setter stores what it is given and each getter hands it back, so whoever
 * builds the tree fills it and readers get exactly those values. No constructors are declared, so
 * each level starts through the implicit no-argument constructor with null references, zero
 * numbers and false until its setters run. Lists and nested objects are shared by reference
 * between caller and holder rather than copied.
 */
package com.brinovan.cup.health.http.model.response;

import java.util.List;

/**
 * Has no final fields and no constructor that requires values, so instances stay mutable and may
 * be only partly filled; a reader must treat any reference it gets back as possibly null.
 */
public class PaymentDetail {

    /**
     * The single payload record; stays null until setData is called, so getData on a holder that
     * never received data returns null.
     */
    private DataEntity data;
    /**
     * Primitive, so it defaults to false; an unset holder reads as unsuccessful, and a never-set
     * flag cannot be told apart from an explicit false.
     */
    private boolean success;
    /**
     * The error code, the message and the tag below are typed Object, so they accept any value,
     * including null; a caller that needs a specific type must check with instanceof before
     * casting, or the cast throws ClassCastException.
     */
    private Object errorCode;
    private Object errorMsg;
    private Object tag;

    /**
     * Stores the given record itself, so later changes the caller makes to that DataEntity are
     * visible through getData.
     */
    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setErrorCode(Object errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(Object errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public DataEntity getData() {
        return data;
    }

    public boolean getSuccess() {
        return success;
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

    /**
     * Static nested class, so it can be created without an outer PaymentDetail instance and
     * attached later through setData.
     */
    public static class DataEntity {

        private String cardNo;
        private Object confirmMsg;
        private String dataMsg;
        private Object deptId;
        private String deptName;
        private Object doctorId;
        private String doctorName;
        private Object flag;
        private Object guideMsg;
        private Object guides;
        private String hisOrderId;
        /**
         * The numeric fields of this record (hospitalId, medicareAmount, selfPay, totalAmount as
         * int, regDate as long) read as 0 rather than null when unset; a record where only
         * totalAmount was set to 500 still reports 0 for medicareAmount and selfPay.
         */
        private int hospitalId;
        private String hospitalName;
        private String htmlMsg;
        private String id;
        private String infoRmk;
        private Object insureNoteId;
        private int medicareAmount;
        private String patientId;
        private String patientName;
        private String payStatus;
        private Object payTime;
        private String printMsg;
        private Object refundRadioMsg;
        private long regDate;
        private int selfPay;
        private Object settleMethodId;
        private Object settleMethodName;
        private Object timeID;
        /**
         * Not derived from the orders list: nothing here sums order or item amounts, so
         * totalAmount, medicareAmount and selfPay hold only what was set and can disagree with the
         * entries in orders.
         */
        private int totalAmount;
        private String userName;
        private String visitNo;
        /**
         * Null until setOrders is called; there is no empty-list default, so code that iterates
         * getOrders must check for null first.
         */
        private List<OrdersEntity> orders;

        public void setCardNo(String cardNo) {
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

        public void setDoctorId(Object doctorId) {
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

        public void setHisOrderId(String hisOrderId) {
            this.hisOrderId = hisOrderId;
        }

        public void setHospitalId(int hospitalId) {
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

        public void setMedicareAmount(int medicareAmount) {
            this.medicareAmount = medicareAmount;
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

        public void setPrintMsg(String printMsg) {
            this.printMsg = printMsg;
        }

        public void setRefundRadioMsg(Object refundRadioMsg) {
            this.refundRadioMsg = refundRadioMsg;
        }

        public void setRegDate(long regDate) {
            this.regDate = regDate;
        }

        public void setSelfPay(int selfPay) {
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

        public void setTotalAmount(int totalAmount) {
            this.totalAmount = totalAmount;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setVisitNo(String visitNo) {
            this.visitNo = visitNo;
        }

        /**
         * Keeps the caller's list object itself, so adding to or clearing that list afterwards
         * changes what getOrders returns, and changes made through getOrders reach the caller's
         * list too.
         */
        public void setOrders(List<OrdersEntity> orders) {
            this.orders = orders;
        }

        public String getCardNo() {
            return cardNo;
        }

        public Object getConfirmMsg() {
            return confirmMsg;
        }

        public String getDataMsg() {
            return dataMsg;
        }

        public Object getDeptId() {
            return deptId;
        }

        public String getDeptName() {
            return deptName;
        }

        public Object getDoctorId() {
            return doctorId;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public Object getFlag() {
            return flag;
        }

        public Object getGuideMsg() {
            return guideMsg;
        }

        public Object getGuides() {
            return guides;
        }

        public String getHisOrderId() {
            return hisOrderId;
        }

        public int getHospitalId() {
            return hospitalId;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public String getHtmlMsg() {
            return htmlMsg;
        }

        public String getId() {
            return id;
        }

        public String getInfoRmk() {
            return infoRmk;
        }

        public Object getInsureNoteId() {
            return insureNoteId;
        }

        public int getMedicareAmount() {
            return medicareAmount;
        }

        public String getPatientId() {
            return patientId;
        }

        public String getPatientName() {
            return patientName;
        }

        public String getPayStatus() {
            return payStatus;
        }

        public Object getPayTime() {
            return payTime;
        }

        public String getPrintMsg() {
            return printMsg;
        }

        public Object getRefundRadioMsg() {
            return refundRadioMsg;
        }

        public long getRegDate() {
            return regDate;
        }

        public int getSelfPay() {
            return selfPay;
        }

        public Object getSettleMethodId() {
            return settleMethodId;
        }

        public Object getSettleMethodName() {
            return settleMethodName;
        }

        public Object getTimeID() {
            return timeID;
        }

        public int getTotalAmount() {
            return totalAmount;
        }

        public String getUserName() {
            return userName;
        }

        public String getVisitNo() {
            return visitNo;
        }

        public List<OrdersEntity> getOrders() {
            return orders;
        }

        /**
         * One entry in the orders list; several names here (payStatus, payTime, selfPay,
         * medicareAmount, totalAmount) repeat those of DataEntity, but they are separate fields
         * and nothing copies or checks values between the two levels.
         */
        public static class OrdersEntity {

            private Object date;
            /**
             * Unlike the int amounts on DataEntity, this amount and totalAmount are Object, so an
             * unset value is null rather than 0, and arithmetic on them needs a runtime type check
             * and cast first.
             */
            private Object medicareAmount;
            private Object orderNo;
            private String payStatus;
            private Object payTime;
            /**
             * Stays a primitive int, so within one order an unset selfPay reads as 0 while an
             * unset totalAmount reads as null.
             */
            private int selfPay;
            private Object status;
            private Object totalAmount;
            private String typeName;
            /**
             * Items of this order; null until setItems runs, and shared by reference with the
             * caller just like the orders list above.
             */
            private List<ItemsEntity> items;

            public void setDate(Object date) {
                this.date = date;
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

            public void setSelfPay(int selfPay) {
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

            public void setItems(List<ItemsEntity> items) {
                this.items = items;
            }

            public Object getDate() {
                return date;
            }

            public Object getMedicareAmount() {
                return medicareAmount;
            }

            public Object getOrderNo() {
                return orderNo;
            }

            public String getPayStatus() {
                return payStatus;
            }

            public Object getPayTime() {
                return payTime;
            }

            public int getSelfPay() {
                return selfPay;
            }

            public Object getStatus() {
                return status;
            }

            public Object getTotalAmount() {
                return totalAmount;
            }

            public String getTypeName() {
                return typeName;
            }

            public List<ItemsEntity> getItems() {
                return items;
            }

            /**
             * Leaf of the tree, holding only strings and one int; it keeps no reference back to
             * its order, so an item taken out of its list does not know which order it belonged
             * to.
             */
            public static class ItemsEntity {

                /**
                 * The only numeric field of an item, defaulting to 0; count beside it is a String,
                 * so parsing it with Integer.parseInt throws NumberFormatException if the text is
                 * not a whole number.
                 */
                private int amount;
                private String count;
                private String dataMsg;
                private String feeType;
                private String name;
                /**
                 * Stored as text, so sorting items by seqNo with String.compareTo puts "10" before
                 * "9", unlike a numeric comparison.
                 */
                private String seqNo;
                private String unit;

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

                /**
                 * Returns a primitive, so no null check is needed here, whereas each String getter
                 * of this item returns null until its setter has run.
                 */
                public int getAmount() {
                    return amount;
                }

                public String getCount() {
                    return count;
                }

                public String getDataMsg() {
                    return dataMsg;
                }

                public String getFeeType() {
                    return feeType;
                }

                public String getName() {
                    return name;
                }

                public String getSeqNo() {
                    return seqNo;
                }

                public String getUnit() {
                    return unit;
                }
            }
        }
    }
}
