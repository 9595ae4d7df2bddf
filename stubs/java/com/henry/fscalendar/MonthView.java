package com.henry.fscalendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for FSCalendar (com.henry.fscalendar): draws one month of a {@link CalendarView} as
 * six rows of seven days from Sunday, with the days of the months around it. For each day a
 * subclass gets onLoopStart, then, for a day with a scheme, onDrawSelected (when selected; a
 * true return also draws the scheme) or onDrawScheme with mSchemePaint in the day's scheme
 * colour, or onDrawSelected for a selected day without one, and last onDrawText. onPreviewHook
 * runs before each drawing, once mItemWidth, mItemHeight and mTextBaseLine are known. A tap
 * selects a day (if the calendar allows it) and a horizontal swipe changes the month (if the
 * calendar lets it scroll).
 */
public abstract class MonthView extends View {

    private static final int ROWS = 6;

    protected Paint mCurMonthTextPaint = new Paint();
    protected Paint mOtherMonthTextPaint = new Paint();
    protected Paint mCurDayTextPaint = new Paint();
    protected Paint mSchemeTextPaint = new Paint();
    protected Paint mSelectTextPaint = new Paint();
    protected Paint mSchemePaint = new Paint();
    protected Paint mSelectedPaint = new Paint();

    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;

    CalendarView mCalendarView;
    private List<Calendar> mItems = new ArrayList<>();
    private Map<String, Calendar> mSchemes;
    private String mSelectedKey;
    private float mDownX;
    private float mDownY;

    public MonthView(Context context) {
        super(context);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        initTextPaint(mCurMonthTextPaint, 0xff333333, textSize);
        initTextPaint(mOtherMonthTextPaint, 0xffcccccc, textSize);
        initTextPaint(mCurDayTextPaint, 0xffff3333, textSize);
        initTextPaint(mSchemeTextPaint, 0xff333333, textSize);
        initTextPaint(mSelectTextPaint, 0xffffffff, textSize);
        mSchemePaint.setAntiAlias(true);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSchemePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f, getResources().getDisplayMetrics()));
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(0xffff3333);
        mItemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics());
    }

    private static void initTextPaint(Paint paint, int color, float textSize) {
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(color);
        paint.setTextSize(textSize);
    }

    /** Runs before each drawing, with the cell size and text baseline set. */
    protected void onPreviewHook() {
    }

    /** Runs at the start of each day's drawing, with the cell's top-left corner. */
    protected void onLoopStart(int x, int y) {
    }

    /** Draws the selection; returns whether the scheme should be drawn too. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    /** Fills the 42 cells for the month, marking today, the month's own days and the schemes. */
    void setup(int year, int month, Map<String, Calendar> schemes, String selectedKey) {
        mSchemes = schemes;
        mSelectedKey = selectedKey;
        mItems = new ArrayList<>();
        java.util.Calendar today = java.util.Calendar.getInstance();
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.clear();
        day.set(year, month - 1, 1);
        day.add(java.util.Calendar.DAY_OF_MONTH, -(day.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY));
        for (int i = 0; i < ROWS * 7; i++) {
            Calendar item = new Calendar();
            item.setYear(day.get(java.util.Calendar.YEAR));
            item.setMonth(day.get(java.util.Calendar.MONTH) + 1);
            item.setDay(day.get(java.util.Calendar.DAY_OF_MONTH));
            item.setCurrentMonth(item.getYear() == year && item.getMonth() == month);
            item.setCurrentDay(item.getYear() == today.get(java.util.Calendar.YEAR)
                    && item.getMonth() == today.get(java.util.Calendar.MONTH) + 1
                    && item.getDay() == today.get(java.util.Calendar.DAY_OF_MONTH));
            Calendar scheme = schemes == null ? null : schemes.get(item.toString());
            if (scheme != null) {
                item.setScheme(scheme.getScheme());
                item.setSchemeColor(scheme.getSchemeColor());
            }
            mItems.add(item);
            day.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), mItemHeight * ROWS);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int left = getPaddingLeft();
        mItemWidth = (getWidth() - left - getPaddingRight()) / 7;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2f;
        onPreviewHook();
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            int x = left + (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            onLoopStart(x, y);
            boolean isSelected = calendar.toString().equals(mSelectedKey);
            boolean hasScheme = mSchemes != null && mSchemes.containsKey(calendar.toString());
            if (hasScheme) {
                boolean drawScheme = !isSelected || onDrawSelected(canvas, calendar, x, y, true);
                if (drawScheme) {
                    mSchemePaint.setColor(calendar.getSchemeColor());
                    onDrawScheme(canvas, calendar, x, y);
                }
            } else if (isSelected) {
                onDrawSelected(canvas, calendar, x, y, false);
            }
            onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - mDownX;
                float dy = event.getY() - mDownY;
                if (Math.abs(dx) > getWidth() / 4f && Math.abs(dx) > Math.abs(dy)) {
                    if (mCalendarView != null) {
                        mCalendarView.onMonthSwipe(dx < 0 ? 1 : -1);
                    }
                } else if (mItemWidth > 0 && mCalendarView != null) {
                    int column = Math.min(6, Math.max(0, (int) ((event.getX() - getPaddingLeft()) / mItemWidth)));
                    int row = Math.min(ROWS - 1, Math.max(0, (int) (event.getY() / mItemHeight)));
                    int index = row * 7 + column;
                    if (index < mItems.size()) {
                        mCalendarView.onDayClick(mItems.get(index));
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
