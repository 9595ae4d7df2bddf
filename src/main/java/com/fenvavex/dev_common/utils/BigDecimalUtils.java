/*
 * Parses number text with toBigDecimal, computes in BigDecimal and writes results with
 * toPlainString, so no exponent form reaches a screen. getMoneyValue, getPrice and
 * getNoSymbolPrice share format, while sub rounds but keeps zeros such as "0.00"; the double
 * methods go through BigDecimal.valueOf and back.
 */
package com.fenvavex.dev_common.utils;

import android.text.TextUtils;
import android.widget.EditText;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money and number rules of the screens, computed with BigDecimal. A null or blank number counts
 * as 0; any other text must be a plain decimal number. Rounding is half up.
 */
public class BigDecimalUtils {

    /** The sign shown before a price. */
    private static final String MONEY_SYMBOL = "¥";

    private static BigDecimal toBigDecimal(String value) {
        if (TextUtils.isEmpty(value) || TextUtils.isEmpty(value.trim())) {
            return BigDecimal.ZERO;
        }
        // Text such as "1,000" or "abc" makes the BigDecimal constructor throw
        // NumberFormatException, which every public String method passes on.
        return new BigDecimal(value.trim());
    }

    private static String format(BigDecimal value, int scale) {
        // HALF_UP rounds a 5 away from zero: 2.345 at scale 2 gives 2.35 and -2.345 gives -2.35.
        BigDecimal rounded = value.setScale(scale, RoundingMode.HALF_UP);
        // Zero is written "0" whatever the scale, so screens can hide a zero amount by comparing
        // with "0".
        if (rounded.signum() == 0) {
            return "0";
        }
        // toPlainString keeps plain digits where toString would not: 0.0000001 at scale 7 would
        // print as "1E-7".
        return rounded.toPlainString();
    }

    /**
     * The value rounded to scale decimals: ("12.345", 2) gives "12.35", ("5", 2) gives "5.00",
     * ("1234.6", 0) gives "1235". A value that rounds to zero gives "0".
     */
    public static String getMoneyValue(String value, int scale) {
        return format(toBigDecimal(value), scale);
    }

    public static String getMoneyValue(double value, int scale) {
        // BigDecimal.valueOf reads the double through Double.toString, so 2.675 is taken as 2.675
        // and rounds to "2.68" at scale 2.
        return format(BigDecimal.valueOf(value), scale);
    }

    /**
     * A price with the money sign and two decimals: "12.5" gives "¥12.50", "0" gives "¥0".
     */
    public static String getPrice(String price) {
        return MONEY_SYMBOL + getMoneyValue(price, 2);
    }

    /**
     * A price with two decimals and no money sign: "12.5" gives "12.50".
     */
    public static String getNoSymbolPrice(String price) {
        return getMoneyValue(price, 2);
    }

    /**
     * A number without trailing zeros: "120.00" gives "120", "12.50" gives "12.5".
     */
    public static String getSalesNum(String num) {
        BigDecimal value = toBigDecimal(num);
        // Zero in any written form, such as "0.00" or a blank, is answered "0" directly.
        if (value.signum() == 0) {
            return "0";
        }
        // Stripping "120.00" leaves 1.2E+2, which toPlainString writes back as "120".
        return value.stripTrailingZeros().toPlainString();
    }

    /**
     * -1, 0 or 1 as v1 is less than, equal to or greater than v2, by value: "1.50" equals "1.5".
     */
    public static int compareTo(String v1, String v2) {
        return toBigDecimal(v1).compareTo(toBigDecimal(v2));
    }

    /**
     * The exact sum, as written by BigDecimal: "48" and "2" give "50", "1.5" and "2.25" give
     * "3.75".
     */
    public static String add(String v1, String v2) {
        // No rounding: the result keeps the larger scale, so "1.50" and "2" give "3.50".
        return toBigDecimal(v1).add(toBigDecimal(v2)).toPlainString();
    }

    /**
     * v1 - v2 rounded to scale decimals: ("10", "4", 2) gives "6.00".
     */
    public static String sub(String v1, String v2, int scale) {
        // Unlike format, zero is not rewritten: ("4", "4", 2) gives "0.00", and ("4", "10", 2)
        // gives "-6.00".
        return toBigDecimal(v1).subtract(toBigDecimal(v2)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * The exact product of the two decimal values: 3 × 9.9 gives 29.7, not 29.700000000000003.
     */
    public static double mul(double v1, double v2) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).doubleValue();
    }

    /**
     * v1 / v2 rounded to scale decimals: (4.5, 5, 2) gives 0.9, (1, 3, 2) gives 0.33. A v2 of 0
     * throws ArithmeticException.
     */
    public static double div(double v1, double v2, int scale) {
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Keeps a money field in money form while it is typed; call it from onTextChanged. It cuts
     * the text to two decimals, turns a leading "." into "0." and drops a leading "0" that is
     * followed by another digit ("05" becomes "5"). Text that is already in form is left alone.
     */
    public static void verifyMoney(CharSequence s, EditText editText) {
        String text = s.toString();
        String fixed = text;
        int dot = fixed.indexOf('.');
        // fixed.length() - dot - 1 counts the digits after the dot: "1.234" has the dot at 1, so 5
        // - 1 - 1 = 3 digits, and it is cut at dot + 3 to "1.23".
        if (dot >= 0 && fixed.length() - dot - 1 > 2) {
            fixed = fixed.substring(0, dot + 3);
        }
        if (fixed.startsWith(".")) {
            fixed = "0" + fixed;
        }
        // Repeats so "007" becomes "7"; a lone "0" and "0.5" stay, since the loop needs a second
        // character that is not a dot.
        while (fixed.length() > 1 && fixed.charAt(0) == '0' && fixed.charAt(1) != '.') {
            fixed = fixed.substring(1);
        }
        // setText inside onTextChanged runs the text watcher again; that second pass finds the
        // text in form and changes nothing, so the calls do not repeat forever.
        if (!fixed.equals(text)) {
            editText.setText(fixed);
            editText.setSelection(fixed.length());
        }
    }

    /**
     * The label of a sex code: "1" is 男, "2" is 女, "3" is 保密; any other value gives "".
     */
    public static String getSex(String sex) {
        if ("1".equals(sex)) {
            return "男";
        } else if ("2".equals(sex)) {
            return "女";
        } else if ("3".equals(sex)) {
            return "保密";
        }
        return "";
    }
}
