/*
 * Stand-in for the NetEase IM UIKit (com.netease.yunxin.kit), which no registry serves: the IM settings.
 */
package com.netease.yunxin.kit.corekit.im.repo;

public final class SettingRepo {
    private static boolean sShowReadStatus;

    private SettingRepo() {
    }

    public static void setShowReadStatus(boolean show) {
        sShowReadStatus = show;
    }

    public static boolean getShowReadStatus() {
        return sShowReadStatus;
    }
}
