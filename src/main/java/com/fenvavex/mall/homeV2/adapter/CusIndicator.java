/*
 * Banner indicator that adds no behavior of its own. Its three constructors only forward to
 * BaseIndicator, so it draws exactly as the library base class does.
 */
package com.fenvavex.mall.homeV2.adapter;

import android.content.Context;
import android.util.AttributeSet;

import com.youth.banner.indicator.BaseIndicator;

public class CusIndicator extends BaseIndicator {
    public CusIndicator(Context context) {
        super(context);
    }

    public CusIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CusIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
