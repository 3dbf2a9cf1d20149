/*
 * Stand-in for NCalendar (com.necer): unit conversion and the lunar date of a day (from the
 * platform's ICU ChineseCalendar).
 */
package com.necer.utils;

import android.icu.util.ChineseCalendar;

import com.necer.entity.CalendarDate;

import org.joda.time.LocalDate;

import android.content.Context;
import android.util.TypedValue;

public class CalendarUtil {
    public static float dp2px(Context context, int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    private static final String[] LUNAR_MONTHS = {"正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "冬月", "腊月"};
    private static final String[] LUNAR_TENS = {"初", "十", "廿", "三"};
    private static final String[] LUNAR_DIGITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    public static CalendarDate getCalendarDate(LocalDate localDate) {
        CalendarDate calendarDate = new CalendarDate();
        calendarDate.localDate = localDate;
        // This stub takes the lunar date from the platform's ICU ChineseCalendar, present only
        // from API level 24, not from NCalendar's own lunar tables.
        ChineseCalendar chinese = new ChineseCalendar(localDate.toDate());
        CalendarDate.Lunar lunar = calendarDate.lunar;
        lunar.lunarYear = chinese.get(ChineseCalendar.EXTENDED_YEAR) - 2637;
        lunar.lunarMonth = chinese.get(ChineseCalendar.MONTH) + 1;
        lunar.lunarDay = chinese.get(ChineseCalendar.DAY_OF_MONTH);
        lunar.isLeap = chinese.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
        if (lunar.lunarDay == 1) {
            lunar.lunarOnDrawStr = (lunar.isLeap ? "闰" : "") + LUNAR_MONTHS[lunar.lunarMonth - 1];
        } else if (lunar.lunarDay == 10) {
            lunar.lunarOnDrawStr = "初十";
        } else if (lunar.lunarDay == 20) {
            lunar.lunarOnDrawStr = "二十";
        } else if (lunar.lunarDay == 30) {
            lunar.lunarOnDrawStr = "三十";
        } else {
            lunar.lunarOnDrawStr = LUNAR_TENS[lunar.lunarDay / 10] + LUNAR_DIGITS[lunar.lunarDay % 10 - 1];
        }
        return calendarDate;
    }
}
