package com.ixlavia.app.ui.fragment

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixlavia.app.R
import com.ixlavia.app.data.bean.body.CommentsPageBody
import com.ixlavia.app.data.bean.body.ReplyCommentsBody
import com.ixlavia.app.data.vm.SchoolAlbumViewModel
import com.ixlavia.app.ui.adapter.SchoolAlbumCommentAdapter
import com.lxj.xpopup.core.BottomPopupView

/**
 * 照片的评论：列出评论，发表评论，删除本人的评论，发表或删除后重新加载
 */
class SchoolAlbumCommentPopup(
    context: Context,
    private val viewModel: SchoolAlbumViewModel,
    private val objectId: String?,
    userId: String
) : BottomPopupView(context) {

    private val mAdapter = SchoolAlbumCommentAdapter(userId)

    override fun getImplLayoutId(): Int = R.layout.fragment_school_album_comment

    override fun onCreate() {
        super.onCreate()
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        mAdapter.setOnItemChildClickListener { _, _, position ->
            mAdapter.data[position].id?.let { viewModel.removeCommentsById(it) }
        }
        val etContent = findViewById<EditText>(R.id.etContent)
        findViewById<TextView>(R.id.tvReply).setOnClickListener {
            val content = etContent.text.toString().trim()
            if (content.isNotEmpty()) {
                viewModel.replyComments(ReplyCommentsBody(objectId, content))
                etContent.setText("")
            }
        }
        viewModel.mCommentsStatus.observe(this) {
            it.showSuccess?.let { page -> mAdapter.setList(page.records.orEmpty()) }
        }
        viewModel.mReplyStatus.observe(this) { if (it.showEnd) load() }
        viewModel.mRemoveStatus.observe(this) { if (it.showEnd) load() }
        load()
    }

    private fun load() = viewModel.getUserCommentsPage(CommentsPageBody(1, 50, objectId))
}
