/*
 * Stand-in for Tencent X5 (TBS) com.tencent.smtt.sdk.URLUtil: hands on to android.webkit.URLUtil.
 */
package com.tencent.smtt.sdk;

public class URLUtil {
    public static boolean isValidUrl(String url) {
        return android.webkit.URLUtil.isValidUrl(url);
    }
}
