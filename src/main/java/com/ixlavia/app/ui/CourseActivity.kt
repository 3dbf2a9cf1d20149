/*
 * Plays one course video or audio item in a tabbed course screen and enforces learning supervision
 * around it: allowed study periods, a daily duration limit, an optional seek lock, and pop-up code
 * or face checks at computed playback seconds. Course JSON and supervision settings come from the
 * launching intent. A classroom detail response fills the media URLs, and the study-situation
 * response then starts playback at the saved position. A one-second task from initPlay drives
 * progress uploads, period checks, supervision triggers and the verification timeout. Every upload
 * goes through updateStudy, and the mUpdateStatus observer then decides whether to finish, switch
 * activity or re-check the daily duration.
 */
package com.ixlavia.app.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.coder.zzq.smartshow.dialog.EnsureDialog
import com.coder.zzq.smartshow.dialog.NotificationDialog
import com.ixlavia.app.R
import com.ixlavia.app.data.bean.ActBean
import com.ixlavia.app.data.bean.ClassroomContentBean
import com.ixlavia.app.data.bean.LearningSupervisionBean
import com.ixlavia.app.data.bean.StudyTypeBean
import com.ixlavia.app.data.bean.SuperviseBean
import com.ixlavia.app.data.bean.SupervisionPoint
import com.ixlavia.app.data.bean.TransCodeVideoBean
import com.ixlavia.app.data.bean.body.FaceIdBody
import com.ixlavia.app.data.bean.body.JoinInFaceBody
import com.ixlavia.app.data.bean.body.StudyDurationBody
import com.ixlavia.app.data.bean.body.StudyProcessBody
import com.ixlavia.app.data.vm.CourseViewModel
import com.ixlavia.app.ui.dialog.VerifyCodeDialog
import com.ixlavia.app.ui.dialog.VerifyFaceDialog
import com.ixlavia.app.ui.fragment.CourseAppraiseFragment
import com.ixlavia.app.ui.fragment.CourseCatalogueFragment
import com.ixlavia.app.ui.fragment.CourseNoteFragment
import com.ixlavia.app.ui.fragment.CourseQaFragment
import com.ixlavia.app.util.LogoutUtils
import com.ixlavia.app.util.NumRegexUtils
import com.ixlavia.app.view.CompleteView
import com.ixlavia.app.view.CoursePrepareView
import com.ixlavia.app.view.CourseVideoController
import com.ixlavia.app.view.CourseVodControlView
import com.ixlavia.app.view.TitleView
import com.ixlavia.base.AppViewPagerAdapter
import com.ixlavia.base.BaseVMActivity
import com.ixlavia.base.getCourseName
import com.ixlavia.base.getSchoolId
import com.ixlavia.base.getUserId
import com.ixlavia.base.getUserName
import com.ixlavia.base.removeSchoolId
import com.ixlavia.base.setCourseName
import com.ixlavia.base.setSchoolId
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.activity_course.*
import org.koin.androidx.viewmodel.ext.android.getViewModel
import xyz.doikki.videocontroller.component.ErrorView
import xyz.doikki.videoplayer.player.BaseVideoView

/**
 * Holds all playback and supervision state in mutable fields. The view listeners, the event-bus
 * observers, the ViewModel observers and the timer task all read and write these fields, so
 * changing one path means checking the others that touch the same flags.
 */
class CourseActivity : BaseVMActivity<CourseViewModel>() {
    /**
     * Read lazily from the launch bundle and parsed once into mStudyTypeBean in initView; a
     * missing or empty value leaves that bean null, and every id taken from it is then sent as
     * null.
     */
    private val mJson by lazy { intent.extras?.getString("Json") }
    /**
     * When this is null, learningSpeed stays false, no supervision points are built,
     * checkLearnTime returns at once and the limit dialog shows no hour value.
     */
    private val mSuperviseBean by lazy { intent.extras?.getParcelable<SuperviseBean>("SuperviseBean") }
    /**
     * Set from each classroom detail response and used as the target id for like requests and
     * like-state queries.
     */
    private var mPlayerId: String? = null              //播放器id
    /**
     * Filled by the public-IP response; any upload sent before that response arrives carries null.
     */
    private var mIpAddress: String? = null             //公网ip地址
    /**
     * The controller and the view components below are created in initView and must exist before
     * any observer or timer tick touches them.
     */
    private lateinit var controller: CourseVideoController
    private lateinit var titleView: TitleView
    private lateinit var completeView: CompleteView
    private lateinit var prepareView: CoursePrepareView
    private lateinit var vodControlView: CourseVodControlView
    private lateinit var qaFragment: CourseQaFragment
    private lateinit var noteFragment: CourseNoteFragment
    private lateinit var appraiseFragment: CourseAppraiseFragment
    /**
     * Pages for the ViewPager. There are three pages when mClassroomType is "1" and four
     * otherwise, and the count must match the tab views left in tabLayout.
     */
    private val mFragmentList: MutableList<Fragment> = ArrayList()
    /**
     * Always 0 in this code, so the first page is selected when the screen opens.
     */
    private var tag: Int = 0                           //默认第一次加载的页卡
    /**
     * Set only by the first_act event. It is 1 when the first activity opened a web page or the
     * type "11" flow, and 2 when it loaded playable media. act_click branches on this value for
     * the rest of the screen's life.
     */
    private var firstPlayPath: Int = 0                 //第一次点击的活动进入的播放路径
    /**
     * A value of 1 makes onResume post refresh_catalogue when the screen comes back to the front.
     */
    private var playPath: Int = 0                      //播放路径
    private var playType: Int = 0                      //1视频，2音频
    private var videoUrl: String? = null               //视频链接
    private var audioUrl: String? = null               //音频链接
    private var learnProcess: String? = null           //完成度
    private var mClassroomType: String? = null         //课程类型，
    private var mStudyTypeBean: StudyTypeBean? = null  //从上级传进来的
    /**
     * When true, the next upload that ends or fails closes the activity inside the mUpdateStatus
     * observer instead of continuing.
     */
    private var isBack: Boolean = false                //是否返回
    /**
     * Only the playable-type branch of the switch in mUpdateStatus clears this; the web and type
     * "11" branches leave it set.
     */
    private var isNeedOtherAct: Boolean = false        //是否切换下一活动
    /**
     * updateStudy reads this flag to send finished flag 1. Callers therefore pass videoTotalTime
     * and reset the flag only after calling updateStudy.
     */
    private var completeFlag: Boolean = false          //完成标志
    /**
     * Makes the mUpdateStatus observer show a saving dialog for the completion upload; cleared
     * once that upload ends or fails.
     */
    private var isComplete: Boolean = false            //是否播放完成
    private var otherClassroomId: String? = null       //要切换的活动id
    private var otherClassroomType: String? = null     //要切换的活动类型
    private var supervisionType: String? = null        //监督类型
    private var supervisionTime: String? = null        //监督时间，时间点提示
    private var classroomCheckNum: String? = null      //验证次数，随机穿插次数
    /**
     * Also set by the period dialog and the daily-limit dialog. Only the verify close events clear
     * it, and onResume will not resume playback while it is true.
     */
    private var showVerifyFlag: Boolean = false        //判断是否再顶部已唤起验证弹窗
    /**
     * Counts timer ticks while fiveFlag is set; reaching fiveMinute uploads the session and closes
     * the screen.
     */
    private var fiveCount: Int = 0                     //倒计时
    private var fiveFlag: Boolean = false              //是否开始倒计时
    private var mCodePopup: BasePopupView? = null      //验证码弹窗
    private var mFacePopup: BasePopupView? = null      //人脸弹窗
    /**
     * Transcoded variants of the current item, replaced on every detail response. The quality
     * event looks up a URL here by templateType.
     */
    private var mTransCodeVideos: List<TransCodeVideoBean>? = null
    /**
     * Player duration in milliseconds, read at STATE_PREPARED. It is sent as the study time
     * whenever completeFlag is set.
     */
    private var videoTotalTime = 0L                    //视频总时长
    /**
     * True only when firstLearningLimitSpeed is "1". Seek then stays locked until learnProcess
     * reaches 100.
     */
    private var learningSpeed = false                  //是否限制拖拽播放或变速
    /**
     * Ticks since the last period check; it is reset to 0 at 15.
     */
    private var mCanLearnCount = 0                     //多久校验一次可学习时段
    /**
     * Playing ticks since the last progress upload; it is reset to 0 at 10.
     */
    private var mTaskCount = 0                         //多久上传一次学习进度
    /**
     * Pending supervision triggers in whole playback seconds. initHook rebuilds the list at every
     * STATE_PREPARED, and it shrinks by one point each time a point fires.
     */
    private val supervisionPoints: MutableList<SupervisionPoint> = ArrayList()
    /**
     * The running one-second task. It is cancelled and nulled next to each player.release() in
     * this class.
     */
    private var mTask: ThreadUtils.Task<Int>? = null
    /**
     * Counted in timer ticks, so 300 ticks at one tick per second is five minutes.
     */
    private val fiveMinute = 300 //设置验证码未填写时间为5分钟

