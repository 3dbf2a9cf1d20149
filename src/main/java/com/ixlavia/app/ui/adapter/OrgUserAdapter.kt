/*
 * Binds the people of an organisation into rows that show an avatar, a name and a position name.
 */
package com.ixlavia.app.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlavia.app.R
import com.ixlavia.app.data.bean.OrgUserBean
import com.ixlavia.base.GlideApp

//通讯录中机构的人员
class OrgUserAdapter : BaseQuickAdapter<OrgUserBean, BaseViewHolder>(R.layout.item_org_user) {
    override fun convert(holder: BaseViewHolder, item: OrgUserBean) {
        // Uses the user placeholder image, not the generic one, both when avatar is null and when
        // it fails to load.
        GlideApp.with(context).load(item.avatar).fallback(R.mipmap.app_default_user_image).error(R.mipmap.app_default_user_image)
            .into(holder.getView<ImageView>(R.id.rivUserHead))
        holder.setText(R.id.tvUserName, item.name)
        holder.setText(R.id.tvUserJob, item.positionName)
    }
}
