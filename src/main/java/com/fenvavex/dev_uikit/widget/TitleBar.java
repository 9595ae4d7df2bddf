/*
 * Inflates a fixed layout and reads the TitleBar attributes into the title, right icon, right text
 * and back-arrow visibility. Then it installs the two click handlers. The back-arrow handler
 * checks onLeftClickListener at click time and otherwise finishes the activity found by walking
 * the context chain. The right handler calls onRightClickListener when one is set. setRightText
 * derives the right part's visibility from its text and its left compound drawable, so the icon
 * must be applied before the text.
 */
package com.fenvavex.dev_uikit.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvavex.dev_uikit.R;

/**
 * Top bar of a screen: a back arrow on the left, a centred title and an optional right text or
 * icon. By default the back arrow finishes the activity the bar sits in; setOnLeftClickListener
 * replaces that, and so does a click listener set straight on getDefaultLeft(). The right part
 * shows only while it has text or an icon.
 *
 * XML attributes (declare-styleable TitleBar): tb_title, tb_rightText, tb_rightIcon and
 * tb_showLeft (true by default).
 */
public class TitleBar extends FrameLayout {

    private ImageView iv_left;
    private TextView tv_title;
    private TextView tv_right;

    private OnLeftClickListener onLeftClickListener;
    private OnRightClickListener onRightClickListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_title_bar, this);
        iv_left = findViewById(R.id.title_bar_left);
        tv_title = findViewById(R.id.title_bar_title);
        tv_right = findViewById(R.id.title_bar_right);

        // The attributes are read between obtainStyledAttributes and recycle; the array must not
        // be read after recycle.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        // A missing tb_title gives null, which the TextView shows as empty.
        tv_title.setText(a.getString(R.styleable.TitleBar_tb_title));
        Drawable rightIcon = a.getDrawable(R.styleable.TitleBar_tb_rightIcon);
        if (rightIcon != null) {
            // The icon goes in the left compound slot, index 0, which setRightText checks. Setting
            // it first lets a right part with only an icon show.
            tv_right.setCompoundDrawablesWithIntrinsicBounds(rightIcon, null, null, null);
        }
        setRightText(a.getString(R.styleable.TitleBar_tb_rightText));
        // Without tb_showLeft the arrow shows, because the default here is true.
        iv_left.setVisibility(a.getBoolean(R.styleable.TitleBar_tb_showLeft, true) ? VISIBLE : GONE);
        a.recycle();

        // The listener is read when tapped, so setOnLeftClickListener works at any time, and
        // setting it to null brings back the finish.
        iv_left.setOnClickListener(v -> {
            if (onLeftClickListener != null) {
                onLeftClickListener.onLeftClick();
            } else {
                Activity activity = findActivity(getContext());
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        tv_right.setOnClickListener(v -> {
            if (onRightClickListener != null) {
                onRightClickListener.onRightClick();
            }
        });
    }

    /**
     * Walks the wrapper chain, since a view's context may be a themed wrapper of the activity.
     * Returns null when the bar is not inside an activity.
     */
    private static Activity findActivity(Context context) {
        // Each pass unwraps one layer, so a themed wrapper around an activity yields the activity
        // on the second pass. The loop ends at the first context that is not a ContextWrapper.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void setTitle(String title) {
        tv_title.setText(title);
    }

    public String getTitle() {
        return tv_title.getText().toString();
    }

    /**
     * Sets the right text; the right part shows when the text is not empty or an icon is set,
     * and hides otherwise.
     */
    public void setRightText(String text) {
        tv_right.setText(text);
        // getCompoundDrawables returns left, top, right and bottom, and index 0 is where the
        // constructor puts the icon. Example: an icon with null text keeps the right part visible,
        // while no icon and an empty string hide it.
        boolean hasIcon = tv_right.getCompoundDrawables()[0] != null;
        tv_right.setVisibility(!TextUtils.isEmpty(text) || hasIcon ? VISIBLE : GONE);
    }

    /**
     * The back arrow. A click listener set on it replaces both the default finish and
     * OnLeftClickListener.
     */
    public ImageView getDefaultLeft() {
        return iv_left;
    }

    /**
     * The right text view. A click listener set on it replaces OnRightClickListener.
     */
    public TextView getDefaultRight() {
        return tv_right;
    }

    public void showLeft() {
        iv_left.setVisibility(VISIBLE);
    }

    public void hideLeft() {
        iv_left.setVisibility(GONE);
    }

    public void showRight() {
        // This shows the right part even with no text or icon. A later setRightText recomputes the
        // visibility and may hide it again.
        tv_right.setVisibility(VISIBLE);
    }

    public void hideRight() {
        tv_right.setVisibility(GONE);
    }

    /**
     * Replaces the default finish of the back arrow.
     */
    public void setOnLeftClickListener(OnLeftClickListener onLeftClickListener) {
        this.onLeftClickListener = onLeftClickListener;
    }

    public void setOnRightClickListener(OnRightClickListener onRightClickListener) {
        this.onRightClickListener = onRightClickListener;
    }

    public interface OnLeftClickListener {
        void onLeftClick();
    }

    public interface OnRightClickListener {
        void onRightClick();
    }
}
