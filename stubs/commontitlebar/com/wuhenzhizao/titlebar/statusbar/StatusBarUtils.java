/*
 * Stand-in for CommonTitleBar's com.wuhenzhizao.titlebar.statusbar.StatusBarUtils: the status bar's height.
 */
package com.wuhenzhizao.titlebar.statusbar;

import android.content.Context;
import android.content.res.Resources;

public class StatusBarUtils {
    /** The platform's status_bar_height in px, or 0 where it has none. */
    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
