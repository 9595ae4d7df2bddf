/*
 * Shows an hours:minutes:seconds countdown in TextViews inflated from a layout and lowers it once
 * per second until it passes zero. setTime splits the numbers into two-digit strings and picks a
 * colour scheme from a status code. start schedules a java.util.Timer whose background thread
 * posts a message to a Handler, so countDown edits the TextViews on the thread that built the
 * view. The displayed text is itself the countdown state: countDown reads and rewrites it each
 * tick, and the getters return it, so setTime must run before start.
 */
package com.fenvavex.dev_uikit.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvavex.dev_uikit.R;

import java.util.Timer;
import java.util.TimerTask;

public class SnapUpCountDownTimerView extends LinearLayout {

    private Context context;
    private LinearLayout linear;
    private TextView tv_hour_hint, tv_min_hint;
    private TextView tv_hour_decade, tv_min_decade, tv_sec_decade;
    private TextView tv_hour_unit, tv_min_unit, tv_sec_unit;

    private int hour_decade, min_decade, sec_decade;
    private int hour_unit, min_unit, sec_unit;

    /**
     * Becomes true when the countdown passes zero; nothing in this class sets it back to false, so
     * a caller reusing the view afterwards clears it with setTimeflag.
     */
    private boolean timeflag = false;

    public boolean isTimeflag() {
        return timeflag;
    }

    public void setTimeflag(boolean timeflag) {
        this.timeflag = timeflag;
    }

