/*
 * Checks an 18-character ID number in three steps: the format by regex, the birth date by strict
 * parsing, then the check character from a weighted digit sum. It returns false at the first
 * failure.
 */
package com.fenvavex.mall.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 校验工具
 */
public class ValidatorUtils {

    private static final int[] ID_CARD_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CARD_CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * 18位身份证号: 17 digits and a check character (a digit or X/x), the birth date at places 7-14
     * a real day not after today, and the check character matching the weighted sum of the first
     * 17 digits.
     */
    public static boolean isValidIdCard(String idCard) {
        // The regex also guarantees the first 17 characters are digits, so charAt(i) - '0' below
        // is always 0 to 9.
        if (idCard == null || !idCard.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        // Strict parsing rejects impossible dates such as "20210230" instead of rolling them into
        // March.
        sdf.setLenient(false);
        try {
            Date birth = sdf.parse(idCard.substring(6, 14));
            // The birth date parses to midnight, so a birth date of today is not after now and
            // passes.
            if (birth.after(new Date())) {
                return false;
            }
        } catch (ParseException e) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * ID_CARD_WEIGHTS[i];
        }
        // sum % 11 picks the expected character. A sum of 200 gives 200 % 11 = 2, so the last
        // character must be 'X' or 'x'.
        return Character.toUpperCase(idCard.charAt(17)) == ID_CARD_CHECK_CODES[sum % 11];
    }
}
