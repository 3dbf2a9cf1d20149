/*
 * Shows a course's study statistics in a header and four tabbed pages in a ViewPager. initData
 * reads the launch extras. When the activity is launched through the router, it also copies
 * identity fields into static TimeTableConstants fields, which are shared with the rest of the
 * module. onResume asks the presenter for the course status each time the screen comes to the
 * front. The result arrives in addCourseStudyStatus, which fills the header and logs a statistics
 * record. On the first result only, it builds the fragments and picks the starting tab. The tab
 * can then change by click, by swipe or by a "CourseIndexTabChange" event, and tabChangeStyle
 * keeps the highlight in step with the page. onDestroy clears the shared static fields only for
 * router launches.
 */
package com.ixlavia.timetable.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.binaryfork.spanny.Spanny;
import com.blankj.utilcode.util.ScreenUtils;
import com.ixlavia.commonres.CustomHorizontalScrollView;
import com.ixlavia.commonres.statistics.StatisticsTool;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.timetable.R;
import com.ixlavia.timetable.R2;
import com.ixlavia.timetable.app.TimeTableConstants;
import com.ixlavia.timetable.app.TimeTableCourseManager;
import com.ixlavia.timetable.di.component.DaggerCourseHomePageComponent;
import com.ixlavia.timetable.mvp.contract.CourseHomePageContract;
import com.ixlavia.timetable.mvp.model.bean.CourseStudyStatisBean;
import com.ixlavia.timetable.mvp.presenter.CourseHomePagePresenter;
import com.ixlavia.timetable.mvp.ui.event.CourseIndexTabChangeEvent;
import com.ixlavia.timetable.mvp.ui.fragment.CourseCatalogueFragment;
import com.ixlavia.timetable.mvp.ui.fragment.CourseHomeworkFragment;
import com.ixlavia.timetable.mvp.ui.fragment.CourseIntroductionFragment;
import com.ixlavia.timetable.widget.ReqDialog;
import com.jess.arms.base.AdapterViewPager;
import com.jess.arms.di.component.AppComponent;
import com.wuhenzhizao.titlebar.statusbar.StatusBarUtils;

import ezy.ui.layout.LoadingLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.simple.eventbus.Subscriber;

/**
 * ARouter opens this activity by this path. A router launch may carry the "isRouter" flag and the
 * identity extras that initData reads.
 */
@Route(path = "/time/CourseHomePageActivity")
public class CourseHomePageActivity extends BaseActivity<CourseHomePagePresenter> implements CourseHomePageContract.View {
    /**
     * Every value, including the tab position, is stored in the Bundle as a String.
     */
    public static final String EXTRA_COURSEID = "Extra_CourseId";
    public static final String EXTRA_CLASSID = "Extra_ClassId";
    public static final String EXTRA_POSITION = "Extra_Position";
    public static final String EXTRA_GRADEID = "Extra_GradeId";

    /**
     * Stays true until the first addCourseStudyStatus call. It keeps later refreshes from onResume
     * from adding another four fragments to mFragments.
     */
    private boolean firstFlag = true;
    /**
     * When true, this activity writes the static identity fields in initData and sets them back to
     * null in onDestroy.
     */
    private boolean isRouter;