    companion object {
        /**
         * Packs the JSON and the supervision bean under the "Json" and "SuperviseBean" keys that
         * mJson and mSuperviseBean read lazily.
         */
        fun startActivity(context: Context, json: String?, superviseBean: SuperviseBean?) {
            val intent = Intent(context, CourseActivity::class.java)
            val bundle = Bundle()
            bundle.putString("Json", json)
            bundle.putParcelable("SuperviseBean", superviseBean)
            intent.putExtras(bundle)
            ActivityUtils.startActivity(intent)
        }
    }

    /**
     * Builds the player, its controller components and the tabs, and registers every event-bus
     * observer. Playback does not start here; it waits for the detail and situation responses.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // Sets a white status bar with dark icons. The player and ivOffline are then pushed down
        // by the status bar height so they are not drawn under it.
        ImmersionBar.with(this).statusBarColor("#FFFFFF").statusBarDarkFont(true).init()
        (player.layoutParams as RelativeLayout.LayoutParams).topMargin = BarUtils.getStatusBarHeight()
        (ivOffline.layoutParams as RelativeLayout.LayoutParams).topMargin = BarUtils.getStatusBarHeight()

        // The school id stored here is later read by getSchoolId for progress reports, and
        // onDestroy removes it again.
        if (!mJson.isNullOrEmpty()) {
            mStudyTypeBean = GsonUtils.fromJson(mJson, StudyTypeBean::class.java)
            //保存学校线上id
            if (!mStudyTypeBean?.schoolId.isNullOrEmpty()) {
                setSchoolId(mStudyTypeBean!!.schoolId!!)
            }
            if (!mStudyTypeBean?.classroomType.isNullOrEmpty()) {
                mClassroomType = mStudyTypeBean?.classroomType
            }
        }

        // Values of firstLearningLimitSpeed other than "1" or "2" leave learningSpeed at its
        // default false. The three supervision strings copied below feed initHook once the media
        // is prepared.
        mSuperviseBean?.let {
            if (it.firstLearningLimitSpeed == "1") {
                learningSpeed = true
            } else if (it.firstLearningLimitSpeed == "2") {
                learningSpeed = false
            }
            learningSupervision = it.learningSupervision
            if (learningSupervision != null) {
                supervisionType = learningSupervision?.supervisionType
                supervisionTime = learningSupervision?.supervisionTime
                classroomCheckNum = learningSupervision?.classroomCheckNum
            }
        }

        titleView = TitleView(this)
        titleView.ivPlayArrow.setOnClickListener {
            // The leave dialog opens only when the player does not consume the back press itself.
            // Confirming sets isBack and uploads progress, and the activity finishes only when
            // that upload ends or fails.
            if (!player.onBackPressed()) {
                val dialog = EnsureDialog()
                dialog.title("学习提示").message("您正在学习中，是否离开学习？").confirmBtn("离开") { _, _, _ ->
                    dialog.dismiss()
                    isBack = true
                    // completeFlag must be read before it is reset, because updateStudy uses it to
                    // pick the finished flag. A completed item is reported with its full length
                    // rather than the current position.
                    if (completeFlag) {
                        updateStudy(videoTotalTime)
                        completeFlag = false
                    } else {
                        updateStudy(player.getCurrentPosition())
                    }
                }
                dialog.showInActivity(this@CourseActivity)
            }
        }

        titleView.ivPlayNote.setOnClickListener {
            // Returns to portrait through the player before opening the note screen for the
            // current course.
            if (ScreenUtils.isLandscape()) {
                player.onBackPressed()
            }
            AddCourseNoteActivity.startActivity(this@CourseActivity, mStudyTypeBean, null)
        }
        titleView.ivPlayHeart.setOnClickListener {
            mViewModel.studentLike(mPlayerId, "1", mStudyTypeBean?.studentId, mStudyTypeBean?.classId)
        }
        titleView.ivPlayCollect.setOnClickListener {
            showToast("功能暂未开放")
        }

        completeView = CompleteView(this)
        // Closes without an upload, since the completion upload was already sent at
        // STATE_PLAYBACK_COMPLETED.
        completeView.ivPlayArrow2.setOnClickListener {
            finish()
        }

        controller = CourseVideoController(this)
        // Rotation is turned off. The components below are attached in the order they are added.
        controller.setEnableOrientation(false)     //是否具有旋转功能，可以设置是否一直具有或关闭旋转功能
        controller.addControlComponent(completeView)
        controller.addControlComponent(ErrorView(this))
        prepareView = CoursePrepareView(this)
        controller.addControlComponent(prepareView)
        controller.addControlComponent(titleView)
        vodControlView = CourseVodControlView(this)
        controller.addControlComponent(vodControlView)

        player.setVideoController(controller)
        player.addOnStateChangeListener(object : BaseVideoView.OnStateChangeListener {
            override fun onPlayStateChanged(playState: Int) {
                when (playState) {
                    // This runs on each prepare, including after a quality switch or an activity
                    // change. The duration is re-read and the supervision points are rebuilt from
                    // scratch, so points that fired during an earlier prepare are added again.
                    BaseVideoView.STATE_PREPARED -> {
                        //准备完毕
                        videoTotalTime = player.getDuration()
                        if (supervisionPoints.isNotEmpty()) {
                            supervisionPoints.clear()
                        }
                        initHook()
                    }
                    BaseVideoView.STATE_PLAYBACK_COMPLETED -> {
                        // Both flags are set here. completeFlag makes updateStudy send finished
                        // flag 1 with the full duration, and isComplete shows the saving dialog
                        // for this upload.
                        isComplete = true
                        completeFlag = true
                        updateStudy(videoTotalTime)
                    }
                }
            }

            override fun onPlayerStateChanged(playerState: Int) {
            }
        })


        qaFragment = CourseQaFragment.newInstance(mStudyTypeBean)
        noteFragment = CourseNoteFragment.newInstance(mStudyTypeBean)
        appraiseFragment = CourseAppraiseFragment.newInstance(mStudyTypeBean)

        // Type "1" has no catalogue page: the first tab view is removed, three fragments are
        // paged, and the course plan is fetched for its name. Any other type puts the catalogue
        // first and pages four fragments.
        if (mClassroomType == "1") {
            viewPager.setOffscreenPageLimit(3)
            tabLayout.removeViewAt(0)
            mViewModel.getCoursePlanDetail(mStudyTypeBean?.classId, mStudyTypeBean?.courseId)
        } else {
            viewPager.setOffscreenPageLimit(4)
            mFragmentList.add(CourseCatalogueFragment.newInstance(mStudyTypeBean))
        }

        mFragmentList.add(qaFragment)
        mFragmentList.add(noteFragment)
        mFragmentList.add(appraiseFragment)        //设置适配器

        viewPager.adapter = AppViewPagerAdapter(this, mFragmentList)
        // Links the tab layout to the pager, then moves both to page tag.
        val delegate = ViewPager2Delegate(viewPager, tabLayout)
        tabLayout.setupViewPager(delegate)
        delegate.onPageSelected(tag) //切换页卡
        delegate.onSetCurrentItem(0, tag)

        // Highlights the starting tab by hand. With the first tab view removed, tvTab2 is the
        // first visible tab.
        if (mClassroomType == "1") {
            tvTab2.setTypeface(null, Typeface.BOLD)
            tvTab2.setTextColor(Color.parseColor("#FF9424"))
            ivTab2.visibility = View.VISIBLE
        } else {
            tvTab1.setTypeface(null, Typeface.BOLD)
            tvTab1.setTextColor(Color.parseColor("#FF9424"))
            ivTab1.visibility = View.VISIBLE
        }

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Page positions shift by one for type "1": position 0 highlights tvTab2, 1
                // highlights tvTab3 and 2 highlights tvTab4. The selected tab is bold orange with
                // its indicator shown; the others are normal grey with the indicator hidden.
                if (mClassroomType == "1") {
                    when (position) {
                        0 -> {
                            tvTab2.setTypeface(null, Typeface.BOLD)
                            tvTab2.setTextColor(Color.parseColor("#FF9424"))
                            ivTab2.visibility = View.VISIBLE
                            tvTab3.setTypeface(null, Typeface.NORMAL)
                            tvTab3.setTextColor(Color.parseColor("#8D8D8D"))
                            ivTab3.visibility = View.INVISIBLE
                            tvTab4.setTypeface(null, Typeface.NORMAL)
                            tvTab4.setTextColor(Color.parseColor("#8D8D8D"))
                            ivTab4.visibility = View.INVISIBLE
                        }
                        1 -> {
                            tvTab2.setTypeface(null, Typeface.NORMAL)
                            tvTab2.setTextColor(Color.parseColor("#8D8D8D"))
                            ivTab2.visibility = View.INVISIBLE
                            tvTab3.setTypeface(null, Typeface.BOLD)
                            tvTab3.setTextColor(Color.parseColor("#FF9424"))
                            ivTab3.visibility = View.VISIBLE
                            tvTab4.setTypeface(null, Typeface.NORMAL)
                            tvTab4.setTextColor(Color.parseColor("#8D8D8D"))
                            ivTab4.visibility = View.INVISIBLE
                        }
                        2 -> {
                            tvTab2.setTypeface(null, Typeface.NORMAL)
                            tvTab2.setTextColor(Color.parseColor("#8D8D8D"))
                            ivTab2.visibility = View.INVISIBLE
                            tvTab3.setTypeface(null, Typeface.NORMAL)
                            tvTab3.setTextColor(Color.parseColor("#8D8D8D"))
                            ivTab3.visibility = View.INVISIBLE
                            tvTab4.setTypeface(null, Typeface.BOLD)
                            tvTab4.setTextColor(Color.parseColor("#FF9424"))
                            ivTab4.visibility = View.VISIBLE
                        }
                    }
                } else {
                    // With four pages, positions 0 to 3 map directly to tvTab1 to tvTab4.
                    when (position) {
                        0 -> {
                            tvTab1.setTypeface(null, Typeface.BOLD)
                            tvTab1.setTextColor(Color.parseColor("#FF9424"))
                            ivTab1.visibility = View.VISIBLE
                            tvTab2.setTypeface(null, Typeface.NORMAL)
                            tvTab2.setTextColor(Color.parseColor("#8D8D8D"))
                            ivTab2.visibility = View.INVISIBLE
                            tvTab3.setTypeface(null, Typeface.NORMAL)
                            tvTab3.setTextColor(Color.parseColor("#8D8D8D"))
                            ivTab3.visibility = View.INVISIBLE
                            tvTab4.setTypeface(null, Typeface.NORMAL)
                            tvTab4.setTextColor(Color.parseColor("#8D8D8D"))
                            ivTab4.visibility = View.INVISIBLE
                        }
                        1 -> {
                            tvTab1.setTypeface(null, Typeface.NORMAL)
                            tvTab1.setTextColor(Color.parseColor("#8D8D8D"))
                            ivTab1.visibility = View.INVISIBLE
                            tvTab2.setTypeface(null, Typeface.BOLD)
                            tvTab2.setTextColor(Color.parseColor("#FF9424"))
                            ivTab2.visibility = View.VISIBLE
                            tvTab3.setTypeface(null, Typeface.NORMAL)
                            tvTab3.setTextColor(Color.parseColor("#8D8D8D"))
                            ivTab3.visibility = View.INVISIBLE
                            tvTab4.setTypeface(null, Typeface.NORMAL)
                            tvTab4.setTextColor(Color.parseColor("#8D8D8D"))
                            ivTab4.visibility = View.INVISIBLE
                        }
                        2 -> {
                            tvTab1.setTypeface(null, Typeface.NORMAL)
                            tvTab1.setTextColor(Color.parseColor("#8D8D8D"))
                            ivTab1.visibility = View.INVISIBLE
                            tvTab2.setTypeface(null, Typeface.NORMAL)
                            tvTab2.setTextColor(Color.parseColor("#8D8D8D"))
                            ivTab2.visibility = View.INVISIBLE
                            tvTab3.setTypeface(null, Typeface.BOLD)
                            tvTab3.setTextColor(Color.parseColor("#FF9424"))
                            ivTab3.visibility = View.VISIBLE
                            tvTab4.setTypeface(null, Typeface.NORMAL)
                            tvTab4.setTextColor(Color.parseColor("#8D8D8D"))
                            ivTab4.visibility = View.INVISIBLE
                        }
                        3 -> {
                            tvTab1.setTypeface(null, Typeface.NORMAL)
                            tvTab1.setTextColor(Color.parseColor("#8D8D8D"))
                            ivTab1.visibility = View.INVISIBLE
                            tvTab2.setTypeface(null, Typeface.NORMAL)
                            tvTab2.setTextColor(Color.parseColor("#8D8D8D"))
                            ivTab2.visibility = View.INVISIBLE
                            tvTab3.setTypeface(null, Typeface.NORMAL)
                            tvTab3.setTextColor(Color.parseColor("#8D8D8D"))
                            ivTab3.visibility = View.INVISIBLE
                            tvTab4.setTypeface(null, Typeface.BOLD)
                            tvTab4.setTextColor(Color.parseColor("#FF9424"))
                            ivTab4.visibility = View.VISIBLE
                        }
                    }
                }
            }
        })

        //消息事件观察
        LiveEventBus.get("verify_code_close", Boolean::class.java)
            .observe(this) {
                // Dismisses and forgets the code pop-up. A second observer on this key further
                // down clears the verification flags and resumes playback.
                if (mCodePopup != null) {
                    if (mCodePopup!!.isShow) {
                        mCodePopup!!.dismiss()
                    }
                    mCodePopup = null
                }
            }

        LiveEventBus.get("verify_face_close", Boolean::class.java)
            .observe(this) {
                // Dismisses and forgets the face pop-up; the second observer on this key further
                // down resumes playback.
                if (mFacePopup != null) {
                    if (mFacePopup!!.isShow) {
                        mFacePopup!!.dismiss()
                    }
                    mFacePopup = null
                }
            }

        LiveEventBus.get("error_count_back", Boolean::class.java)
            .observe(this) {
                // Handles repeated verification failure. Both pop-ups close, the keyboard is
                // hidden, and the session is uploaded with isBack set, so the screen closes once
                // that upload ends or fails.
                if (mFacePopup != null) {
                    if (mFacePopup!!.isShow) {
                        mFacePopup!!.dismiss()
                    }
                    mFacePopup = null
                }
                if (mCodePopup != null) {
                    if (mCodePopup!!.isShow) {
                        mCodePopup!!.dismiss()
                    }
                    mCodePopup = null
                }
                val isSoftInputVisible = KeyboardUtils.isSoftInputVisible(this@CourseActivity)
                if (isSoftInputVisible) {
                    KeyboardUtils.hideSoftInput(this@CourseActivity)
                }
                showToast("验证错误5次以上，请稍后再继续学习")
                isBack = true
                if (completeFlag) {
                    updateStudy(videoTotalTime)
                    completeFlag = false
                } else {
                    updateStudy(player.getCurrentPosition())
                }
            }

        LiveEventBus.get("first_act", ActBean::class.java)
            .observe(this) {
                // Handles the first activity opened from the catalogue. Types "6", "7" and
                // "3"/"4"/"8" open a web page for that classroom with the class, student and
                // course ids in the query. Type "11" shows ivOffline and sends joinInFace, and any
                // other type loads classroom detail for playback.
                if (it.classroomType == "6") { //作业类型
                    ivOffline.visibility = View.GONE
                    firstPlayPath = 1
                    playPath = 1
                    val url =
                        "https://learning.example/pages/study/homework-list/do-homework/do-homework?classId=" +
                                mStudyTypeBean?.classId + "&status=0&studentId=" +
                                mStudyTypeBean?.studentId + "&courseId=" +
                                mStudyTypeBean?.courseId + "&classroomId=" + it.classroomId
                    CustomWebActivity.startActivity(this@CourseActivity, url)

                } else if (it.classroomType == "7") { //测验/考试
                    ivOffline.visibility = View.GONE
                    firstPlayPath = 1
                    playPath = 1
                    val url =
                        "https://learning.example/pages/study/test-exam-list/do-test-exam/do-test-exam?classId=" +
                                mStudyTypeBean?.classId + "&status=0&studentId=" +
                                mStudyTypeBean?.studentId + "&courseId=" +
                                mStudyTypeBean?.courseId + "&classroomId=" + it.classroomId
                    CustomWebActivity.startActivity(this@CourseActivity, url)
                } else if (it.classroomType == "3" ||
                    it.classroomType == "4" ||
                    it.classroomType == "8"
                ) {
                    ivOffline.visibility = View.GONE
                    firstPlayPath = 1
                    playPath = 1
                    val url =
                        "https://learning.example/pages/study/words-detail/index?classId=" +
                                mStudyTypeBean?.classId + "&studentId=" +
                                mStudyTypeBean?.studentId + "&courseId=" +
                                mStudyTypeBean?.courseId + "&classroomId=" + it.classroomId
                    CustomWebActivity.startActivity(this@CourseActivity, url)
                } else if (it.classroomType == "11") {
                    firstPlayPath = 1
                    playPath = 1
                    ivOffline.visibility = View.VISIBLE
                    val joinInFaceBody =
                        JoinInFaceBody(
                            mStudyTypeBean?.classId,
                            it.classroomId,
                            mStudyTypeBean?.studentId
                        )
                    mViewModel.joinInFace(joinInFaceBody)
                } else {
                    ivOffline.visibility = View.GONE
                    firstPlayPath = 2
                    playPath = 2
                    mViewModel.getClassRoomDetail(it.classroomId)
                    // Kept for initPlay, where no value or a value under 100 keeps seek locked and
                    // supervision points active.
                    learnProcess = it.learnProcess
                }
            }

        LiveEventBus.get("act_click", ActBean::class.java)
            .observe(this) {
                // With firstPlayPath 1 the new activity opens at once, and only the types listed
                // here are handled; other types do nothing in this branch.
                if (firstPlayPath == 1) {
                    if (it.classroomType == "6") { //作业类型
                        ivOffline.visibility = View.GONE
                        playPath = 1
                        val url =
                            "https://learning.example/pages/study/homework-list/do-homework/do-homework?classId=" +
                                    mStudyTypeBean?.classId + "&status=0&studentId=" +
                                    mStudyTypeBean?.studentId + "&courseId=" +
                                    mStudyTypeBean?.courseId + "&classroomId=" + it.classroomId
                        CustomWebActivity.startActivity(this@CourseActivity, url)
                    } else if (it.classroomType == "7") { //测验/考试
                        ivOffline.visibility = View.GONE
                        playPath = 1
                        val url =
                            "https://learning.example/pages/study/test-exam-list/do-test-exam/do-test-exam?classId=" +
                                    mStudyTypeBean?.classId + "&status=0&studentId=" +
                                    mStudyTypeBean?.studentId + "&courseId=" +
                                    mStudyTypeBean?.courseId + "&classroomId=" + it.classroomId
                        CustomWebActivity.startActivity(this@CourseActivity, url)
                    } else if (it.classroomType == "3" ||
                        it.classroomType == "4" ||
                        it.classroomType == "8"
                    ) {
                        ivOffline.visibility = View.GONE
                        playPath = 1
                        val url =
                            "https://learning.example/pages/study/words-detail/index?classId=" +
                                    mStudyTypeBean?.classId + "&studentId=" +
                                    mStudyTypeBean?.studentId + "&courseId=" +
                                    mStudyTypeBean?.courseId + "&classroomId=" + it.classroomId
                        CustomWebActivity.startActivity(this@CourseActivity, url)
                    } else if (it.classroomType == "11") {
                        playPath = 1
                        ivOffline.visibility = View.VISIBLE
                        val joinInFaceBody =
                            JoinInFaceBody(
                                mStudyTypeBean?.classId,
                                it.classroomId,
                                mStudyTypeBean?.studentId
                            )
                        mViewModel.joinInFace(joinInFaceBody)
                    }
                } else if (firstPlayPath == 2) {
                    // With firstPlayPath 2 the current media is stopped and its progress uploaded
                    // first. The target id and type are stored here, and the switch itself happens
                    // in the mUpdateStatus observer once the upload ends.
                    otherClassroomType = it.classroomType
                    playPath = 2
                    vodControlView.clearSpeedDefinition() //清除速度与清晰度
                    prepareView.setShowPlay(false)
                    // The position is read before pause and release so the upload reports where
                    // playback stood.
                    val currentPosition = player.getCurrentPosition()
                    player.pause()
                    player.release()
                    // Cancelled together with the player so the old timer stops uploading progress
                    // and firing checks for the released media.
                    mTask?.cancel()
                    mTask = null
                    isNeedOtherAct = true
                    otherClassroomId = it.classroomId
                    learnProcess = it.learnProcess

                    if (completeFlag) {
                        updateStudy(videoTotalTime)
                        completeFlag = false
                    } else {
                        updateStudy(currentPosition)
                    }
                }
            }

        LiveEventBus.get("verify_face_close", Boolean::class.java)
            .observe(this) {
                // Closing either verification dialog clears showVerifyFlag so onResume can resume
                // again, stops the five-minute timeout, and resumes playback on the UI thread.
                showVerifyFlag = false
                fiveFlag = false
                ThreadUtils.runOnUiThread {
                    player.resume()
                }
            }

        LiveEventBus.get("verify_code_close", Boolean::class.java)
            .observe(this) {
                showVerifyFlag = false
                fiveFlag = false
                ThreadUtils.runOnUiThread {
                    player.resume()
                }

            }

        LiveEventBus.get("trans_code_video", Int::class.java)
            .observe(this) { type ->
                if (mTransCodeVideos.isNullOrEmpty()) {
                    showToast("本视频无清晰度可切换")
                } else {
                    var transCodeVideoBean: TransCodeVideoBean? = null
                    // Quality index 0 to 3 selects templateType FD, HD, SD or LD. forEach does not
                    // stop early, so if several entries share a type the last one wins. An index
                    // outside 0 to 3 or an absent type ends in the no-matching-quality toast.
                    when (type) {
                        0 -> {
                            mTransCodeVideos?.forEach {
                                if (!it.templateType.isNullOrEmpty() && it.templateType == "FD") {
                                    transCodeVideoBean = it
                                }
                            }
                        }
                        1 -> {
                            mTransCodeVideos?.forEach {
                                if (!it.templateType.isNullOrEmpty() && it.templateType == "HD") {
                                    transCodeVideoBean = it
                                }
                            }
                        }
                        2 -> {
                            mTransCodeVideos?.forEach {
                                if (!it.templateType.isNullOrEmpty() && it.templateType == "SD") {
                                    transCodeVideoBean = it
                                }
                            }
                        }
                        3 -> {
                            mTransCodeVideos?.forEach {
                                if (!it.templateType.isNullOrEmpty() && it.templateType == "LD") {
                                    transCodeVideoBean = it
                                }
                            }
                        }
                    }

                    if (transCodeVideoBean == null) {
                        showToast("本视频无相应清晰度可切换")
                    } else {
                        // Only the URL for the current playType is replaced. initPlay reads it,
                        // and afterwards both URLs are cleared so the situation observer cannot
                        // restart playback with them.
                        if (playType == 1) {
                            videoUrl = transCodeVideoBean!!.url
                        } else if (playType == 2) {
                            audioUrl = transCodeVideoBean!!.url
                        }
                        // Playback restarts from the saved position. The new prepare resets
                        // videoTotalTime and rebuilds the supervision points.
                        val position = player.getCurrentPosition()
                        player.pause()
                        player.release()
                        mTask?.cancel()
                        mTask = null
                        initPlay(position)
                        videoUrl = null
                        audioUrl = null
                    }
                }
            }
    }

    override fun initData() {
        // The public IP is requested first so progress uploads can carry it. For type "1" the
        // classroom detail is fetched here; other types wait for a first_act event to load their
        // detail.
        mViewModel.getPublicIp()
        if (mClassroomType == "1") { //如果是课表，要主动请求
            mViewModel.getClassRoomDetail(mStudyTypeBean?.classroomID)
        }
    }

    override fun setLayoutId() = R.layout.activity_course

    override fun initVM() = getViewModel<CourseViewModel>()

    override fun startObserve() {
        // In every observer below, error code 40001 logs out and 40008 posts handler_999. A
        // finished join request also refreshes the catalogue.
        mViewModel.mJoinInFaceStatus.observe(this) {
            if (it.showEnd) {
                LiveEventBus.get("refresh_catalogue", Boolean::class.java).post(true)
            }
            if (it.errorCode == 40001) {//登录失效，需要退出重新登录
                LogoutUtils.logOut()
            }
            if (it.errorCode == 40008) {
                LiveEventBus.get("handler_999", Boolean::class.java).post(true)
            }
        }

        mViewModel.mCoursePlanStatus.observe(this) {
            // The plan's course name is stored so that showVerifyFace can later read it back with
            // getCourseName.
            it.showSuccess?.let { detailBean -> //获取课表接口
                setCourseName(detailBean.courseName!!)
            }
            if (it.errorCode == 40001) {//登录失效，需要退出重新登录
                LogoutUtils.logOut()
            }
            if (it.errorCode == 40008) {
                LiveEventBus.get("handler_999", Boolean::class.java).post(true)
            }
        }

        mViewModel.mIpStatus.observe(this) {
            it.showSuccess?.let { bean ->
                mIpAddress = bean.ip
            }
        }

        mViewModel.mReportStatus.observe(this) {
            if (it.errorCode == 40001) {//登录失效，需要退出重新登录
                LogoutUtils.logOut()
            }
            if (it.errorCode == 40008) {
                LiveEventBus.get("handler_999", Boolean::class.java).post(true)
            }
        }

        mViewModel.mLikeStatus.observe(this) {
            if (it.showLoading) {
                showProgressDialog("正在加载")
            } else {
                dismissProgressDialog()
            }
            // After a like request ends, the like state is fetched again so the heart icon follows
            // the server's value.
            if (it.showEnd) { //获取点赞状态
                mViewModel.getStudentLike(mPlayerId, "1", mStudyTypeBean?.studentId)
            }

            it.showError?.let { error ->
                dismissProgressDialog()
                showToast(error)
            }
            if (it.errorCode == 40001) {//登录失效，需要退出重新登录
                LogoutUtils.logOut()
            }
            if (it.errorCode == 40008) {
                LiveEventBus.get("handler_999", Boolean::class.java).post(true)
            }
        }

        mViewModel.mStudentLikeStatus.observe(this) {
            it.showSuccess?.let { bean ->
                if (bean.isLikes() == "0") { //未点赞
                    titleView.ivPlayHeart.setImageResource(R.mipmap.icon_heart_normal)
                } else if (bean.isLikes() == "1") { //已点赞
                    titleView.ivPlayHeart.setImageResource(R.mipmap.icon_heart_selected)
                }
            }
            it.showError?.let { error ->
                showToast(error)
            }
            if (it.errorCode == 40001) {//登录失效，需要退出重新登录
                LogoutUtils.logOut()
            }
            if (it.errorCode == 40008) {
                LiveEventBus.get("handler_999", Boolean::class.java).post(true)
            }
        }

        mViewModel.mDetailStatus.observe(this) {
            if (it.showLoading) {
                showProgressDialog("正在加载")
            } else {
                dismissProgressDialog()
            }
            // A detail response sets the player id and the quality list, and initClassRoom fills
            // videoUrl or audioUrl and both titles. The situation request below returns the saved
            // study position, and its observer starts playback.
            it.showSuccess?.let { bean -> //根据id获取详情接口
                dismissProgressDialog()

                mPlayerId = bean.id
                mTransCodeVideos = bean.transCodeVideoList
                vodControlView.setTransCodeVideo(mTransCodeVideos)
                initClassRoom(bean.classroomContent)

                mViewModel.getStudentLike(mPlayerId, "1", mStudyTypeBean?.studentId)
                mViewModel.getStudentClassroomSituation(
                    mStudyTypeBean?.classroomID,
                    mStudyTypeBean?.studentId,
                    mStudyTypeBean?.classId,
                    mStudyTypeBean?.courseId
                )

                // In type "1" mode, a type "11" classroom also shows ivOffline and sends
                // joinInFace with the class, classroom and student ids.
                if (mClassroomType == "1"
                    &&
                    bean.classroomType == "11"
                ) {
                    ivOffline.visibility = View.VISIBLE
                    val joinInFaceBody =
                        JoinInFaceBody(
                            mStudyTypeBean?.classId,
                            mStudyTypeBean?.classroomID,
                            mStudyTypeBean?.studentId
                        )
                    mViewModel.joinInFace(joinInFaceBody)
                }
            }
            it.showError?.let { error ->
                dismissProgressDialog()
                showToast(error)
            }
            if (it.errorCode == 40001) {//登录失效，需要退出重新登录
                LogoutUtils.logOut()
            }
            if (it.errorCode == 40008) {
                LiveEventBus.get("handler_999", Boolean::class.java).post(true)
            }
        }

        mViewModel.mStudyDurationStatus.observe(this) {
            // The remaining daily time is requested after every upload that does not close the
            // screen; a value of zero or less opens the limit dialog.
            it.showSuccess?.let { time ->
                if (time <= 0) {
                    exceedingDuration()
                }
            }
            it.showError?.let { error ->
                showToast(error)
            }
            if (it.errorCode == 40001) {//登录失效，需要退出重新登录
                LogoutUtils.logOut()
            }
            if (it.errorCode == 40008) {
                LiveEventBus.get("handler_999", Boolean::class.java).post(true)
            }
        }

        mViewModel.mUpdateStatus.observe(this) {
            // Upload results drive the screen's next step. The saving dialog appears only for the
            // completion upload, so the ten-second progress uploads run without one.
            if (isComplete) {
                if (it.showLoading) {
                    showProgressDialog("正在保存")
                } else {
                    dismissProgressDialog()
                }
            }
            if (it.showEnd) { //上传学习数据
                // With isBack set, the activity finishes here. Otherwise the catalogue is
                // refreshed and the daily duration is re-checked, and this also happens after each
                // periodic upload.
                if (isBack) {
                    finish()
                } else {
                    if (isComplete) {
                        dismissProgressDialog()
                        isComplete = false
                    }
                    LiveEventBus.get("refresh_catalogue", Boolean::class.java).post(true)

                    val durationBody =
                        StudyDurationBody(
                            mStudyTypeBean?.classId,
                            mStudyTypeBean?.courseId,
                            mStudyTypeBean?.studentId,
                            null
                        )
                    mViewModel.getStudyDuration(durationBody)
                }
                // A pending switch from act_click runs now that the old progress is saved. Web
                // types open their page with otherClassroomId, and type "11" sends joinInFace.
                if (isNeedOtherAct) { //切换其他活动
                    if (!isBack) {
                        if (otherClassroomType == "6") { //作业类型
                            ivOffline.visibility = View.GONE
                            val url =
                                "https://learning.example/pages/study/homework-list/do-homework/do-homework?classId=" +
                                        mStudyTypeBean?.classId + "&status=0&studentId=" +
                                        mStudyTypeBean?.studentId + "&courseId=" +
                                        mStudyTypeBean?.courseId + "&classroomId=" + otherClassroomId
                            CustomWebActivity.startActivity(this@CourseActivity, url)

                        } else if (otherClassroomType == "7") { //测验/考试
                            ivOffline.visibility = View.GONE
                            val url =
                                "https://learning.example/pages/study/test-exam-list/do-test-exam/do-test-exam?classId=" +
                                        mStudyTypeBean?.classId + "&status=0&studentId=" +
                                        mStudyTypeBean?.studentId + "&courseId=" +
                                        mStudyTypeBean?.courseId + "&classroomId=" + otherClassroomId
                            CustomWebActivity.startActivity(this@CourseActivity, url)
                        } else if (otherClassroomType == "3" ||
                            otherClassroomType == "4" ||
                            otherClassroomType == "8"
                        ) {
                            ivOffline.visibility = View.GONE
                            val url =
                                "https://learning.example/pages/study/words-detail/index?classId=" +
                                        mStudyTypeBean?.classId + "&studentId=" +
                                        mStudyTypeBean?.studentId + "&courseId=" +
                                        mStudyTypeBean?.courseId + "&classroomId=" + otherClassroomId
                            CustomWebActivity.startActivity(this@CourseActivity, url)
                        } else if (otherClassroomType == "11") {
                            ivOffline.visibility = View.VISIBLE
                            val joinInFaceBody =
                                JoinInFaceBody(
                                    mStudyTypeBean?.classId,
                                    otherClassroomId,
                                    mStudyTypeBean?.studentId
                                )
                            mViewModel.joinInFace(joinInFaceBody)
                        } else {
                            ivOffline.visibility = View.GONE
                            // The playable branch writes the new id into the shared bean's
                            // classroomID. Later uploads and situation queries then target the new
                            // classroom, and the Q&A, note and appraise tabs are reloaded for it.
                            mStudyTypeBean?.classroomID = otherClassroomId
                            mViewModel.getClassRoomDetail(mStudyTypeBean?.classroomID)
                            //刷新问答，笔记
                            isNeedOtherAct = false

                            qaFragment.loadQa(otherClassroomId)
                            noteFragment.loadNote(otherClassroomId)
                            appraiseFragment.loadAppraise(otherClassroomId)
                        }
                    }
                }
            }
            // A failed upload drops the saving dialog and still closes the screen if the user
            // chose to leave.
            if (it.showError != null) {
                if (isComplete) {
                    dismissProgressDialog()
                    isComplete = false
                }
                if (isBack) {
                    finish()
                }
            }
            if (it.errorCode == 40001) {//登录失效，需要退出重新登录
                LogoutUtils.logOut()
            }
            if (it.errorCode == 40008) {
                LiveEventBus.get("handler_999", Boolean::class.java).post(true)
            }
        }

        mViewModel.mSituationStatus.observe(this) {
            if (it.showLoading) {
                showProgressDialog("正在加载")
            } else {
                dismissProgressDialog()
            }
            it.showSuccess?.let { bean ->
                if (!(videoUrl.isNullOrEmpty() && audioUrl.isNullOrEmpty())) {
                    if (bean.studyDuration.isNullOrEmpty()) {
                        initPlay(0L)
                    } else if (NumRegexUtils.isNumber(bean.studyDuration)) {
                        initPlay(
                            bean.studyDuration.toLong()
                        )
                    }
                    videoUrl = null
                    audioUrl = null
                }
            }
            it.showError?.let { error ->
                dismissProgressDialog()
                showToast(error)
            }
            if (it.errorCode == 40001) {//登录失效，需要退出重新登录
                LogoutUtils.logOut()
            }
            if (it.errorCode == 40008) {
                LiveEventBus.get("handler_999", Boolean::class.java).post(true)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Playback resumes unless a verification, period or limit dialog is open. With playPath 1
        // the catalogue is refreshed each time the screen returns to the front.
        if (!showVerifyFlag) { //弹窗验证时不继续播放
            player.resume()
        }

        if (playPath == 1) {
            LiveEventBus.get("refresh_catalogue", Boolean::class.java).post(true)
        }
    }

    override fun onPause() {
        super.onPause()
        player.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The stored school id is removed, then the player is released and the timer cancelled so
        // no tick runs after the activity is gone.
        removeSchoolId()
        player.release()
        mTask?.cancel()
        mTask = null
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is always consumed: either the player handles it or the leave dialog
            // opens. The activity therefore closes only through the upload path.
            if (!player.onBackPressed()) {
                val dialog = EnsureDialog()
                dialog.title("学习提示").message("您正在学习中，是否离开学习？").confirmBtn("离开") { _, _, _ ->
                    dialog.dismiss()
                    isBack = true
                    if (completeFlag) {
                        updateStudy(videoTotalTime)
                        completeFlag = false
                    } else {
                        updateStudy(player.getCurrentPosition())
                    }
                }
                dialog.showInActivity(this@CourseActivity)
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Reads the pageData entries of type "courseVidoe" or "courseAudio". The loop does not stop
     * early, so the last matching entry sets playType, the URL and both title views. Empty content
     * or an empty list leaves playType and the URLs unchanged.
     */
    private fun initClassRoom(classroomContent: String?) {
        if (!classroomContent.isNullOrEmpty()) {
            val list = GsonUtils.fromJson(
                classroomContent,
                ClassroomContentBean::class.java
            ).pageData
            if (!list.isNullOrEmpty()) {
                for (i in list.indices) {
                    if (list[i].type == "courseVidoe") {
                        playType = 1
                        videoUrl = list[i].url
                        titleView.tvCourseName.setText(list[i].name)
                        completeView.tvCourseName2.setText(list[i].name)
                    } else if (list[i].type == "courseAudio") {
                        playType = 2
                        audioUrl = list[i].url
                        titleView.tvCourseName.setText(list[i].name)
                        completeView.tvCourseName2.setText(list[i].name)
                    }
                }
            }
        }
    }

