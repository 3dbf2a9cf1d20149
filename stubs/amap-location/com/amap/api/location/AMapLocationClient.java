/*
 * Stand-in for AMap location (com.amap.api.location), which no registry serves: keeps the privacy consent, the options and the listener. There is no
 * location engine here, so startLocation() delivers no fix.
 */
package com.amap.api.location;

import android.content.Context;

public class AMapLocationClient {
    private static boolean privacyShow;
    private static boolean privacyAgree;
    private AMapLocationClientOption option;
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) throws Exception {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShow = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgree = isAgree;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        started = true;
    }

    public void stopLocation() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    public void onDestroy() {
        started = false;
        listener = null;
        option = null;
    }
}
