package com.ixlavia.app.util

/**
 * 防止重复点击：距上次有效点击不足 MIN_DELAY_TIME 的点击不算数。
 */
object DoubleClickUtil {

    private const val MIN_DELAY_TIME = 1000L

    private var lastClickTime = 0L

    /**
     * True when this click counts: at least one second after the last one that counted. Callers
     * go on only on true.
     */
    @JvmStatic
    fun isFastClick(): Boolean {
        val currentClickTime = System.currentTimeMillis()
        if (currentClickTime - lastClickTime >= MIN_DELAY_TIME) {
            lastClickTime = currentClickTime
            return true
        }
        return false
    }
}
