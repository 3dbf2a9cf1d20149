/*
 * Lists a photo's comments (name, content, time) and shows the delete action only on rows whose
 * userId matches the userId passed in.
 */
package com.ixlavia.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlavia.app.R
import com.ixlavia.app.data.bean.CommentsPageBean

//照片的评论，本人的评论可删除
class SchoolAlbumCommentAdapter(private val userId: String) :
    BaseQuickAdapter<CommentsPageBean.Comment, BaseViewHolder>(R.layout.item_school_album_comment) {

    init {
        // Delete taps reach the host's child-click listener, and that listener must do the actual
        // removal.
        addChildClickViewIds(R.id.tvDelete)
    }

    override fun convert(holder: BaseViewHolder, item: CommentsPageBean.Comment) {
        holder.setText(R.id.tvCommentName, item.nickName)
        holder.setText(R.id.tvCommentContent, item.content)
        holder.setText(R.id.tvCommentTime, item.createdTime)
        // A comment with a null userId never equals the non-null userId, so its delete view stays
        // hidden.
        holder.setGone(R.id.tvDelete, item.userId != userId)
    }
}
