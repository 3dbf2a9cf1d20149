/*
 * Renders the middle level of the course catalogue tree as item type 1, between the top-level
 * provider's type 0 and the lesson provider's type 2. It shows the node's name and sets ivArrow2
 * up or down from isExpanded.
 */
package com.ixlavia.app.ui.adapter

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlavia.app.R
import com.ixlavia.app.data.bean.CourseCatalogueTwoBean

class CourseCatalogueTwoProvider : BaseNodeProvider() {
    override val itemViewType: Int
        get() = 1
    override val layoutId: Int
        get() = R.layout.item_course_catalogue_two

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val bean = item as CourseCatalogueTwoBean
        helper.setText(R.id.tvTwo, bean.name)
        if (bean.isExpanded) {
            helper.setImageResource(R.id.ivArrow2, R.mipmap.ic_catalogue_up)
        } else {
            helper.setImageResource(R.id.ivArrow2, R.mipmap.ic_catalogue_down)
        }
    }
}
