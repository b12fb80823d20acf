/*
 * Mutable holder for a chosen visit date, its weekday and a time-of-day flag, all strings. Every
 * field is null until its setter is called, and no format is checked.
 */
package com.brinovan.cup.health.ui.model;

/**
 * 选中的出诊日期：日期、星期与上下午标志
 */
public class RegisterDateInfo {
    private String regWeekDay;
    private String regDate;
    private String timeFlag;

    public String getRegWeekDay() {
        return regWeekDay;
    }

    public void setRegWeekDay(String regWeekDay) {
        this.regWeekDay = regWeekDay;
    }

    public String getRegDate() {
        return regDate;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public String getTimeFlag() {
        return timeFlag;
    }

    public void setTimeFlag(String timeFlag) {
        this.timeFlag = timeFlag;
    }
}
