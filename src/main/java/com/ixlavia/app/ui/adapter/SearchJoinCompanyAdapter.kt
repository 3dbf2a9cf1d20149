/*
 * Shows company search results as a logo and a name for each SearchCompanyBean, and leaves
 * selection to the host's click listeners.
 */
package com.ixlavia.app.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlavia.app.R
import com.ixlavia.app.data.bean.SearchCompanyBean
import com.ixlavia.base.GlideApp

//企业搜索结果
class SearchJoinCompanyAdapter : BaseQuickAdapter<SearchCompanyBean, BaseViewHolder>(R.layout.item_search_join_company) {
    override fun convert(holder: BaseViewHolder, item: SearchCompanyBean) {
        // A logo that is null or cannot be loaded is replaced by the default app image.
        GlideApp.with(context).load(item.tenantLogo).fallback(R.mipmap.app_default_image).error(R.mipmap.app_default_image)
            .into(holder.getView<ImageView>(R.id.ivCompanyLogo))
        holder.setText(R.id.tvCompanyName, item.tenantName)
    }
}
