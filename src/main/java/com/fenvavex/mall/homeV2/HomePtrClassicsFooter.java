/*
 * Pull-up footer for SmartRefreshLayout that hides itself completely once there is no more data.
 * It shows itself again, with the pull-up text and arrow, when that state is cleared.
 */
package com.fenvavex.mall.homeV2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class HomePtrClassicsFooter extends ClassicsFooter {
    public HomePtrClassicsFooter(Context context) {
        super(context);
    }

    public HomePtrClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomePtrClassicsFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Work is done only when the flag actually changes, so repeated calls with the same value
        // leave the view untouched. In both branches the progress spinner is stopped and hidden.
        // The method always returns true.
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData;
            if (noMoreData) {
                mTitleText.setText(REFRESH_FOOTER_ALLLOADED);
                // GONE also removes the footer's space, so the last list item sits at the bottom
                // edge.
                setVisibility(View.GONE);
            } else {
                mTitleText.setText(REFRESH_FOOTER_PULLUP);
                mArrowView.setVisibility(VISIBLE);
                setVisibility(View.VISIBLE);
            }
            if (mProgressDrawable != null) {
                mProgressDrawable.stop();
            } else {
                mProgressView.animate().rotation(0).setDuration(300);
            }
            mProgressView.setVisibility(View.GONE);
        }
        return true;
    }
}
