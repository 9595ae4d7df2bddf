/*
 * Runs the same per-second countdown as SnapUpCountDownTimerView on a second layout whose view ids
 * end in _2. setTime fills two-digit strings and picks one of two colour schemes, and start and
 * stop manage a Timer that posts ticks to a Handler. countDown borrows in the displayed text from
 * seconds to minutes to hours until all three wrap. The finish listener uses the first view's
 * interface, so one listener implementation fits both views.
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

public class SnapUpCountDownTimerView2 extends LinearLayout {

    private Context context;
    private LinearLayout linear;
    private TextView tv_hour_hint, tv_min_hint;
    private TextView tv_hour_decade, tv_min_decade, tv_sec_decade;
    private TextView tv_hour_unit, tv_min_unit, tv_sec_unit;

    private int hour_decade, min_decade, sec_decade;
    private int hour_unit, min_unit, sec_unit;

    private boolean timeflag = false;

    public boolean isTimeflag() {
        return timeflag;
    }

    public void setTimeflag(boolean timeflag) {
        this.timeflag = timeflag;
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            countDown();
        }
    };

    /**
     * Looks up views by the _2 ids of view_countdowntimer_2; as in the first view, the time text
     * goes only to the three decade views.
     */
    public SnapUpCountDownTimerView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_countdowntimer_2, this);
        linear = view.findViewById(R.id.linear_2);
        tv_hour_decade = view.findViewById(R.id.tv_hour_decade_2);
        tv_hour_hint = view.findViewById(R.id.tv_hour_hint_2);
        tv_hour_unit = view.findViewById(R.id.tv_hour_unit_2);
        tv_min_decade = view.findViewById(R.id.tv_min_decade_2);
        tv_min_hint = view.findViewById(R.id.tv_min_hint_2);
        tv_min_unit = view.findViewById(R.id.tv_min_unit_2);
        tv_sec_decade = view.findViewById(R.id.tv_sec_decade_2);
        tv_sec_unit = view.findViewById(R.id.tv_sec_unit_2);
    }

    private Timer timer;

    /**
     * The timer field keeps a single schedule running at a time, and the zero delay makes the
     * first decrement happen right after start.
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
     * Clearing the field after cancel lets start create a fresh Timer later, since a cancelled one
     * takes no new tasks.
     */
    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Values split as in the first view: 45 minutes gives tens 4 and remainder 5, shown as "45",
     * and negatives become "00". Only statuses "7" and "8" get the outlined style here; every
     * other status, including "1" to "6" and null, falls to the basic-colour row.
     */
    public void setTime(String status, int hour, int min, int sec) {
        hour_decade = Math.max(hour / 10, 0);
        hour_unit = Math.max(hour - hour_decade * 10, 0);
        min_decade = Math.max(min / 10, 0);
        min_unit = Math.max(min - min_decade * 10, 0);
        sec_decade = Math.max(sec / 10, 0);
        sec_unit = Math.max(sec - sec_decade * 10, 0);
        // colours and backgrounds depend on the status code
        if ("7".equals(status) || "8".equals(status)) {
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
        tv_hour_decade.setText("" + hour_decade + hour_unit);
        tv_min_decade.setText("" + min_decade + min_unit);
        tv_sec_decade.setText("" + sec_decade + sec_unit);
    }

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
     * From 00:00:05, ticks show 04, 03 and so on down to 00. The tick after 00:00:00 wraps all
     * three fields, sets them back to 00, sets timeflag, stops the timer and calls the listener.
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
     * Returns true only when the lowered value is negative, writing 59 as the wrapped value;
     * otherwise it writes the value back padded to two digits, so 10 becomes "09".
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
     * Typed as SnapUpCountDownTimerView's listener rather than the interface nested just above, so
     * callers pass that class's listener here and to the setter below.
     */
    public SnapUpCountDownTimerView.OnCountDownTimerFinshListener onCountDownTimerFinshListener;

    public void setOnCountDownTimerFinshListener(SnapUpCountDownTimerView.OnCountDownTimerFinshListener onCountDownTimerFinshListener) {
        this.onCountDownTimerFinshListener = onCountDownTimerFinshListener;
    }
}
