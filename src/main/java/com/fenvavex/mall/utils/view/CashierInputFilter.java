/*
 * Checks each edit against the whole text that would result, not the typed characters alone, so
 * typing and pasting are checked the same way. Returning null accepts the change. Returning the
 * replaced part of dest keeps the text as it was.
 */
package com.fenvavex.mall.utils.view;

import android.text.InputFilter;
import android.text.Spanned;

import java.math.BigDecimal;

/**
 * 金额输入过滤: the text may only become digits with at most one point after at least one digit,
 * at most two digits after the point, and a value no greater than {@link #MAX_VALUE}. Typing or
 * pasting that would break this is dropped, so the text stays as it was; deleting is always
 * allowed.
 */
public class CashierInputFilter implements InputFilter {

    /** 最大金额 */
    public static final int MAX_VALUE = Integer.MAX_VALUE;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // An empty source means a deletion, which is accepted without checks.
        if (start == end) {
            return null;
        }
        // The text as it would read after the edit.
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        // For example, "12", "12." and "12.3" pass, while ".5", "1.234" and "1a" are rejected.
        if (!result.matches("\\d+(\\.\\d{0,2})?")) {
            return dest.subSequence(dstart, dend);
        }
        // BigDecimal compares the exact value, so "2147483647.01" is rejected while "2147483647"
        // passes.
        if (new BigDecimal(result).compareTo(BigDecimal.valueOf(MAX_VALUE)) > 0) {
            return dest.subSequence(dstart, dend);
        }
        return null;
    }
}