    /**
     * Sets up and starts one playback session together with its one-second timer. The
     * quality-switch path releases the player and cancels the previous task before calling this.
     */
    private fun initPlay(studyDuration: Long) {
        // A start of 0, or a start exactly equal to videoTotalTime, plays from the beginning; any
        // other value is skipped to on start. For example, a saved 125000 with a 600000 total
        // starts at 125000.
        if (studyDuration != 0L && studyDuration != videoTotalTime) {
            player.skipPositionWhenPlay(studyDuration.toInt())
        }

        // learnFlag is true when no progress is known or it is below 100, and false for 100 or
        // more. The timer captures it once per session and skips supervision points when it is
        // false.
        val learnFlag = learnProcess.isNullOrEmpty() || learnProcess!!.toDouble() < 100
        if (learningSpeed && learnFlag) {
            vodControlView.setSeekAble(false)
        } else {
            vodControlView.setSeekAble(true)
        }

        prepareView.setShowPlay(true)

        if (playType == 1) {
            player.setUrl(videoUrl)
        } else if (playType == 2) {
            player.setUrl(audioUrl)
        }

        // doInBackground does no work; everything happens in onSuccess. ThreadUtils delivers
        // onSuccess after each scheduled run, so the counters and player calls below advance once
        // per tick.
        val task = object : ThreadUtils.SimpleTask<Int>() {
            @Throws(Throwable::class)
            override fun doInBackground(): Int? {
                return 0
            }

            override fun onSuccess(result: Int?) {
                // While a verification pop-up is open, fiveCount counts ticks. At 300 the session
                // is uploaded with isBack set, which closes the screen once the upload ends.
                if (fiveFlag) {
                    fiveCount++
                    if (fiveCount >= fiveMinute) {
                        showToast("验证停留超过5分钟，请稍后再继续学习")
                        isBack = true
                        if (completeFlag) {
                            updateStudy(videoTotalTime)
                            completeFlag = false
                        } else {
                            updateStudy(player.getCurrentPosition())
                        }
                    }
                }

                // The allowed periods are checked every 15 ticks, whether or not media is playing.
                mCanLearnCount++
                if (mCanLearnCount >= 15) {
                    mCanLearnCount = 0
                    checkLearnTime()
                }

                // Progress counting and supervision advance only while playing, so time spent
                // paused under a dialog is not counted.
                if (player.isPlaying()) {
                    mTaskCount++
                    if (mTaskCount >= 10) {
                        mTaskCount = 0
                        updateStudy(player.getCurrentPosition())
                    }

                    if (!supervisionPoints.isNullOrEmpty()) {
                        if (learnFlag) {
                            // The position is cut to whole seconds and must equal a trigger
                            // exactly. With one tick per second, a trigger second passed over by a
                            // seek is not hit.
                            val position = player.getCurrentPosition() / 1000
                            var matchedTrigger = 0L
                            for (point in supervisionPoints) {
                                if (point.trigger == position) {
                                    matchedTrigger = point.trigger
                                    if (point.type == 1) {
                                        showVerifyCode()
                                    } else if (point.type == 2) {
                                        showVerifyFace()
                                    }
                                    break
                                }
                            }

                            // The fired point is removed in a separate loop, after the matching
                            // loop above has finished. If nothing matched, matchedTrigger stays 0
                            // and only a point at second 0 could be removed.
                            for (point in supervisionPoints) {
                                if (point.trigger == matchedTrigger) {
                                    supervisionPoints.remove(point)
                                    break
                                }
                            }

                        }
                    }
                }
            }
        }
        mTask = task
        // Schedules the task every second on a fixed pool of size 8, then starts the player.
        ThreadUtils.executeByFixedAtFixRate(8, task, 1, TimeUnit.SECONDS)
        player.start()
    }

