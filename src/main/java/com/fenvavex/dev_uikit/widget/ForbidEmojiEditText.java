/*
 * Strips emoji by adding one InputFilter to whatever filters the field already has, so every
 * change to the text passes through it. isEmoji tests single UTF-16 chars. The filter returns the
 * input untouched when no char matches, and otherwise rebuilds it from the chars that do not
 * match.
 */
package com.fenvavex.dev_uikit.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText that refuses emoji: typed, pasted or set text loses every emoji character while the
 * rest is kept. Emoji here are characters outside the Basic Multilingual Plane (surrogate pairs)
 * and the BMP symbol, dingbat and joiner blocks that emoji use.
 */
public class ForbidEmojiEditText extends AppCompatEditText {

    public ForbidEmojiEditText(Context context) {
        this(context, null);
    }

    public ForbidEmojiEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ForbidEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Appends rather than replaces, so filters from XML, such as a maximum length, stay in
        // force.
        InputFilter[] old = getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = new EmojiFilter();
        setFilters(filters);
    }

    /**
     * Tests each char alone, and any surrogate counts, so both halves of a pair are removed and no
     * half is left behind.
     */
    static boolean isEmoji(char c) {
        return Character.isSurrogate(c)
                || (c >= 0x2600 && c <= 0x27BF)   // misc symbols, dingbats
                || (c >= 0x2B00 && c <= 0x2BFF)   // arrows and stars (⭐)
                || c == 0x200D                    // zero-width joiner
                || c == 0x20E3                    // keycap
                || (c >= 0xFE00 && c <= 0xFE0F);  // variation selectors
    }

    private static class EmojiFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            boolean found = false;
            for (int i = start; i < end && !found; i++) {
                found = isEmoji(source.charAt(i));
            }
            if (!found) {
                // null tells the framework to accept the input unchanged, with its spans kept.
                return null;
            }
            // The rebuilt text is plain chars, so spans on the input are dropped. Example: a, a
            // surrogate pair, b comes back as "ab". Input made only of emoji comes back empty, so
            // nothing is inserted.
            SpannableStringBuilder kept = new SpannableStringBuilder();
            for (int i = start; i < end; i++) {
                if (!isEmoji(source.charAt(i))) {
                    kept.append(source.charAt(i));
                }
            }
            return kept;
        }
    }
}
