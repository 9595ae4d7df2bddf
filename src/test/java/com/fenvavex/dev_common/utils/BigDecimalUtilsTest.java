/*
 * Pins the formatting and arithmetic of BigDecimalUtils. It covers money strings rounded half up
 * to a scale, price and sales text, and exact decimal add, sub, mul, div and compare. It also
 * checks the live cleanup of a money EditText and the sex-code labels.
 */
package com.fenvavex.dev_common.utils;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BigDecimalUtilsTest {

    @Test
    public void moneyIsRoundedHalfUpAndZeroIsWrittenAsZero() {
        // 12.345 at scale 2 rounds half up to 12.35; at scale 0, 1234.5 becomes 1235; and 5 is
        // padded to 5.00.
        assertEquals("12.35", BigDecimalUtils.getMoneyValue("12.345", 2));
        assertEquals("5.00", BigDecimalUtils.getMoneyValue("5", 2));
        assertEquals("1235", BigDecimalUtils.getMoneyValue("1234.5", 0));
        assertEquals("0.10", BigDecimalUtils.getMoneyValue(0.1, 2));
        // zero, a value that rounds to zero and a blank value all give "0", which screens hide
        assertEquals("0", BigDecimalUtils.getMoneyValue("0.00", 2));
        // -0.001 rounds to zero at scale 2, so it is written as "0" and not with a sign.
        assertEquals("0", BigDecimalUtils.getMoneyValue("-0.001", 2));
        assertEquals("0", BigDecimalUtils.getMoneyValue(" ", 2));
        // The cast picks the String overload; null is treated like a blank value.
        assertEquals("0", BigDecimalUtils.getMoneyValue((String) null, 2));
    }

    @Test
    public void pricesCarryTheSignOnlyInGetPriceAndSalesDropTrailingZeros() {
        assertEquals("¥12.50", BigDecimalUtils.getPrice("12.5"));
        assertEquals("12.50", BigDecimalUtils.getNoSymbolPrice("12.5"));
        // Sales drop trailing zeros but stay in plain notation: 120.00 gives 120, not an exponent
        // form, and an empty string gives 0.
        assertEquals("120", BigDecimalUtils.getSalesNum("120.00"));
        assertEquals("12.5", BigDecimalUtils.getSalesNum("12.50"));
        assertEquals("0", BigDecimalUtils.getSalesNum(""));
    }

    @Test
    public void arithmeticIsDecimalExact() {
        // add keeps integer form, so countdown hours can go through Integer.parseInt
        assertEquals("50", BigDecimalUtils.add("48", "2"));
        assertEquals("3.75", BigDecimalUtils.add("1.5", "2.25"));
        // Nested sub at scale 2: 10 - 4 gives 6.00, then 6.00 - 3 gives 3.00.
        assertEquals("3.00", BigDecimalUtils.sub(BigDecimalUtils.sub("10", "4", 2), "3", 2));
        assertEquals("-0.10", BigDecimalUtils.sub("0.2", "0.3", 2));
        // mul and div return doubles compared with zero tolerance, so 3 × 9.9 must be exactly the
        // double for 29.7, and 1 / 3 at scale 2 must be 0.33.
        assertEquals(29.7, BigDecimalUtils.mul(3, 9.9), 0);
        assertEquals(0.33, BigDecimalUtils.div(1, 3, 2), 0);
        assertEquals(0.9, BigDecimalUtils.div(4.5, 5, 2), 0);
    }

    @Test
    public void compareToComparesByValue() {
        assertEquals(0, BigDecimalUtils.compareTo("1.50", "1.5"));
        assertEquals(1, BigDecimalUtils.compareTo("10", "9.99"));
        assertEquals(-1, BigDecimalUtils.compareTo("-1", "0"));
        // null is compared as zero.
        assertEquals(0, BigDecimalUtils.compareTo(null, "0"));
    }

    @Test
    public void verifyMoneyKeepsTheFieldInMoneyForm() {
        EditText editText = new EditText(RuntimeEnvironment.getApplication());
        // Each pair is the typed text and the text after cleanup. Digits past two decimals are
        // cut, not rounded. A leading dot gets a 0, and leading zeros before a digit are dropped,
        // while a lone 0 and 0.5 stay as they are.
        String[][] cases = {{"12.345", "12.34"}, {".", "0."}, {".5", "0.5"}, {"05", "5"}, {"007.1", "7.1"},
                {"0.5", "0.5"}, {"0", "0"}, {"120", "120"}};
        for (String[] c : cases) {
            editText.setText(c[0]);
            editText.setSelection(c[0].length()); // the cursor after the typed text
            BigDecimalUtils.verifyMoney(editText.getText(), editText);
            assertEquals(c[0], c[1], editText.getText().toString());
            // The cursor must end after the cleaned text, whose length can be shorter or longer
            // than what was typed.
            assertEquals(c[0], c[1].length(), editText.getSelectionEnd());
        }
    }

    @Test
    public void sexCodesGiveTheirLabels() {
        assertEquals("男", BigDecimalUtils.getSex("1"));
        assertEquals("女", BigDecimalUtils.getSex("2"));
        assertEquals("保密", BigDecimalUtils.getSex("3"));
        assertEquals("", BigDecimalUtils.getSex(null));
    }
}