    /**
     * Built with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that constructs the view; messages sent from the timer thread therefore run countDown there,
     * where the TextViews may be touched. Every message, whatever its what value, causes one tick.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            countDown();
        }
    };

    /**
     * The layout is inflated with this view as root, so its children attach to this LinearLayout.
     * The unit and hint views are looked up, but the time text goes only into the three decade
     * views.
     */
    public SnapUpCountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_countdowntimer, this);
        linear = view.findViewById(R.id.linear);
        tv_hour_decade = view.findViewById(R.id.tv_hour_decade);
        tv_hour_hint = view.findViewById(R.id.tv_hour_hint);
        tv_hour_unit = view.findViewById(R.id.tv_hour_unit);
        tv_min_decade = view.findViewById(R.id.tv_min_decade);
        tv_min_hint = view.findViewById(R.id.tv_min_hint);
        tv_min_unit = view.findViewById(R.id.tv_min_unit);
        tv_sec_decade = view.findViewById(R.id.tv_sec_decade);
        tv_sec_unit = view.findViewById(R.id.tv_sec_unit);
    }

    /**
     * Non-null exactly while a countdown is scheduled; start and stop use it as the running flag.
     */
    private Timer timer;

    /**
     * Does nothing while a timer exists, so repeated calls don't stack schedules. Delay 0 fires
     * the first tick at once: after setTime(s, 0, 0, 10), the display drops to 09 almost
     * immediately rather than after one second. A start after stop resumes from whatever the views
     * show.
     */
    public void start() {
        if (timer == null) {
            timer = new Timer();
            TimerTask timeTask = new TimerTask() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(0);
                }
            };
            timer.schedule(timeTask, 0, 1000);
        }
    }

    /**
     * Clearing the field lets a later start build a new Timer, since a cancelled Timer cannot
     * schedule again. A tick message already posted to the handler can still run once after this.
     */
    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Each value is split into a tens part and a remainder and the two are concatenated, so 7
     * gives "07" and 123 gives "123" (tens 12, remainder 3). Negative input becomes "00": -5 / 10
     * truncates to 0 and max(-5, 0) is 0. A branch changes only the properties it names, so
     * anything set by an earlier status, like a red drawable behind the digits, stays when a later
     * branch leaves it alone.
     */
    public void setTime(String status, int hour, int min, int sec) {
        hour_decade = Math.max(hour / 10, 0);
        hour_unit = Math.max(hour - hour_decade * 10, 0);
        min_decade = Math.max(min / 10, 0);
        min_unit = Math.max(min - min_decade * 10, 0);
        sec_decade = Math.max(sec / 10, 0);
        sec_unit = Math.max(sec - sec_decade * 10, 0);
        // colours and backgrounds depend on the status code
        if ("1".equals(status)) {
            linear.setBackgroundColor(getResources().getColor(R.color.white));
            tv_hour_hint.setTextColor(getResources().getColor(R.color.color_basic));
            tv_min_hint.setTextColor(getResources().getColor(R.color.color_basic));
        } else if ("3".equals(status)) {
            linear.setBackgroundColor(getResources().getColor(R.color.white));
            tv_hour_decade.setBackgroundColor(getResources().getColor(R.color.black));
            tv_hour_decade.setTextColor(getResources().getColor(R.color.white));
            tv_min_decade.setBackgroundColor(getResources().getColor(R.color.black));
            tv_min_decade.setTextColor(getResources().getColor(R.color.white));
            tv_sec_decade.setBackgroundColor(getResources().getColor(R.color.black));
            tv_sec_decade.setTextColor(getResources().getColor(R.color.white));
            tv_hour_hint.setTextColor(getResources().getColor(R.color.black));
            tv_min_hint.setTextColor(getResources().getColor(R.color.black));
        } else if ("4".equals(status)) {
            linear.setBackgroundColor(getResources().getColor(R.color.white));
            tv_hour_decade.setBackgroundColor(getResources().getColor(R.color.transparent));
            tv_hour_decade.setTextColor(getResources().getColor(R.color.black));
            tv_min_decade.setBackgroundColor(getResources().getColor(R.color.transparent));
            tv_min_decade.setTextColor(getResources().getColor(R.color.black));
            tv_sec_decade.setBackgroundColor(getResources().getColor(R.color.transparent));
            tv_sec_decade.setTextColor(getResources().getColor(R.color.black));
            tv_hour_hint.setTextColor(getResources().getColor(R.color.black));
            tv_min_hint.setTextColor(getResources().getColor(R.color.black));
        } else if ("5".equals(status)) {
            linear.setBackgroundColor(getResources().getColor(R.color.transparent));
            tv_hour_decade.setBackground(getResources().getDrawable(R.drawable.shape_bg_red_radius_4));
            tv_hour_decade.setTextColor(getResources().getColor(R.color.white));
            tv_min_decade.setBackground(getResources().getDrawable(R.drawable.shape_bg_red_radius_4));
            tv_min_decade.setTextColor(getResources().getColor(R.color.white));
            tv_sec_decade.setBackground(getResources().getDrawable(R.drawable.shape_bg_red_radius_4));
            tv_sec_decade.setTextColor(getResources().getColor(R.color.white));
            tv_hour_hint.setTextColor(getResources().getColor(R.color.color_fd2f39));
            tv_min_hint.setTextColor(getResources().getColor(R.color.color_fd2f39));
        } else if ("6".equals(status)) {
            linear.setBackgroundColor(getResources().getColor(R.color.transparent));
            tv_hour_decade.setBackground(getResources().getDrawable(R.drawable.shape_bg_white_radius_4));
            tv_hour_decade.setTextColor(getResources().getColor(R.color.color_fd2f39));
            tv_min_decade.setBackground(getResources().getDrawable(R.drawable.shape_bg_white_radius_4));
            tv_min_decade.setTextColor(getResources().getColor(R.color.color_fd2f39));
            tv_sec_decade.setBackground(getResources().getDrawable(R.drawable.shape_bg_white_radius_4));
            tv_sec_decade.setTextColor(getResources().getColor(R.color.color_fd2f39));
            tv_hour_hint.setTextColor(getResources().getColor(R.color.color_fd2f39));
            tv_min_hint.setTextColor(getResources().getColor(R.color.color_fd2f39));
        } else if ("7".equals(status) || "8".equals(status)) {
            linear.setBackground(getResources().getDrawable(R.drawable.shape_bg_stroke_skill));
            linear.setPadding(10, 0 , 10 , 0);
            tv_hour_decade.setBackground(null);
            tv_hour_decade.setTextColor(getResources().getColor(R.color.color_fd2f39));
            tv_min_decade.setBackground(null);
            tv_min_decade.setTextColor(getResources().getColor(R.color.color_fd2f39));
            tv_sec_decade.setBackground(null);
            tv_sec_decade.setTextColor(getResources().getColor(R.color.color_fd2f39));
            tv_hour_hint.setTextColor(getResources().getColor(R.color.color_fd2f39));
            tv_min_hint.setTextColor(getResources().getColor(R.color.color_fd2f39));

        } else {
            linear.setBackgroundColor(getResources().getColor(R.color.color_basic));
            tv_hour_hint.setTextColor(getResources().getColor(R.color.white));
            tv_min_hint.setTextColor(getResources().getColor(R.color.white));
        }
        // Written after styling so the text is set whichever branch ran; these are the strings
        // countDown later parses.
        tv_hour_decade.setText("" + hour_decade + hour_unit);
        tv_min_decade.setText("" + min_decade + min_unit);
        tv_sec_decade.setText("" + sec_decade + sec_unit);
    }

    /**
     * Returns the shown hours text, so after start it reflects the ticks so far rather than the
     * hour given to setTime.
     */
    public String getHourData() {
        return tv_hour_decade.getText().toString();
    }

    public String getMinData() {
        return tv_min_decade.getText().toString();
    }

    public String getSecData() {
        return tv_sec_decade.getText().toString();
    }

    /**
     * Lowers the seconds and borrows up the chain: minutes change only when seconds wrap below
     * zero, and hours only when minutes wrap. From 01:00:00 one tick wraps seconds to 59 and
     * minutes to 59 and drops hours to 00, giving 00:59:59. Finishing needs all three to wrap, so
     * at 00:00:00 the next tick briefly writes 59 everywhere, then resets to 00, stops the timer
     * and notifies the listener, one second after zero is shown.
     */
    private void countDown() {
        if (isCarry4Decade(tv_sec_decade)) {
            if (isCarry4Decade(tv_min_decade)) {
                if (isCarry4Decade(tv_hour_decade)) {
                    tv_hour_decade.setText("00");
                    tv_min_decade.setText("00");
                    tv_sec_decade.setText("00");
                    timeflag = true;
                    setTimeflag(timeflag);
                    stop();
                    if (onCountDownTimerFinshListener != null) {
                        onCountDownTimerFinshListener.onCountDownTimerFinshListener();
                    }
                }
            }
        }
    }

    /**
     * Parses the trimmed text, subtracts one and writes the result back padded to two digits; text
     * that isn't an integer throws NumberFormatException. Below zero it writes 59 and returns true
     * to signal a borrow; for hours, countDown then overwrites that 59 with 00. Values above 9 are
     * written as they are, so 100 becomes "99".
     */
    private boolean isCarry4Decade(TextView decade) {
        int dd = Integer.valueOf(decade.getText().toString().trim()) - 1;
        if (dd < 0) {
            decade.setText(59 + "");
            return true;
        }
        if (dd > 9) {
            decade.setText(dd + "");
        } else {
            decade.setText("0" + dd);
        }
        return false;
    }

    /**
     * Single-digit variant: lowers one digit, wraps below zero to 9 with a true carry, and adds no
     * zero padding.
     */
    private boolean isCarry4Unit(TextView unit) {
        int u = Integer.valueOf(unit.getText().toString()) - 1;
        if (u < 0) {
            unit.setText(9 + "");
            return true;
        }
        unit.setText(u + "");
        return false;
    }

    public interface OnCountDownTimerFinshListener {
        public void onCountDownTimerFinshListener();
    }

    /**
     * Public and nullable; countDown checks it before the call, so finishing with no listener only
     * stops the timer.
     */
    public OnCountDownTimerFinshListener onCountDownTimerFinshListener;

    public void setOnCountDownTimerFinshListener(OnCountDownTimerFinshListener onCountDownTimerFinshListener) {
        this.onCountDownTimerFinshListener = onCountDownTimerFinshListener;
    }
}
