/*
 * Picks a month offset for a type code and returns today's date moved back by that many months,
 * formatted by GetDate in its year-month-day format.
 */
package com.fenvavex.mall.utils;

import java.util.Calendar;
import java.util.Date;

public class BusinessUtils {
    /**
     * 根据类型返回向前偏移若干个月后的日期
     */
    public static String getExtendedData(String index){
        String time = "";
        // Codes "2" and "3" share the default 10-month offset, so an unlisted code such as "9"
        // gives the same date as "2". Codes "4" and "6" go back 60 months, and "7" and "8" go back
        // 33. A null index throws NullPointerException from the string switch.
        switch (index) {
            case "1":
                time = GetDate.getStringByOffset(new Date(), GetDate.dateFormatYMD, Calendar.MONTH, -24);
                break;
            case "2":
            case "3":
                time = GetDate.getStringByOffset(new Date(), GetDate.dateFormatYMD, Calendar.MONTH, -10);
                break;
            case "4":
            case "6":
                time = GetDate.getStringByOffset(new Date(), GetDate.dateFormatYMD, Calendar.MONTH, -60);
                break;
            case "5":
                time = GetDate.getStringByOffset(new Date(), GetDate.dateFormatYMD, Calendar.MONTH, -240);
                break;
            case "7":
            case "8":
                time = GetDate.getStringByOffset(new Date(), GetDate.dateFormatYMD, Calendar.MONTH, -33);
                break;
            default:
                time = GetDate.getStringByOffset(new Date(), GetDate.dateFormatYMD, Calendar.MONTH, -10);
                break;
        }
        return time;
    }
}
