/*
 * Shows album category tabs and colours the tab at position selected differently from all the
 * others.
 */
package com.ixlavia.app.ui.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlavia.app.R
import com.ixlavia.app.data.bean.CategoryTabBean

//相册的分类tab，选中的标蓝
class SchoolAlbumTabAdapter : BaseQuickAdapter<CategoryTabBean, BaseViewHolder>(R.layout.item_school_album_tab) {

    /**
     * Holds the position of the highlighted tab; assigning it does not redraw anything, so the
     * caller must notify the adapter afterwards.
     */
    var selected = 0

    override fun convert(holder: BaseViewHolder, item: CategoryTabBean) {
        holder.setText(R.id.tvTabName, item.name)
        // Because this compares layoutPosition with selected at bind time, a tab changes colour
        // only when it is rebound.
        holder.setTextColor(R.id.tvTabName, Color.parseColor(if (holder.layoutPosition == selected) "#2E7CF6" else "#333333"))
    }
}
