/*
 * Stand-in for NCalendar (com.necer): one day with its Chinese lunar date.
 */
package com.necer.entity;

import org.joda.time.LocalDate;

public class CalendarDate {
    public LocalDate localDate;
    public Lunar lunar = new Lunar();

    public static class Lunar {
        public int lunarYear;
        public int lunarMonth;
        public int lunarDay;
        public boolean isLeap;
        /** The text drawn under the day: the month's name on its first day, else the day's name. */
        public String lunarOnDrawStr;
    }
}
