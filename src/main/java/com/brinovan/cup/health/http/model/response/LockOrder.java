/*
 * Holds a reply about a locked order as plain mutable state. An outer object has a success flag,
 * an untyped error code, error message and tag, and a data field pointing to one DataEntity.
 * DataEntity carries the order itself, mixing string times, long and int numbers and many untyped
 * Object fields, and it links to one PersonEntity for the person details. Values enter only
 * through setters and leave only through getters, with no checks, conversion or copying, so nested
 * objects are shared by reference with whoever set them. Unset fields read back as the Java
 * defaults: null, false or zero.
 */
package com.brinovan.cup.health.http.model.response;

public class LockOrder {

    /**
     * data is null until setData runs, so code that walks getData().getPerson().getName() must
     * check each level for null.
     */
    private DataEntity data;
    private Object errorCode;
    private Object errorMsg;
    /**
     * success defaults to false, so an instance that was never filled reports false rather than
     * true.
     */
    private boolean success;
    /**
     * tag here is an Object, unlike the boolean tag in LaboratoryReportDetail. It keeps whatever
     * type was set and reads back as null when unset.
     */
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

    /**
     * DataEntity is a static nested class, so it can be built on its own and attached with
     * setData.
     */
    public static class DataEntity {

        /**
         * canCancel and canPay are primitive flags that start false, so an order whose flags were
         * never set reads as neither true.
         */
        private boolean canCancel;
        private boolean canPay;
        private Object cardNo;
        /**
         * deptId and doctorId are long, while hospitalId and the fee fields are int. The int
         * fields hold at most 2147483647, and Java needs an explicit cast to pass a long value to
         * setHospitalId or the other int setters.
         */
        private long deptId;
        private String deptName;
        private long doctorId;
        private String doctorName;
        /**
         * startTime, endTime and opcTime are Strings, while orderTime, planStartTime and
         * planStopTime are longs. Nothing here converts between the two groups or compares a start
         * with a stop.
         */
        private String endTime;
        private Object failReason;
        /**
         * fee, regFee and treatFee are independent ints. Setting regFee to 5 and treatFee to 10
         * leaves fee unchanged, and an unset fee reads as 0.
         */
        private int fee;
        /**
         * getOrderAddress is the field name, so its accessors are getGetOrderAddress and
         * setGetOrderAddress, and bean introspection exposes the property as getOrderAddress.
         */
        private Object getOrderAddress;
        private Object hisDeptId;
        private Object hisDoctorId;
        private String hisOrderId;
        private int hospitalId;
        private String hospitalName;
        private Object mobile;
        private String opcTime;
        private String orderId;
        /**
         * orderNum is an int with no range check, so 0 is both the default and a storable value,
         * and the two cannot be told apart.
         */
        private int orderNum;
        /**
         * orderTime, planStartTime and planStopTime are longs that default to 0, so an unset time
         * reads as 0 rather than null.
         */
        private long orderTime;
        private Object orderType;
        private Object patient;
        private Object patientName;
        private Object payMethod;
        /**
         * person is the only typed nested object in DataEntity. patient and patientName are
         * separate untyped fields, and setting any one of the three leaves the others unchanged.
         */
        private PersonEntity person;
        private long planStartTime;
        private long planStopTime;
        private Object printMsg;
        private Object realPayFee;
        private Object regDate;
        private int regFee;
        private String remark;
        private String startTime;
        /**
         * status, tips, remark and traderDesc are free text stored as given, and no value is
         * checked here.
         */
        private String status;
        private String tips;
        private String traderDesc;
        private int treatFee;

        public boolean isCanCancel() {
            return canCancel;
        }

        public boolean isCanPay() {
            return canPay;
        }

        public Object getCardNo() {
            return cardNo;
        }

        public long getDeptId() {
            return deptId;
        }

        public String getDeptName() {
            return deptName;
        }

