package com.sobot.chat.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for the Sobot SDK's date helper (com.sobot.chat.utils.DateUtil).
 */
public class DateUtil {

    /**
     * Milliseconds of a time given as digits (milliseconds, or seconds when it has 10 digits) or
     * as "yyyy-MM-dd HH:mm:ss" / "yyyy-MM-dd HH:mm" / "yyyy-MM-dd". Throws IllegalArgumentException
     * for anything else.
     */
    public static long toMillis(String time) {
        String t = time == null ? "" : time.trim();
        if (t.matches("\\d+")) {
            long value = Long.parseLong(t);
            return t.length() == 10 ? value * 1000 : value;
        }
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            format.setLenient(false);
            try {
                return format.parse(t).getTime();
            } catch (ParseException e) {
                // try the next pattern
            }
        }
        throw new IllegalArgumentException("not a time: " + time);
    }

    /**
     * A short label for a message time: "HH:mm" for today, "昨天" for yesterday and otherwise the
     * date in {@code pattern} ("yyyy-MM-dd" when empty); {@code showTime} adds " HH:mm" to the
     * latter two, {@code showSeconds} adds the seconds to every time of day.
     */
    public static String formatDateTime(String time, boolean showTime, String pattern, boolean showSeconds) {
        Date date = new Date(toMillis(time));
        String clock = new SimpleDateFormat(showSeconds ? "HH:mm:ss" : "HH:mm", Locale.CHINA).format(date);
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        Calendar today = Calendar.getInstance();
        if (sameDay(day, today)) {
            return clock;
        }
        today.add(Calendar.DAY_OF_YEAR, -1);
        String label = sameDay(day, today) ? "昨天"
                : new SimpleDateFormat(pattern == null || pattern.isEmpty() ? "yyyy-MM-dd" : pattern, Locale.CHINA).format(date);
        return showTime ? label + " " + clock : label;
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
