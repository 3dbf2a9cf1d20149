/*
 * Shows a student's course timetable for one selected day. A Miui10Calendar starts in week view,
 * and each date change stores the day in mLocalDate and sends two presenter requests: one keyed by
 * year and month for live lessons, and one keyed by the full day for course data. Results arrive
 * through the contract's view callbacks: getLiveDone hands live-lesson days to TodayPainter,
 * getSpecialtyDone fills the title bar, and addKbList or one of three empty states fills the
 * RecyclerView. Tapping a row opens a teacher page, or through toStudy a live room, a
 * study-platform activity or the course home page. The study service fetched in toStudy is logged
 * out again when a StudyDone event arrives.
 */
package com.ixlavia.timetable.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.commonres.event.StudyDoneEvent;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.commonservice.app.service.UserImService;
import com.ixlavia.commonservice.study.service.StudyGoBody;
import com.ixlavia.commonservice.study.service.StudyService;
import com.ixlavia.timetable.R;
import com.ixlavia.timetable.R2;
import com.ixlavia.timetable.app.TimeTableConstants;
import com.ixlavia.timetable.di.component.DaggerCourseCalendarComponent;
import com.ixlavia.timetable.mvp.contract.CourseCalendarContract;
import com.ixlavia.timetable.mvp.model.bean.LiveBean;
import com.ixlavia.timetable.mvp.model.bean.LiveGsonBean;
import com.ixlavia.timetable.mvp.model.bean.SpecialtyStudyBean;
import com.ixlavia.timetable.mvp.model.bean.StudyIndexCourseBean;
import com.ixlavia.timetable.mvp.presenter.CourseCalendarPresenter;
import com.ixlavia.timetable.mvp.ui.adapter.StudyIndexKbAdapter;
import com.ixlavia.timetable.mvp.ui.adapter.TodayPainter;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.necer.calendar.BaseCalendar;
import com.necer.calendar.Miui10Calendar;
import com.necer.enumeration.SelectedModel;
import com.necer.listener.OnCalendarChangedListener;
import com.wuhenzhizao.titlebar.statusbar.StatusBarUtils;

import ezy.ui.layout.LoadingLayout;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.joda.time.LocalDate;
import org.simple.eventbus.Subscriber;

/**
 * 课程日历
 */
