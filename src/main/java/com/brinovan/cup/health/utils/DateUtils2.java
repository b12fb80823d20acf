/*
 * Formats millisecond timestamps and parses date strings with SimpleDateFormat. A new formatter is
 * created on every call, because a SimpleDateFormat instance is not thread-safe.
 */
package com.brinovan.cup.health.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 日期格式化与解析
 */
public class DateUtils2 {

    /**
     * 按格式输出毫秒时间，例如 formatWithPattern(t, DatePattern.STANDARD_DATE) 得到 "2016-05-03"
     */
    public static String formatWithPattern(long millis, String pattern) {
        // Uses the device's default locale and time zone.
        return new SimpleDateFormat(pattern).format(millis);
    }

    /**
     * 解析 "yyyy-MM-dd"（月、日可为一位数，如 "2016-5-3"）；无法解析时返回当前时间
     */
    public static Calendar parseDate(String date) {
        // Starts at the current time, which is the value returned if parsing fails.
        Calendar calendar = Calendar.getInstance();
        try {
            // The default formatter is lenient, so "2016-13-01" rolls over to January 2017 instead
            // of failing.
            calendar.setTime(new SimpleDateFormat(DatePattern.STANDARD_DATE).parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar;
    }
}
