/*
 * Shows a course's catalogue as an expandable list, with a header holding progress, schedule,
 * statistics and teacher avatars, and turns list taps into classroom events on LiveEventBus.
 * initView builds the adapters, header and bus listeners, initData starts the teacher, situation
 * and chapter requests, and startObserve renders each result. Plan detail is requested only after
 * the situation succeeds, so the chapter count is already stored when the statistics line is
 * written. The chosen classroom is kept in lateActId so its highlight survives a refresh, while
 * the classroom passed in the arguments is applied once, on the first load.
 */
package com.ixlavia.app.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixlavia.app.R
import com.ixlavia.app.data.bean.ActBean
import com.ixlavia.app.data.bean.CourseCatalogueThreeBean
import com.ixlavia.app.data.bean.CoursePlanDetailBean
import com.ixlavia.app.data.bean.CourseSituationBean
import com.ixlavia.app.data.bean.StudyTypeBean
import com.ixlavia.app.data.vm.CourseCatalogueViewModel
import com.ixlavia.app.ui.adapter.CourseCatalogueAdapter
import com.ixlavia.app.ui.adapter.CourseTopTeacherAdapter
import com.ixlavia.app.util.DoubleClickUtil
import com.ixlavia.app.util.LogoutUtils
import com.ixlavia.base.BaseVMFragment
import com.ixlavia.base.setCourseName
import com.jeremyliao.liveeventbus.LiveEventBus
import com.netease.yunxin.kit.corekit.im.model.UserInfo
import com.netease.yunxin.kit.corekit.route.XKitRouter
import ezy.ui.layout.LoadingLayout
import java.text.DecimalFormat
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * @description: 课程目录
 */
class CourseCatalogueFragment : BaseVMFragment<CourseCatalogueViewModel>() {

    /**
     * Read lazily from the arguments that newInstance fills, so the key must match the one used
     * there; a fragment made without them leaves every id below null.
     */
    private val mStudyTypeBean by lazy { arguments?.getParcelable<StudyTypeBean>("StudyTypeBean") }
    private val mAdapter: CourseCatalogueAdapter by lazy { CourseCatalogueAdapter() }
    /**
     * Classroom to highlight and open on the first successful chapter load; it is cleared after
     * use so later reloads do not post "first_act" again.
     */
    private var mActId: String? = null

    private val mTopAdapter: CourseTopTeacherAdapter by lazy { CourseTopTeacherAdapter() }
    /**
     * Assigned from the header view in initView; the observers and the two init helpers write into
     * them, so initView has to run before any result arrives.
     */
    private lateinit var tvSectionProgress: TextView
    private lateinit var tvSectionDoneNum: TextView
    private lateinit var tvSectionNum: TextView
    private lateinit var tvCatalogueName: TextView
    private lateinit var tvCourseTime: TextView
    private lateinit var tvCourseLength: TextView
    private lateinit var tvStatistics: TextView
    private lateinit var rvTeacher: RecyclerView

    /**
     * Kept so that initCourseDetail, which runs later, can put the chapter count into the
     * statistics line.
     */
    private var courseTotal: String? = null
    private var courseHour: String? = null

    /**
     * Set only by a "refresh_catalogue" event, so the next chapter result knows to restore the
     * previous highlight.
     */
    private var isRefresh = false
    /**
     * Last classroom chosen by a tap, by "video_next" or by the first load; setList replaces the
     * rows, so this id is what lets the highlight be set again.
     */
    private var lateActId: String? = null