    /**
     * @param context
     * @param courseId   课程id
     * @param classId    班级id
     * @param SkipToView 跳转到view，进入课程是默认显示课程介绍界面，0:课程第一栏，1：课程目录，2：课程作业
     * @param gradeId    年级id
     */
    public static void startActivity(Context context, String courseId, String classId, String SkipToView, String gradeId) {
        // A SkipToView of "1" opens the catalogue tab and "2" opens the homework tab; any other
        // value keeps the first tab. This launch never sets "isRouter", so the static identity
        // fields are left alone.
        Intent intent = new Intent(context, CourseHomePageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_COURSEID, courseId);
        bundle.putString(EXTRA_CLASSID, classId);
        bundle.putString(EXTRA_POSITION, SkipToView);
        bundle.putString(EXTRA_GRADEID, gradeId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @BindView(R2.id.back)
    ImageView mBack;
    @BindView(R2.id.customer_service)
    LinearLayout mCustomerService;
    @BindView(R2.id.layoutVideoLearn)
    LinearLayout mLayoutVideoLearn;
    @BindView(R2.id.imgLeft)
    ImageView mImgLeft;
    @BindView(R2.id.horizontalScrollView)
    CustomHorizontalScrollView mHorizontalScrollView;
    @BindView(R2.id.imgRight)
    ImageView mImgRight;
    @BindView(R2.id.layoutRegularGrade)
    LinearLayout mLayoutRegularGrade;
    @BindView(R2.id.layoutTestScores)
    LinearLayout mLayoutTestScores;
    @BindView(R2.id.layoutTotalScore)
    LinearLayout mLayoutTotalScore;
    @BindView(R2.id.layoutMenuIntroduction)
    LinearLayout mLayoutMenuIntroduction;
    @BindView(R2.id.layoutMenuHomework)
    LinearLayout mLayoutMenuHomework;
    @BindView(R2.id.layoutMenuCatalogue)
    LinearLayout mLayoutMenuCatalogue;
    @BindView(R2.id.layoutTask)
    LinearLayout mLayoutTask;
    @BindView(R2.id.layoutSchoolRecord)
    LinearLayout mLayoutSchoolRecord;
    @BindView(R2.id.layoutLive)
    LinearLayout mLayoutLive;
    @BindView(R2.id.layoutMenuMore)
    LinearLayout layoutMenuMore;
    @BindView(R2.id.layoutTab)
    LinearLayout mLayoutTab;
    @BindView(R2.id.txtMenuIntroduction)
    TextView mTxtMenuIntroduction;
    @BindView(R2.id.txtMenuHomework)
    TextView mTxtMenuHomework;
    @BindView(R2.id.txtMenuCatalogue)
    TextView mTxtMenuCatalogue;
    @BindView(R2.id.txtMenuMore)
    TextView txtMenuMore;
    @BindView(R2.id.viewPager)
    ViewPager mViewPager;
    @BindView(R2.id.layoutCenter)
    LinearLayout mLayoutCenter;
    @BindView(R2.id.loading)
    LoadingLayout mLoading;
    @BindView(R2.id.title_bar)
    RelativeLayout mTitleBar;
    @BindView(R2.id.title)
    TextView mTitle;
    @BindView(R2.id.regularGrade)
    TextView mRegularGrade;
    @BindView(R2.id.regularGrade_hint)
    TextView mRegularGradeHint;
    @BindView(R2.id.testScores)
    TextView mTestScores;
    @BindView(R2.id.testScores_hint)
    TextView mTestScoresHint;
    @BindView(R2.id.totalScore)
    TextView mTotalScore;
    @BindView(R2.id.totalScore_hint)
    TextView mTotalScoreHint;
    @BindView(R2.id.live)
    TextView mLive;
    @BindView(R2.id.task)
    TextView mTask;
    @BindView(R2.id.schoolRecord)
    TextView mSchoolRecord;
    @BindView(R2.id.videoLearn)
    TextView mVideoLearn;
    @BindView(R2.id.imgFindTeacher)
    ImageView mImgFindTeacher;
    @BindView(R2.id.txtFindTeacher)
    TextView mTxtFindTeacher;
    @BindView(R2.id.layout_header)
    LinearLayout mLayoutHeader;

    private String courseId;
    private String classId;
    /**
     * Holds the tab position as text, defaulting to "0"; addCourseStudyStatus compares it with "1"
     * and "2".
     */
    private String skipToPosition;
    private String gradeId;

    @Override
    public boolean useFragment() {
        return true;
    }

    /**
     * The order is fixed: 0 introduction, 1 catalogue, 2 homework, 3 study tool. It must match
     * mTabs and the page indices used by clicks, events and skipToPosition.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * Turns on event bus use for this activity, so updateWithTag can receive tab change events.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view and injects mPresenter.
        DaggerCourseHomePageComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.time_activity_course_home_page;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Runs before the extras are read; it only needs the bound views.
        initStatusBarFill();

        if (getIntent().getExtras() != null) {
            courseId = getIntent().getExtras().getString(EXTRA_COURSEID, "");
            classId = getIntent().getExtras().getString(EXTRA_CLASSID, "");
            skipToPosition = getIntent().getExtras().getString(EXTRA_POSITION, "0");
            gradeId = getIntent().getExtras().getString(EXTRA_GRADEID, "");

            isRouter = getIntent().getExtras().getBoolean("isRouter", false);
            if (isRouter) {
                // These static values are read later by the presenter request, the statistics call
                // and the bundle built in initFragments.
                TimeTableConstants.StudentId = getIntent().getExtras().getString("StudentId");
                TimeTableConstants.IdCard = getIntent().getExtras().getString("IdCard");
                TimeTableConstants.Name = getIntent().getExtras().getString("Name");
                TimeTableConstants.Phone = getIntent().getExtras().getString("Phone");
                TimeTableConstants.StudentNo = getIntent().getExtras().getString("StudentNo");
                TimeTableConstants.APP_ID = getIntent().getExtras().getString("APP_ID");
                TimeTableConstants.APP_CODE = getIntent().getExtras().getString("APP_CODE");
                TimeTableConstants.SCHOOL_CODE = getIntent().getExtras().getString("SCHOOL_CODE");
            }

        }


        mLoading.setErrorText(getResources().getString(R.string.api_error));
        mLoading.setRetryText(getResources().getString(R.string.error_text));
        // Retry sends the same request as onResume, with the current static StudentId and
        // courseId.
        mLoading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPresenter != null) {
                    mPresenter.getCourseStudyStatus(TimeTableConstants.StudentId, courseId);
                }
            }
        });

        // The array order matches the page indices, so mTabs[i] is the tab for page i. The
        // catalogue tab sits at 1 and homework at 2.
        mTabs = new TextView[]{mTxtMenuIntroduction, mTxtMenuCatalogue, mTxtMenuHomework, txtMenuMore};
        mTitle.setVisibility(View.VISIBLE);
        mCustomerService.setVisibility(View.VISIBLE);


        // Shows only the arrow that points toward hidden tabs. The arrow clicks in onViewClicked
        // switch the same two arrows.
        mHorizontalScrollView.setOnScrollStopLister(new CustomHorizontalScrollView.OnScrollStopLister() {
            @Override
            public void onScrollToLeftEdge() {//滚动到最左侧
                mImgRight.setVisibility(View.VISIBLE);
                mImgLeft.setVisibility(View.GONE);
            }

            @Override
            public void onScrollToRightEdge() {//滚动到最右面
                mImgRight.setVisibility(View.GONE);
                mImgLeft.setVisibility(View.VISIBLE);
            }
        });

    }


    @Override
    public void showMessage(String message) {
        disPlayGeneralMsg(message);
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.getCourseStudyStatus(TimeTableConstants.StudentId, courseId);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A normal launch never wrote these static fields, so only a router launch clears them and
        // the course manager.
        if (isRouter) {
            TimeTableCourseManager.getInstance().clear();
            TimeTableConstants.StudentId = null;
            TimeTableConstants.IdCard = null;
            TimeTableConstants.Name = null;
            TimeTableConstants.Phone = null;
            TimeTableConstants.StudentNo = null;
            TimeTableConstants.APP_ID = null;
            TimeTableConstants.APP_CODE = null;
            TimeTableConstants.SCHOOL_CODE = null;
        }
    }

    @Override
    public void addCourseStudyStatus(CourseStudyStatisBean statisBean) {

        // A null or empty course name becomes "" so the title is never set from a missing value.
        mTitle.setText(TextUtils.isEmpty(statisBean.getCourseName()) ? "" : statisBean.getCourseName());


        // A score is replaced with "--" when empty, then passed through dataConversion. The number
        // is drawn at twice the normal size and followed by the unit 分. For example, "85" shows as
        // a large "85.0" then 分.
        String regularGrade = TextUtils.isEmpty(statisBean.getStudyScore()) ? "--" : statisBean.getStudyScore();

        Spanny spanny1 = new Spanny(dataConversion(regularGrade), new RelativeSizeSpan(2f)).
                append("分");
        mRegularGrade.setText(spanny1);

        String testScores = TextUtils.isEmpty(statisBean.getExamScore()) ? "--" : statisBean.getExamScore();
        Spanny spanny2 = new Spanny(dataConversion(testScores), new RelativeSizeSpan(2f)).
                append("分");
        mTestScores.setText(spanny2);

        String totalScore = TextUtils.isEmpty(statisBean.getTotalScore()) ? "--" : statisBean.getTotalScore();
        Spanny spanny3 = new Spanny(dataConversion(totalScore), new RelativeSizeSpan(2f)).
                append("分");
        mTotalScore.setText(spanny3);

        // Counts default to "0" and skip dataConversion, so they are shown exactly as received,
        // with their unit appended.
        String schoolReord = TextUtils.isEmpty(statisBean.getStudyBehavior()) ? "0" : statisBean.getStudyBehavior();
        Spanny spanny4 = new Spanny(schoolReord, new RelativeSizeSpan(2f)).
                append("次");
        mSchoolRecord.setText(spanny4);

        String videoLearn = TextUtils.isEmpty(statisBean.getStudyVideoNum()) ? "0" : statisBean.getStudyVideoNum();
        Spanny spanny5 = new Spanny(videoLearn, new RelativeSizeSpan(2f)).
                append("个");
        mVideoLearn.setText(spanny5);


        String live = TextUtils.isEmpty(statisBean.getOnlineAchieve()) ? "0" : statisBean.getOnlineAchieve();
        Spanny spanny6 = new Spanny(live, new RelativeSizeSpan(2f)).
                append("次");
        mLive.setText(spanny6);

        String task = TextUtils.isEmpty(statisBean.getHomeworkAchieve()) ? "0" : statisBean.getHomeworkAchieve();
        Spanny spanny7 = new Spanny(task, new RelativeSizeSpan(2f)).
                append("个");
        mTask.setText(spanny7);

        // Calls StatisticsTool.addData on every result, including each refresh triggered by
        // onResume.
        new StatisticsTool().addData(CourseHomePageActivity.this, TimeTableConstants.Name, courseId,
                "课程首页", TextUtils.isEmpty(statisBean.getCourseName()) ? "" : statisBean.getCourseName(),
                "C001", TextUtils.isEmpty(statisBean.getRecId()) ? "" : statisBean.getRecId());

        if (firstFlag) {
            // Needs the term course id and choose id from this first result; that is why the pages
            // are created here and not in initData.
            initFragments(statisBean.getTermcourseId(), statisBean.getCourseName(), statisBean.getChooseId());

            // A nonzero study behaviour count opens the catalogue. skipToPosition is applied after
            // this, so it can override it. With count "5" and skip "2", the screen ends on
            // homework. With count "0" and skip "0", it stays on the introduction page set in
            // initFragments.
            if (!schoolReord.equals("0")) {
                tabChangeStyle(mTxtMenuCatalogue);
                if (mViewPager != null) {
                    mViewPager.setCurrentItem(1);
                }
            }

            if (skipToPosition.equals("1")) {
                tabChangeStyle(mTxtMenuCatalogue);
                if (mViewPager != null) {
                    mViewPager.setCurrentItem(1);
                }
            } else if (skipToPosition.equals("2")) {
                tabChangeStyle(mTxtMenuHomework);
                if (mViewPager != null) {
                    mViewPager.setCurrentItem(2);
                }
            }

            firstFlag = false;
        }

        // Swaps the loading layout to content only after every header field has been filled.
        mLoading.showContent();
    }

    @Override
    public void showError() {
        mLoading.showError();
    }

    @OnClick({R2.id.layoutMenuIntroduction, R2.id.layoutMenuHomework, R2.id.layoutMenuCatalogue,
            R2.id.back, R2.id.customer_service, R2.id.layoutRegularGrade, R2.id.layoutTestScores,
            R2.id.layoutTotalScore, R2.id.imgRight, R2.id.imgLeft, R2.id.layoutTask, R2.id.layoutSchoolRecord,
            R2.id.layoutVideoLearn, R2.id.layoutLive, R2.id.layoutMenuMore})
    public void onViewClicked(View view) {
        // Annotation ids come from R2, while the runtime comparisons use R. Each tab branch sets
        // the highlight and the page index that belongs to it in mTabs.
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.layoutMenuCatalogue) {
            tabChangeStyle(mTxtMenuCatalogue);
            if (mViewPager != null) {
                mViewPager.setCurrentItem(1);
            }
        } else if (view.getId() == R.id.layoutMenuMore) {
            tabChangeStyle(txtMenuMore);
            if (mViewPager != null) {
                mViewPager.setCurrentItem(3);
            }
        } else if (view.getId() == R.id.layoutMenuHomework) {
            tabChangeStyle(mTxtMenuHomework);
            if (mViewPager != null) {
                mViewPager.setCurrentItem(2);
            }
        } else if (view.getId() == R.id.layoutMenuIntroduction) {
            tabChangeStyle(mTxtMenuIntroduction);
            if (mViewPager != null) {
                mViewPager.setCurrentItem(0);
            }
        } else if (view.getId() == R.id.customer_service) {
            // Opens FindTeacherActivity for the current course.
            FindTeacherActivity.startActivity(CourseHomePageActivity.this,courseId);
        } else if (view.getId() == R.id.layoutRegularGrade) {
            // Each info block opens a ReqDialog with an explanation, a title and a confirm label.
            new ReqDialog(this, "平时学习成绩100%来自形考任务获得分数，并占期末综合考核分数一定比例，完成形考任务就能获得平时成绩分数！", "平时成绩", "我知道了").show();
        } else if (view.getId() == R.id.layoutTestScores) {
            new ReqDialog(this, "期末考试成绩是参加期末考试所获得成绩！", "期末考试成绩", "我知道了").show();
        } else if (view.getId() == R.id.layoutTotalScore) {
            new ReqDialog(this, "由平时成绩和期末考试成绩按照形考比例构成，例如平时成绩占30％，则末期考试成绩占70％，则课程总成绩=平时成绩（30％）+期末考试成绩（70％）", "课程总成绩", "我知道了").show();
        } else if (view.getId() == R.id.imgRight) {//向右
            // Scrolls all the way over and switches the arrows, just as the scroll listener does
            // when an edge is reached.
            mHorizontalScrollView.fullScroll(View.FOCUS_RIGHT);
            mImgRight.setVisibility(View.GONE);
            mImgLeft.setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.imgLeft) {//向左
            mHorizontalScrollView.fullScroll(View.FOCUS_LEFT);
            mImgRight.setVisibility(View.VISIBLE);
            mImgLeft.setVisibility(View.GONE);
        } else if (view.getId() == R.id.layoutTask) {
            new ReqDialog(this, "形考任务包含形考作业/综合测试、实时教学活动、学习行为表现，完成形考任务即可获得平时学习成绩分数！", "完成形考任务", "我知道了").show();
        } else if (view.getId() == R.id.layoutSchoolRecord) {
            new ReqDialog(this, "学习行为次数是学习过程中产生的学习行为点击次数，如点击学习课程、形考任务等，可作为形考任务的学习行为表现考核依据！", "学习次数", "我知道了").show();
        } else if (view.getId() == R.id.layoutVideoLearn) {
            new ReqDialog(this, "视频学习个数是课程学习中完成视频学习活动个数，需完成20个视频学习才能进行形考任务学习！", "视频学习", "我知道了").show();
        } else if (view.getId() == R.id.layoutLive) {
            new ReqDialog(this, "观看直播或观看录播都可以计算成绩，每门课程至少一次：观看直播：观看1小时以上，观看录播：观看1小时以上，看录播过程中，至少发表一条评论。", "参与直播", "我知道了").show();
        }
    }


    /**
     * Assigned in initData. tabChangeStyle and the page listener both index into it, so neither
     * can run before initData.
     */
    private TextView[] mTabs;


    /**
     * Returns "--" for exactly "0" and returns "--" unchanged. Anything else is parsed and printed
     * with one decimal: "92.46" becomes "92.5", but "0.0" stays "0.0" because only the exact
     * string "0" is matched. A non-numeric value such as "A" throws inside the try and is returned
     * as given.
     */
    private String dataConversion(String val) {
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        try {
            if (val.equals("0")) {
                return "--";
            } else if (!val.equals("--")) {
                return decimalFormat.format(Double.parseDouble(val));
            } else {
                return val;
            }
        } catch (Exception e) {
            return val;
        }
    }


    private void initStatusBarFill() {
        // The header and title bar are each pushed down by the status bar height. The casts
        // require their parents to be a FrameLayout and a RelativeLayout.
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);

        FrameLayout.LayoutParams headerLayoutParams = (FrameLayout.LayoutParams) mLayoutHeader.getLayoutParams();
        headerLayoutParams.topMargin = statusBarHeight;
        mLayoutHeader.setLayoutParams(headerLayoutParams);

        RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) mTitleBar.getLayoutParams();
        titleParams.topMargin = statusBarHeight;
        mTitleBar.setLayoutParams(titleParams);

        // The arrow's width plus its margins is taken off the screen width. The rest is split into
        // 3 score cells and 4 count cells. With a 1080 screen and a 40+10+10 arrow, that gives
        // 1020/3 = 340 and 1020/4 = 255.
        LinearLayout.LayoutParams imgLeftParams = (LinearLayout.LayoutParams) mImgRight.getLayoutParams();
        int width = imgLeftParams.width + imgLeftParams.leftMargin + imgLeftParams.rightMargin;

        int itemWidth = (ScreenUtils.getScreenWidth() - width) / 3;
        int itemWidth2 = (ScreenUtils.getScreenWidth() - width) / 4;

        LinearLayout.LayoutParams layoutRegularGradeParams = (LinearLayout.LayoutParams) mLayoutRegularGrade.getLayoutParams();
        layoutRegularGradeParams.width = itemWidth;
        mLayoutRegularGrade.setLayoutParams(layoutRegularGradeParams);
        // One LayoutParams object is shared by all three score cells, so they all get the same
        // width. Changing it for one cell changes all three.
        mLayoutTestScores.setLayoutParams(layoutRegularGradeParams);
        mLayoutTotalScore.setLayoutParams(layoutRegularGradeParams);


        LinearLayout.LayoutParams layoutTaskParams = (LinearLayout.LayoutParams) mLayoutTask.getLayoutParams();
        layoutTaskParams.width = itemWidth2;
        mLayoutTask.setLayoutParams(layoutTaskParams);

        // The four count cells share one LayoutParams object in the same way.
        mLayoutSchoolRecord.setLayoutParams(layoutTaskParams);
        mLayoutVideoLearn.setLayoutParams(layoutTaskParams);
        mLayoutLive.setLayoutParams(layoutTaskParams);

    }

