package com.ixlavia.customer.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class KfDateUtil {

    /**
     * type 3 is the chat list's time: "HH:mm" for today, "MM-dd HH:mm" for this year, else the
     * full date; any other type gives "yyyy-MM-dd HH:mm:ss".
     */
    public static String getDateString(long time, int type) {
        String pattern = "yyyy-MM-dd HH:mm:ss";
        if (type == 3) {
            Calendar now = Calendar.getInstance();
            Calendar then = Calendar.getInstance();
            then.setTimeInMillis(time);
            if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
                pattern = "yyyy-MM-dd HH:mm";
            } else if (now.get(Calendar.DAY_OF_YEAR) != then.get(Calendar.DAY_OF_YEAR)) {
                pattern = "MM-dd HH:mm";
            } else {
                pattern = "HH:mm";
            }
        }
        return new SimpleDateFormat(pattern, Locale.CHINESE).format(time);
    }
}
