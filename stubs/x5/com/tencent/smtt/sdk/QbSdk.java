/*
 * Stand-in for Tencent X5 (TBS) com.tencent.smtt.sdk.QbSdk. There is no X5 core here: every
 * com.tencent.smtt.sdk.WebView runs on the system core (android.webkit), which is what the X5 SDK
 * does when its core is not loaded; initX5Environment reports just that.
 */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.webkit.CookieManager;

import java.util.HashMap;
import java.util.Map;

public class QbSdk {
    private static boolean sDownloadWithoutWifi;
    private static final Map<String, Object> sTbsSettings = new HashMap<>();

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback == null) return;
        callback.onCoreInitFinished();
        callback.onViewInitFinished(false);
    }

    public static void setDownloadWithoutWifi(boolean enable) {
        sDownloadWithoutWifi = enable;
    }

    public static void initTbsSettings(Map<String, Object> settings) {
        if (settings != null) sTbsSettings.putAll(settings);
    }

    /** Clears the web views' storage and caches; with isClearCookie also their cookies. */
    public static void clearAllWebViewCache(Context context, boolean isClearCookie) {
        android.webkit.WebStorage.getInstance().deleteAllData();
        context.deleteDatabase("webview.db");
        context.deleteDatabase("webviewCache.db");
        if (isClearCookie) {
            CookieManager.getInstance().removeAllCookies(null);
        }
    }
}
