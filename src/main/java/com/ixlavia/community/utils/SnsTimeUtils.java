/*
 * Turns a Unix timestamp in seconds into a short label for display. friendlyTime compares the
 * timestamp with the current clock and picks one wording: "刚刚", minutes ago, hours ago, a clock
 * time, "昨天" plus a clock time, month-day, or a full date. The last four use the formatters below;
 * each multiplies the seconds by 1000 for Date and formats in the default time zone.
 */
package com.ixlavia.community.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Description : 时间格式化工具类
 */

public class SnsTimeUtils {

    /**
     * 友好时间显示
     *
     * @param pmTime 发布时间
     */
    public static String friendlyTime(String pmTime) {
        try {
            return friendlyTime(Integer.valueOf(pmTime));
        } catch (NumberFormatException e) {
            // A non-numeric string, or one outside int range, yields "刚刚" instead of throwing.
            e.printStackTrace();
            return "刚刚";
        }
    }

    /**
     * 友好时间显示
     *
     * @param pmTime 发布时间
     */
    public static String friendlyTime(int pmTime) {
        long currentTime = System.currentTimeMillis() / 1000;
        // Age in seconds. A future timestamp gives a negative value, which fails the first three
        // checks.
        long tempTime = currentTime - pmTime;
        long temp = 0L;

        //加上北京时间(UTC+8)的偏移量
        currentTime = currentTime + (8 * 60 * 60);

        //获取当天经过的秒数
        long currentDaySeconds = currentTime % (24 * 60 * 60);
        //获取今年经过的秒数
        long currentYearSeconds = currentTime % (365 * 24 * 60 * 60);

        // currentDaySeconds counts seconds since midnight at UTC+8. At 10:00 it is 36000, so an
        // age of 3 hours (10800) is shown as today's HH:mm, and an age from 36000 up to 122400 is
        // shown as yesterday.
        if (tempTime >= 0 && tempTime < 60) {
            return "刚刚";
        } else if (tempTime >= 60 && tempTime < 60 * 60) {
            temp = tempTime / 60;
            return temp + "分钟前";
        } else if (tempTime >= 60 * 60 && tempTime <= 60 * 60 * 2) {
            temp = tempTime / (60 * 60L);
            return temp + "小时前";
        } else if (tempTime > 60 * 60 * 2 && tempTime < currentDaySeconds) {
            return getStandardTimeWithHour(pmTime);
        } else if (tempTime > currentDaySeconds && tempTime < currentDaySeconds + 24 * 60 * 60) {
            return "昨天 " + getStandardTimeWithHour(pmTime);
        } else if (tempTime < currentYearSeconds) {
            return getStandardTimeWithDate(pmTime);
        } else {
            return getStandardTime(pmTime);
        }
    }

    /**
     * 获取格式化之后的时间(小时格式)
     *
     * @param timeStamp 时间戳
     */
    public static String getStandardTimeWithHour(long timeStamp) {
        // A new SimpleDateFormat is made on each call, so no formatter instance is shared between
        // threads.
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("HH:mm");
        return mSimpleDateFormat.format(new Date(timeStamp * 1000));
    }

    /**
     * 获取格式化之后的时间(天数格式)
     *
     * @param timeStamp 时间戳
     */
    public static String getStandardTimeWithDate(long timeStamp) {
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("MM-dd");
        return mSimpleDateFormat.format(new Date(timeStamp * 1000));
    }

    /**
     * 获取格式化之后的时间(标准格式)
     *
     * @param timeStamp 时间戳
     */
    public static String getStandardTime(long timeStamp) {
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return mSimpleDateFormat.format(new Date(timeStamp * 1000));
    }


}
