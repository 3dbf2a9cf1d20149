/*
 * Stand-in for the Umeng analytics SDK's MobclickAgent (com.umeng.analytics): a plain stand-in
 * that keeps the page collection mode and records nothing.
 */
package com.umeng.analytics;

public class MobclickAgent {
    public enum PageMode {
        AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL
    }

    private static PageMode sPageMode = PageMode.AUTO;

    public static void setPageCollectionMode(PageMode mode) {
        sPageMode = mode;
    }
}
