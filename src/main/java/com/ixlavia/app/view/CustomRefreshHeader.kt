/*
 * Classic pull-to-refresh header whose last-updated time line is switched off.
 */
package com.ixlavia.app.view

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.header.ClassicsHeader

/**
 * 首页下拉刷新头部：经典样式，中文提示。
 */
class CustomRefreshHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ClassicsHeader(context, attrs) {

    init {
        setEnableLastTime(false)
    }
}
