/*
 * Converts between date-time strings, epoch milliseconds and the current calendar fields. Every
 * method builds its own SimpleDateFormat, Calendar or java.time formatter, so no state is shared
 * between calls. Results follow the device's default time zone and locale. Parsing mostly uses
 * "yyyy-MM-dd" or "yyyy-MM-dd HH:mm:ss". Most methods print a parse failure and fall back to "",
 * 0, false or true, but stringToLong and stringToDate(String, String) pass ParseException on to
 * the caller.
 */
package com.fenvavex.dev_common.utils;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * 时间相关工具类
 */

public class TimeUtils {

    /**
     * 将时间转换为时间戳
     *
     * @param s
     * @param formatString
     * @return
     */
    public static String date2TimeStamp(String s, String formatString) {
        // Any failure, such as an invalid pattern or text that does not match it, leaves the
        // result "" rather than throwing, since every Exception is caught.
        String res = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(formatString);
            Date date = sdf.parse(s);
            long ts = date.getTime();
            res = String.valueOf(ts);
        } catch (Exception e) {
            e.printStackTrace();
        }


        return res;
    }

    /**
     * 时间戳转换成指定格式的时间
     */
    public static String timeStamp2Date(String timeStamp, String format) {
        // Null, empty and the text "null" give "", and a missing format falls back to
        // "yyyy-MM-dd". Any other non-numeric timeStamp makes Long.valueOf throw
        // NumberFormatException, which is not caught.
        if (null == timeStamp || timeStamp.isEmpty() || timeStamp.equals("null")) {
            return "";
        }
        if (null == format || format.isEmpty()) {
            format = "yyyy-MM-dd";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date(Long.valueOf(timeStamp)));
    }

    /**
     * 格式化日期yyyy-MM-dd
     *
     * @param date
     * @return
     */
    public static String formatDateTime(String date) {
        String str = "";
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Parsing and re-formatting normalizes the text: single-digit fields gain zero
            // padding, and because SimpleDateFormat is lenient by default, an out-of-range month
            // or day rolls over into the next one. Unparsable input gives "".
            Date dateTime = formatter.parse(date);
            str = formatter.format(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    public static String isAMOrPM() {
        GregorianCalendar gc = new GregorianCalendar();
        // Calendar.AM_PM is 0 for the first half of the day in the default time zone.
        if (gc.get(Calendar.AM_PM) == 0) {
            return "AM";
        } else {
            return "PM";
        }
    }


    public static String getCurrentTimeStr() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(new Date(System.currentTimeMillis()));
    }


    /***
     * 获取当前时间 到毫秒
     * @return
     */
    public static String getCurrentTimeStrByMillSecond() {
        // Gives 17 digits with no separators, running from the year down to the milliseconds.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        return dateFormat.format(new Date(System.currentTimeMillis()));
    }

    /**
     * True when the given day has already begun, that is, when its midnight is before now, which
     * holds for today and any earlier day. date1 is today's midnight, so cha2 is positive at every
     * instant except exactly midnight. The argument must parse as "yyyy-MM-dd"; otherwise date2
     * stays null and getTime throws NullPointerException.
     */
    public static boolean isNowTime(String date) {
        Date nowTime = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date1 = null;
        Date date2 = null;
        try {
            date2 = sdf.parse(date);
            date1 = sdf.parse(getCurrentTimeStr());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long cha1 = nowTime.getTime() - date2.getTime();
        long cha2 = nowTime.getTime() - date1.getTime();

        if (cha1 > 0 && cha2 > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 比较时间大小(先前时间不能大于当前时间，true)
     *
     * @param time
     * @return
     */
    public static boolean getTimeCompareSize(String time) {
        // True when time is at or after the current moment, compared to the whole second because
        // the current time is formatted and reparsed without milliseconds. Empty input gives
        // false, and unparsable input gives true.
        if (TextUtils.isEmpty(time)) {
            return false;
        }
        String currentTime;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        currentTime = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date1 = sdf.parse(time);
            Date date2 = sdf.parse(currentTime);
            if (date2.getTime() < date1.getTime()) {
                return true;
            } else if (date2.getTime() == date1.getTime()) {
                return true;
            } else if (date2.getTime() <= date1.getTime()) {
                return true;
            } else {
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * 按指定格式格式化日期
     *
     * @param date
     * @return
     */
    public static String formatDateTime(String date, String format) {
        String str = "";
        // Same round trip as formatDateTime(String), but with the caller's pattern; the text must
        // match that pattern or "" is returned.
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        try {
            Date dateTime = formatter.parse(date);
            str = formatter.format(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }


    /**
     * 获取当前日期和时间的yyyy-MM-dd HH:mm:ss串
     *
     * @return String
     */
    public static String getCurDate() {
        String date = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        date = sdf.format(new Date());
        return date;
    }

    /**
     * 生成时间戳 yyyy-MM-dd HH:mm:ss 规则
     */
    public static String timestamp() {
        String time = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            // Formatting and reparsing the current time drops its milliseconds, so the result is
            // the current epoch time in whole seconds, always ending in 000.
            date = sdf.parse(getCurDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        time = String.valueOf(date.getTime());
        return time;
    }

    /**
     * 将时间转换为时间戳
     */
    public static long changeTimestamp(String time) {
        // HH is the 24-hour field, as in stringToDate. A failure gives 0.
        SimpleDateFormat simpDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        long stamp = 0;
        try {
            stamp = simpDate.parse(time).getTime();

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return stamp;
    }


    /**
     * 计算时间差
     */
    public static long[] timeDiffForDay(String time1, String time2) {
        // Splits time1 minus time2 into {hours, minutes, seconds}, with total hours not wrapped at
        // 24. A gap of 3,725,000 ms gives difffen 62 and diffhour 1, so minutes are 62 - 60 = 2
        // and seconds are 3725 - 3600 - 120 = 5, giving {1, 2, 5}. Division truncates toward zero,
        // so a negative gap makes all three parts non-positive. Any failure returns {0, 0, 0}.
        long[] times = {0, 0, 0};
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date currentTime = simpleDateFormat.parse(time1);
            Date cetTime = simpleDateFormat.parse(time2);
            long diff = currentTime.getTime() - cetTime.getTime(); //毫秒级差值
            long difffen = diff / 60000; // 分钟级差值
            long diffhour = diff / 3600000; // 小时级差值
            times[0] = diffhour;
            times[1] = difffen - diffhour * 60;
            times[2] = (diff / 1000 - diffhour * 60 * 60 - times[1] * 60);
            return times;
        } catch (Exception e) {
            return times;
        }
    }


    /**
     * 获取当前年份
     *
     * @return
     */
    public static int getYear() {
        Calendar ca = Calendar.getInstance();
        int year = ca.get(ca.YEAR);
        return year;
    }

    /***
     * 获取当前月份
     *
     * @return
     */
    public static int getMonth() {
        Calendar ca = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so one is added to give 1 to 12.
        int month = ca.get(Calendar.MONTH) + 1;
        return month;

    }

    /***
     * 获取当前日期
     *
     * @return
     */
    public static int getDay() {
        Calendar ca = Calendar.getInstance();
        int day = ca.get(Calendar.DATE);
        return day;

    }

    /**
     * 获取当前小时（12小时制）
     *
     * @return
     */
    public static int getHour() {
        Calendar ca = Calendar.getInstance();
        // Calendar.HOUR is the 12-hour field, 0 to 11, so noon and midnight both read 0.
        int hour = ca.get(Calendar.HOUR);
        return hour;

    }

    /**
     * 获取当前分钟
     *
     * @return
     */
    public static int getMinute() {
        Calendar ca = Calendar.getInstance();
        int minute = ca.get(Calendar.MINUTE);
        return minute;
    }


    /**
     * 获取当前日期和时间的yyyy-MM-dd HH:mm:ss串
     */
    public static String getCurTime() {
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        return dateFormat.format(new Date(System.currentTimeMillis()));
    }


    /**
     * 将字符串转为时间戳
     */
    public static long stringToDate(String user_time) {
        // Returns epoch milliseconds parsed with the 24-hour pattern, or 0 when parsing fails.
        long l = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d;
        try {
            d = sdf.parse(user_time);
            l = d.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return l;
    }

    /**
     * Pattern used by the one-argument stringToLong.
     */
    private final static String DEFAULTDATEFORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * 将时间字符串转成毫秒
     */
    public static long stringToLong(String str) throws ParseException {
        return stringToLong(str, DEFAULTDATEFORMAT);
    }

    /**
     * 将时间字符串转成毫秒
     *
     * @param str    时间字符串
     * @param format 转换格式
     * @return
     * @throws ParseException
     */
    public static long stringToLong(String str, String format) throws ParseException {
        // A ParseException from text that does not match format reaches the caller instead of
        // giving 0.
        Date date = stringToDate(str, format);
        if (date == null) {
            return 0;
        } else {
            return dateToLong(date);
        }
    }

    /**
     * 把符合日期格式的字符串转换为日期类型
     *
     * @param dateStr
     * @param formatStr
     * @return
     */
    public static Date stringToDate(String dateStr, String formatStr) throws ParseException {
        DateFormat sdf = new SimpleDateFormat(formatStr);
        return sdf.parse(dateStr);
    }

    /**
     * dateToLong
     *
     * @param date 日期
     * @return 毫秒
     */
    public static long dateToLong(Date date) {
        return date.getTime();
    }


    /**
     * @param stringDate 当前时间
     * @param mouth
     * @return
     */
    public static String getAfterMouthData(String stringDate, int mouth) {
        // Adds mouth months through Calendar (a negative count goes back), then builds
        // "year-MM-d". The month is zero-padded but the day is not, so day 5 of month 3 comes out
        // as "...-03-5". Unparsable input gives "".
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = formatter.parse(stringDate);
            Calendar g = new GregorianCalendar();
            g.setTime(date);
            g.add(Calendar.MONTH, mouth);
            int cuYear = g.get(Calendar.YEAR);//获取年月日
            int cuMonth = g.get(Calendar.MONTH) + 1;
            int cuDay = g.get(Calendar.DAY_OF_MONTH);

            // The months are added by Calendar, which rolls the year and clamps the day to the
            // last day of a shorter month.
            int year = cuYear;
            int month = 0;
            int day = cuDay;
            if (cuMonth > 12) {
                month = cuMonth - 12;
                year = cuYear + 1;
            } else {
                month = cuMonth;
            }
            String nowyear = year + "";
            String nowmonth = month < 10 ? "0" + month : "" + month;
            String nowday = day + "";
            String Date = nowyear + "-" + nowmonth + "-" + nowday;
            return Date;


        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }


    public static String getAfterDayData(String currentTime, long days) {
        // java.time parsing is strict, so the input must match "yyyy-MM-dd" or
        // DateTimeParseException is thrown and not caught. Adds days (negative goes back); if the
        // result falls after today in the system zone, the original date is returned, not today.
        LocalDate currentDate = LocalDate.parse(currentTime, DateTimeFormatter.ofPattern("yyyy-MM-dd"));
        LocalDate futureDate = currentDate.plusDays(days);
        LocalDate systemDate = LocalDate.now(); // 获取系统时间

        if (futureDate.isAfter(systemDate)) { // 如果计算得到的时间晚于系统时间
            futureDate = currentDate; // 则将最后返回的时间赋值为当前时间。
        }

        return futureDate.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
    }


    public static boolean compareDate(String s1, String s2) {
        // True only when s1 is a strictly earlier day than s2; equal days, later days and
        // unparsable input give false. Only the date part is parsed, so time of day plays no role.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date1 = format.parse(s1);
            Date date2 = format.parse(s2);
            if (date1.before(date2)) {
                return true;
            }
            return false;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

}
