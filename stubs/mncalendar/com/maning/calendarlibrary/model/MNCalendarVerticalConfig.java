/*
 * Stand-in for MNCalendar (com.maning.calendarlibrary), which no registry serves: the vertical month
 * calendar, handing on to the platform's CalendarView; a tapped day goes to the click listener.
 */
package com.maning.calendarlibrary.model;

/** The calendar's settings; the platform calendar draws in its own colours, so only the month count is used. */
public class MNCalendarVerticalConfig {
    private int countMonth = 6;

    public int getMnCalendar_countMonth() {
        return countMonth;
    }

    public static class Builder {
        private final MNCalendarVerticalConfig config = new MNCalendarVerticalConfig();

        public Builder setMnCalendar_showWeek(boolean show) {
            return this;
        }

        public Builder setMnCalendar_showLunar(boolean show) {
            return this;
        }

        public Builder setMnCalendar_colorWeek(String color) {
            return this;
        }

        public Builder setMnCalendar_titleFormat(String format) {
            return this;
        }

        public Builder setMnCalendar_colorTitle(String color) {
            return this;
        }

        public Builder setMnCalendar_colorSolar(String color) {
            return this;
        }

        public Builder setMnCalendar_colorLunar(String color) {
            return this;
        }

        public Builder setMnCalendar_colorBeforeToday(String color) {
            return this;
        }

        public Builder setMnCalendar_colorRangeBg(String color) {
            return this;
        }

        public Builder setMnCalendar_colorRangeText(String color) {
            return this;
        }

        public Builder setMnCalendar_colorStartAndEndBg(String color) {
            return this;
        }

        public Builder setMnCalendar_countMonth(int count) {
            config.countMonth = count;
            return this;
        }

        public MNCalendarVerticalConfig build() {
            return config;
        }
    }
}
