/*
 * Renders school rows (logo, university name, project name) for any list of SchoolBean; the
 * adapter has no click handling of its own, so the hosting screen attaches its listeners.
 */
package com.ixlavia.app.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlavia.app.R
import com.ixlavia.app.data.bean.SchoolBean
import com.ixlavia.base.GlideApp

//学校列表：搜索结果和我的学校
class JoinSchoolAdapter : BaseQuickAdapter<SchoolBean, BaseViewHolder>(R.layout.item_join_school) {
    override fun convert(holder: BaseViewHolder, item: SchoolBean) {
        // When logo is null or fails to load, the default image is shown instead.
        GlideApp.with(context).load(item.logo).fallback(R.mipmap.app_default_image).error(R.mipmap.app_default_image)
            .into(holder.getView<ImageView>(R.id.ivSchoolLogo))
        holder.setText(R.id.tvSchoolName, item.universityName)
        holder.setText(R.id.tvProjectName, item.projectName)
    }
}
