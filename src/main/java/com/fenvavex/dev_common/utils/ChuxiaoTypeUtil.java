/*
 * Builds coloured tag text from a list of promotion types and sets it on a TextView; the array
 * overload wraps its array as a list and calls the list version.
 */
package com.fenvavex.dev_common.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenvavex.dev_common.R;

import java.util.Arrays;
import java.util.List;

/**
 * Promotion (促销) tags before a product title.
 */
public class ChuxiaoTypeUtil {

    /**
     * Replaces the text of textView with one tag per non-empty promotion type, in order, each
     * the type's text in white on the tag colour and followed by a space. Callers append the
     * title after it. No types leave the view empty.
     */
    public static void setChuxiaoTypeTag(Context context, List<String> promotionTypes, TextView textView) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (promotionTypes != null) {
            // Read once, outside the loop, since every tag takes the same colour.
            int tagColor = ContextCompat.getColor(context, R.color.dev_common_promotion_tag);
            for (String type : promotionTypes) {
                if (TextUtils.isEmpty(type)) {
                    continue;
                }
                int start = builder.length();
                // The spaces on both sides sit inside the coloured range, so the colour runs a
                // little past the tag's text.
                builder.append(' ').append(type).append(' ');
                // EXCLUSIVE_EXCLUSIVE keeps text appended later, such as the title, from taking on
                // the tag's colours.
                builder.setSpan(new BackgroundColorSpan(tagColor), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(Color.WHITE), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // This space lies outside the spans, leaving a plain gap: types "A" and "B" give "
                // A " coloured, a space, " B " coloured, a space.
                builder.append(' ');
            }
        }
        textView.setText(builder);
    }

    public static void setChuxiaoTypeTag(Context context, String[] promotionTypes, TextView textView) {
        setChuxiaoTypeTag(context, promotionTypes == null ? null : Arrays.asList(promotionTypes), textView);
    }
}
