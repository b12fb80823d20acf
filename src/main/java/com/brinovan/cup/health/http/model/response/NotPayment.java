/*
 * Holds a response made of a success flag, an error code and message, a tag, and a list of
 * records. Each record nests a list of orders, and each order nests a list of line items. Every
 * type here only stores values through plain getters and setters, with no validation, defaults or
 * derived values, so whatever fills the object decides what each field contains. Reading goes
 * top-down: check the success flag, then walk data, then each record's orders, then each order's
 * items.
 */
package com.brinovan.cup.health.http.model.response;

import java.util.List;

/**
 * Top-level wrapper; a new instance has null in every reference field and false in success until
 * the setters run.
 */
public class NotPayment {
    /**
     * Null until setData is called, since no empty list is created here, so code that iterates it
     * must check for null first.
     */
    private List<DataEntity> data;
    /**
     * errorCode, errorMsg and tag are typed Object, so any value type can be stored and a reader
     * must check the runtime type before casting.
     */
    private Object errorCode;
    private Object errorMsg;
    private boolean success;
    private Object tag;

    public List<DataEntity> getData() {
        return this.data;
    }

    public Object getErrorCode() {
        return this.errorCode;
    }

    public Object getErrorMsg() {
        return this.errorMsg;
    }

    /**
     * Returns the primitive flag, so an unset value reads as false rather than null; a response
     * whose success was never set looks the same as one that reported failure.
     */
    public boolean getSuccess() {
        return this.success;
    }

    public Object getTag() {
        return this.tag;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getData, and changes made through getData reach the caller's list.
     */
    public void setData(List<DataEntity> data) {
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

    /**
     * One record in the data list; its String and Object fields start as null, while its double
     * and long fields start at 0, so a missing amount reads as 0.0 rather than null.
     */
    public static class DataEntity {
        /**
         * Many fields here, such as cardNo, deptId and hospitalId, are typed Object and accept a
         * number, string or any other value, so code that reads them must test the runtime type
         * instead of assuming one.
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
         * medicareAmount, selfPay and totalAmount are stored as separate doubles with no rule
         * tying them together, so nothing here checks that the parts add up to the total; double
         * arithmetic on them can also show rounding, for example 0.1 + 0.2 gives
         * 0.30000000000000004.
         */
        private double medicareAmount;
        /**
         * Second level of nesting; null until setOrders runs, and each order carries its own
         * amounts, typed Object.
         */
        private List<OrdersEntity> orders;
        private String patientId;
        private String patientName;
        private String payStatus;
        private Object payTime;
        private Object printMsg;
        private Object refundRadioMsg;
        /**
         * Primitive long, so an unset value reads as 0, while the related payTime is an Object
         * that stays null when unset.
         */
        private long regDate;
        private double selfPay;
        private Object settleMethodId;
        private Object settleMethodName;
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

        /**
         * Returns the stored list itself, not a copy, so adding or removing orders through it
         * changes this record.
         */
        public List<OrdersEntity> getOrders() {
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

        /**
         * Keeps the given reference; passing null clears the orders, after which getOrders returns
         * null.
         */
        public void setOrders(List<OrdersEntity> orders) {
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

        /**
         * One order within a record. Unlike the parent record, its medicareAmount, selfPay,
         * totalAmount, status and date are all typed Object, so reading them as numbers needs a
         * type check and conversion, and they cannot be compared directly with the parent's double
         * amounts.
         */
        public static class OrdersEntity {
            private Object date;
            /**
             * Third level of nesting; null until setItems runs.
             */
            private List<ItemsEntity> items;
            private Object medicareAmount;
            private Object orderNo;
            /**
             * payStatus is a String both here and in the parent record, and the two are set
             * independently, so nothing keeps an order's status in step with its record's.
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

            public List<ItemsEntity> getItems() {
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

            /**
             * Stores the given list reference; a null argument leaves the order with no items
             * list, so code that reads getItems must check for null.
             */
            public void setItems(List<ItemsEntity> items) {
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

            /**
             * One line item of an order, holding an int amount and otherwise only String fields.
             */
            public static class ItemsEntity {
                /**
                 * amount is an int while count is a String, so count must be parsed before any
                 * arithmetic with amount, and a fractional amount cannot be stored here.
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

                /**
                 * Accepts any int, including zero or a negative value, because no range check is
                 * applied.
                 */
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
        }
    }
}
