/*
 * Stand-in for MNCalendar (com.maning.calendarlibrary), which no registry serves: the vertical month
 * calendar, handing on to the platform's CalendarView; a tapped day goes to the click listener.
 */
package com.maning.calendarlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CalendarView;
import android.widget.FrameLayout;

import com.maning.calendarlibrary.listeners.OnCalendarItemClickListener;
import com.maning.calendarlibrary.model.MNCalendarVerticalConfig;

import java.util.Calendar;

public class MNCalendarVertical extends FrameLayout {
    private final CalendarView calendarView;
    private OnCalendarItemClickListener listener;

    public MNCalendarVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
        calendarView = new CalendarView(context);
        addView(calendarView);
        calendarView.setOnDateChangeListener((view, year, month, dayOfMonth) -> {
            if (listener != null) {
                Calendar day = Calendar.getInstance();
                day.clear();
                day.set(year, month, dayOfMonth);
                listener.onClick(day.getTime());
            }
        });
    }

    /** Shows the months from countMonth - 1 months ago up to this one. */
    public void setConfig(MNCalendarVerticalConfig config) {
        Calendar first = Calendar.getInstance();
        first.add(Calendar.MONTH, 1 - config.getMnCalendar_countMonth());
        first.set(Calendar.DAY_OF_MONTH, 1);
        calendarView.setMinDate(first.getTimeInMillis());
    }

    public void setOnCalendarItemClickListener(OnCalendarItemClickListener listener) {
        this.listener = listener;
    }
}
