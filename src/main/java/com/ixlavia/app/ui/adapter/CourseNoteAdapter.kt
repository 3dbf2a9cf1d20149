/*
 * Binds classroom notes in a list with load-more support. Each row has the author's avatar, name
 * and time, and the note's HTML content shown as plain text.
 */
package com.ixlavia.app.ui.adapter

import android.text.Html
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlavia.app.R
import com.ixlavia.app.data.bean.ClassroomNodesBean
import com.ixlavia.base.GlideApp

/**
 * 课堂笔记列表: 记录人, 时间, 笔记内容 (网页编辑的 html, 按文字显示).
 */
class CourseNoteAdapter : BaseQuickAdapter<ClassroomNodesBean.NoteBean, BaseViewHolder>(R.layout.item_course_note), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ClassroomNodesBean.NoteBean) {
        // A null avatar and a failed load both show the default user image.
        GlideApp.with(context).load(item.avatar).error(R.mipmap.app_default_user_image).fallback(R.mipmap.app_default_user_image).into(holder.getView<ImageView>(R.id.civUserHead))
        // The text view ids come from com.ixlavia.vocational.R, while the layout and avatar ids
        // come from the app's R.
        holder.setText(com.ixlavia.vocational.R.id.tvUserName, item.studentName)
        holder.setText(com.ixlavia.vocational.R.id.tvTime, item.createdTime)
        // Null content becomes an empty string. fromHtml turns the markup into styled text, and
        // trim drops the surrounding whitespace, such as trailing newlines after paragraphs.
        holder.setText(com.ixlavia.vocational.R.id.tvContent, Html.fromHtml(item.content ?: "", Html.FROM_HTML_MODE_COMPACT).trim())
    }
}
