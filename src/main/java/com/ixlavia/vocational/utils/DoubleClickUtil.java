package com.ixlavia.vocational.utils;

/**
 * Guards clicks against repeats: isFastClick() is true for a click that comes at least
 * MIN_CLICK_DELAY_TIME after the last accepted one, false for a repeat within that time.
 */
public class DoubleClickUtil {
    private static final int MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime;

    public static boolean isFastClick() {
        long curClickTime = System.currentTimeMillis();
        if (curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = curClickTime;
            return true;
        }
        return false;
    }
}