    /**
     * Set from mSuperviseBean in initView; its three strings are copied into the supervision
     * fields there.
     */
    private var learningSupervision: LearningSupervisionBean? = null

    private fun initHook() {
        // Builds supervisionPoints from the duration the prepared player reports. Type "1" makes
        // code points (type 1) and "2" makes face points (type 2), and any other type adds
        // nothing. A set supervisionTime in minutes gives points at that interval; otherwise
        // classroomCheckNum spreads that many points evenly. With neither set, nothing is added.
        if (supervisionType == "1" || supervisionType == "2") {
            if (supervisionTime.isNullOrEmpty() || supervisionTime == "0") {
                if (classroomCheckNum.isNullOrEmpty() || classroomCheckNum == "0") {
                    return
                } else {
                    // The duration in seconds is split into count plus one gaps. For example, 800
                    // seconds with 3 checks gives a gap of 200 and points at 200, 400 and 600.
                    val duration = player.getDuration() / 1000
                    val time = duration / (classroomCheckNum!!.toInt() + 1)
                    for (i in 1..classroomCheckNum!!.toInt()) {
                        if (supervisionType == "1") {
                            val supervisionPoint = SupervisionPoint(1, i * time)
                            supervisionPoints.add(supervisionPoint)
                        } else if (supervisionType == "2") {
                            val supervisionPoint = SupervisionPoint(2, i * time)
                            supervisionPoints.add(supervisionPoint)
                        }
                    }
                }
            } else {
                // Minutes are converted to seconds. When the interval reaches or passes the
                // duration, one point is placed at the middle: 20 minutes (1200 s) on a 900 s item
                // gives a point at 450.
                var time = supervisionTime!!.toLong() * 60
                val duration = player.getDuration() / 1000
                if (time >= duration) {
                    time = duration / 2
                    if (supervisionType == "1") {
                        val supervisionPoint = SupervisionPoint(1, time)
                        supervisionPoints.add(supervisionPoint)
                    } else if (supervisionType == "2") {
                        val supervisionPoint = SupervisionPoint(2, time)
                        supervisionPoints.add(supervisionPoint)
                    }
                } else {
                    // Each pass sets time to the interval times i and adds a point; the loop test
                    // compares the duration with the time from the previous pass.
                    var i = 1
                    while (duration >= time) {
                        time = (supervisionTime!!.toLong() * 60) * i
                        if (supervisionType == "1") {
                            val supervisionPoint = SupervisionPoint(1, time)
                            supervisionPoints.add(supervisionPoint)
                        } else if (supervisionType == "2") {
                            val supervisionPoint = SupervisionPoint(2, time)
                            supervisionPoints.add(supervisionPoint)
                        }
                        i++
                    }
                }
            }
        }
    }

