/*
 * Shows a paged list of classroom questions for the course in mStudyTypeBean, with tabs for all
 * questions or only the student's own, plus totals for each tab. Pull-to-refresh, tab clicks, the
 * add-success event and loadQa each reset curPage to 1 and call getData; load-more increments
 * curPage instead. getData sends the request through the view model, and the startObserve
 * observers either replace or append adapter rows, depending on curPage. They also drive the
 * loading layout, refresh and load-more states. Error codes 40001 and 40008 get the same handling
 * in both observers.
 */
package com.ixlavia.app.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.allen.library.SuperButton
import com.ixlavia.app.R
import com.ixlavia.app.data.bean.StudyTypeBean
import com.ixlavia.app.data.bean.body.CourseQuestionBody
import com.ixlavia.app.data.bean.body.CourseQuestionModelBody
import com.ixlavia.app.data.bean.body.QuestionCountBody
import com.ixlavia.app.data.vm.CourseQaViewModel
import com.ixlavia.app.ui.adapter.CourseQaAdapter
import com.ixlavia.app.util.LogoutUtils
import com.ixlavia.base.BaseVMFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import ezy.ui.layout.LoadingLayout
import org.koin.androidx.viewmodel.ext.android.getViewModel

class CourseQaFragment : BaseVMFragment<CourseQaViewModel>() {
    /**
     * Set only by initView, so loadQa reloads only after the views and listeners exist; before
     * that it just updates the classroom id.
     */
    private var mFirstVisible = false

