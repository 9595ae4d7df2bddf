/*
 * A RelativeLayout carrying one boolean flag, isStoken, that is read and written only through its
 * accessors. The class itself never reads the flag, and it has only the constructor used for XML
 * inflation.
 */
package com.fenvavex.dev_uikit.widget.MultiScreenView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ChildLayout extends RelativeLayout {

    private   boolean  isStoken=false;
    public ChildLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isStoken() {
        return isStoken;
    }

    public void setStoken(boolean stoken) {
        isStoken = stoken;
    }
}
