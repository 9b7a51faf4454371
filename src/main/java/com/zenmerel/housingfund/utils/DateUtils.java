/*
 * Formats a Calendar's instant as an eight-digit year-month-day string with zero-padded month and
 * day. SimpleDateFormat applies the default time zone, not the calendar's own.
 */
package com.zenmerel.housingfund.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日期工具类
 */
public class DateUtils {

    public static String getYYYYMMDD(Calendar calendar) {
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(calendar.getTime());
    }
}
