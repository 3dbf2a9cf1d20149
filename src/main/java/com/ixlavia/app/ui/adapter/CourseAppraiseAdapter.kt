/*
 * Binds each course evaluation to an item_course_appraise row in a list that supports paged
 * loading through LoadMoreModule. The displayed name depends on the anonymity flag and on whether
 * the reviewer's userId equals getUserId(). That same comparison shows the rlMe marker. Avatar,
 * time, content and star rating are filled afterwards.
 */
package com.ixlavia.app.ui.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlavia.app.R
import com.ixlavia.app.data.bean.EvaluationBean
import com.ixlavia.app.util.NumRegexUtils
import com.ixlavia.base.GlideApp
import com.ixlavia.base.getUserId
import com.willy.ratingbar.ScaleRatingBar

class CourseAppraiseAdapter : BaseQuickAdapter<EvaluationBean, BaseViewHolder>(R.layout.item_course_appraise), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: EvaluationBean) {
        // An anonymous review by the current user shows the full name plus a suffix. Anyone else's
        // anonymous name is cut to its first character and three asterisks, so "Wang" becomes
        // "W***".
        if (item.isAnonymous == "1") {
            if (item.userId == getUserId()) {
                holder.setText(com.ixlavia.vocational.R.id.tvUserName, item.userName + "(匿名评价)")
            } else {
                if (!item.userName.isNullOrEmpty()) {
                    holder.setText(com.ixlavia.vocational.R.id.tvUserName, item.userName.substring(0, 1) + "***")
                }
            }
        } else {
            holder.setText(com.ixlavia.vocational.R.id.tvUserName, item.userName)
        }
        if (item.userId == getUserId()) {
            holder.setGone(R.id.rlMe, false)
        } else {
            holder.setGone(R.id.rlMe, true)
        }
        if (!item.avatar.isNullOrEmpty()) {
            GlideApp.with(context).load(item.avatar).error(R.mipmap.app_default_user_image).fallback(R.mipmap.app_default_user_image).into(holder.getView<ImageView>(R.id.civUserHead))
        } else {
            // Clearing first cancels any Glide load still bound to this recycled view, so a late
            // result cannot replace the default image set next.
            GlideApp.with(context).clear(holder.getView<ImageView>(R.id.civUserHead))
            holder.setImageResource(R.id.civUserHead, R.mipmap.app_default_user_image)
        }
        holder.setText(com.ixlavia.vocational.R.id.tvTime, item.createdTime)
        holder.setText(com.ixlavia.vocational.R.id.tvContent, item.content)
        val ratingBar = holder.getView<ScaleRatingBar>(com.ixlavia.vocational.R.id.ratingBar)
        // The rating is set only when score is non-empty and passes NumRegexUtils.isNumber;
        // otherwise the bar is not touched.
        if (!TextUtils.isEmpty(item.score) && NumRegexUtils.isNumber(item.score)) ratingBar.rating = item.score!!.toFloat()
    }
}
