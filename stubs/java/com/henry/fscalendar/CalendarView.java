package com.henry.fscalendar;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for FSCalendar (com.henry.fscalendar): a week bar (日 to 六) above one month drawn
 * by a {@link MonthView}, starting at the current month. The month view is the class named by
 * the layout's {@code month_view} attribute (made with its (Context) constructor; the app must
 * declare that attribute as a string), else a plain built-in one. Days in the
 * {@link #setSchemeDate} map are drawn as scheme days. Today is selected at first and a tap
 * selects a day, unless selection is turned off; a horizontal swipe changes the month, unless
 * turned off, and calls the month-change listener.
 */
public class CalendarView extends LinearLayout {

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final MonthView mMonthView;
    private int mShownYear;
    private int mShownMonth;
    private Map<String, Calendar> mSchemes = new HashMap<>();
    private String mSelectedKey;
    private boolean mSelectEnabled = true;
    private boolean mMonthScrollable = true;
    private OnMonthChangeListener mOnMonthChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        LinearLayout weekBar = new LinearLayout(context);
        weekBar.setOrientation(HORIZONTAL);
        for (String name : WEEK) {
            TextView text = new TextView(context);
            text.setText(name);
            text.setGravity(Gravity.CENTER);
            text.setTextColor(0xff666666);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            weekBar.addView(text, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        int weekBarHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, weekBarHeight));

        mMonthView = createMonthView(context, attrs);
        mMonthView.mCalendarView = this;
        addView(mMonthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mShownYear = getCurYear();
        mShownMonth = getCurMonth();
        mSelectedKey = today().toString();
        updateMonthView();
    }

    private static MonthView createMonthView(Context context, AttributeSet attrs) {
        String className = null;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("month_view".equals(attrs.getAttributeName(i))) {
                    className = attrs.getAttributeValue(i);
                }
            }
        }
        if (className != null) {
            try {
                return (MonthView) Class.forName(className).getConstructor(Context.class).newInstance(context);
            } catch (ReflectiveOperationException | ClassCastException e) {
                throw new IllegalArgumentException("month_view " + className + " cannot be made", e);
            }
        }
        return new DefaultMonthView(context);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mOnMonthChangeListener = listener;
    }

    /** Whether taps select days; turning it off also clears the selection. */
    public void setEnabledCalendarSelect(boolean enabled) {
        mSelectEnabled = enabled;
        if (!enabled) {
            mSelectedKey = null;
            updateMonthView();
        }
    }

    /** Whether a horizontal swipe changes the month. */
    public void setMonthViewScrollable(boolean scrollable) {
        mMonthScrollable = scrollable;
    }

    /** Marks the days of the map (keyed by Calendar#toString) as scheme days, replacing the former ones. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        mSchemes = schemeDates == null ? new HashMap<String, Calendar>() : schemeDates;
        updateMonthView();
    }

    /** Shows the current month; a change of month calls the month-change listener. */
    public void scrollToCurrent() {
        showMonth(getCurYear(), getCurMonth());
    }

    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    /** 1 to 12. */
    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
    }

    private Calendar today() {
        Calendar today = new Calendar();
        today.setYear(getCurYear());
        today.setMonth(getCurMonth());
        today.setDay(getCurDay());
        return today;
    }

    void onMonthSwipe(int delta) {
        if (!mMonthScrollable) {
            return;
        }
        int index = mShownYear * 12 + (mShownMonth - 1) + delta;
        showMonth(index / 12, index % 12 + 1);
    }

    void onDayClick(Calendar calendar) {
        if (!mSelectEnabled) {
            return;
        }
        mSelectedKey = calendar.toString();
        if (!calendar.isCurrentMonth()) {
            showMonth(calendar.getYear(), calendar.getMonth());
        } else {
            updateMonthView();
        }
    }

    private void showMonth(int year, int month) {
        if (year == mShownYear && month == mShownMonth) {
            return;
        }
        mShownYear = year;
        mShownMonth = month;
        updateMonthView();
        if (mOnMonthChangeListener != null) {
            mOnMonthChangeListener.onMonthChange(year, month);
        }
    }

    private void updateMonthView() {
        mMonthView.setup(mShownYear, mShownMonth, mSchemes, mSelectedKey);
    }

    /**
     * The month view used when the layout names none: a filled circle for the selected day, a
     * dot under scheme days, and the day's number.
     */
    private static class DefaultMonthView extends MonthView {

        DefaultMonthView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) * 0.4f, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight * 0.85f, mItemHeight / 16f, mSchemePaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, mTextBaseLine + y,
                    isSelected ? mSelectTextPaint
                            : calendar.isCurrentDay() ? mCurDayTextPaint
                            : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
