package com.ixlavia.app.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ixlavia.app.util.BadgeLinearLayout

/**
 * 底部导航栏：每个 BottomMenu 一项（图标加标题，可带角标），点击时选中该项并回调 IBottomClickListener。
 * The selected item shows its title in the accent colour and its icon selected. The Lottie files
 * named by the menus are not in the app's assets, so the items show their icons.
 */
class LottieBottomNavbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * One BadgeLinearLayout per menu, in menu order.
     */
    @get:JvmName("containers")
    val containerList: MutableList<View> = ArrayList()

    fun getContainerList(): MutableList<View> = containerList

    private var menus: List<BottomMenu> = emptyList()
    private var listener: IBottomClickListener? = null
    private var selectedIndex = -1
    private var positionTop = false

    init {
        orientation = HORIZONTAL
        setBackgroundColor(Color.WHITE)
    }

    fun setMenu(menu: List<BottomMenu>) {
        menus = ArrayList(menu)
        removeAllViews()
        containerList.clear()
        menus.forEachIndexed { index, item ->
            val container = BadgeLinearLayout(context).apply {
                orientation = VERTICAL
                gravity = Gravity.CENTER
                val padding = dp(4f)
                setPadding(0, padding, 0, padding)
                setOnClickListener { onItemClick(index) }
            }
            container.addView(ImageView(context).apply { setImageResource(item.icon) }, LayoutParams(dp(24f), dp(24f)))
            container.addView(TextView(context).apply {
                text = item.title
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                gravity = Gravity.CENTER
            })
            addView(container, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            containerList.add(container)
        }
        setSelected(if (selectedIndex in menus.indices) selectedIndex else 0)
    }

    /**
     * Marks the item at index as selected, without calling the listener.
     */
    fun setSelected(index: Int) {
        if (index !in containerList.indices) return
        selectedIndex = index
        containerList.forEachIndexed { i, view ->
            val container = view as LinearLayout
            val selected = i == index
            container.isSelected = selected
            (container.getChildAt(0) as ImageView).isSelected = selected
            (container.getChildAt(1) as TextView).setTextColor(if (selected) SELECTED_COLOR else NORMAL_COLOR)
        }
    }

    fun getSelected(): Int = selectedIndex

    /**
     * Draws a thin line along the top edge, between the bar and the page above it.
     */
    fun setNavbarPositionTop() {
        positionTop = true
        setPadding(paddingLeft, dp(1f), paddingRight, paddingBottom)
        setBackgroundColor(Color.parseColor("#EEEEEE"))
        containerList.forEach { it.setBackgroundColor(Color.WHITE) }
    }

    fun setMenuClickListener(listener: IBottomClickListener) {
        this.listener = listener
    }

    private fun onItemClick(index: Int) {
        setSelected(index)
        if (positionTop) containerList.forEach { it.setBackgroundColor(Color.WHITE) }
        listener?.menuClicked(index, menus[index].id)
    }

    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()

    companion object {
        private val SELECTED_COLOR = Color.parseColor("#DD2526")
        private val NORMAL_COLOR = Color.parseColor("#666666")
    }
}
