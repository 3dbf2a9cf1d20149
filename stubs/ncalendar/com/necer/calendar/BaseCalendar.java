/*
 * Stand-in for NCalendar (com.necer): a calendar view of 7 columns, one week or a whole month
 * (Monday first), whose cells are drawn by a CalendarPainter. A tap on a cell or jumpDate selects
 * that date, and each selection, the first one (today) included, is reported to the
 * OnCalendarChangedListener.
 */
package com.necer.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.necer.enumeration.SelectedModel;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.CalendarPainter;

import org.joda.time.Days;
import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike NCalendar, whose calendars are pagers swiped between months or weeks, this stub is a
 * single View: the month shown changes only when a tap or jumpDate moves the selected date.
 */
public class BaseCalendar extends View implements ICalendar {
    private CalendarPainter painter;
    private OnCalendarChangedListener listener;
    private SelectedModel selectedModel = SelectedModel.SINGLE_SELECTED;
    private final List<LocalDate> selected = new ArrayList<>();
    private LocalDate pivot = new LocalDate();
    private boolean weekMode;
    private boolean reported;

    public BaseCalendar(Context context) {
        this(context, null);
    }

    /**
     * The stub reads none of NCalendar's own XML attributes, such as its first day of the week, so
     * weeks here always start on Monday.
     */
    public BaseCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        selected.add(pivot);
    }

    public void setSelectedMode(SelectedModel model) {
        this.selectedModel = model;
    }

    public void setCalendarPainter(CalendarPainter painter) {
        this.painter = painter;
        invalidate();
    }

    public CalendarPainter getCalendarPainter() {
        return painter;
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        this.listener = listener;
    }

    /** Shows the week of the selected date. */
    public void toWeek() {
        weekMode = true;
        requestLayout();
        invalidate();
    }

    /** Shows the month of the selected date. */
    public void toMonth() {
        weekMode = false;
        requestLayout();
        invalidate();
    }

    /** Selects the date given as yyyy-MM-dd. */
    public void jumpDate(String formatDate) {
        select(new LocalDate(formatDate));
    }

    public List<LocalDate> getAllSelectDateList() {
        return selected;
    }

    @Override
    public void notifyCalendar() {
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!reported) post(this::report);
    }

    private void select(LocalDate date) {
        if (selectedModel == SelectedModel.MULTIPLE) {
            if (!selected.remove(date)) selected.add(date);
        } else {
            selected.clear();
            selected.add(date);
        }
        pivot = date;
        invalidate();
        report();
    }

    private void report() {
        reported = true;
        if (listener != null) listener.onCalendarChange(this, pivot.getYear(), pivot.getMonthOfYear(), pivot);
    }

    /** The first date shown: the Monday of the pivot's week, or of the month's first week. */
    private LocalDate firstShown() {
        LocalDate from = weekMode ? pivot : pivot.withDayOfMonth(1);
        return from.minusDays(from.getDayOfWeek() - 1);
    }

    private int rows() {
        if (weekMode) return 1;
        LocalDate first = firstShown();
        LocalDate last = pivot.dayOfMonth().withMaximumValue();
        return (Days.daysBetween(first, last).getDays() + 7) / 7;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int rowHeight = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(width, resolveSize(rowHeight * rows(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (painter == null) return;
        int rows = rows();
        float cw = getWidth() / 7f, rh = getHeight() / (float) rows;
        LocalDate first = firstShown();
        LocalDate today = new LocalDate();
        for (int i = 0; i < rows * 7; i++) {
            LocalDate date = first.plusDays(i);
            RectF rect = new RectF((i % 7) * cw, (i / 7) * rh, (i % 7 + 1) * cw, (i / 7 + 1) * rh);
            if (date.equals(today)) {
                painter.onDrawToday(canvas, rect, date, selected);
            } else if (weekMode || date.getMonthOfYear() == pivot.getMonthOfYear()) {
                painter.onDrawCurrentMonthOrWeek(canvas, rect, date, selected);
            } else {
                painter.onDrawLastOrNextMonth(canvas, rect, date, selected);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0 && getHeight() > 0) {
            int col = (int) (event.getX() / (getWidth() / 7f));
            int row = (int) (event.getY() / (getHeight() / (float) rows()));
            select(firstShown().plusDays(row * 7 + Math.min(col, 6)));
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
