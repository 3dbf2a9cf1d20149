/*
 * Shows one classroom's notes as a paged list that can be filtered to all notes, only the user's
 * own notes or only the teacher's notes. initView wires up pull-to-refresh, retry, adapter
 * load-more, the three filter buttons, tapping a note to open a detail popup, and long-pressing
 * the user's own note to delete it. Every request goes through CourseNoteViewModel, and
 * startObserve handles its three status streams: note counts, pages of notes and delete results.
 * curPage and loadType are shared between the request builder and the page observer, so curPage
 * must be set before getData runs. The observer uses it to decide whether to replace the list or
 * append to it.
 */
package com.ixlavia.app.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.allen.library.SuperButton
import com.coder.zzq.smartshow.dialog.EnsureDialog
import com.ixlavia.app.R
import com.ixlavia.app.data.bean.StudyTypeBean
import com.ixlavia.app.data.bean.body.ClassroomNodesBody
import com.ixlavia.app.data.bean.body.ClassroomNotesPageBody
import com.ixlavia.app.data.vm.CourseNoteViewModel
import com.ixlavia.app.ui.AddCourseNoteActivity
import com.ixlavia.app.ui.adapter.CourseNoteAdapter
import com.ixlavia.app.util.LogoutUtils
import com.ixlavia.app.view.CustomDecoration
import com.ixlavia.base.BaseVMFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import ezy.ui.layout.LoadingLayout

import org.koin.androidx.viewmodel.ext.android.getViewModel

class CourseNoteFragment : BaseVMFragment<CourseNoteViewModel>() {

    /**
     * Set to true only in initView, so loadNote does not send requests before the views exist.
     */
    private var mFirstVisible = false
    /**
     * One-based. Resetting it to 1 before getData makes the page observer replace the list instead
     * of appending to it.
     */
    private var curPage = 1
    private val pageSize = 20

    /**
     * Sent as the filter string for list requests only. Count requests always send "0".
     */
    private var loadType = 0 // 查询类型（1只看自己，3只看老师，0看全部）

    /**
     * Null if the fragment was created without this argument. Every field in the request bodies is
     * then null.
     */
    private val mStudyTypeBean by lazy {
        arguments?.getParcelable<StudyTypeBean>("StudyTypeBean")
    }

