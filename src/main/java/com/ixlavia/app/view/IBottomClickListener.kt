package com.ixlavia.app.view

/**
 * 底部导航点击回调：index 为菜单在导航栏中的位置，menuID 为 BottomMenu 的 id。
 */
interface IBottomClickListener {
    fun menuClicked(index: Int, menuID: Long)
}