        public long getDoctorId() {
            return doctorId;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public String getEndTime() {
            return endTime;
        }

        public Object getFailReason() {
            return failReason;
        }

        public int getFee() {
            return fee;
        }

        public Object getGetOrderAddress() {
            return getOrderAddress;
        }

        public Object getHisDeptId() {
            return hisDeptId;
        }

        public Object getHisDoctorId() {
            return hisDoctorId;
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

        public Object getMobile() {
            return mobile;
        }

        public String getOpcTime() {
            return opcTime;
        }

        public String getOrderId() {
            return orderId;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public long getOrderTime() {
            return orderTime;
        }

        public Object getOrderType() {
            return orderType;
        }

        public Object getPatient() {
            return patient;
        }

        public Object getPatientName() {
            return patientName;
        }

        public Object getPayMethod() {
            return payMethod;
        }

        /**
         * Returns the stored PersonEntity reference, so changes made through it alter this order's
         * person details directly.
         */
        public PersonEntity getPerson() {
            return person;
        }

        public long getPlanStartTime() {
            return planStartTime;
        }

        public long getPlanStopTime() {
            return planStopTime;
        }

        public Object getPrintMsg() {
            return printMsg;
        }

        public Object getRealPayFee() {
            return realPayFee;
        }

        public Object getRegDate() {
            return regDate;
        }

        public int getRegFee() {
            return regFee;
        }

        public String getRemark() {
            return remark;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getStatus() {
            return status;
        }

        public String getTips() {
            return tips;
        }

        public String getTraderDesc() {
            return traderDesc;
        }

        public int getTreatFee() {
            return treatFee;
        }

        public void setCanCancel(boolean canCancel) {
            this.canCancel = canCancel;
        }

        public void setCanPay(boolean canPay) {
            this.canPay = canPay;
        }

        public void setCardNo(Object cardNo) {
            this.cardNo = cardNo;
        }

        public void setDeptId(long deptId) {
            this.deptId = deptId;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public void setDoctorId(long doctorId) {
            this.doctorId = doctorId;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setFailReason(Object failReason) {
            this.failReason = failReason;
        }

        public void setFee(int fee) {
            this.fee = fee;
        }

        public void setGetOrderAddress(Object getOrderAddress) {
            this.getOrderAddress = getOrderAddress;
        }

        public void setHisDeptId(Object hisDeptId) {
            this.hisDeptId = hisDeptId;
        }

        public void setHisDoctorId(Object hisDoctorId) {
            this.hisDoctorId = hisDoctorId;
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

        public void setMobile(Object mobile) {
            this.mobile = mobile;
        }

        public void setOpcTime(String opcTime) {
            this.opcTime = opcTime;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
        }

        public void setOrderTime(long orderTime) {
            this.orderTime = orderTime;
        }

        public void setOrderType(Object orderType) {
            this.orderType = orderType;
        }

        public void setPatient(Object patient) {
            this.patient = patient;
        }

        public void setPatientName(Object patientName) {
            this.patientName = patientName;
        }

        public void setPayMethod(Object payMethod) {
            this.payMethod = payMethod;
        }

        /**
         * Stores the caller's PersonEntity without copying. Passing null removes the person
         * details, and later getPerson calls return null.
         */
        public void setPerson(PersonEntity person) {
            this.person = person;
        }

        public void setPlanStartTime(long planStartTime) {
            this.planStartTime = planStartTime;
        }

        public void setPlanStopTime(long planStopTime) {
            this.planStopTime = planStopTime;
        }

        public void setPrintMsg(Object printMsg) {
            this.printMsg = printMsg;
        }

        public void setRealPayFee(Object realPayFee) {
            this.realPayFee = realPayFee;
        }

        public void setRegDate(Object regDate) {
            this.regDate = regDate;
        }

        public void setRegFee(int regFee) {
            this.regFee = regFee;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public void setTraderDesc(String traderDesc) {
            this.traderDesc = traderDesc;
        }

        public void setTreatFee(int treatFee) {
            this.treatFee = treatFee;
        }

        /**
         * PersonEntity mixes String fields such as idCard, mobile and medicalCard with untyped
         * Object fields such as age, hisPatientId, jkk, smk and ybk. The Object fields keep
         * whatever type was set, so readers must check the type before casting.
         */
        public static class PersonEntity {

            private String address;
            /**
             * age is an Object while birthday is a String, and nothing derives one from the other,
             * so each has to be set separately.
             */
            private Object age;
            private String birthday;
            private String gender;
            private Object hisPatientId;
            private String idCard;
            private Object jkk;
            private String medicalCard;
            private Object medicalType;
            /**
             * This mobile is a String, while the order-level mobile in DataEntity is an Object.
             * They are separate fields, and setting one leaves the other unchanged.
             */
            private String mobile;
            private String name;
            private Object parentIdCard;
            private Object smk;
            private Object ybk;

            public String getAddress() {
                return address;
            }

            public Object getAge() {
                return age;
            }

            public String getBirthday() {
                return birthday;
            }

            public String getGender() {
                return gender;
            }

            public Object getHisPatientId() {
                return hisPatientId;
            }

            public String getIdCard() {
                return idCard;
            }

            public Object getJkk() {
                return jkk;
            }

            public String getMedicalCard() {
                return medicalCard;
            }

            public Object getMedicalType() {
                return medicalType;
            }

            public String getMobile() {
                return mobile;
            }

            public String getName() {
                return name;
            }

            public Object getParentIdCard() {
                return parentIdCard;
            }

            public Object getSmk() {
                return smk;
            }

            public Object getYbk() {
                return ybk;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setAge(Object age) {
                this.age = age;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public void setHisPatientId(Object hisPatientId) {
                this.hisPatientId = hisPatientId;
            }

            public void setIdCard(String idCard) {
                this.idCard = idCard;
            }

            public void setJkk(Object jkk) {
                this.jkk = jkk;
            }

            public void setMedicalCard(String medicalCard) {
                this.medicalCard = medicalCard;
            }

            public void setMedicalType(Object medicalType) {
                this.medicalType = medicalType;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setParentIdCard(Object parentIdCard) {
                this.parentIdCard = parentIdCard;
            }

            public void setSmk(Object smk) {
                this.smk = smk;
            }

            public void setYbk(Object ybk) {
                this.ybk = ybk;
            }
        }
    }
}
