/*
 * Plain sliding transition that draws one child per call with no transform, except when circular
 * pages wrap. drawOnFling draws the left screen and drawOnScrolling the right one. At a wrap the
 * child is shifted by one full cycle, width times child count, so it sits beside the page it wraps
 * to.
 */
package com.fenvavex.dev_uikit.widget.MultiScreenView;

import android.graphics.Canvas;

public class TransitionDefault extends TransitionEffectMatrix {
    /**
     * Set only by the three-argument constructor, from the manager's source.
     */
    TransitionSource source;

    public TransitionDefault(){}

    public TransitionDefault(TransitionManager dm, int width, int height) {
        super(dm, width, height);
        this.source = dm.getTransitionSource();
    }


    /**
     * 目标：在scrollTo()成员方法被调用时，需要注意循环页面的首尾过渡位置
     */
    @Override
    public void drawOnFling(Canvas canvas, long drawingTime) {
        TransitionSource source = this.source;

        final int childCount = source.getChildCount();
        final int width = mWidth;
        final int realScrollWidth = width * (childCount -1);

        int leftScreenId = source.getLeftScreenIndex();
        //循环时最后一屏移到首屏左侧绘制
        if(leftScreenId >= (childCount -1) && mScrollX <= 0 && source.isCircle()) {
            canvas.save();
            canvas.translate(-realScrollWidth - width, 0);
            source.startDrawChild(canvas, source.getChildAt(leftScreenId), drawingTime);
            canvas.restore();
        } else {
            source.startDrawChild(canvas, source.getChildAt(leftScreenId), drawingTime);
        }
    }

    /**
     * 目标：在scrollTo()成员方法被调用时，处理循环页面的过渡问题。
     */
    @Override
    public void drawOnScrolling(Canvas canvas, long drawingTime) {
        TransitionSource source = this.source;

        final int childCount = source.getChildCount();
        final int width = mWidth;
        final int realScrollWidth = width * (childCount -1);

        int rightScreenId = source.getRightScreenIndex();
        // Mirror case past the right end: page 0 is moved right by one full cycle, so it follows
        // the last page.
        if(rightScreenId == 0 && mScrollX > realScrollWidth && source.isCircle()) {
            canvas.save();
            canvas.translate(realScrollWidth + width, 0);
            source.startDrawChild(canvas, source.getChildAt(rightScreenId), drawingTime);
            canvas.restore();
        } else {
            source.startDrawChild(canvas, source.getChildAt(rightScreenId), drawingTime);
        }
    }


}
