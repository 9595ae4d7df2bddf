package com.sunfusheng.marqueeview;

import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MarqueeView 1.x (com.sunfusheng.marqueeview): a ViewFlipper that shows its
 * notices one line at a time (14sp, #666666, single line) and slides the next one up every 3
 * seconds when there is more than one. Its views are made in code; no XML attributes are read.
 */
public class MarqueeView extends ViewFlipper {

    private static final int INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    private List<? extends CharSequence> notices = new ArrayList<>();

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }

    /** Clicks on the view report the notice shown at the time. */
    public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View current = getCurrentView();
                if (current instanceof TextView) {
                    onItemClickListener.onItemClick(getPosition(), (TextView) current);
                }
            }
        });
    }

    public List<? extends CharSequence> getNotices() {
        return notices;
    }

    /** Index of the notice shown now. */
    public int getPosition() {
        return getDisplayedChild();
    }

    /** Shows the notices in turn, from the first. */
    public void startWithList(List<? extends CharSequence> notices) {
        this.notices = notices == null ? new ArrayList<CharSequence>() : notices;
        stopFlipping();
        removeAllViews();
        clearAnimation();
        for (int i = 0; i < this.notices.size(); i++) {
            addView(createTextView(this.notices.get(i)));
        }
        if (this.notices.size() > 1) {
            setInAnimation(slide(1f, 0f));
            setOutAnimation(slide(0f, -1f));
            startFlipping();
        }
    }

    /**
     * Shows a text that may be wider than the view: it is cut into pieces that each fit one line,
     * shown in turn. Waits for the view's width if it is not laid out yet.
     */
    public void startWithText(final String notice) {
        if (TextUtils.isEmpty(notice)) {
            return;
        }
        if (getWidth() == 0) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (getWidth() > 0) {
                        startWithText(notice);
                    }
                }
            });
            return;
        }
        TextPaint paint = new TextPaint();
        paint.setTextSize(textSizePx());
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        List<String> pieces = new ArrayList<>();
        int start = 0;
        while (start < notice.length()) {
            int count = paint.breakText(notice, start, notice.length(), true, width, null);
            count = Math.max(1, count);
            pieces.add(notice.substring(start, start + count));
            start += count;
        }
        startWithList(pieces);
    }

    private float textSizePx() {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
    }

    private TextView createTextView(CharSequence text) {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        textView.setText(text);
        textView.setTextColor(0xff666666);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx());
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return textView;
    }

    /** Vertical slide by parts of the view's own height. */
    private Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }
}
