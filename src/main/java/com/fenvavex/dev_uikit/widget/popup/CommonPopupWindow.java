/*
 * Builds the popup entirely in the private constructor from a Builder. The layout is inflated with
 * no parent, sized, given a transparent background and handed to the ViewInterface. The
 * constructor also finds the Activity behind the builder's context once and keeps its window. The
 * show overrides dim that window and dismiss brightens it again. If no Activity is found, or the
 * level is 1 or more, the window alpha is never touched.
 */
package com.fenvavex.dev_uikit.widget.popup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Focusable PopupWindow made by its Builder from a layout (the back key and a tap outside close
 * it). The builder's ViewInterface gets the inflated view to wire up before the popup is shown.
 * A background level below 1 dims the activity's window to that alpha while the popup shows.
 */
public class CommonPopupWindow extends PopupWindow {

    private final Window activityWindow;
    private final float backgroundLevel;

    private CommonPopupWindow(Builder builder) {
        // The last argument makes the popup focusable, so it takes key events such as back.
        super(LayoutInflater.from(builder.context).inflate(builder.layoutResId, null),
                builder.width, builder.height, true);
        // 0 keeps PopupWindow's own animation.
        if (builder.animationStyle != 0) {
            setAnimationStyle(builder.animationStyle);
        }
        // A background is needed for outside touches to reach the popup.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(builder.outsideTouchable);
        Activity activity = findActivity(builder.context);
        // Kept only for dimming; null when the context wraps no Activity.
        activityWindow = activity == null ? null : activity.getWindow();
        backgroundLevel = builder.backgroundLevel;
        // Called once, before any show, so listeners set here stay for the life of this popup.
        if (builder.viewInterface != null) {
            builder.viewInterface.getChildView(getContentView(), builder.layoutResId);
        }
    }

    /**
     * Unwraps ContextWrapper layers until an Activity turns up; an application or other
     * non-wrapper context ends the loop with null.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Changes the alpha of the activity's whole window, so everything behind the popup dims.
     */
    private void setWindowAlpha(float alpha) {
        if (activityWindow != null) {
            WindowManager.LayoutParams params = activityWindow.getAttributes();
            params.alpha = alpha;
            activityWindow.setAttributes(params);
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        // Dims only after super returns, so a show that throws leaves the window as it was.
        if (backgroundLevel < 1) {
            setWindowAlpha(backgroundLevel);
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        if (backgroundLevel < 1) {
            setWindowAlpha(backgroundLevel);
        }
    }

    @Override
    public void dismiss() {
        // Sets alpha back to 1, not to whatever the window had before the popup was shown.
        super.dismiss();
        if (backgroundLevel < 1) {
            setWindowAlpha(1f);
        }
    }

    /**
     * Receives the popup's inflated layout, with the layout's id, to find and wire its views.
     */
    public interface ViewInterface {
        void getChildView(View view, int layoutResId);
    }

    public static class Builder {
        private final Context context;
        private int layoutResId;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int animationStyle;
        /**
         * 1 means no dimming unless a lower level is set.
         */
        private float backgroundLevel = 1f;
        private boolean outsideTouchable;
        private ViewInterface viewInterface;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        /**
         * Pixels or LayoutParams constants, passed to PopupWindow as they are.
         */
        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        /**
         * Alpha of the activity's window while the popup shows, from 0 to 1 (1, the default,
         * leaves it as it is).
         */
        public Builder setBackGroundLevel(float level) {
            this.backgroundLevel = level;
            return this;
        }

        public Builder setViewOnclickListener(ViewInterface viewInterface) {
            this.viewInterface = viewInterface;
            return this;
        }

        /**
         * Whether the popup takes touches outside it (false by default, as PopupWindow).
         */
        public Builder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        /**
         * Each call inflates a new layout and builds a new popup.
         */
        public CommonPopupWindow create() {
            return new CommonPopupWindow(this);
        }
    }
}