    /**
     * Sends the study time to updateClassroomStudy with finished flag 1 when completeFlag is set,
     * and 0 otherwise, stamped with the current time and mIpAddress. The result arrives in the
     * mUpdateStatus observer, which decides the next step.
     */
    private fun updateStudy(studyTime: Long) {
        if (completeFlag) {
            mViewModel.updateClassroomStudy(
                mStudyTypeBean?.classroomID,
                TimeUtils.getNowString(),
                mStudyTypeBean?.studentId,
                studyTime, mStudyTypeBean?.classId,
                mStudyTypeBean?.courseId,
                mIpAddress,
                1
            )
            // Only type "1" also reports through reportStudyProcess. That report uses the activity
            // ids, the user id, the stored school id and the same time and flag.
            if (mClassroomType == "1") {
                val studyProcessBody =
                    StudyProcessBody(
                        mStudyTypeBean?.activityContentId,
                        mStudyTypeBean?.activityId,
                        mStudyTypeBean?.classId,
                        "TEACH",
                        mStudyTypeBean?.classroomID,
                        TimeUtils.getNowString(),
                        studyTime.toString(),
                        com.ixlavia.base.getUserId(),
                        getSchoolId(),
                        "VIDEO_PROGRESS",
                        1
                    )
                mViewModel.reportStudyProcess(studyProcessBody)
            }
        } else { //上传学习进度,1为完成，反之为0
            mViewModel.updateClassroomStudy(
                mStudyTypeBean?.classroomID,
                TimeUtils.getNowString(),
                mStudyTypeBean?.studentId,
                studyTime, mStudyTypeBean?.classId,
                mStudyTypeBean?.courseId,
                mIpAddress,
                0
            )
            if (mClassroomType == "1") {
                val studyProcessBody =
                    StudyProcessBody(
                        mStudyTypeBean?.activityContentId,
                        mStudyTypeBean?.activityId,
                        mStudyTypeBean?.classId,
                        "TEACH",
                        mStudyTypeBean?.classroomID,
                        TimeUtils.getNowString(),
                        studyTime.toString(),
                        com.ixlavia.base.getUserId(),
                        getSchoolId(),
                        "VIDEO_PROGRESS",
                        0
                    )
                mViewModel.reportStudyProcess(studyProcessBody)
            }
        }
    }

