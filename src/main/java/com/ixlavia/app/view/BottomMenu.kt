package com.ixlavia.app.view

/**
 * 底部导航的一项：id、标题、图标，以及选中时播放的 Lottie 动画文件（assets 中）。
 */
data class BottomMenu(
    val id: Long,
    val title: String,
    val icon: Int,
    val lottieFile: String
)
