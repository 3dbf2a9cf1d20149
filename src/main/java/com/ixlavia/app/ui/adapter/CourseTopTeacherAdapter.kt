/*
 * Binds course teachers to item_course_top_tearcher rows. Each row gets an avatar through Glide,
 * with a default image for empty, failed or null sources, plus the teacher's name and a job title
 * chosen from roleCode.
 */
package com.ixlavia.app.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlavia.app.R
import com.ixlavia.app.data.bean.CourseTeacherBean
import com.ixlavia.base.GlideApp

class CourseTopTeacherAdapter : BaseQuickAdapter<CourseTeacherBean, BaseViewHolder>(R.layout.item_course_top_tearcher) {
    override fun convert(holder: BaseViewHolder, item: CourseTeacherBean) {
        if (item.teacherAvatar.isNullOrEmpty()) {
            holder.setImageResource(R.id.rivTeacherHead, R.mipmap.app_default_image)
        } else {
            GlideApp.with(context).load(item.teacherAvatar).fallback(R.mipmap.app_default_image).error(R.mipmap.app_default_image).into(holder.getView<ImageView>(R.id.rivTeacherHead))
        }
        holder.setText(com.ixlavia.vocational.R.id.tvTeacherName, item.teacherName)
        // Only the two listed role codes set a title; any other code leaves tvTeacherJob as it
        // was.
        if (item.roleCode == "t_kcls") {
            holder.setText(R.id.tvTeacherJob, "课程老师")
        } else if (item.roleCode == "t_fdls") {
            holder.setText(R.id.tvTeacherJob, "辅导老师")
        }
    }
}
