/*
 * Two-level album browser for the current school. initData loads the category tabs, the first tab
 * is selected automatically, and each tab selection loads that category's photos into the second
 * list. A like tap calls like with the opposite of the photo's current state, and any other child
 * click opens a comment popup that shares this view model. A successful like returns a photo id,
 * and the observer flips that row in place instead of reloading.
 */
package com.ixlavia.app.ui

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.ixlavia.app.R
import com.ixlavia.app.data.bean.CategoryTabBean
import com.ixlavia.app.data.bean.body.CategoryTabBody
import com.ixlavia.app.data.vm.SchoolAlbumViewModel
import com.ixlavia.app.ui.adapter.SchoolAlbumAdapter
import com.ixlavia.app.ui.adapter.SchoolAlbumTabAdapter
import com.ixlavia.app.ui.fragment.SchoolAlbumCommentPopup
import com.ixlavia.app.util.LogoutUtils
import com.ixlavia.base.BaseVMActivity
import com.ixlavia.base.getSchoolId
import com.lxj.xpopup.XPopup
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import ezy.ui.layout.LoadingLayout
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 校园相册：学校的相册分类tab，选中分类的照片；照片可点赞、取消点赞，可查看和发表评论
 */
class SchoolAlbumActivity : BaseVMActivity<SchoolAlbumViewModel>() {

    private val mTabAdapter by lazy { SchoolAlbumTabAdapter() }
    private val mAdapter by lazy { SchoolAlbumAdapter() }

    override fun initVM() = getViewModel<SchoolAlbumViewModel>()

    override fun setLayoutId(): Int = R.layout.activity_school_album

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<CommonTitleBar>(R.id.titleBar).setListener { _, action, _ ->
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish()
            }
        }
        findViewById<RecyclerView>(R.id.recyclerView1).adapter = mTabAdapter
        findViewById<RecyclerView>(R.id.recyclerView2).adapter = mAdapter
        mTabAdapter.setOnItemClickListener { _, _, position -> selectTab(position) }
        // Only the like view is matched by id. Any other child view the adapter reports opens the
        // comment popup with the photo id and the current user id.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val bean = mAdapter.data[position]
            if (view.id == R.id.llAlbumLike) {
                // A null isThumbs counts as not liked, so the request asks to like; photos without
                // an id send nothing.
                bean.id?.let { mViewModel.like(it, bean.isThumbs != true) }
            } else {
                XPopup.Builder(this)
                    .moveUpToKeyboard(true)
                    .isDestroyOnDismiss(true)
                    .asCustom(SchoolAlbumCommentPopup(this, mViewModel, bean.id, com.ixlavia.base.getUserId()))
                    .show()
            }
        }
    }

    override fun initData() {
        mViewModel.getCategoryTab(CategoryTabBody(getSchoolId()))
    }

    /**
     * Marks the tab as selected and redraws every tab before querying; a null key or id is sent as
     * an empty string.
     */
    private fun selectTab(position: Int) {
        mTabAdapter.selected = position
        mTabAdapter.notifyDataSetChanged()
        val tab: CategoryTabBean = mTabAdapter.data[position]
        mViewModel.queryCategoryContent(tab.categoryTabKey.orEmpty(), tab.id.orEmpty())
    }

    override fun startObserve() {
        mViewModel.mTabStatus.observe(this) {
            it.showSuccess?.let { tabs ->
                mTabAdapter.setList(tabs)
                // An empty tab list shows the empty state and never starts a content query;
                // otherwise selecting tab 0 starts it.
                if (tabs.isEmpty()) {
                    findViewById<LoadingLayout>(R.id.loading).showEmpty()
                } else {
                    selectTab(0)
                }
            }
            it.showError?.let { error -> showToast(error) }
            if (it.errorCode == 40001) {
                LogoutUtils.logOut()
            }
        }
        // Content results control the shared loading layout: an empty list shows the empty state,
        // any other list shows the content, and an error shows the error state.
        mViewModel.mContentStatus.observe(this) {
            it.showSuccess?.let { list ->
                mAdapter.setList(list)
                if (list.isEmpty()) {
                    findViewById<LoadingLayout>(R.id.loading).showEmpty()
                } else {
                    findViewById<LoadingLayout>(R.id.loading).showContent()
                }
            }
            it.showError?.let { error ->
                showToast(error)
                findViewById<LoadingLayout>(R.id.loading).showError()
            }
        }
        //点赞或取消点赞成功：改变该照片的点赞状态和点赞数
        mViewModel.mLikeStatus.observe(this) {
            // The new state is worked out from the row's current value, not from the request. For
            // example, an unliked row with thumbsNum 4 becomes liked with 5, and a liked row with
            // 5 becomes unliked with 4. A row that is no longer in the list (index -1) is skipped.
            it.showSuccess?.let { id ->
                val position = mAdapter.data.indexOfFirst { bean -> bean.id == id }
                if (position >= 0) {
                    val bean = mAdapter.data[position]
                    val liked = bean.isThumbs != true
                    mAdapter.setData(position, bean.copy(isThumbs = liked, thumbsNum = (bean.thumbsNum ?: 0) + if (liked) 1 else -1))
                }
            }
            it.showError?.let { error -> showToast(error) }
        }
    }
}