    /**
     * Creates the four pages in the order mTabs expects. The fourth page comes from ARouter by
     * path, not from a class in this module.
     */
    private void initFragments(String termcourseId, String CourseName, String chooseId) {

        CourseIntroductionFragment introductionFragment = CourseIntroductionFragment.newInstance(courseId);
        CourseCatalogueFragment catalogueFragment = CourseCatalogueFragment.newInstance(courseId);
        CourseHomeworkFragment homeworkFragment = CourseHomeworkFragment.newInstance(
                courseId, termcourseId, classId, gradeId);

        Fragment studyToolFragment;

        // The key names do not follow the constant names: TYPE_ID carries APP_ID and APP_ID
        // carries APP_CODE. The study tool page reads these keys.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isRouter", true);
        bundle.putString("COURSE_ID", courseId);
        bundle.putString("USER_ID", TimeTableConstants.StudentId);
        bundle.putString("TYPE_ID", TimeTableConstants.APP_ID);
        bundle.putString("APP_ID", TimeTableConstants.APP_CODE);
        bundle.putString("CLASS_ID", classId);
        bundle.putString("TERMCOURSE_ID", termcourseId);
        bundle.putString("USER_NAME", TimeTableConstants.Name);
        bundle.putString("COURSE_NAME", CourseName);
        bundle.putString("CHOOSE_ID", chooseId);
        // ARouter's navigation result is cast to Fragment, so whatever is registered at
        // "/study/StudyTool" must be a Fragment.
        studyToolFragment = (Fragment) ARouter.getInstance().build("/study/StudyTool").with(bundle).navigation();


        mFragments.add(introductionFragment);
        mFragments.add(catalogueFragment);
        mFragments.add(homeworkFragment);
        mFragments.add(studyToolFragment);

        // Builds the adapter over mFragments, so adding to mFragments after this call would change
        // what the pager shows.
        mViewPager.setAdapter(new AdapterViewPager(getSupportFragmentManager(), mFragments));
        mViewPager.setCurrentItem(0);
        // A limit of 4 is more than the three neighbours any of the four pages can have, so every
        // page stays alive once created.
        mViewPager.setOffscreenPageLimit(4);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int postion) {
                // The check keeps the index inside the four-entry mTabs. A swipe therefore updates
                // the highlight the same way a tab click does.
                if (postion < 4) {
                    tabChangeStyle(mTabs[postion]);
                    mViewPager.setCurrentItem(postion);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 为点中项更换背景
     *
     * @param currentView
     */
    private void tabChangeStyle(TextView currentView) {
        // Compares by reference: the matching tab gets the checked background and every other tab
        // loses its background. A view that is not in mTabs clears all of them.
        for (int i = 0; i < mTabs.length; i++) {
            if (mTabs[i] == currentView) {
                mTabs[i].setBackgroundResource(R.drawable.time_bg_course_column_check);
            } else {
                mTabs[i].setBackground(null);
            }
        }
    }

    //界面切换
    @Subscriber(tag = "CourseIndexTabChange")
    private void updateWithTag(CourseIndexTabChangeEvent event) {
        // Positions 0 to 3 choose the same tab and page pairs as the click handlers; any other
        // position, or a null event, changes nothing. The tag must match the tag used when the
        // event is posted.
        if (event != null) {
            if (event.getPosition() == 0) {
                tabChangeStyle(mTxtMenuIntroduction);
                mViewPager.setCurrentItem(0);
            } else if (event.getPosition() == 1) {
                tabChangeStyle(mTxtMenuCatalogue);
                mViewPager.setCurrentItem(1);
            } else if (event.getPosition() == 2) {
                tabChangeStyle(mTxtMenuHomework);
                mViewPager.setCurrentItem(2);
            } else if (event.getPosition() == 3) {
                tabChangeStyle(txtMenuMore);
                mViewPager.setCurrentItem(3);
            }
        }
    }
}
