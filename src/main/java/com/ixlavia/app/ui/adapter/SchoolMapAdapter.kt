/*
 * Lists a school's service points, one row each, with name, address and phone taken directly from
 * SchoolLocationBean; null fields are passed to setText unchanged.
 */
package com.ixlavia.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlavia.app.R
import com.ixlavia.app.data.bean.SchoolLocationBean

//学校的服务点：名称、地址、电话
class SchoolMapAdapter : BaseQuickAdapter<SchoolLocationBean, BaseViewHolder>(R.layout.item_school_map) {
    override fun convert(holder: BaseViewHolder, item: SchoolLocationBean) {
        holder.setText(R.id.tvRegionName, item.name)
        holder.setText(R.id.tvRegionContent, item.address)
        holder.setText(R.id.tvRegionPhone, item.phone)
    }
}
