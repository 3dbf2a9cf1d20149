/*
 * Lists the sub-departments under a company tree node, and each row shows the node's name and its
 * member count.
 */
package com.ixlavia.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlavia.app.R
import com.ixlavia.app.data.bean.CompanyTreeBean

//企业的下级部门
class EnterpriseSecondaryAdapter : BaseQuickAdapter<CompanyTreeBean, BaseViewHolder>(R.layout.item_enterprise_secondary_department) {
    override fun convert(holder: BaseViewHolder, item: CompanyTreeBean) {
        holder.setText(R.id.tvOrgName, item.name)
        // A null userNum falls back to 0, so the label reads "0人".
        holder.setText(R.id.tvEnterpriseNum, "${item.userNum ?: 0}人")
    }
}
