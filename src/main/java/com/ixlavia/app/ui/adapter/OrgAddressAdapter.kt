/*
 * Shows each child organisation in the contacts tree as its name followed by a bracketed member
 * count.
 */
package com.ixlavia.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlavia.app.R
import com.ixlavia.app.data.bean.OrgBean

//通讯录的下级机构
class OrgAddressAdapter : BaseQuickAdapter<OrgBean, BaseViewHolder>(R.layout.item_org_address_first) {
    override fun convert(holder: BaseViewHolder, item: OrgBean) {
        holder.setText(R.id.tvOrgName, item.name)
        // A userNum of 12 reads "(12)", and a null userNum reads "(0)".
        holder.setText(R.id.tvOrgChildName, "(${item.userNum ?: 0})")
    }
}
