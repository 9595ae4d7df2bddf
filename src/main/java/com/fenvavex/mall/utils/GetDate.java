/*
 * Formats and parses date text with a fresh SimpleDateFormat on each call, in the device's default
 * locale, so no formatter is shared between threads. getCurrentDate and getStringByOffset both end
 * in getStringByFormat(Date, String). getStringByOffset first shifts the date with Calendar, and
 * compareDate parses both texts with dateFormatYMD.
 */
package com.fenvavex.mall.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date text helpers: today's date, a date written in a pattern, a date moved by a calendar
 * offset, and the order of two year-month-day dates.
 */
public class GetDate {

    /** 年-月-日, e.g. 2021-03-08 */
    public static final String dateFormatYMD = "yyyy-MM-dd";

    /**
     * 当前日期按给定格式输出
     */
    public static String getCurrentDate(String format) {
        return getStringByFormat(new Date(), format);
    }

    /**
     * 日期按给定格式输出
     */
    public static String getStringByFormat(Date date, String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }

    /**
     * Reads the date text with the given pattern and writes it back in that pattern, so anything
     * after the pattern is dropped: "2020-06-18 10:08:59" with "yyyy-MM-dd" gives "2020-06-18".
     * Empty or unreadable text gives "".
     */
    public static String getStringByFormat(String strDate, String format) {
        if (strDate == null || strDate.isEmpty()) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        try {
            // Parsing is lenient by default, so out-of-range fields roll over: "2020-02-30" with
            // "yyyy-MM-dd" gives "2020-03-01".
            return sdf.format(sdf.parse(strDate));
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * The date moved by offset units of calendarField (a {@link Calendar} field such as
     * Calendar.MONTH), written in the given pattern.
     */
    public static String getStringByOffset(Date date, String format, int calendarField, int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.add keeps the day within the new month: 2021-01-31 plus one Calendar.MONTH
        // gives 2021-02-28. A negative offset moves the date back.
        calendar.add(calendarField, offset);
        return getStringByFormat(calendar.getTime(), format);
    }

    /**
     * Whether date1 is on or after date2, both in {@link #dateFormatYMD}. Text that cannot be read
     * counts as not on or after.
     */
    public static boolean compareDate(String date1, String date2) {
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormatYMD, Locale.getDefault());
        try {
            // Equal dates give true. A null argument makes parse throw NullPointerException, which
            // is caught here and gives false.
            return !sdf.parse(date1).before(sdf.parse(date2));
        } catch (ParseException | NullPointerException e) {
            return false;
        }
    }
}
