/*
 * Plain JUnit tests, with no Robolectric, of GetDate's text parsing and formatting, its day
 * comparison and its calendar-month offsets. Every input is fixed, so no result depends on the
 * current clock.
 */
package com.fenvavex.mall.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

public class GetDateTest {

    @Test
    public void readsDateTextInThePattern() {
        // The purchase date of a warranty record keeps only its day; unreadable text is empty.
        assertEquals("2020-06-18", GetDate.getStringByFormat("2020-06-18 10:08:59", GetDate.dateFormatYMD));
        assertEquals("", GetDate.getStringByFormat("unknown", GetDate.dateFormatYMD));
        // The cast picks the String overload of getStringByFormat, and null gives the same empty
        // result as unreadable text.
        assertEquals("", GetDate.getStringByFormat((String) null, GetDate.dateFormatYMD));
    }

    @Test
    public void comparesDaysOnOrAfter() {
        // Equal days give true, so compareDate tests whether the first day is on or after the
        // second.
        assertTrue(GetDate.compareDate("2021-03-08", "2021-03-08"));
        assertTrue(GetDate.compareDate("2021-03-09", "2021-03-08"));
        assertFalse(GetDate.compareDate("2019-03-07", "2021-03-08"));
        // Empty text compares as false rather than throwing.
        assertFalse(GetDate.compareDate("", "2021-03-08"));
    }

    @Test
    public void movesByCalendarMonths() {
        // The extended-warranty window counts calendar months back from today.
        GregorianCalendar day = new GregorianCalendar(2021, Calendar.MARCH, 31);
        // Going back one month from the 31st clamps to the last day of the shorter month, which is
        // how Calendar.add treats a MONTH field.
        assertEquals("2021-02-28", GetDate.getStringByOffset(day.getTime(), GetDate.dateFormatYMD, Calendar.MONTH, -1));
        // Twenty-four months back reaches a month that has a 31st, so the day is kept.
        assertEquals("2019-03-31", GetDate.getStringByOffset(day.getTime(), GetDate.dateFormatYMD, Calendar.MONTH, -24));
    }
}
