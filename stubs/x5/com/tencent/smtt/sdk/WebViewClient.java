/*
 * Stand-in for Tencent X5 (TBS) com.tencent.smtt.sdk.WebViewClient: the page callbacks of a
 * com.tencent.smtt.sdk.WebView, called by it from its android.webkit.WebView.
 */
package com.tencent.smtt.sdk;

import android.graphics.Bitmap;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;

public class WebViewClient {
    /** By default the request's URL goes to {@link #shouldOverrideUrlLoading(WebView, String)}. */
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void onPageFinished(WebView view, String url) {
    }

    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }
}
