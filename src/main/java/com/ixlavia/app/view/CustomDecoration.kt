/*
 * Draws horizontal divider lines under list rows. getItemOffsets reserves a gap of the divider
 * height, and onDraw paints a rectangle into exactly that gap for each child on screen. The two
 * methods must therefore agree on which rows get a line. Both find the first and last rows by
 * adapter position, compared with the item count minus one.
 */
package com.ixlavia.app.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表分割线：每项下方一条线（marginStart/marginEnd 为左右留白，单位 px）；
 * showFirstDivider 时第一项上方也画一条，showLastDivider 为 false 时最后一项下方不画。
 * dividerHeight 为 0 时取 1px，dividerColor 为 0 时取浅灰。
 */
class CustomDecoration(
    context: Context,
    private val marginStart: Int = 0,
    private val marginEnd: Int = 0,
    private val showFirstDivider: Boolean = false,
    private val showLastDivider: Boolean = false,
    dividerHeight: Int = 0,
    dividerColor: Int = 0
) : RecyclerView.ItemDecoration() {

    /** The same lines, named for a list with a header line (above the first) and a footer line. */
    constructor(context: Context, isHeader: Boolean, isFooter: Boolean) :
            this(context, 0, 0, isHeader, isFooter)

    /**
     * Zero or negative heights fall back to one pixel.
     */
    private val height = if (dividerHeight > 0) dividerHeight else 1
    private val paint = Paint().apply {
        color = if (dividerColor != 0) dividerColor else Color.parseColor("#EEEEEE")
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // With 5 items last is 4, so row 4 gets no bottom gap unless showLastDivider is set.
        val last = (parent.adapter?.itemCount ?: 0) - 1
        outRect.top = if (position == 0 && showFirstDivider) height else 0
        outRect.bottom = if (position == last && !showLastDivider) 0 else height
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The span is the list width minus its side padding and both margins, and it is the same
        // for every line.
        val left = parent.paddingLeft + marginStart
        val right = parent.width - parent.paddingRight - marginEnd
        val last = (parent.adapter?.itemCount ?: 0) - 1
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == 0 && showFirstDivider) {
                // The header line fills the reserved top gap, from child.top minus height up to
                // child.top.
                c.drawRect(left.toFloat(), (child.top - height).toFloat(), right.toFloat(), child.top.toFloat(), paint)
            }
            if (position != last || showLastDivider) {
                c.drawRect(left.toFloat(), child.bottom.toFloat(), right.toFloat(), (child.bottom + height).toFloat(), paint)
            }
        }
    }
}
