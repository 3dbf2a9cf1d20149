/*
 * X5 WebView that passes the new vertical offset of each scroll change to one optional listener,
 * after the base class has handled the change; horizontal values are dropped.
 */
package com.ixlavia.app.view

import android.content.Context
import android.util.AttributeSet
import com.tencent.smtt.sdk.WebView

/**
 * 可监听滚动的 WebView：页面滚动时把纵向位置交给 IScrollListener（下拉刷新只在顶部可用）。
 */
class CustomWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    private var scrollListener: IScrollListener? = null

    /**
     * Only one listener is held; a new call replaces it and null removes it.
     */
    fun setOnScrollListener(listener: IScrollListener?) {
        scrollListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollListener?.onScrollChanged(t)
    }

    interface IScrollListener {
        fun onScrollChanged(scrollY: Int)
    }
}
