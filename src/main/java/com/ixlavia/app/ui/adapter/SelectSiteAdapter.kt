/*
 * Lists provinces as selectable sites with one areaName per row; the click listener set by the
 * host handles the selection.
 */
package com.ixlavia.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlavia.app.R
import com.ixlavia.app.data.bean.ProvinceBean

//站点（省）列表
class SelectSiteAdapter : BaseQuickAdapter<ProvinceBean, BaseViewHolder>(R.layout.item_select_site) {
    override fun convert(holder: BaseViewHolder, item: ProvinceBean) {
        holder.setText(R.id.tvSiteName, item.areaName)
    }
}