    companion object {
        /**
         * The bean may be null; every id sent in requests is then null.
         */
        fun newInstance(studyTypeBean: StudyTypeBean?): CourseQaFragment {
            val args = Bundle()
            args.putParcelable("StudyTypeBean", studyTypeBean)
            val fragment = CourseQaFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * One-based page index. Observers treat page 1 as replace and any later page as append, so it
     * must be reset to 1 before every fresh load.
     */
    private var curPage = 1
    private val pageSize = 20

    /**
     * 1 means all questions (studentId null); any other value sends the student's id, since
     * getData checks only for 1.
     */
    private var loadType = 1

    //页面数据展示适配器
    private val mAdapter by lazy { CourseQaAdapter() }

    /**
     * Cached after the first read, so the classroomID that loadQa writes into this same object is
     * used by every later request.
     */
    private val mStudyTypeBean by lazy { arguments?.getParcelable<StudyTypeBean>("StudyTypeBean") }

    override fun setLayoutResId(): Int = R.layout.fragment_course_qa

    override fun initView() {
        mFirstVisible = true

        // Reloads page 1 of the current tab plus the counts; the list observer ends the refresh
        // animation on success or error.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            requireView().findViewById<LoadingLayout>(R.id.loading).showLoading()
            curPage = 1
            getData()
            val questionCountBody = QuestionCountBody(
                mStudyTypeBean?.classId,
                mStudyTypeBean?.classroomID,
                mStudyTypeBean?.courseId,
                mStudyTypeBean?.studentId
            )
            mViewModel.getClassroomQuestionCount(questionCountBody)
        }
        // Paging comes from the adapter's load-more module, not from the refresh layout's
        // load-more.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)

        //初始化服务器错误布局
        requireView().findViewById<LoadingLayout>(R.id.loading).apply {
            setErrorText("服务器好像出了点问题，请稍后再试")
            setRetryText("加载失败，请点我重试")
            // Retry does not reset curPage, so a failed load-more asks for that same page again.
            setRetryListener {
                requireView().findViewById<LoadingLayout>(R.id.loading).showLoading()
                reLoadData()
            }
        }

        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = true
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            loadMore()
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        // The ask popup cannot be closed by back or an outside touch. New questions arrive through
        // the qa_add_success event below.
        requireView().findViewById<SuperButton>(R.id.sbAsk).setOnClickListener {
            XPopup.Builder(requireContext())
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .moveUpToKeyboard(false)
                .isDestroyOnDismiss(true)
                .isViewMode(true)
                .asCustom(QaAddPopup(requireContext(), mStudyTypeBean)).show()
        }
        requireView().findViewById<TextView>(R.id.sbAll).setOnClickListener {
            requireView().findViewById<LoadingLayout>(R.id.loading).showLoading()
            // Resetting curPage makes the observer replace the list rather than append. The chosen
            // tab gets white text on the yellow background and the other gets the alternate style.
            loadType = 1
            curPage = 1
            getData()
            requireView().findViewById<TextView>(R.id.sbAll)
                .setTextColor(Color.parseColor("#FFFFFF"))
            requireView().findViewById<TextView>(R.id.sbAll)
                .setBackgroundResource(R.drawable.bg_radius_yellow)
            requireView().findViewById<TextView>(R.id.sbMine)
                .setTextColor(Color.parseColor("#FF9424"))
            requireView().findViewById<TextView>(R.id.sbMine)
                .setBackgroundResource(R.drawable.bg_radius_ff_3)
        }
        requireView().findViewById<TextView>(R.id.sbMine).setOnClickListener {
            requireView().findViewById<LoadingLayout>(R.id.loading).showLoading()
            // Mirror of the all tab: only loadType and which tab is styled as selected differ.
            loadType = 2
            curPage = 1
            getData()

            requireView().findViewById<TextView>(R.id.sbAll)
                .setTextColor(Color.parseColor("#FF9424"))
            requireView().findViewById<TextView>(R.id.sbAll)
                .setBackgroundResource(R.drawable.bg_radius_ff_3)
            requireView().findViewById<TextView>(R.id.sbMine)
                .setTextColor(Color.parseColor("#FFFFFF"))
            requireView().findViewById<TextView>(R.id.sbMine)
                .setBackgroundResource(R.drawable.bg_radius_yellow)
        }
        // Any post, true or false, reloads page 1 and the counts.
        LiveEventBus.get("qa_add_success", Boolean::class.java).observe(this) {
            initData()
        }
    }

    /**
     * Rebuilds page 1 of the current tab and refreshes both tab totals.
     */
    override fun initData() {
        curPage = 1
        getData()
        val questionCountBody = QuestionCountBody(
            mStudyTypeBean?.classId,
            mStudyTypeBean?.classroomID,
            mStudyTypeBean?.courseId,
            mStudyTypeBean?.studentId
        )
        mViewModel.getClassroomQuestionCount(questionCountBody)
    }

    override fun initVM(): CourseQaViewModel =
        getViewModel()

    override fun startObserve() {
        //问题列表信息状态发生变化
        mViewModel.mQuestionListStatus.observe(this, Observer {
            it.showSuccess?.apply {
                if (requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).isRefreshing) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                        .finishRefresh(true)
                }
                // An empty first page shows the empty state. An empty later page keeps the rows
                // already shown.
                if (this.records.isNullOrEmpty()) {
                    if (curPage == 1) {
                        requireView().findViewById<LoadingLayout>(R.id.loading).showEmpty()
                    }
                } else {
                    if (curPage == 1) {
                        mAdapter.setList(this.records)
                    } else {
                        mAdapter.addData(this.records!!)
                    }
                    requireView().findViewById<LoadingLayout>(R.id.loading).showContent()
                }
                // With pages = 3, curPage 3 ends load-more. curPage 2 completes it, so the next
                // scroll calls loadMore and requests page 3.
                if (curPage >= this.pages) {
                    mAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    mAdapter.loadMoreModule.loadMoreComplete()
                }
            }
            // Checked separately from showSuccess, so a status carrying both would run both
            // branches.
            if (it.showError != null) {
                if (requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).isRefreshing) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                        .finishRefresh(true)
                }
                requireView().findViewById<LoadingLayout>(R.id.loading).showError()
            }
            // Error codes are checked whatever the success or error content is.
            if (it.errorCode == 40001) {
                LogoutUtils.logOut()
            }
            if (it.errorCode == 40008) {
                LiveEventBus.get("handler_999", Boolean::class.java).post(true)
            }
        })
        mViewModel.mQuestionCountStatus.observe(this) {
            it.showSuccess?.apply {
                // Tab labels show the totals, e.g. questionTotal 12 and myQuestionTotal 3 give
                // "全部(12)" and "自己(3)".
                requireView().findViewById<TextView>(R.id.sbAll)
                    .setText("全部(" + this.questionTotal + ")")
                requireView().findViewById<TextView>(R.id.sbMine)
                    .setText("自己(" + this.myQuestionTotal + ")")
            }
            if (it.errorCode == 40001) {
                LogoutUtils.logOut()
            }
            if (it.errorCode == 40008) {
                LiveEventBus.get("handler_999", Boolean::class.java).post(true)
            }
        }
    }

    private fun getData() {
        // The two branches differ only in studentId: null lists everyone's questions, while the
        // student's id narrows the list to their own.
        if (loadType == 1) {
            val courseQuestionBody =
                CourseQuestionBody(
                    current = curPage, size = pageSize,
                    model = CourseQuestionModelBody(
                        classId = mStudyTypeBean?.classId,
                        classroomId = mStudyTypeBean?.classroomID, courseId = mStudyTypeBean?.courseId,
                        studentId = null
                    )
                )
            mViewModel.getClassroomQuestionList(courseQuestionBody)
        } else {
            val courseQuestionBody =
                CourseQuestionBody(
                    current = curPage, size = pageSize,
                    model = CourseQuestionModelBody(
                        classId = mStudyTypeBean?.classId,
                        classroomId = mStudyTypeBean?.classroomID, courseId = mStudyTypeBean?.courseId,
                        studentId = mStudyTypeBean?.studentId
                    )
                )
            mViewModel.getClassroomQuestionList(courseQuestionBody)
        }
    }

    /**
     * 加载更多数据
     */
    private fun loadMore() {
        // Incremented before the request, so if it fails curPage stays advanced and retry asks for
        // that page.
        curPage++
        getData()
    }

    /**
     * 重新加载数据
     */
    private fun reLoadData() {
        getData()
    }

    fun loadQa(classroomId: String?) {
        // Changes the cached bean, so later refreshes and tab switches also use this classroom.
        mStudyTypeBean?.classroomID = classroomId
        if (mFirstVisible) {
            initData()
        }
    }
}
