/*
 * Each check is a null test followed by a full match against a precompiled pattern, except
 * containSpace, which searches for whitespace anywhere, and the ID and emoji checks.
 * isValidate18Idcard matches the shape, then tests the birth date with daysInMonth, then the check
 * character; hasEmoji walks the text by code point through isEmoji.
 */
package com.fenvavex.dev_common.utils;

import java.util.regex.Pattern;

/**
 * Input rules of the forms. Every check gives false for null.
 */
public class VerifyUtils {
    /** A mainland mobile number: 11 digits, starting 13 to 19. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /** 6 to 20 letters or digits. */
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,20}$");
    /**
     * A name of letters, digits and ._%+-, an @, dot-separated labels of letters, digits and
     * hyphens, and a last label of two or more letters, so a domain without a dot fails.
     */
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
    /** 4 to 20 letters, digits or underscores, so an account name or a mobile number. */
    private static final Pattern USER_NAME = Pattern.compile("^[A-Za-z0-9_]{4,20}$");
    /** Letters (either case) and digits only. */
    private static final Pattern LETTERS_DIGITS = Pattern.compile("^[A-Za-z0-9]+$");
    /**
     * Without UNICODE_CHARACTER_CLASS, \s means space, tab, newline, vertical tab, form feed or
     * carriage return; a full-width space U+3000 does not count.
     */
    private static final Pattern SPACE = Pattern.compile("\\s");
    /** 17 digits and a check character, which is a digit or X. */
    private static final Pattern ID_CARD_18 = Pattern.compile("^\\d{17}[0-9Xx]$");
    private static final int[] ID_CARD_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /** Check character for each remainder 0 to 10 of the weighted sum modulo 11. */
    private static final char[] ID_CARD_CHECKS = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    public static boolean isPassword(String password) {
        // Symbols fail, even an underscore: "abc_123" is rejected.
        return password != null && PASSWORD.matcher(password).matches();
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    public static boolean isUserName(String userName) {
        return userName != null && USER_NAME.matcher(userName).matches();
    }

    /**
     * True when the text is not empty and holds only letters and digits.
     */
    public static boolean isLettersAndDigits(String text) {
        return text != null && LETTERS_DIGITS.matcher(text).matches();
    }

    /**
     * True when the text holds any whitespace, inside or at either end.
     */
    public static boolean containSpace(String text) {
        return text != null && SPACE.matcher(text).find();
    }

    /**
     * An 18-character resident ID number: 17 digits whose 7th to 14th form a real date
     * (yyyyMMdd), then the check character of the weighted sum (ISO 7064 MOD 11-2; X or x for 10).
     */
    public static boolean isValidate18Idcard(String idCard) {
        if (idCard == null || !ID_CARD_18.matcher(idCard).matches()) {
            return false;
        }
        // Characters 7 to 14, counted from 1, are read as year, month and day; month 02 with day
        // 29 in a year that is not leap fails below.
        int year = Integer.parseInt(idCard.substring(6, 10));
        int month = Integer.parseInt(idCard.substring(10, 12));
        int day = Integer.parseInt(idCard.substring(12, 14));
        // Month is checked first, so daysInMonth only ever sees 1 to 12.
        if (month < 1 || month > 12 || day < 1 || day > daysInMonth(year, month)) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // The pattern guarantees these 17 are digits, so subtracting '0' gives their values 0
            // to 9.
            sum += (idCard.charAt(i) - '0') * ID_CARD_WEIGHTS[i];
        }
        // The remainder 0 to 10 picks the expected character: a sum of 189 leaves 189 % 11 = 2,
        // which needs X. Upper-casing lets x match.
        return Character.toUpperCase(idCard.charAt(17)) == ID_CARD_CHECKS[sum % 11];
    }

    private static int daysInMonth(int year, int month) {
        if (month == 2) {
            // Years divisible by 4 are leap, except those divisible by 100 but not by 400.
            boolean leap = (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
            return leap ? 29 : 28;
        }
        return month == 4 || month == 6 || month == 9 || month == 11 ? 30 : 31;
    }

    /**
     * True when the text holds an emoji: a character of the emoji and pictograph blocks, a
     * dingbat or miscellaneous symbol, a variation selector, a zero-width joiner or a tag
     * character. Other characters outside the basic plane, such as rare Chinese characters, pass.
     */
    public static boolean hasEmoji(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); ) {
            // Emoji outside the basic plane take two chars; codePointAt joins the pair and
            // charCount steps past both, so U+1F600 is tested once as one value.
            int codePoint = text.codePointAt(i);
            if (isEmoji(codePoint)) {
                return true;
            }
            i += Character.charCount(codePoint);
        }
        return false;
    }

    private static boolean isEmoji(int codePoint) {
        // The symbol ranges also hold plain marks, such as the check mark U+2714, so those count
        // as emoji here too.
        return (codePoint >= 0x1F000 && codePoint <= 0x1FAFF)   // emoji, pictographs, flags
                || (codePoint >= 0x2300 && codePoint <= 0x23FF) // technical symbols (⌚, ⏰)
                || (codePoint >= 0x2600 && codePoint <= 0x27BF) // miscellaneous symbols, dingbats
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF) // arrows and shapes (⭐, ⬛)
                || (codePoint >= 0xFE00 && codePoint <= 0xFE0F) // variation selectors
                || codePoint == 0x200D                          // zero-width joiner
                || (codePoint >= 0xE0020 && codePoint <= 0xE007F); // tag characters
    }
}
