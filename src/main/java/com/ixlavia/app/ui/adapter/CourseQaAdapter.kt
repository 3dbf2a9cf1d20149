/*
 * Binds classroom questions in a list with load-more support. Each row shows the asker's avatar,
 * name, time and question, followed by the teacher's reply, which is hidden when there is none.
 */
package com.ixlavia.app.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlavia.app.R
import com.ixlavia.app.data.bean.QuestionDataBean
import com.ixlavia.base.GlideApp

/**
 * 课堂问答列表: 提问人, 时间, 问题, 老师的回答 (没有回答时不显示).
 */
class CourseQaAdapter : BaseQuickAdapter<QuestionDataBean.QuestionBean, BaseViewHolder>(R.layout.item_course_qa), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: QuestionDataBean.QuestionBean) {
        GlideApp.with(context).load(item.avatar).error(R.mipmap.app_default_user_image).fallback(R.mipmap.app_default_user_image).into(holder.getView<ImageView>(R.id.civUserHead))
        holder.setText(com.ixlavia.vocational.R.id.tvUserName, item.studentName)
        holder.setText(com.ixlavia.vocational.R.id.tvTime, item.createdTime)
        holder.setText(com.ixlavia.vocational.R.id.tvContent, item.content)
        // With a null reply this text reads "老师回答：null", but the next line hides the view in that
        // case.
        holder.setText(R.id.tvReply, "老师回答：" + item.replyContent)
        // Both null and empty replies hide the reply view.
        holder.setGone(R.id.tvReply, item.replyContent.isNullOrEmpty())
    }
}
