/*
 * Shows paged course evaluations for the class, classroom and course in the StudyTypeBean
 * argument. Each page is split on isTop: rows with "1" go to a header RecyclerView and all others
 * go to the main list, so pinned rows stay above the rest. initData resets to page 1, load-more
 * raises curPage, and loadAppraise swaps the classroom id and reloads once the views exist.
 */
package com.ixlavia.app.ui.fragment

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixlavia.app.R
import com.ixlavia.app.data.bean.StudyTypeBean
import com.ixlavia.app.data.bean.body.CourseQuestionModelBody
import com.ixlavia.app.data.bean.body.EvaluationPageBody
import com.ixlavia.app.data.vm.CourseAppraiseViewModel
import com.ixlavia.app.ui.adapter.CourseAppraiseAdapter
import com.ixlavia.app.ui.adapter.CourseTopAppraiseAdapter
import com.ixlavia.app.util.LogoutUtils
import com.ixlavia.base.BaseVMFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import ezy.ui.layout.LoadingLayout
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * @description: 课程评价, 置顶的评价列在上方
 */
class CourseAppraiseFragment : BaseVMFragment<CourseAppraiseViewModel>() {

    /**
     * Set in initView; it keeps loadAppraise from loading before the views and adapters are wired
     * up.
     */
    private var mFirstVisible = false
    private var curPage = 1
    private val pageSize = 20

    /**
     * Read lazily from the arguments and may be null, in which case every id in the request is
     * null.
     */
    private val mStudyTypeBean by lazy { arguments?.getParcelable<StudyTypeBean>("StudyTypeBean") }
    private val mAdapter by lazy { CourseAppraiseAdapter() }
    private val mTopAdapter by lazy { CourseTopAppraiseAdapter() }

    companion object {
        /**
         * The bean is stored as a Parcelable argument so that it survives fragment recreation.
         */
        fun newInstance(studyTypeBean: StudyTypeBean?): CourseAppraiseFragment {
            val args = Bundle()
            args.putParcelable("StudyTypeBean", studyTypeBean)
            val fragment = CourseAppraiseFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun setLayoutResId(): Int = R.layout.fragment_course_appraise

    override fun initView() {
        mFirstVisible = true
        requireView().findViewById<LoadingLayout>(R.id.loading).apply {
            setErrorText("服务器好像出了点问题，请稍后再试")
            setRetryText("加载失败，请点我重试")
            setRetryListener {
                showLoading()
                // Retry fetches the current curPage again without resetting it.
                getData()
            }
        }
        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = true
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            // curPage is raised first so that the result is appended rather than used to replace
            // the list.
            curPage++
            getData()
        }
        // The pinned list is a separate RecyclerView set as the main adapter's header, so it
        // scrolls together with the main list.
        val rvTop = RecyclerView(requireContext())
        rvTop.layoutManager = LinearLayoutManager(requireContext())
        rvTop.adapter = mTopAdapter
        mAdapter.setHeaderView(rvTop)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
    }

    override fun initData() {
        curPage = 1
        getData()
    }

    override fun initVM(): CourseAppraiseViewModel = getViewModel()

    override fun startObserve() {
        mViewModel.mEvaluationStatus.observe(this, Observer {
            it.showSuccess?.apply {
                // A null records list is handled as an empty page.
                val records = this.records ?: emptyList()
                if (curPage == 1) {
                    // Only the exact string "1" counts as pinned; any other value, including null,
                    // goes to the main list.
                    mTopAdapter.setList(records.filter { bean -> bean.isTop == "1" })
                    mAdapter.setList(records.filter { bean -> bean.isTop != "1" })
                } else {
                    // Later pages append to both lists, so pinned rows found on page 2 still land
                    // in the header.
                    mAdapter.addData(records.filter { bean -> bean.isTop != "1" })
                    mTopAdapter.addData(records.filter { bean -> bean.isTop == "1" })
                }
                // The empty view appears only when both the pinned list and the main list are
                // empty.
                if (mAdapter.data.isEmpty() && mTopAdapter.data.isEmpty()) {
                    requireView().findViewById<LoadingLayout>(R.id.loading).showEmpty()
                } else {
                    requireView().findViewById<LoadingLayout>(R.id.loading).showContent()
                }
                // Load-more stops once curPage reaches pages: with pages = 2, page 1 completes
                // normally and page 2 ends loading.
                if (curPage >= this.pages) {
                    mAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    mAdapter.loadMoreModule.loadMoreComplete()
                }
            }
            if (it.showError != null) {
                requireView().findViewById<LoadingLayout>(R.id.loading).showError()
            }
            if (it.errorCode == 40001) {
                LogoutUtils.logOut()
            }
            if (it.errorCode == 40008) {
                LiveEventBus.get("handler_999", Boolean::class.java).post(true)
            }
        })
    }

    private fun getData() {
        // studentId is sent as null rather than taken from the bean, and the classroom id is read
        // from the bean at call time.
        val body = EvaluationPageBody(
            current = curPage, size = pageSize,
            model = CourseQuestionModelBody(
                classId = mStudyTypeBean?.classId,
                classroomId = mStudyTypeBean?.classroomID, courseId = mStudyTypeBean?.courseId,
                studentId = null
            )
        )
        mViewModel.getEvaluation(body)
    }

    /**
     * 切换课堂后重新加载评价.
     */
    fun loadAppraise(classroomId: String?) {
        // This changes the argument bean itself, so every later request, including load-more
        // pages, uses the new classroom.
        mStudyTypeBean?.classroomID = classroomId
        // Before initView has run, only the stored id changes and no request is made.
        if (mFirstVisible) {
            initData()
        }
    }
}
