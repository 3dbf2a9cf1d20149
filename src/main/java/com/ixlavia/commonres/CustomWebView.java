/*
 * Passes each vertical scroll position of the X5 web view to up to two listeners. Each listener is
 * set separately, so two callers can watch scrolling without replacing each other.
 */
package com.ixlavia.commonres;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * 可监听页面纵向滚动位置的 X5 WebView
 */
public class CustomWebView extends WebView {
    private IScrollListener mScrollListener;
    private OnScrollListener mNewScrollListener;

    public CustomWebView(Context context) {
        super(context);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The super call keeps the WebView's own scroll handling. Only the new top offset t is
        // passed on; the horizontal offset is not reported.
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollListener != null) {
            mScrollListener.onScrollChanged(t);
        }
        if (mNewScrollListener != null) {
            mNewScrollListener.onScroll(t);
        }
    }

    public void setOnScrollListener(IScrollListener listener) {
        mScrollListener = listener;
    }

    public void setOnNewScrollListener(OnScrollListener listener) {
        mNewScrollListener = listener;
    }

    /**
     * 页面滚动，参数为纵向滚动距离，0 为在顶部
     */
    public interface IScrollListener {
        void onScrollChanged(int scrollY);
    }

    /**
     * Has the same callback shape as IScrollListener but is held in its own field, so setting one
     * listener never clears the other.
     */
    public interface OnScrollListener {
        void onScroll(int scrollY);
    }
}
