/*
 * Parses HTML into spanned text through setText(String) and enables link movement so links respond
 * to taps.
 */
package com.fenvavex.dev_uikit.widget;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that shows an HTML string (agreements, introductions) as styled text with tappable
 * links. Images in the HTML are not loaded.
 */
public class HTMLView extends AppCompatTextView {

    public HTMLView(Context context) {
        this(context, null);
    }

    public HTMLView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without a LinkMovementMethod the link spans would show but not respond to taps.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Renders html; null shows nothing.
     */
    public void setText(String html) {
        // This is an overload, so only calls with a String argument parse HTML. Text passed as a
        // CharSequence, as set from XML, goes to TextView's setText and shows as written.
        super.setText(html == null ? "" : Html.fromHtml(html));
    }
}
