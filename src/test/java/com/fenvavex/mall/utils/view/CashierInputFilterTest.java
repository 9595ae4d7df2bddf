/*
 * Types characters one at a time into an EditText carrying a CashierInputFilter, so each keystroke
 * passes through the filter on its own, and checks what is kept. Inserts go at the end as typing
 * would, while deletes and replaces go through the filter as well. MAX_VALUE is read from the
 * filter rather than repeated here.
 */
package com.fenvavex.mall.utils.view;

import static org.junit.Assert.assertEquals;

import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CashierInputFilterTest {

    private static EditText field() {
        EditText editText = new EditText(RuntimeEnvironment.getApplication());
        editText.setFilters(new InputFilter[]{new CashierInputFilter()});
        return editText;
    }

    private static void type(EditText editText, String keys) {
        for (char c : keys.toCharArray()) {
            // Inserting single characters at the end makes the filter judge each keystroke against
            // the text typed so far.
            editText.getText().insert(editText.getText().length(), String.valueOf(c));
        }
    }

    @Test
    public void keepsDigitsOnePointAndTwoDecimals() {
        EditText editText = field();
        // No point first, no letters, no second point, no third decimal.
        type(editText, ".1a2.345");
        // Traced: the leading point is dropped, 1 is kept, a is dropped, 2 and the point are kept,
        // 3 and 4 are kept, and 5 would be a third decimal, giving 12.34.
        assertEquals("12.34", editText.getText().toString());

        // Deleting is always allowed, even when it leaves a leading point.
        editText.getText().delete(0, 2);
        assertEquals(".34", editText.getText().toString());

        // A paste that breaks the rule leaves the text as it was.
        editText.getText().replace(0, 3, "7.777");
        assertEquals(".34", editText.getText().toString());
    }

    @Test
    public void refusesAmountsAboveTheLimit() {
        EditText editText = field();
        String max = String.valueOf(CashierInputFilter.MAX_VALUE);
        // The extra trailing digit would push the amount past the limit, so it is refused and the
        // max is left as typed.
        type(editText, max + "0");
        assertEquals(max, editText.getText().toString());
        type(editText, ".01");
        // The point and the first 0 still keep the value at the max, while the final 1 would
        // exceed it, so the text stops at max.0.
        assertEquals(max + ".0", editText.getText().toString());
    }
}
