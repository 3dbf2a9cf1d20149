/*
 * Renders the top level of the course catalogue tree as item type 0, showing the node's name and
 * an up or down arrow chosen from its isExpanded flag. The sibling providers use types 1 and 2 for
 * the deeper levels.
 */
package com.ixlavia.app.ui.adapter

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlavia.app.R
import com.ixlavia.app.data.bean.CourseCatalogueOneBean

class CourseCatalogueOneProvider : BaseNodeProvider() {
    override val itemViewType: Int
        get() = 0
    override val layoutId: Int
        get() = R.layout.item_course_catalogue_one

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val bean = item as CourseCatalogueOneBean
        helper.setText(R.id.tvOne, bean.name)
        if (bean.isExpanded) {
            helper.setImageResource(R.id.ivArrow, R.mipmap.ic_catalogue_up)
        } else {
            helper.setImageResource(R.id.ivArrow, R.mipmap.ic_catalogue_down)
        }

    }
}
