/*
 * Binds evaluations to the same item_course_appraise layout as CourseAppraiseAdapter, with the
 * same name, avatar, time, content and rating rules, plus an rlTop view driven by isTop. Unlike
 * that adapter it does not add LoadMoreModule, so it has no paged loading of its own.
 */
package com.ixlavia.app.ui.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlavia.app.R
import com.ixlavia.app.data.bean.EvaluationBean
import com.ixlavia.app.util.NumRegexUtils
import com.ixlavia.base.GlideApp
import com.ixlavia.base.getUserId
import com.willy.ratingbar.ScaleRatingBar

class CourseTopAppraiseAdapter : BaseQuickAdapter<EvaluationBean, BaseViewHolder>(R.layout.item_course_appraise) {
    override fun convert(holder: BaseViewHolder, item: EvaluationBean) {
        // Anonymous reviews show the current user's own full name with a suffix, but reduce anyone
        // else's non-empty name to its first character plus "***".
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

        // Only the value "1" shows the rlTop view; any other value, including null, hides it.
        if (item.isTop == "1") {
            holder.setGone(com.ixlavia.vocational.R.id.rlTop, false)
        } else {
            holder.setGone(com.ixlavia.vocational.R.id.rlTop, true)
        }
        if (!item.avatar.isNullOrEmpty()) {
            GlideApp.with(context).load(item.avatar).error(R.mipmap.app_default_user_image).fallback(R.mipmap.app_default_user_image).into(holder.getView<ImageView>(R.id.civUserHead))
        } else {
            // Cancel any pending Glide request on this recycled view before setting the default
            // image, so an older load cannot overwrite it.
            GlideApp.with(context).clear(holder.getView<ImageView>(R.id.civUserHead))
            holder.setImageResource(R.id.civUserHead, R.mipmap.app_default_user_image)
        }
        holder.setText(com.ixlavia.vocational.R.id.tvTime, item.createdTime)
        holder.setText(com.ixlavia.vocational.R.id.tvContent, item.content)
        val ratingBar = holder.getView<ScaleRatingBar>(com.ixlavia.vocational.R.id.ratingBar)
        if (!TextUtils.isEmpty(item.score) && NumRegexUtils.isNumber(item.score)) ratingBar.rating = item.score!!.toFloat()
    }
}
