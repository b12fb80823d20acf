/*
 * Shared SimpleDateFormat patterns used by the date utilities.
 */
package com.brinovan.cup.health.utils;

/**
 * 日期格式
 */
public class DatePattern {
    public static final String STANDARD_DATE = "yyyy-MM-dd";
    public static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
}
