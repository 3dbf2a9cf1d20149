/*
 * Lists the companies the user has joined, with logo and name, and tags the row whose tenantId
 * equals the imported global tenantId as the current one.
 */
package com.ixlavia.app.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlavia.app.R
import com.ixlavia.app.data.bean.UserAuthCompanyBean
import com.ixlavia.base.GlideApp
import com.ixlavia.base.tenantId

//已加入的企业，当前企业标出
class SwitchCompanyAdapter : BaseQuickAdapter<UserAuthCompanyBean, BaseViewHolder>(R.layout.item_switch_company) {
    override fun convert(holder: BaseViewHolder, item: UserAuthCompanyBean) {
        GlideApp.with(context).load(item.tenantLogo).fallback(R.mipmap.app_default_image).error(R.mipmap.app_default_image)
            .into(holder.getView<ImageView>(R.id.ivCompanyLogo))
        holder.setText(R.id.tvCompanyName, item.tenantName)
        // The tenantId on the right is the imported global value, so the "current" tag is hidden
        // on every other row.
        holder.setGone(R.id.tvCurrent, item.tenantId != tenantId)
    }
}