    private fun unableLearn(learnTimes: StringBuilder) {
        // Pauses playback and shows a non-cancelable dialog listing the allowed periods;
        // showVerifyFlag stops onResume from restarting playback. Confirming uploads the session
        // with isBack set, so the screen closes once the upload ends or fails.
        showVerifyFlag = true
        if (player.isFullScreen()) {
            player.stopFullScreen()
        }
        player.pause()
        val dialog = NotificationDialog()
        dialog.cancelable(false).cancelableOnTouchOutside(false).title("提示").message(
            "当前时间不开放学习，允许学习时间段为：" + learnTimes
        ).confirmBtn("好的") { _, _, _ ->
            dialog.dismiss()
            isBack = true
            if (completeFlag) {
                updateStudy(videoTotalTime)
                completeFlag = false
            } else {
                updateStudy(player.getCurrentPosition())
            }
        }
        dialog.showInActivity(this@CourseActivity)
    }

    private fun exceedingDuration() {
        // Works the same way as unableLearn, but the message shows the daily limit in hours from
        // mSuperviseBean. It is reached when the remaining duration comes back as zero or less.
        showVerifyFlag = true
        if (player.isFullScreen()) {
            player.stopFullScreen()
        }
        player.pause()
        val dialog = NotificationDialog()
        dialog.cancelable(false).cancelableOnTouchOutside(false).title("提示").message(
            "你已超出今天学习时长(" + mSuperviseBean?.learningTimeLimit + "小时)，明天再来学习吧~"
        ).confirmBtn("好的") { _, _, _ ->
            dialog.dismiss()
            isBack = true
            if (completeFlag) {
                updateStudy(videoTotalTime)
                completeFlag = false
            } else {
                updateStudy(player.getCurrentPosition())
            }
        }
        dialog.showInActivity(this@CourseActivity)
    }