public class CourseCalendarActivity extends BaseActivity<CourseCalendarPresenter> implements CourseCalendarContract.View {
    @BindView(R2.id.back)
    ImageView back;
    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.imgFindTeacher)
    ImageView imgFindTeacher;
    @BindView(R2.id.txtFindTeacher)
    TextView txtFindTeacher;
    @BindView(R2.id.customer_service)
    LinearLayout customerService;
    @BindView(R2.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R2.id.schoolTime)
    TextView schoolTime;
    @BindView(R2.id.calendarLeft)
    ImageView calendarLeft;
    @BindView(R2.id.activeDate)
    TextView activeDate;
    @BindView(R2.id.calendarRight)
    ImageView calendarRight;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.loading)
    LoadingLayout loading;
    @BindView(R2.id.monthCalendar)
    Miui10Calendar monthCalendar;
    @BindView(R2.id.monthLayout)
    LinearLayout monthLayout;


    /**
     * Calendar painter set in initData; getLiveDone feeds it the days that hold a live lesson so
     * those cells can be marked.
     */
    private TodayPainter todayPainter;
    private StudyIndexKbAdapter mAdapter;
    /**
     * These two formats turn a selected day into request keys: yyyyMM gives the year plus a
     * zero-padded month (month 3 becomes 03), and yyyyMMdd adds a zero-padded day (month 3, day 5
     * gives the year followed by 0305).
     */
    private DateFormat yearMonthDf = new SimpleDateFormat("yyyyMM", Locale.CHINESE);
    private DateFormat yearMonthDayDf = new SimpleDateFormat("yyyyMMdd", Locale.CHINESE);
    /**
     * Last date reported by the calendar listener, and the only place it is assigned. It is null
     * until the first change; while null, the arrow buttons do nothing and activeDate is not
     * updated.
     */
    private LocalDate mLocalDate;
    /**
     * Fetched through ARouter on the first toStudy call and kept, so updateWithTag can log out of
     * the same instance; null until then.
     */
    private StudyService studyService;
    /**
     * Stored by getSpecialtyDone and placed in the web address opened from the term-ended empty
     * view.
     */
    private String mGradeId;

    /**
     * Builds the Dagger component from the app component and this view, then injects it; this is
     * how mPresenter is supplied. The request helpers skip their call while mPresenter is null.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerCourseCalendarComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.time_activity_course_calendar;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Runs before ImmersionBar makes the status bar transparent, so the title bar is pushed
        // down below the bar that content now draws under.
        initStatusBarFill();
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(false)   //状态栏字体为亮色
                .navigationBarDarkIcon(false) //导航栏图标为亮色
                .init();
        monthCalendar.setSelectedMode(SelectedModel.SINGLE_SELECTED);
        todayPainter = new TodayPainter(this, monthCalendar);
        monthCalendar.setCalendarPainter(todayPainter);
        // Only non-null dates are handled. Each one updates mLocalDate and fires a month-level
        // request and a day-level request.
        monthCalendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate) {
                if (localDate != null) {
                    mLocalDate = localDate;
                    // The month key goes to getSpecialtyStudy, which calls the presenter's
                    // getLiveList.
                    String yearAndMonth = yearMonthDf.format(localDate.toDate());
                    getSpecialtyStudy(yearAndMonth);
                    // The day key goes to getData, which calls the presenter's
                    // specialtyStudyStatis for that day.
                    String yearAndMonthDay = yearMonthDayDf.format(localDate.toDate());
                    getData(yearAndMonthDay);
                }
            }
        });
        // Folds the calendar to a single week. The listener is already registered, so any date
        // change raised by this switch is handled too.
        monthCalendar.toWeek();
        ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new StudyIndexKbAdapter(this, imageLoader);
        recyclerView.setAdapter(mAdapter);
        // Child clicks are routed by the clicked view's id: the header image opens the tutor's
        // page, and the whole row starts study through toStudy.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.imgHeader) {
                    // An empty or missing tutor id leaves no teacher page to open, so the tap is
                    // ignored.
                    if (!TextUtils.isEmpty(mAdapter.getData().get(position).getTutorshipTeacherId()))
                        StudyTeacherActivity.startActivityForTeacherId(CourseCalendarActivity.this, mAdapter.getData().get(position).getTutorshipTeacherId());
                } else if (view.getId() == R.id.layoutAll) {
                    toStudy(mAdapter.getItem(position));
                }
            }
        });
    }

    @Override
    public void showMessage(String message) {
        disPlayGeneralMsg(message);
    }

    @Override
    public void launchActivity(Intent intent) {
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Each field is applied only when non-empty, otherwise the earlier text stays. A null bean
     * changes nothing, and mGradeId then keeps its previous value.
     */
    @Override
    public void getSpecialtyDone(SpecialtyStudyBean specialtyStudyBean, String term) {
        if (specialtyStudyBean != null) {
            mGradeId = specialtyStudyBean.getActualGradeId();
            if (!TextUtils.isEmpty(specialtyStudyBean.getSpecialtyName())) {
                title.setText(specialtyStudyBean.getSpecialtyName());
            }
            if (!TextUtils.isEmpty(specialtyStudyBean.getGradeName())) {
                schoolTime.setText(specialtyStudyBean.getGradeName());
            }
            // actualYear is only tested for presence. The printed year comes from mLocalDate,
            // giving the term name, the selected year in brackets, a dash, then term.
            if (!TextUtils.isEmpty(specialtyStudyBean.getKkxqName()) && !TextUtils.isEmpty(specialtyStudyBean.getActualYear())) {
                if (mLocalDate != null) {
                    activeDate.setText(specialtyStudyBean.getKkxqName() + "(" + mLocalDate.getYear() + ") - " + term);
                }
            }
        }
    }

    /**
     * Each lesson's start time is cut down to its date, and the resulting map is handed to
     * todayPainter. A null bean or an empty list skips setLiveMap, so the painter keeps its
     * previous marks.
     */
    @Override
    public void getLiveDone(LiveGsonBean liveGsonBean) {
        if (liveGsonBean != null) {
            if (liveGsonBean.getLessonList() != null && liveGsonBean.getLessonList().size() != 0) {
                Map<LocalDate, String> localDateStringMap = new HashMap<>();
                for (LiveBean liveBean : liveGsonBean.getLessonList()) {
                    if (!TextUtils.isEmpty(liveBean.getOnlinetutorStart())) {
                        // Keeps the text before the first space, so a start made of a date
                        // followed by a time yields only the date part.
                        String day = liveBean.getOnlinetutorStart().split(" ")[0];
                        // Joda parses ISO text such as year-month-day and throws
                        // IllegalArgumentException on other forms. Several lessons on one day
                        // collapse into a single map entry.
                        LocalDate localDate = new LocalDate(day);
                        localDateStringMap.put(localDate, "直播");
                    }
                }
                todayPainter.setLiveMap(localDateStringMap);
            }
        }
    }

    /**
     * Shows the fetched course rows. loadMoreEnd tells the adapter there is no further page to
     * load, and the loading layout switches to content.
     */
    @Override
    public void addKbList(List<StudyIndexCourseBean> list) {
        mAdapter.setNewData(list);
        mAdapter.loadMoreEnd();
        loading.showContent();
    }

    /**
     * Clears the rows and shows the no-content empty view (type 3), which hides its action text.
     */
    @Override
    public void showKbEmpty() {
        mAdapter.setNewData(null);
        mAdapter.setEmptyView(getAdapterView(3));
        loading.showContent();
    }

    /**
     * Clears the rows and shows the not-started empty view (type 1); its action opens
     * StudyCourseActivity.
     */
    @Override
    public void semesterNotBegin() {
        mAdapter.setNewData(null);
        mAdapter.setEmptyView(getAdapterView(1));
        loading.showContent();
    }

    /**
     * Clears the rows and shows the term-ended empty view (type 2); its action opens the score web
     * page.
     */
    @Override
    public void semesterEnd() {
        mAdapter.setNewData(null);
        mAdapter.setEmptyView(getAdapterView(2));
        loading.showContent();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    /**
     * One handler serves the four bound views and chooses by view id; the two arrows step one day
     * back or forward.
     */
    @OnClick({R2.id.back, R2.id.customer_service, R2.id.calendarLeft, R2.id.calendarRight})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.customer_service) {
            ARouter.getInstance().navigation(UserImService.class).goToHeadMaster();
        } else if (view.getId() == R.id.calendarLeft) {
            // Needs a date from the calendar first; before any change, mLocalDate is null and the
            // tap is dropped.
            if (monthCalendar != null && mLocalDate != null) {
                // plusDays returns a new date, and toString gives ISO year-month-day text for
                // jumpDate. mLocalDate itself changes only when the listener reports the new day.
                monthCalendar.jumpDate(mLocalDate.plusDays(-1).toString());
            }
        } else if (view.getId() == R.id.calendarRight) {
            if (monthCalendar != null && mLocalDate != null) {
                monthCalendar.jumpDate(mLocalDate.plusDays(1).toString());
            }
        }
    }

    //初始化状态栏高度
    private void initStatusBarFill() {
        // The top margin is the status bar height plus 5dp; for example, a 63px bar with 5dp
        // converting to 15px gives 78px.
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(getApplicationContext());
        // The cast requires titleBar's parent to be a LinearLayout; any other parent throws
        // ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        layoutParams.topMargin = statusBarHeight + ArmsUtils.dip2px(getApplicationContext(), 5);
        titleBar.setLayoutParams(layoutParams);
    }

    /**
     * Sends the month key with the student id to the presenter's getLiveList; skipped while no
     * presenter is injected.
     */
    private void getSpecialtyStudy(String yearAndMonth) {
        if (mPresenter != null) {
            mPresenter.getLiveList(TimeTableConstants.StudentId, yearAndMonth);
        }
    }

    /**
     * Sends the day key with the student id to the presenter's specialtyStudyStatis; skipped while
     * no presenter is injected.
     */
    private void getData(String day) {
        if (mPresenter != null) {
            mPresenter.specialtyStudyStatis(TimeTableConstants.StudentId, day);
        }
    }

    /**
     * Opens the study screen for a row, chosen by comparing its study type string.
     */
    private void toStudy(StudyIndexCourseBean bean) {
        // Kept after the first lookup so updateWithTag can later call studyLogout on the same
        // service.
        if (studyService == null) {
            studyService = ARouter.getInstance().navigation(StudyService.class);
        }
        if (bean.getStudyType().equals("0")) {  //学习类型 0:直播 2:学习平台活动 其他:课程主页
            //直播
            Bundle bundle = new Bundle();
            // The live screen is reached by route path, so its extras travel in a Bundle. Class,
            // term-course and course ids are sent empty, and the live id comes from lessonId.
            bundle.putString("USER_NAME", TimeTableConstants.Name);
            bundle.putString("CLASS_ID", "");
            bundle.putString("TERMCOURSE_ID", "");
            bundle.putString("COURSE_ID", "");
            bundle.putString("USER_ID", TimeTableConstants.StudentId);
            bundle.putString("Phone", TimeTableConstants.Phone);
            bundle.putBoolean("ARouter", true);
            bundle.putString("live_id", bean.getLessonId());
            ARouter.getInstance().build("/Live/LiveDetailActivity").with(bundle).navigation(this);
        } else if (bean.getStudyType().equals("2")) {
            //学习平台活动
            studyService.initStudy(bean.getClassId(),
                    bean.getCourseId(),
                    bean.getTermcourseId(),
                    TimeTableConstants.StudentId,
                    TimeTableConstants.Name,
                    bean.getCourseName(),
                    bean.getChooseId(),
                    TimeTableConstants.APP_ID,
                    TimeTableConstants.APP_CODE,
                    true, null);
            // The calls run in this order: initStudy sets the course and user context, studyLogin
            // logs in, and only then does gotoAct open the activity described by body.
            studyService.studyLogin(this);
            StudyGoBody body = new StudyGoBody();
            body.setActName(bean.getActName());
            body.setActId(bean.getActId());
            body.setTaskId(bean.getTaskId());
            body.setActType(bean.getActTypeId());
            body.setActName(bean.getActName());
            // An empty proOver is sent as "N"; otherwise the row's value passes through unchanged.
            body.setProgress(TextUtils.isEmpty(bean.getProOver()) ? "N" : bean.getProOver());
            body.setOpenType(1);
            body.setVideoType("1");
            body.setOpenSpeed(true);
            studyService.gotoAct(this, body);
        } else {
            //课程主页
            CourseHomePageActivity.startActivity(this, bean.getCourseId(), bean.getClassId(), "0", bean.getGradeId());
        }

    }


    /**
     * Builds a fresh empty-state view on each call: type 1 for a term not started, 2 for a term
     * ended, anything else for no content. It is inflated without a parent because the adapter
     * attaches it.
     */
    private View getAdapterView(final int mType) {
        View view = LayoutInflater.from(this).inflate(R.layout.time_layout_final_not_started, null);
        TextView txtTermStatus = view.findViewById(R.id.txtTermStatus);
        TextView txtStatusAction = view.findViewById(R.id.txtStatusAction);
        ImageView imgStatus = view.findViewById(R.id.imgStatus);
        if (mType == 1) {
            txtTermStatus.setText(getString(R.string.time_final_not_started));
            txtStatusAction.setText(getString(R.string.time_final_preparation_term_content));
            imgStatus.setImageResource(R.mipmap.time_final_not_started);
            txtStatusAction.setVisibility(View.VISIBLE);
        } else if (mType == 2) {
            txtTermStatus.setText(getString(R.string.time_final_end_of_school));
            txtStatusAction.setText(getString(R.string.time_final_look_back_course_content));
            imgStatus.setImageResource(R.mipmap.time_final_not_started);
            txtStatusAction.setVisibility(View.VISIBLE);
        } else {
            // No-content state: fixed text and image, with the action hidden, so the click handler
            // below cannot fire for this type.
            txtTermStatus.setText("暂无内容");
            imgStatus.setImageResource(R.mipmap.time_no_data);
            txtStatusAction.setVisibility(View.GONE);
        }

        // Type 1 opens the course list screen; every other type opens the web page, which means
        // type 2 here because type 3 hides the action.
        txtStatusAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mType == 1) {
                    ArmsUtils.startActivity(StudyCourseActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    // The address carries the student id and mGradeId as query values, where
                    // mGradeId is whatever getSpecialtyDone last stored.
                    bundle.putString("url", "http://media.school.example/score-list?studentId=" + TimeTableConstants.StudentId + "&gradeId=" + mGradeId + "&active=b&edition=n");
                    ARouter.getInstance().build("/app/CustomWebActivity").with(bundle).navigation();
                }
            }
        });
        return view;
    }

    /**
     * On a StudyDone event, logs out of the study service if toStudy has created it; before that,
     * there is nothing to log out.
     */
    @Subscriber(tag = "StudyDone")
    private void updateWithTag(StudyDoneEvent bean) {
        if (studyService != null) {
            studyService.studyLogout(this);
        }
    }

    /**
     * Returning true lets the base class register this activity for events, which updateWithTag
     * relies on.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }
}
