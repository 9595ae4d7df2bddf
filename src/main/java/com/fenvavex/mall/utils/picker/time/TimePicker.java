/*
 * Turns date ranges into the linked wheels of the option picker. It first builds parallel lists of
 * numbers (years, months per year, days per month) and then builds label lists with the same
 * nesting. Because the two sets of lists line up, a selected index triple maps straight back to
 * numbers, which are formatted into the answer. All pickers share the styling in build. Calendar
 * months count from 0, so every month value is shifted by one between Calendar fields and the 1–12
 * numbers kept in the lists.
 */
package com.fenvavex.mall.utils.picker.time;

import android.content.Context;
import android.graphics.Color;

import com.fenvavex.dev_uikit.widget.pickerview.OptionsPickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Date pickers over the option picker's linked wheels:
 * <ul>
 * <li>{@link #showTime}: a day (year, month, day) between two dates, answered as yyyy-MM-dd;</li>
 * <li>{@link #showTimeOfServe(Context, boolean, OnTimePickerListener)}: a service day, one of the
 * {@link #SERVE_DAYS} days from today, answered as yyyy-MM-dd;</li>
 * <li>{@link #showTimeOfServe(Context, OnTimePickerListener)}: a month (year, month) from January
 * {@link #FIRST_STATEMENT_YEAR} to this month, answered as yyyy-MM.</li>
 * </ul>
 * Days and months run newest first: without a selected date the picker opens at the latest
 * allowed date (today for every bounded caller). It is always a bottom sheet: isDialog, which
 * every caller passes as false, selects no other form.
 */
public class TimePicker {

    /** Service days offered, today included. */
    public static final int SERVE_DAYS = 30;
    /** First year of showTime without a start date. */
    public static final int FIRST_YEAR = 1900;
    /** First year of the month picker. */
    public static final int FIRST_STATEMENT_YEAR = 2000;

    private static TimePicker timePicker;

    public static TimePicker getInstance() {
        if (timePicker == null) {
            timePicker = new TimePicker();
        }
        return timePicker;
    }

    public interface OnTimePickerListener {
        void onSuccess(String time);
    }

    /**
     * Shared styling for the three pickers; the caller still fills the columns and calls show.
     */
    private static OptionsPickerView<String> build(Context context, String title, OptionsPickerView.OnOptionsSelectListener listener) {
        return new OptionsPickerView.Builder(context, listener)
                .setTitleText(title)
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
    }

    /**
     * A yyyy-MM-dd date as a calendar, or the fallback when it is null or unreadable.
     */
    private static Calendar parseDay(String date, Calendar fallback) {
        // The fallback object itself is returned, not a copy; callers only read fields from it.
        if (date == null) {
            return fallback;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // Strict parsing, so a date such as 2024-02-30 raises a ParseException and gives the
        // fallback instead of rolling over into March.
        sdf.setLenient(false);
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(sdf.parse(date));
            return calendar;
        } catch (ParseException e) {
            return fallback;
        }
    }

    /**
     * Picks a day from startDate (null: January 1st of {@link #FIRST_YEAR}) to endDate (null:
     * today), both yyyy-MM-dd, newest first, opening at selectedDate when it is in that range.
     * The listener gets the day as yyyy-MM-dd. Nothing shows when start is after end.
     */
    public void showTime(Context context, boolean isDialog, String startDate, String endDate, String selectedDate,
                         final OnTimePickerListener listener) {
        Calendar first = Calendar.getInstance();
        // clear drops the current time and zone fields, so the start is exactly the first day of
        // that year.
        first.clear();
        first.set(FIRST_YEAR, Calendar.JANUARY, 1);
        Calendar start = parseDay(startDate, first);
        Calendar end = parseDay(endDate, Calendar.getInstance());
        // Calendar months count from 0, so +1 gives 1–12.
        int startY = start.get(Calendar.YEAR), startM = start.get(Calendar.MONTH) + 1, startD = start.get(Calendar.DAY_OF_MONTH);
        int endY = end.get(Calendar.YEAR), endM = end.get(Calendar.MONTH) + 1, endD = end.get(Calendar.DAY_OF_MONTH);

        final List<Integer> years = new ArrayList<>();
        final List<List<Integer>> months = new ArrayList<>();
        final List<List<List<Integer>>> days = new ArrayList<>();
        // Newest year first. For example, start 2023-11-15 and end 2024-02-10 give the years 2024
        // and then 2023.
        for (int y = endY; y >= startY; y--) {
            List<Integer> yearMonths = new ArrayList<>();
            List<List<Integer>> yearDays = new ArrayList<>();
            // Only the end year is capped at the end month and only the start year starts at the
            // start month: in the example, 2024 gets months 2 and 1, and 2023 gets months 12 and
            // 11.
            for (int m = y == endY ? endM : 12; m >= (y == startY ? startM : 1); m--) {
                List<Integer> monthDays = new ArrayList<>();
                // The end month starts at the end day and the start month stops at the start day:
                // in the example, February 2024 runs from 10 down to 1, and November 2023 from 30
                // down to 15.
                for (int d = y == endY && m == endM ? endD : lastDay(y, m); d >= (y == startY && m == startM ? startD : 1); d--) {
                    monthDays.add(d);
                }
                // A month with no days (start day after end day within the same month) is left
                // out, so the month and day lists never hold an empty column.
                if (!monthDays.isEmpty()) {
                    yearMonths.add(m);
                    yearDays.add(monthDays);
                }
            }
            if (!yearMonths.isEmpty()) {
                years.add(y);
                months.add(yearMonths);
                days.add(yearDays);
            }
        }
        // Empty when the start is after the end: no picker is built or shown.
        if (years.isEmpty()) {
            return;
        }

        OptionsPickerView<String> picker = build(context, "选择日期", (options1, options2, options3, v) -> {
            if (listener != null) {
                // The indexes go back through the number lists. Locale.US keeps the digits ASCII,
                // so year 2024, month 2 and day 5 give "2024-02-05".
                listener.onSuccess(String.format(Locale.US, "%04d-%02d-%02d", years.get(options1),
                        months.get(options1).get(options2), days.get(options1).get(options2).get(options3)));
            }
        });
        // Labels are built in the same order as the number lists, so wheel indexes match them one
        // to one.
        List<String> yearTexts = new ArrayList<>();
        List<List<String>> monthTexts = new ArrayList<>();
        List<List<List<String>>> dayTexts = new ArrayList<>();
        for (int i = 0; i < years.size(); i++) {
            yearTexts.add(years.get(i) + "年");
            List<String> mt = new ArrayList<>();
            List<List<String>> dt = new ArrayList<>();
            for (int j = 0; j < months.get(i).size(); j++) {
                mt.add(months.get(i).get(j) + "月");
                List<String> dd = new ArrayList<>();
                for (int d : days.get(i).get(j)) {
                    dd.add(d + "日");
                }
                dt.add(dd);
            }
            monthTexts.add(mt);
            dayTexts.add(dt);
        }
        picker.setPicker(yearTexts, monthTexts, dayTexts);
        // Without a readable selected date the end is used, so the picker opens at the newest day.
        Calendar selected = parseDay(selectedDate, end);
        // The index is -1 when that year is outside the range; each later lookup is skipped once
        // an earlier one fails.
        int y = years.indexOf(selected.get(Calendar.YEAR));
        int m = y < 0 ? -1 : months.get(y).indexOf(selected.get(Calendar.MONTH) + 1);
        int d = m < 0 ? -1 : days.get(y).get(m).indexOf(selected.get(Calendar.DAY_OF_MONTH));
        // Only a date found in all three columns moves the wheels; otherwise the picker keeps its
        // default position.
        if (d >= 0) {
            picker.setSelectOptions(y, m, d);
        }
        picker.show();
    }

    /**
     * Picks a service day among the {@link #SERVE_DAYS} days from today on, soonest first. The
     * listener gets the day as yyyy-MM-dd.
     */
    public void showTimeOfServe(Context context, boolean isDialog, final OnTimePickerListener listener) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        final List<String> serveDays = new ArrayList<>();
        Calendar day = Calendar.getInstance();
        // Today first; add rolls over month and year ends, so January 31 is followed by February
        // 1.
        for (int i = 0; i < SERVE_DAYS; i++) {
            serveDays.add(sdf.format(day.getTime()));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        OptionsPickerView<String> picker = build(context, "服务日期", (options1, options2, options3, v) -> {
            if (listener != null) {
                // A single column, so only the first index is used.
                listener.onSuccess(serveDays.get(options1));
            }
        });
        picker.setPicker(serveDays);
        picker.show();
    }

    /**
     * Picks a month from January {@link #FIRST_STATEMENT_YEAR} to this month, newest first. The
     * listener gets it as yyyy-MM.
     */
    public void showTimeOfServe(Context context, final OnTimePickerListener listener) {
        Calendar now = Calendar.getInstance();
        int thisYear = now.get(Calendar.YEAR);
        final List<Integer> years = new ArrayList<>();
        final List<List<Integer>> months = new ArrayList<>();
        List<String> yearTexts = new ArrayList<>();
        List<List<String>> monthTexts = new ArrayList<>();
        for (int y = thisYear; y >= FIRST_STATEMENT_YEAR; y--) {
            List<Integer> yearMonths = new ArrayList<>();
            List<String> texts = new ArrayList<>();
            // The current year runs from this month down to January and earlier years from
            // December. For example, in March 2024, 2024 offers 3, 2 and 1.
            for (int m = y == thisYear ? now.get(Calendar.MONTH) + 1 : 12; m >= 1; m--) {
                yearMonths.add(m);
                texts.add(m + "月");
            }
            years.add(y);
            months.add(yearMonths);
            yearTexts.add(y + "年");
            monthTexts.add(texts);
        }
        OptionsPickerView<String> picker = build(context, "选择月份", (options1, options2, options3, v) -> {
            if (listener != null) {
                // For example, 2024 and 3 give "2024-03".
                listener.onSuccess(String.format(Locale.US, "%04d-%02d", years.get(options1), months.get(options1).get(options2)));
            }
        });
        picker.setPicker(yearTexts, monthTexts);
        picker.show();
    }

    /**
     * Takes a 1-based month and returns the number of days in it, for example 29 for February 2024
     * and 30 for November.
     */
    private static int lastDay(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // clear and day 1 make sure no leftover day field rolls the calendar into the next month
        // before the maximum is read.
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
