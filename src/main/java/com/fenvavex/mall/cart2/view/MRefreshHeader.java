/*
 * Supplies a custom pull-to-refresh header for SmartRefreshLayout. It inflates an icon and label
 * layout into itself, grows the icon as the user drags, changes the label as the refresh state
 * moves, and spins the icon while refreshing. onStateChanged creates the spin animation and
 * onFinish cancels it, so both work through the shared animation fields. Horizontal drag and
 * primary colors are ignored.
 */
package com.fenvavex.mall.cart2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvavex.mall.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class MRefreshHeader extends LinearLayout implements RefreshHeader {

    /**
     * mAnimRefresh is null until the first refresh and is replaced each time the state enters
     * Refreshing.
     */
    private Animation mAnimPull, mAnimRefresh;
    private ImageView mImage;
    private TextView mText;

    public MRefreshHeader(Context context) {
        this(context, null, 0);
    }

    public MRefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as root attaches the layout to the header itself, so view is this
        // header and both lookups search its children.
        View view = inflate(context, R.layout.m_refresh_header, this);
        mImage = view.findViewById(R.id.iv_refresh_header);
        mText = view.findViewById(R.id.tv_refresh_header);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move together with the content as it is pulled.
        return SpinnerStyle.Translate;
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        // The null checks cover a finish that comes before any refresh, and hasStarted skips
        // animations that never ran.
        if (mAnimRefresh != null && mAnimRefresh.hasStarted()) {
            mAnimRefresh.cancel();
        }
        if (mAnimPull != null && mAnimPull.hasStarted()) {
            mAnimPull.cancel();
        }
        // The return value is the delay in milliseconds before the header closes; 0 closes it at
        // once.
        return 0;
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onPulling(float percent, int offset, int height, int maxDragHeight) {
        // percent is the drag distance relative to the header height. Below 1 the icon scales with
        // it, e.g. 0.4 draws it at 40% size. At 1 or more the last scale under 1 stays in place.
        if (percent < 1f){
            mImage.setScaleX(percent);
            mImage.setScaleY(percent);
        }

    }

    @Override
    public void onReleasing(float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case None:
                break;
            case PullDownToRefresh://下拉
                mImage.setImageResource(R.drawable.loading);
                mText.setText("下拉可以刷新...");
                break;
            case ReleaseToRefresh://松手
                mImage.setImageResource(R.drawable.loading);
                mText.setText("释放立即刷新...");
                break;
            case Refreshing://刷新中
                mImage.setImageResource(R.drawable.loading);
                mText.setText("正在刷新...");
                // Pivots of 0.5 relative to self rotate the image about its own center.
                mAnimRefresh = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                // A new animation starts with fill-after false, so this line turns it on and the
                // image keeps its final rotation.
                mAnimRefresh.setFillAfter(!mAnimRefresh.getFillAfter());
                mAnimRefresh.setDuration(500);
                // -1 equals Animation.INFINITE, so the 500 ms turn repeats until onFinish cancels
                // it.
                mAnimRefresh.setRepeatCount(-1);
                mImage.startAnimation(mAnimRefresh);
                break;
            case RefreshFinish://刷新后
                // Only the text changes here; the icon keeps the image it already had.
                mText.setText("刷新完成...");
                break;
            case RefreshReleased:
                break;
            default:
                break;
        }

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

}