    private fun showVerifyCode() {
        // Opens the code dialog anchored at tabLayout after leaving full screen and forcing
        // portrait. Back and outside touches cannot dismiss it, so only a close or error event
        // removes it. Resetting fiveCount restarts the five-minute timeout.
        showVerifyFlag = true
        fiveFlag = true
        fiveCount = 0
        if (player.isFullScreen()) {
            player.stopFullScreen()
        }
        if (ScreenUtils.isLandscape()) {
            ScreenUtils.setPortrait(this@CourseActivity)
        }
        player.pause() //暂停播放
        mCodePopup = XPopup.Builder(this@CourseActivity)
            .hasShadowBg(false)
            .dismissOnBackPressed(false) //点击物理返回键销毁对话框
            .dismissOnTouchOutside(false) //是否在点击对话框外面时取消对话框
            .moveUpToKeyboard(true)  //点击输入框自动布局到键盘上面
            .isDestroyOnDismiss(true) //弹窗消失后销毁弹窗
            .isViewMode(true)
            .atView(tabLayout)
            .asCustom(VerifyCodeDialog(this)).show()
    }

    private fun showVerifyFace() {
        showVerifyFlag = true
        fiveFlag = true
        fiveCount = 0
        if (player.isFullScreen()) {
            player.stopFullScreen()
        }
        if (ScreenUtils.isLandscape()) {
            ScreenUtils.setPortrait(this@CourseActivity)
        }
        player.pause() //暂停播放
        // The face request carries the face_id string resource and the student, user, class,
        // classroom and course ids. It also carries the course name saved from the plan response
        // and the user name.
        val faceIdBody =
            FaceIdBody(
                getString(R.string.face_id),
                mStudyTypeBean?.studentId,
                com.ixlavia.base.getUserId(),
                mStudyTypeBean?.classId,
                mStudyTypeBean?.classroomID,
                mStudyTypeBean?.courseId,
                null,
                getCourseName(),
                getUserName()
            )
        mFacePopup = XPopup.Builder(this@CourseActivity)
            .hasShadowBg(false)
            .dismissOnBackPressed(false) //点击物理返回键销毁对话框
            .dismissOnTouchOutside(false) //是否在点击对话框外面时取消对话框
            .moveUpToKeyboard(false)  //点击输入框自动布局到键盘上面
            .isDestroyOnDismiss(true) //弹窗消失后销毁弹窗
            .isViewMode(true)
            .atView(tabLayout)
            .asCustom(VerifyFaceDialog(this, faceIdBody)).show()
    }

