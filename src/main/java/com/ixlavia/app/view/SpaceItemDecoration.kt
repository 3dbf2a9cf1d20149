/*
 * Puts half of the dp spacing on every side of each item, so neighbouring items end up one full
 * space apart.
 */
package com.ixlavia.app.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 网格/列表项之间的间距，space 单位为 dp，四边各留一半
 */
class SpaceItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A space of 10 at density 2.75 gives 13.75, cut down to 13 px on each side.
        val half = (space * view.resources.displayMetrics.density / 2).toInt()
        outRect.set(half, half, half, half)
    }
}
