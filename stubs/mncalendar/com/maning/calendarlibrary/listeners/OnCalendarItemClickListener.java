/*
 * Stand-in for MNCalendar (com.maning.calendarlibrary), which no registry serves: the vertical month
 * calendar, handing on to the platform's CalendarView; a tapped day goes to the click listener.
 */
package com.maning.calendarlibrary.listeners;

import java.util.Date;

public interface OnCalendarItemClickListener {
    void onClick(Date date);

    void onLongClick(Date date);
}