    private fun checkLearnTime() {
        // Does nothing without supervision data or periods. Otherwise the current "HH:mm" time is
        // compared as text with each period's start and end, both ends inclusive. This ordering
        // holds when periods use the same zero-padded form: 21:30 within 08:00 to 22:00 allows
        // study, and 22:15 with no matching period opens unableLearn.
        if (mSuperviseBean != null) {
            val list = mSuperviseBean!!.learningPeriod
            if (!list.isNullOrEmpty()) {
                val format = SimpleDateFormat("HH:mm", Locale.CHINESE)
                val time = TimeUtils.getNowString(format)
                var flag = false //设置学习标志，默认false,不能学习
                for (learningPeriodBean in list) {
                    if (!learningPeriodBean.start.isNullOrEmpty()
                        && !learningPeriodBean.end.isNullOrEmpty()
                        && time.compareTo(learningPeriodBean.start) >= 0
                        && time.compareTo(learningPeriodBean.end) <= 0
                    ) {
                        flag = true
                    }
                }
                if (!flag) {
                    // Builds the period text as "start ~ end" entries joined by ", ", for example
                    // "08:00 ~ 12:00, 14:00 ~ 22:00".
                    val learnTimes = StringBuilder()
                    for (i in list.indices) {
                        if (i == list.size - 1) {
                            learnTimes.append(list[i].start + " ~ " + list[i].end)
                        } else {
                            learnTimes.append(list[i].start + " ~ " + list[i].end + ", ")
                        }
                    }
                    unableLearn(learnTimes)
                }
            }
        }
    }

}