    companion object {
        /**
         * Use this factory so that mStudyTypeBean can read the bean from the arguments.
         */
        fun newInstance(studyTypeBean: StudyTypeBean?): CourseNoteFragment {
            val bundle = Bundle()
            bundle.putParcelable("StudyTypeBean", studyTypeBean)
            val fragment = CourseNoteFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun setLayoutResId(): Int {
        return R.layout.fragment_course_note
    }

    override fun initView() {
        mFirstVisible = true
        val sbAdd = requireView().findViewById<SuperButton>(R.id.sbAdd)
        sbAdd.setOnClickListener {
            AddCourseNoteActivity.startActivity(requireContext(), mStudyTypeBean, null)
        }

        val refreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        // Reloads page 1 with the current filter and also refreshes the counts shown on the filter
        // buttons.
        refreshLayout.setOnRefreshListener {
            requireView().findViewById<LoadingLayout>(R.id.loading).showLoading()
            curPage = 1
            getData()

            val body =
                ClassroomNodesBody(
                    mStudyTypeBean?.classId,
                    mStudyTypeBean?.classroomID,
                    mStudyTypeBean?.courseId,
                    mStudyTypeBean?.studentId,
                    "0"
                )

            mViewModel.getClassroomNodesCount(body)

        }
        refreshLayout.setEnableRefresh(true)
        // Paging is handled by the adapter's loadMoreModule, not by the refresh layout.
        refreshLayout.setEnableLoadMore(false)

        val loading = requireView().findViewById<LoadingLayout>(R.id.loading)
        loading.setErrorText("服务器好像出了点问题，请稍后再试")
        loading.setRetryText("加载失败，请点我重试")
        loading.setRetryListener {
            loading.showLoading()
            // curPage is not reset here, so a retry asks for the page that failed. For example, a
            // failed load-more of page 3 retries page 3.
            reLoadData()
        }

        // Lets load-more fire even when the first page does not fill the screen.
        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = true
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            loadMore()
        }

        mAdapter.setOnItemClickListener { _, _, position ->
            XPopup.Builder(requireContext())
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .moveUpToKeyboard(false)
                .isDestroyOnDismiss(true)
                .isViewMode(true)
                .asCustom(NoteDetailPopup(requireContext(), mAdapter.getItem(position),mStudyTypeBean))
                .show()
        }

        mAdapter.setOnItemLongClickListener { _, _, position ->
            if (mAdapter.getItem(position).studentId == mStudyTypeBean?.studentId) { // 是自己的笔记
                EnsureDialog().apply {
                    title("删除笔记")
                    message("是否删除该条笔记？")
                    confirmBtn("删除") { _, _, _ ->
                        dismiss()
                        // The result arrives through mDeleteNodesStatus, which reloads the list
                        // when the delete succeeds.
                        mViewModel.deleteNodes(listOf(mAdapter.getItem(position).id!!))
                    }
                    showInFragment(this@CourseNoteFragment)
                }
            }
            return@setOnItemLongClickListener true
        }

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.adapter = mAdapter
        recyclerView.addItemDecoration(
            CustomDecoration(
                requireContext(),
                0,
                0,
                true,
                true,0,0
            )
        )

        // Each filter button shows the loading view, sets loadType, resets to page 1 and fetches.
        // It then shows itself white on yellow and sets the other two to orange on their plain
        // background. Counts are not fetched again here because count requests never depend on the
        // filter.
        val tvAll = requireView().findViewById<TextView>(R.id.sbAll)
        tvAll.setOnClickListener {
            loading.showLoading()
            loadType = 0
            curPage = 1
            getData()
            tvAll.setTextColor(Color.parseColor("#FFFFFF"))
            tvAll.setBackgroundResource(R.drawable.bg_radius_yellow)
            val tvMine = requireView().findViewById<TextView>(R.id.sbMine)
            tvMine.setTextColor(Color.parseColor("#FF9424"))
            tvMine.setBackgroundResource(R.drawable.bg_radius_fb_3)
            val tvTeacher = requireView().findViewById<TextView>(R.id.sbTeacher)
            tvTeacher.setTextColor(Color.parseColor("#FF9424"))
            tvTeacher.setBackgroundResource(R.drawable.bg_radius_fb_3)
        }
        val tvMine = requireView().findViewById<TextView>(R.id.sbMine)
        tvMine.setOnClickListener {
            loading.showLoading()
            loadType = 1
            curPage = 1
            getData()
            tvAll.setTextColor(Color.parseColor("#FF9424"))
            tvAll.setBackgroundResource(R.drawable.bg_radius_fb_3)
            tvMine.setTextColor(Color.parseColor("#FFFFFF"))
            tvMine.setBackgroundResource(R.drawable.bg_radius_yellow)
            val tvTeacher = requireView().findViewById<TextView>(R.id.sbTeacher)
            tvTeacher.setTextColor(Color.parseColor("#FF9424"))
            tvTeacher.setBackgroundResource(R.drawable.bg_radius_fb_3)
        }
        val tvTeacher = requireView().findViewById<TextView>(R.id.sbTeacher)
        tvTeacher.setOnClickListener {
            loading.showLoading()
            loadType = 3
            curPage = 1
            getData()
            tvAll.setTextColor(Color.parseColor("#FF9424"))
            tvAll.setBackgroundResource(R.drawable.bg_radius_fb_3)
            tvMine.setTextColor(Color.parseColor("#FF9424"))
            tvMine.setBackgroundResource(R.drawable.bg_radius_fb_3)
            tvTeacher.setTextColor(Color.parseColor("#FFFFFF"))
            tvTeacher.setBackgroundResource(R.drawable.bg_radius_yellow)
        }

        // Notes added or deleted elsewhere trigger initData, which reloads page 1 and the counts.
        // The observer is bound to this fragment's lifecycle.
        LiveEventBus.get("add_note_success", Boolean::class.java).observe(this) {
            initData()
        }
        LiveEventBus.get("del_note_success", Boolean::class.java).observe(this) {
            initData()
        }

    }

    /**
     * Changes classroomID on the argument bean itself and does nothing if the bean is null. Data
     * is reloaded only after initView has run; before that, only the stored ID changes.
     */
    fun loadNote(classroomId: String?) {
        mStudyTypeBean?.classroomID = classroomId
        if (mFirstVisible) {
            initData()
        }

    }

    /**
     * Loads page 1 with the current filter and always requests the counts with filter "0".
     */
    override fun initData() {
        curPage = 1
        getData()
        val body =
            ClassroomNodesBody(
                mStudyTypeBean?.classId,
                mStudyTypeBean?.classroomID,
                mStudyTypeBean?.courseId,
                mStudyTypeBean?.studentId,
                "0"
            )

        mViewModel.getClassroomNodesCount(body)
    }

    private fun getData() {
        val body =
            ClassroomNodesBody(
                mStudyTypeBean?.classId,
                mStudyTypeBean?.classroomID,
                mStudyTypeBean?.courseId,
                mStudyTypeBean?.studentId,
                loadType.toString()
            )

        // Built from the current curPage, so callers must adjust curPage before calling getData.
        val bodyPage = ClassroomNotesPageBody(curPage, pageSize,body)

        mViewModel.getClassroomNodes(bodyPage)
    }

    private fun loadMore() {
        // If this request fails, curPage stays raised, which is why reLoadData retries the same
        // page.
        curPage += 1
        getData()
    }

    private fun reLoadData() {
        getData()
    }


    override fun initVM(): CourseNoteViewModel {
        return getViewModel()
    }

    override fun startObserve() {
        // Writes the three totals into the filter button labels. Error code 40001 logs the user
        // out, and 40008 posts the handler_999 event. The other two observers handle these codes
        // the same way.
        mViewModel.mClassroomNodesCountStatus.observe(this) {
            it.showSuccess?.let { data ->
                requireView().findViewById<TextView>(R.id.sbAll).text = "全部(${data.total})"
                requireView().findViewById<TextView>(R.id.sbMine).text =
                    "只看我的(${data.ownTotal})"
                requireView().findViewById<TextView>(R.id.sbTeacher).text =
                    "只看老师(${data.teacherTotal})"
            }

            if (it.errorCode == 40001) LogoutUtils.logOut()
            if (it.errorCode == 40008) LiveEventBus.get(
                "handler_999",
                Boolean::class.java
            ).post(true)
        }
        mViewModel.mClassroomNodesStatus.observe(this) {
            it.showSuccess?.let { data ->
                val refreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                // Stops the pull-to-refresh spinner if this result came from a refresh.
                if (refreshLayout.isRefreshing) {
                    refreshLayout.finishRefresh(true)
                }

                val noteList = data.records
                // An empty first page shows the empty state. An empty later page leaves the
                // current list unchanged.
                if (noteList.isNullOrEmpty()) {
                    if (curPage == 1) {
                        requireView().findViewById<LoadingLayout>(R.id.loading).showEmpty()
                    }
                } else {
                    if (curPage == 1) {
                        mAdapter.setList(noteList)
                    } else {
                        mAdapter.addData(noteList)
                    }
                    requireView().findViewById<LoadingLayout>(R.id.loading).showContent()
                }

                // data.pages is the total page count. For example, with curPage 2 and pages 2,
                // loadMoreEnd stops further loads. With curPage 1 and pages 2, loadMoreComplete
                // allows the next load.
                if (curPage >= data.pages) {
                    mAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    mAdapter.loadMoreModule.loadMoreComplete()
                }
            }

            it.showError?.let {
                val refreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                if (refreshLayout.isRefreshing) {
                    refreshLayout.finishRefresh(true)
                }
                // The error view covers the whole list, and its retry button calls reLoadData.
                requireView().findViewById<LoadingLayout>(R.id.loading).showError()
            }

            if (it.errorCode == 40001) LogoutUtils.logOut()
            if (it.errorCode == 40008) LiveEventBus.get(
                "handler_999",
                Boolean::class.java
            ).post(true)
        }
        mViewModel.mDeleteNodesStatus.observe(this){
            // The progress dialog follows the loading flag, so any status without loading set
            // closes it.
            if (it.showLoading) showProgressDialog("正在删除")
            else dismissProgressDialog()

            // On success, shows the loading view and reloads page 1 and the counts.
            if (it.showEnd) {
                dismissProgressDialog()
                showToast("删除成功")
                requireView().findViewById<LoadingLayout>(R.id.loading).showLoading()
                initData()
            }

            it.showError?.let { msg->
                dismissProgressDialog()
                showToast(msg)
            }

            if (it.errorCode == 40001) LogoutUtils.logOut()
            if (it.errorCode == 40008) LiveEventBus.get(
                "handler_999",
                Boolean::class.java
            ).post(true)
        }
    }


    private val mAdapter: CourseNoteAdapter by lazy { CourseNoteAdapter() }
}
