/*
 * Builds the load-more footer for the list adapter entirely in code. One frame holds four
 * full-size children, one for each state. Each child is tagged so that the four getters can hand
 * it to the base class, which decides which one shows.
 */
package com.ixlavia.app.view

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 列表底部的加载更多: 加载中、加载完成、没有更多、加载失败 四种状态各一个子视图.
 */
class CustomLoadMoreView : BaseLoadMoreView() {

    override fun getRootView(parent: ViewGroup): View {
        val context = parent.context
        // The footer is 40 dp in pixels; at density 3 that is 120 px, and the spinner gets half of
        // it, 60 px square.
        val height = (40 * context.resources.displayMetrics.density).toInt()
        val root = FrameLayout(context)
        root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)

        val loading = LinearLayout(context)
        loading.tag = LOADING
        loading.gravity = Gravity.CENTER
        loading.addView(ProgressBar(context), LinearLayout.LayoutParams(height / 2, height / 2))
        loading.addView(text(root, "正在加载中..."))
        // -1 is MATCH_PARENT, so all four children overlap across the whole footer.
        root.addView(loading, FrameLayout.LayoutParams(-1, -1))

        root.addView(text(root, "点击加载更多").apply { tag = COMPLETE }, FrameLayout.LayoutParams(-1, -1))
        root.addView(text(root, "没有更多数据了").apply { tag = END }, FrameLayout.LayoutParams(-1, -1))
        root.addView(text(root, "加载失败, 点击重试").apply { tag = FAIL }, FrameLayout.LayoutParams(-1, -1))
        return root
    }

    /**
     * Only the parent's context is used; the returned view is added by the caller.
     */
    private fun text(parent: ViewGroup, content: String) = TextView(parent.context).apply {
        text = content
        gravity = Gravity.CENTER
    }

    /**
     * Lookups go through the tags set in getRootView, so each tag must stay unique inside the
     * footer.
     */
    override fun getLoadingView(holder: BaseViewHolder): View = holder.itemView.findViewWithTag(LOADING)

    override fun getLoadComplete(holder: BaseViewHolder): View = holder.itemView.findViewWithTag(COMPLETE)

    override fun getLoadEndView(holder: BaseViewHolder): View = holder.itemView.findViewWithTag(END)

    override fun getLoadFailView(holder: BaseViewHolder): View = holder.itemView.findViewWithTag(FAIL)

    private companion object {
        const val LOADING = "loading"
        const val COMPLETE = "complete"
        const val END = "end"
        const val FAIL = "fail"
    }
}
