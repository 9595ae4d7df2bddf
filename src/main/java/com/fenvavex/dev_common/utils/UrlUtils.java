/*
 * Finds web addresses in text with Android's Patterns.WEB_URL and marks each with a link span and
 * a colour span over the same range, leaving the characters themselves unchanged.
 */
package com.fenvavex.dev_common.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.util.Patterns;

import java.util.regex.Matcher;

/**
 * Web addresses inside a text.
 */
public class UrlUtils {

    /**
     * The text with every web address in it made a link in the given colour (a colour value, not
     * a resource id). A tap opens the address in the browser once the TextView has a
     * LinkMovementMethod; an address without a scheme opens as http. Null gives "".
     */
    public static CharSequence formatUrlString(String content, int color) {
        if (content == null) {
            return "";
        }
        SpannableString spannable = new SpannableString(content);
        Matcher matcher = Patterns.WEB_URL.matcher(content);
        while (matcher.find()) {
            String url = matcher.group();
            if (!url.regionMatches(true, 0, "http://", 0, 7) && !url.regionMatches(true, 0, "https://", 0, 8)) {
                url = "http://" + url;
            }
            spannable.setSpan(new URLSpan(url), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Both spans use the match's range, so the colour covers exactly the tappable part.
            spannable.setSpan(new ForegroundColorSpan(color), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
