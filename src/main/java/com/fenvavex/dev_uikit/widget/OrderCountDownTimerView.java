/*
 * Inflates a layout with one text view and drives it from a Handler on the main looper. setTime
 * turns four server strings into a single total of seconds, and showTime splits that total back
 * into days, hours, minutes and seconds. tick decrements once per run and reposts itself until the
 * total is zero; running guards start against posting twice. Detaching removes the pending tick
 * and attaching reposts it while running, so time spent detached is not counted down.
 */
package com.fenvavex.dev_uikit.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvavex.dev_uikit.R;

import java.util.Locale;

/**
 * Countdown of the time left on an order, shown as "D天HH:MM:SS" ("HH:MM:SS" once under a day).
 * setTime gives the time left; start counts it down one second a second and, on reaching zero,
 * stops and tells the finish listener.
 */
public class OrderCountDownTimerView extends LinearLayout {

    private final TextView tv_countdown;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long remainSeconds;
    private boolean running;
    private OnFinishListener finishListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // The guard keeps the count at zero when a tick runs with no time left, for example
            // start() after setTime with all parts zero.
            if (remainSeconds > 0) {
                remainSeconds--;
            }
            showTime();
            // Not reposting ends the loop. running is cleared before the listener runs, so a
            // start() called from onFinish posts again.
            if (remainSeconds == 0) {
                running = false;
                if (finishListener != null) {
                    finishListener.onFinish();
                }
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public OrderCountDownTimerView(Context context) {
        this(context, null);
    }

    public OrderCountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_order_countdowntimer, this);
        tv_countdown = findViewById(R.id.tv_order_countdown);
    }

    /**
     * The time left, as the server's strings. A null, empty or non-numeric part counts as 0.
     * Shows the time at once; a running countdown goes on from the new time.
     */
    public void setTime(String day, String hour, String minute, String second) {
        // Example: day "1", hour "2", minute "3", second "4" gives 86400 + 7200 + 180 + 4 = 93784
        // seconds.
        remainSeconds = parse(day) * 86400L + parse(hour) * 3600L + parse(minute) * 60L + parse(second);
        showTime();
    }

    private static long parse(String value) {
        try {
            // Negative parts become 0. A null value throws NullPointerException at trim and a
            // non-number throws NumberFormatException; both are RuntimeExceptions and fall to 0.
            return Math.max(0, Long.parseLong(value.trim()));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private void showTime() {
        long day = remainSeconds / 86400;
        // Example: 93784 s gives day 1, hour 93784 % 86400 / 3600 = 2, minute 93784 % 3600 / 60 =
        // 3 and second 4, shown with the day prefix before 02:03:04. Locale.US keeps the digits
        // ASCII.
        long hour = remainSeconds % 86400 / 3600;
        long minute = remainSeconds % 3600 / 60;
        long second = remainSeconds % 60;
        String time = String.format(Locale.US, "%02d:%02d:%02d", hour, minute, second);
        tv_countdown.setText(day > 0 ? day + "天" + time : time);
    }

    /**
     * Does nothing while running. The first second drops 1000 ms after the call; a time of zero
     * finishes then.
     */
    public void start() {
        if (!running) {
            running = true;
            handler.postDelayed(tick, 1000);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            // start() may have posted before the view was attached. Removing first keeps a single
            // tick pending.
            handler.removeCallbacks(tick);
            handler.postDelayed(tick, 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the tick stops countdown and text updates while the view is off screen. running
        // stays true, so onAttachedToWindow resumes the countdown.
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    /**
     * Called once when the countdown reaches zero, after it has stopped.
     */
    public void setFinishListener(OnFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    public interface OnFinishListener {
        void onFinish();
    }
}
