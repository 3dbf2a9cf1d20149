/*
 * Shows each company in the management list as its logo, tenant name and staff count, with one
 * CompanyListBean per row.
 */
package com.ixlavia.app.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlavia.app.R
import com.ixlavia.app.data.bean.CompanyListBean
import com.ixlavia.base.GlideApp

//企业管理的企业列表
class EnterpriseDetailAdapter : BaseQuickAdapter<CompanyListBean, BaseViewHolder>(R.layout.item_enterprise_detail) {
    override fun convert(holder: BaseViewHolder, item: CompanyListBean) {
        // Glide shows the default image both when tenantLogo is null (fallback) and when loading
        // it fails (error).
        GlideApp.with(context).load(item.tenantLogo).fallback(R.mipmap.app_default_image).error(R.mipmap.app_default_image)
            .into(holder.getView<ImageView>(R.id.rivEnterpriseHead))
        holder.setText(R.id.tvEnterpriseName, item.tenantName)
        // A null employeeNum shows as 0, giving "0人" rather than "null人".
        holder.setText(R.id.tvEnterpriseNum, "${item.employeeNum ?: 0}人")
    }
}
