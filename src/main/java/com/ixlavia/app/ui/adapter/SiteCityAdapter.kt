/*
 * Lists the cities under a site by binding only each SiteCityBean's name; the host's click
 * listener handles any city selection.
 */
package com.ixlavia.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlavia.app.R
import com.ixlavia.app.data.bean.SiteCityBean

//站点下的城市列表
class SiteCityAdapter : BaseQuickAdapter<SiteCityBean, BaseViewHolder>(R.layout.item_site_city) {
    override fun convert(holder: BaseViewHolder, item: SiteCityBean) {
        holder.setText(R.id.tvCityName, item.name)
    }
}