    override fun initView() {
        mActId = mStudyTypeBean?.classroomID
        val loadingLayout = requireView().findViewById<LoadingLayout>(R.id.loading).apply {
            setErrorText("服务器好像出了点问题，请稍后再试")
            setRetryText("加载失败，请点我重试")
            // Retrying repeats all three requests, not only the one that failed.
            setRetryListener {
                showLoading()
                initData()
            }
        }
        mAdapter.addChildClickViewIds(R.id.ivArrow, R.id.ivArrow2)
        // Both arrow views do the same thing: toggle the node at that position.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.ivArrow) {
                mAdapter.expandOrCollapse(position)
            } else if (view.id == R.id.ivArrow2) {
                mAdapter.expandOrCollapse(position)
            }
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (DoubleClickUtil.isFastClick()) {
                val node = mAdapter.getItem(position)
                if (node is CourseCatalogueThreeBean) {
                    // A classroom already being learned is blocked only for types "1" and "2"; any
                    // other type is marked and posted again.
                    if (node.isLearning && (node.classroomType == "1" || node.classroomType == "2")) {
                        showToast("正在学习中，请不要重复点击")
                    } else {
                        lateActId = node.classroomId
                        // The row is marked before the event is posted, so the list shows the new
                        // classroom even if the player reacts later.
                        mAdapter.setLearning(node.classroomId)
                        val actBean = ActBean(node.classroomId, node.learnProcess, node.classroomType)
                        LiveEventBus.get("act_click", ActBean::class.java).post(actBean)
                    }
                }
            }
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        // Inflated with no parent and added as the adapter header, so teacher avatars and progress
        // scroll with the catalogue.
        val headerView = layoutInflater.inflate(R.layout.layout_course_catalogue_top, null).also {
            tvSectionProgress = it.findViewById(R.id.tvSectionProgress)
            tvSectionDoneNum = it.findViewById(R.id.tvSectionDoneNum)
            tvSectionNum = it.findViewById(R.id.tvSectionNum)
            tvCatalogueName = it.findViewById(R.id.tvCatalogueName)
            tvCourseTime = it.findViewById(R.id.tvCourseTime)
            tvCourseLength = it.findViewById(R.id.tvCourseLength)
            tvStatistics = it.findViewById(R.id.tvStatistics)
            rvTeacher = it.findViewById(R.id.rvTeacher)
        }
        mTopAdapter.setOnItemClickListener { adapter, view, position ->
            val teacher = mTopAdapter.getItem(position)
            // With an account id but no name, chat opens with a null chat_account; with both, a
            // UserInfo carries name and avatar; with no account id the tap does nothing.
            if (teacher.teacherName.isNullOrEmpty() && !teacher.imaccid.isNullOrEmpty()) {
                XKitRouter.withKey("imkit://chat/p2pChat.fun.page")
                    .withParam("chat_account_id", teacher.imaccid)
                    .withParam("chat_account", null)
                    .withContext(requireContext()).navigate()
            } else if (!teacher.imaccid.isNullOrEmpty() && !teacher.teacherName.isNullOrEmpty()) {
                val userInfo = UserInfo(teacher.imaccid, teacher.teacherName, teacher.teacherAvatar)
                XKitRouter.withKey("imkit://chat/p2pChat.fun.page")
                    .withParam("chat_account_id", teacher.imaccid)
                    .withParam("chat_account", userInfo)
                    .withContext(requireContext()).navigate()
            }
        }
        rvTeacher.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        rvTeacher.adapter = mTopAdapter
        mAdapter.setHeaderView(headerView)
        // A refresh reloads everything while keeping the current classroom highlighted.
        LiveEventBus.get("refresh_catalogue", Boolean::class.java).observe(this, Observer {
            isRefresh = true
            initData()
        })
        LiveEventBus.get("video_next", Boolean::class.java).observe(this, Observer {
            val currentPosition = mAdapter.learning
            // Scans forward from the learning position for the first three-level node. For
            // example, learning 4 of 10 rows checks rows 5 to 9 and stops at the first classroom;
            // section rows are skipped. If none follows, nothing is posted and no toast is shown.
            if (currentPosition < mAdapter.data.size - 1) {
                for (i in 0 until mAdapter.data.size) {
                    if (i > currentPosition) {
                        val node = mAdapter.getItem(i)
                        if (node is CourseCatalogueThreeBean) {
                            lateActId = node.classroomId
                            mAdapter.setLearning(node.classroomId)
                            val actBean = ActBean(node.classroomId, node.learnProcess, node.classroomType)
                            LiveEventBus.get("act_click", ActBean::class.java).post(actBean)
                            break
                        }
                    }
                }
            } else {
                showToast("已经是最后一节课堂")
            }
        })
    }

    override fun initData() {
        // Only two of the four results are requested here; plan detail follows from the situation
        // observer.
        mViewModel.getCourseTeacherList(mStudyTypeBean?.courseId)
        mViewModel.getCourseSituation(
            mStudyTypeBean?.classId,
            mStudyTypeBean?.courseId,
            mStudyTypeBean?.studentId
        )
        mViewModel.getCourseChapter(
            mStudyTypeBean?.classId,
            mStudyTypeBean?.courseId,
            mStudyTypeBean?.studentId
        )

    }

    /**
     * The view model comes from Koin.
     */
    override fun initVM(): CourseCatalogueViewModel = getViewModel()

    override fun startObserve() {
        mViewModel.mCourseChapterStatus.observe(this, Observer {
            it.showSuccess?.let {
                // An empty chapter list shows the empty state and leaves the adapter's old rows in
                // place.
                if (it.isEmpty()) {
                    requireView().findViewById<LoadingLayout>(R.id.loading).showEmpty()
                } else {
                    // Top-level nodes and their direct children are marked expanded before
                    // setList, so the tree opens two levels deep.
                    it.forEach {
                        it.isExpanded = true
                        it.children?.forEach {
                            it.isExpanded = true
                        }
                    }
                    mAdapter.setList(it)
                    requireView().findViewById<LoadingLayout>(R.id.loading).showContent()
                    if (isRefresh) {
                        isRefresh = false
                        mAdapter.setLearning(lateActId)
                    }
                    if (!mActId.isNullOrEmpty()) {
                        lateActId = mActId
                        // The position returned by setLearning is used both to fetch the node and
                        // to scroll to it.
                        val index = mAdapter.setLearning(mActId)
                        var position = mAdapter.setLearning(mActId)
                        // Scrolling three rows earlier leaves a little context above the chosen
                        // classroom: position 7 scrolls to 4, while 3 or less is used as it is.
                        if (position > 3) {
                            position -= 3
                        }
                        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager?.scrollToPosition(
                            position
                        )
                        mActId = null
                        val node = mAdapter.getItem(index)
                        if (node is CourseCatalogueThreeBean) {
                            val actBean =
                                ActBean(node.classroomId, node.learnProcess, node.classroomType)
                            // The first load posts "first_act" rather than "act_click", so
                            // listeners can tell the starting classroom from one the user picks.
                            LiveEventBus.get("first_act", ActBean::class.java).post(actBean)
                        }
                    }
                }
            }
            it.showError?.let {
                showToast(it)
            }
            // The same two codes are handled in every observer: 40001 logs the user out and 40008
            // posts true on "handler_999".
            if (it.errorCode != null && it.errorCode == 40001) {
                LogoutUtils.logOut()
            }
            if(it.errorCode !=null && it.errorCode==40008){
                LiveEventBus.get("handler_999", Boolean::class.java).post(true)
            }
        })
        mViewModel.mCoursePlanStatus.observe(this, Observer {
            it.showSuccess?.let {
                initCourseDetail(it)
            }
            if (it.errorCode != null && it.errorCode == 40001) {
                LogoutUtils.logOut()
            }
            if(it.errorCode !=null && it.errorCode==40008){
                LiveEventBus.get("handler_999", Boolean::class.java).post(true)
            }
        })
        mViewModel.mCourseSituationStatus.observe(this, Observer {
            it.showSuccess?.let {
                initCourseSituation(it)
                // Chained here so that courseTotal is set before initCourseDetail builds the
                // statistics text.
                mViewModel.getCoursePlanDetail(
                    mStudyTypeBean?.classId,
                    mStudyTypeBean?.courseId
                )
            }
            if (it.errorCode != null && it.errorCode == 40001) {
                LogoutUtils.logOut()
            }
            if(it.errorCode !=null && it.errorCode==40008){
                LiveEventBus.get("handler_999", Boolean::class.java).post(true)
            }
        })
        mViewModel.mTeacherListStatus.observe(this, Observer {
            it.showSuccess?.let {
                if (it.isNotEmpty()) {
                    mTopAdapter.setList(it)
                    // The teacher row is shown only when there is at least one teacher.
                    rvTeacher.visibility = View.VISIBLE
                } else {
                    rvTeacher.visibility = View.GONE
                }
            }
            if (it.errorCode != null && it.errorCode == 40001) {
                LogoutUtils.logOut()
            }
            if(it.errorCode !=null && it.errorCode==40008){
                LiveEventBus.get("handler_999", Boolean::class.java).post(true)
            }
        })
    }

    override fun setLayoutResId(): Int = R.layout.fragment_course_catalogue

    private fun initCourseSituation(bean: CourseSituationBean) {
        // A null or empty progress string shows "未学习" instead of a percentage.
        if (bean.courseLearnProcess.isNullOrEmpty()) {
            tvSectionProgress.text = "未学习"
        } else {
            // For example "0.456" becomes "0.4%", while 12.345 is formatted by "#.0" to "12.3%"
            // and 100 to "100.0%".
            if (bean.courseLearnProcess.toDouble() < 1.0) {
                // Values below 1% are cut to their first three characters
                tvSectionProgress.text =
                    bean.courseLearnProcess.take(3) + "%"
            } else {
                var process =
                    DecimalFormat("#.0").format(bean.courseLearnProcess.toDouble())
                tvSectionProgress.text = "${process}%"
            }

        }
        // Both counts are shown as received, with "节" appended.
        tvSectionDoneNum.text = "${bean.finishClassroomTotal}节"
        tvSectionNum.text = "${bean.classroomTotal}节"
        courseTotal = bean.classroomTotal
    }

    private fun initCourseDetail(bean: CoursePlanDetailBean) {
        tvCatalogueName.text = bean.courseName
        setCourseName(bean.courseName!!)
        tvCourseTime.text = "${bean.learnStartTime}-${bean.learnEndTime}"
        tvCourseLength.text = "${bean.hour}小时"
        courseHour = bean.hour
        // Uses courseTotal saved by initCourseSituation and the hour stored just above, e.g.
        // "12个章节，时长8小时".
        tvStatistics.text = "${courseTotal}个章节，时长${courseHour}小时"
    }

    companion object {
        /**
         * The only place the "StudyTypeBean" argument is set; a null bean is stored as is, and
         * every id read from it is then null.
         */
        fun newInstance(studyTypeBean: StudyTypeBean?) = CourseCatalogueFragment().apply {
            arguments = Bundle().apply {
                putParcelable("StudyTypeBean", studyTypeBean)
            }
        }
    }
}
