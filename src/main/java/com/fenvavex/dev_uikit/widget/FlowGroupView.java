/*
 * Same layout as FlowLayout with no changes; the tags' own margins alone space them.
 */
package com.fenvavex.dev_uikit.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Wrapping row of tags (search history, hot words, suggestions); lays out as FlowLayout, with
 * each tag's own margins as the gaps.
 */
public class FlowGroupView extends FlowLayout {

    public FlowGroupView(Context context) {
        super(context);
    }

    public FlowGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
