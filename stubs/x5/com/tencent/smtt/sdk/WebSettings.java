/*
 * Stand-in for Tencent X5 (TBS) com.tencent.smtt.sdk.WebSettings: the settings of one
 * com.tencent.smtt.sdk.WebView, handed on to its android.webkit.WebSettings.
 */
package com.tencent.smtt.sdk;

public class WebSettings {
    public static final int LOAD_DEFAULT = android.webkit.WebSettings.LOAD_DEFAULT;
    /**
     * A fixed 0, which is also the value of android.webkit's LOAD_NORMAL. The other constants are
     * copied from the platform, so setCacheMode passes any of them through unchanged.
     */
    public static final int LOAD_NORMAL = 0;
    public static final int LOAD_CACHE_ELSE_NETWORK = android.webkit.WebSettings.LOAD_CACHE_ELSE_NETWORK;
    public static final int LOAD_NO_CACHE = android.webkit.WebSettings.LOAD_NO_CACHE;
    public static final int LOAD_CACHE_ONLY = android.webkit.WebSettings.LOAD_CACHE_ONLY;

    public enum LayoutAlgorithm {
        NORMAL, SINGLE_COLUMN, NARROW_COLUMNS
    }

    private final android.webkit.WebSettings mSettings;

    WebSettings(android.webkit.WebSettings settings) {
        mSettings = settings;
    }

    public void setJavaScriptEnabled(boolean flag) { mSettings.setJavaScriptEnabled(flag); }

    public boolean getJavaScriptEnabled() { return mSettings.getJavaScriptEnabled(); }

    public void setBlockNetworkImage(boolean flag) { mSettings.setBlockNetworkImage(flag); }

    public boolean getBlockNetworkImage() { return mSettings.getBlockNetworkImage(); }

    public void setCacheMode(int mode) { mSettings.setCacheMode(mode); }

    public int getCacheMode() { return mSettings.getCacheMode(); }

    public void setUseWideViewPort(boolean use) { mSettings.setUseWideViewPort(use); }

    public boolean getUseWideViewPort() { return mSettings.getUseWideViewPort(); }

    public void setLoadWithOverviewMode(boolean overview) { mSettings.setLoadWithOverviewMode(overview); }

    public boolean getLoadWithOverviewMode() { return mSettings.getLoadWithOverviewMode(); }

    public void setAllowFileAccess(boolean allow) { mSettings.setAllowFileAccess(allow); }

    public boolean getAllowFileAccess() { return mSettings.getAllowFileAccess(); }

    public void setAllowFileAccessFromFileURLs(boolean flag) { mSettings.setAllowFileAccessFromFileURLs(flag); }

    public boolean getAllowFileAccessFromFileURLs() { return mSettings.getAllowFileAccessFromFileURLs(); }

    public void setAllowUniversalAccessFromFileURLs(boolean flag) { mSettings.setAllowUniversalAccessFromFileURLs(flag); }

    public boolean getAllowUniversalAccessFromFileURLs() { return mSettings.getAllowUniversalAccessFromFileURLs(); }

    public void setDomStorageEnabled(boolean flag) { mSettings.setDomStorageEnabled(flag); }

    public boolean getDomStorageEnabled() { return mSettings.getDomStorageEnabled(); }

    public void setDefaultTextEncodingName(String encoding) { mSettings.setDefaultTextEncodingName(encoding); }

    public String getDefaultTextEncodingName() { return mSettings.getDefaultTextEncodingName(); }

    public void setUserAgentString(String ua) { mSettings.setUserAgentString(ua); }

    public String getUserAgentString() { return mSettings.getUserAgentString(); }

    public void setTextZoom(int textZoom) { mSettings.setTextZoom(textZoom); }

    public void setSupportZoom(boolean support) { mSettings.setSupportZoom(support); }

    public void setBuiltInZoomControls(boolean enabled) { mSettings.setBuiltInZoomControls(enabled); }

    /**
     * Maps by constant name, so each of the three names must also exist in the platform enum.
     */
    public void setLayoutAlgorithm(LayoutAlgorithm l) {
        mSettings.setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.valueOf(l.name()));
    }
}
