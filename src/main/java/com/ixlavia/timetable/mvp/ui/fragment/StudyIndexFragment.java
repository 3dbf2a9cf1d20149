/*
 * Drives the student's study home screen: learning statistics, a banner of recent live lessons, a
 * list of timetable courses with status placeholders, and a switcher between the student's majors.
 * initData builds the course adapter and asks the presenter for the majors and the live list.
 * onResume asks for the statistics each time the fragment comes back to the foreground. Results
 * arrive through the view-contract callbacks below, which fill the widgets and keep shared state:
 * mGradeId for every web URL, and majorList with mSwitchCourseBeanList for the switch dialog.
 * Clicks route through ARouter to web, live and course screens, and a "StudyDone" event logs out
 * of a StudyService session opened by toStudy.
 */
package com.ixlavia.timetable.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;
import com.binaryfork.spanny.Spanny;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.commonres.event.StudyDoneEvent;
import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.commonservice.event.StudyMajorEvent;
import com.ixlavia.commonservice.study.service.StudyGoBody;
import com.ixlavia.commonservice.study.service.StudyService;
import com.ixlavia.timetable.R;
import com.ixlavia.timetable.app.TimeTableConstants;
import com.ixlavia.timetable.di.component.DaggerStudyIndexComponent;
import com.ixlavia.timetable.mvp.contract.StudyIndexContract;
import com.ixlavia.timetable.mvp.model.bean.LiveGsonBean;
import com.ixlavia.timetable.mvp.model.bean.SpecialtyStudyBean;
import com.ixlavia.timetable.mvp.model.bean.StudyIndexCourseBean;
import com.ixlavia.timetable.mvp.model.bean.StudyMajorBean;
import com.ixlavia.timetable.mvp.model.bean.StudyMajorDataBean;
import com.ixlavia.timetable.mvp.model.bean.SwitchCourseBean;
import com.ixlavia.timetable.mvp.presenter.StudyIndexPresenter;
import com.ixlavia.timetable.mvp.ui.activity.CourseCalendarActivity;
import com.ixlavia.timetable.mvp.ui.activity.CourseHomePageActivity;
import com.ixlavia.timetable.mvp.ui.activity.StudyCourseActivity;
import com.ixlavia.timetable.mvp.ui.activity.StudyTeacherActivity;
import com.ixlavia.timetable.mvp.ui.adapter.StudyIndexKbAdapter;
import com.ixlavia.timetable.mvp.ui.adapter.StudyIndexLiveAdapter;
import com.ixlavia.timetable.widget.SwitchCourseDialog;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.rd.PageIndicatorView;

import ezy.ui.layout.LoadingLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 学习首页
 */
public class StudyIndexFragment extends BaseFragment<StudyIndexPresenter> implements StudyIndexContract.View {

    /**
     * ButterKnife injects these views by numeric resource id; most callbacks below null-check them
     * before touching them.
     */
    @BindView(2501)
    RecyclerView mRecyclerView;
    @BindView(2382)
    LinearLayout mLayoutStudyNumber;
    @BindView(2371)
    LinearLayout mLayoutHomeworkNumber;
    @BindView(2366)
    LinearLayout mLayoutCourseInfo;
    @BindView(2362)
    LinearLayout mLayoutAssessmentRequirements;
    @BindView(2104)
    LinearLayout bannerLayout;
    @BindView(2103)
    LinearLayout bannerEmptyLayout;
    @BindView(2603)
    ImageView mStudyChange;
    @BindView(2758)
    TextView mTxtStudyNumber;
    @BindView(2737)
    TextView mTxtHomeworkNumber;
    @BindView(2756)
    TextView mTxtSpecialtyName;
    @BindView(2768)
    TextView mTxtXqName;
    @BindView(2718)
    TextView mTxtCalendar;
    @BindView(2714)
    TextView mTxtAllLive;
    @BindView(2754)
    TextView mTxtRecentLive;
    @BindView(2158)
    ConvenientBanner mConvenientBanner;
    @BindView(2477)
    PageIndicatorView mPageIndicator;
    @BindView(2418)
    LoadingLayout mLoading;
    @BindView(2729)
    TextView txtCourseRecommend;

    /**
     * Majors from the last non-empty getStudyMajorDone; the switch dialog's selected position
     * indexes this list, and mSwitchCourseBeanList is built from it in the same order.
     */
    private List<StudyMajorBean> majorList;
    /**
     * Filled only when the student has more than one major; with exactly one major it stays an
     * empty list.
     */
    private List<SwitchCourseBean> mSwitchCourseBeanList;
    /**
     * Created on the first tap of the switch icon and reused for later taps.
     */
    private SwitchCourseDialog switchCourseDialog;
    private ImageLoader mImageLoader;
    private StudyIndexKbAdapter mAdapter;
    /**
     * Resolved lazily in toStudy and kept so the StudyDone subscriber can log out of the same
     * service.
     */
    private StudyService studyService;
    /**
     * Root view cached across initView calls so the inflated layout is reused rather than inflated
     * again.
     */
    private View mView;

    /**
     * Actual grade id from the latest statistics; it is null until getSpecialtyDone first runs,
     * and every web URL in this class appends it.
     */
    private String mGradeId;
    /**
     * Today's date as eight digits (year, month, day), computed once at construction and sent with
     * the statistics and live-list requests.
     */
    private String yyyyMMdd = new SimpleDateFormat("yyyyMMdd", Locale.CHINESE)
            .format(new Date(System.currentTimeMillis()));
    /**
     * One-shot guard so the automatic jump to the score page on a zero behaviour count happens at
     * most once per fragment instance, even though onResume asks for statistics again.
     */
    private boolean needShow = true;


    public static StudyIndexFragment newInstance() {
        return new StudyIndexFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Dagger builds the component from the app component and this view, then injects the
        // presenter that the callbacks below depend on.
        DaggerStudyIndexComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A reused view may still be attached to its old container; a view can have only one
        // parent, so it is detached before being returned to be added again.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
        } else {
            mView = inflater.inflate(R.layout.time_fragment_study_index, container, false);
        }
        return mView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The image loader must exist before initAdapter, because the course adapter and the
        // banner holders are constructed with it.
        mImageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
        // The adapter is set up before any data is requested, because the list callbacks call
        // methods on mAdapter directly.
        initAdapter();
        getData();
    }

    @Override
    public void showMessage(String message) {
        disPlayGeneralMsg(message);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Statistics are re-requested on every resume, so the counts reflect work done in screens
        // opened from here.
        if (mPresenter != null) {
            mPresenter.specialtyStudyStatis(TimeTableConstants.StudentId, yyyyMMdd);
        }
    }

    @Override
    public boolean useEventBus() {
        // Returning true enables the event subscription that updateWithTag at the end of the class
        // relies on.
        return true;
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    public void getStudyMajorDone(StudyMajorDataBean bean) {
        // A null bean, or a null or empty major list, leaves the previous majors, switch items and
        // icon visibility unchanged.
        if (bean == null) return;
        if (bean.getMajorList() != null && bean.getMajorList().size() != 0) {
            mSwitchCourseBeanList = new ArrayList<>();
            // Example: two majors whose second STUDENT_ID equals the current StudentId give two
            // switch items checked false, true, and the switch icon is shown; a single major hides
            // the icon.
            if (bean.getMajorList().size() > 1) {//如果大于1条数据才能切换
                for (int i = 0; i < bean.getMajorList().size(); i++) {
                    StudyMajorBean studyMajor = bean.getMajorList().get(i);
                    SwitchCourseBean switchCourseBean = new SwitchCourseBean();
                    switchCourseBean.setStudentId(studyMajor.getSTUDENT_ID());
                    switchCourseBean.setStudentNo(studyMajor.getXH());
                    switchCourseBean.setMajor(studyMajor.getZYMC());
                    switchCourseBean.setStatusMsg(studyMajor.getXJZT_NAME());
                    switchCourseBean.setStatus(studyMajor.getXJZT());
                    if (studyMajor.getSTUDENT_ID().equals(TimeTableConstants.StudentId)) {
                        switchCourseBean.setChecked(true);
                    } else {
                        switchCourseBean.setChecked(false);
                    }
                    mSwitchCourseBeanList.add(switchCourseBean);
                }
                if (mStudyChange != null) {
                    mStudyChange.setVisibility(View.VISIBLE);
                }
            } else {
                if (mStudyChange != null) {
                    mStudyChange.setVisibility(View.GONE);
                }
            }
            // majorList is replaced even with a single major, while the switch items are then left
            // empty.
            majorList = bean.getMajorList();
        }
    }

    @Override
    public void getSpecialtyError() {

    }

    @Override
    public void getSpecialtyDone(SpecialtyStudyBean data, String userName) {
        if (data == null) return;
        mGradeId = data.getActualGradeId();
        // A missing behaviour count is shown as "0", and that same "0" also triggers the automatic
        // score-page jump below.
        String bs = TextUtils.isEmpty(data.getBehaviorCount()) ? "0" : data.getBehaviorCount();
        if (mTxtStudyNumber != null) {
            mTxtStudyNumber.setText(bs);
        }
        String all = TextUtils.isEmpty(data.getHomeworkTotal()) ? "0" : data.getHomeworkTotal();
        String yes = TextUtils.isEmpty(data.getHomeworkAchieve()) ? "0" : data.getHomeworkAchieve();

        // The achieved count keeps full size and "/total" follows at half size in its own colour;
        // for achieved "3" of total "10" the text reads "3/10" with "/10" smaller.
        CharSequence charSequence = new Spanny(yes)
                .append("/" + all,
                        new RelativeSizeSpan(0.5f),
                        new ForegroundColorSpan(getResources().getColor(R.color.color_222222)));
        if (mTxtHomeworkNumber != null) {
            mTxtHomeworkNumber.setText(charSequence);
        }

        if (mTxtSpecialtyName != null) {
            // Grade and specialty are joined without a separator, and the training-level name is
            // appended in parentheses only when present; grade "G", specialty "S", level "P" gives
            // "GS(P)".
            String grade = TextUtils.isEmpty(data.getGradeName()) ? "" : data.getGradeName();
            String specialty = TextUtils.isEmpty(data.getSpecialtyName()) ? "" : data.getSpecialtyName();
            if (TextUtils.isEmpty(data.getPyccName())) {
                mTxtSpecialtyName.setText(grade + specialty);
            } else {
                mTxtSpecialtyName.setText(grade + specialty + "(" + data.getPyccName() + ")");
            }
        }
        if (mTxtXqName != null) {
            mTxtXqName.setText(TextUtils.isEmpty(data.getKkxqName()) ? "" : data.getKkxqName());

        }
        // This runs only on the first statistics result with a zero behaviour count; needShow is
        // cleared afterwards, so later resumes never reopen the page.
        if (bs.equals("0")&&needShow) {
            Bundle bundle = new Bundle();
            bundle.putString("url", "http://web.portal.example/score-list?studentId="
                    + TimeTableConstants.StudentId + "&gradeId="
                    + mGradeId + "&active=a");
            ARouter.getInstance().build("/app/CustomWebActivity")
                    .with(bundle)
                    .navigation();
            needShow = false;
        }
    }

    @Override
    public void getLiveDone(LiveGsonBean liveGsonBean) {
        // A non-empty lesson list shows the banner and hides the placeholder; anything else,
        // including a null bean, shows the placeholder instead.
        if (liveGsonBean != null && liveGsonBean.getLessonList() != null && liveGsonBean.getLessonList().size() != 0) {
            if (bannerEmptyLayout != null)
                bannerEmptyLayout.setVisibility(View.GONE);
            if (bannerLayout != null)
                bannerLayout.setVisibility(View.VISIBLE);
            // The indicator gets one dot per lesson, so the banner's page positions map one-to-one
            // onto the indicator's selection.
            mPageIndicator.setCount(liveGsonBean.getLessonList().size());
            // Each banner page is inflated from the recent-live item layout and bound by a
            // StudyIndexLiveAdapter holder.
            mConvenientBanner.setPages(new CBViewHolderCreator() {
                @Override
                public StudyIndexLiveAdapter createHolder(View itemView) {
                    return new StudyIndexLiveAdapter(itemView, mContext, mImageLoader);
                }

                @Override
                public int getLayoutId() {
                    return R.layout.time_item_recent_live;
                }
            }, liveGsonBean.getLessonList())
                    .setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // The clicked position indexes the lesson list this banner was set
                            // with; the extras match those used by toStudy's live branch.
                            Bundle bundle = new Bundle();
                            bundle.putString("USER_NAME", TimeTableConstants.Name);
                            bundle.putString("CLASS_ID", "");
                            bundle.putString("TERMCOURSE_ID", "");
                            bundle.putString("COURSE_ID", "");
                            bundle.putString("USER_ID", TimeTableConstants.StudentId);
                            bundle.putString("Phone", TimeTableConstants.Phone);
                            bundle.putBoolean("ARouter", true);
                            bundle.putString("live_id", liveGsonBean.getLessonList().get(position).getLessonId());
                            ARouter.getInstance().build("/Live/LiveDetailActivity")
                                    .with(bundle)
                                    .navigation(mContext);
                        }
                    })
                    .setOnPageChangeListener(new OnPageChangeListener() {
                        @Override
                        public void onPageSelected(int position) {
                            // Keeps the dot indicator in step with the banner page shown.
                            mPageIndicator.setSelection(position);
                        }

                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                        }

                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                        }
                    });
        } else {
            if (bannerEmptyLayout != null)
                bannerEmptyLayout.setVisibility(View.VISIBLE);
            if (bannerLayout != null)
                bannerLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void getLiveError() {
        // A failed live request is shown the same way as an empty one.
        if (bannerEmptyLayout != null)
            bannerEmptyLayout.setVisibility(View.VISIBLE);
        if (bannerLayout != null)
            bannerLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showContent() {
        if (mLoading != null)
            mLoading.showContent();
    }

    @Override
    public void addKbList(List<StudyIndexCourseBean> list) {
        // Old footers are removed before a new one is added, so repeated results never stack more
        // than one "all courses" footer; loadMoreEnd then marks the list as having no further
        // pages.
        mAdapter.setNewData(list);
        mAdapter.removeAllFooterView();
        mAdapter.addFooterView(getAllCourseView());
        mAdapter.loadMoreEnd();
    }

    @Override
    public void showKbEmpty() {
        // Clearing the data makes the adapter show the empty view; status 3 selects the "no
        // courses" placeholder.
        mAdapter.setNewData(null);
        mAdapter.setEmptyView(getAdapterView(3));
    }

    @Override
    public void semesterNotBegin() {
        // Status 1 selects the "term not started" placeholder.
        mAdapter.setNewData(null);
        mAdapter.setEmptyView(getAdapterView(1));
    }

    @Override
    public void semesterEnd() {
        // Status 2 selects the "term ended" placeholder.
        mAdapter.setNewData(null);
        mAdapter.setEmptyView(getAdapterView(2));
    }

    /**
     * ButterKnife routes clicks from the listed views here; the body dispatches on R.id values.
     */
    @OnClick({2362, 2382,
            2371, 2718, 2603,
            2714})
    public void onViewClicked(View view) {
        // The four web branches differ only in the path and in the active and edition query
        // values; each carries the current StudentId and mGradeId.
        if (view.getId() == R.id.layoutAssessmentRequirements) {
            //评估要求
            Bundle bundle = new Bundle();
            bundle.putString("url", "http://web.portal.example/score-list?studentId="
                    + TimeTableConstants.StudentId + "&gradeId="
                    + mGradeId + "&active=a&edition=n");
            ARouter.getInstance().build("/app/CustomWebActivity")
                    .with(bundle)
                    .navigation();
        } else if (view.getId() == R.id.layoutStudyNumber) {
            //学习行为
            Bundle bundle = new Bundle();
            bundle.putString("url", "http://web.portal.example/score-behavior?studentId="
                    + TimeTableConstants.StudentId + "&gradeId="
                    + mGradeId + "&active=a");
            ARouter.getInstance().build("/app/CustomWebActivity")
                    .with(bundle)
                    .navigation();
        } else if (view.getId() == R.id.layoutHomeworkNumber) {
            //作业
            Bundle bundle = new Bundle();
            bundle.putString("url", "http://web.portal.example/score-list?studentId="
                    + TimeTableConstants.StudentId + "&gradeId="
                    + mGradeId + "&active=c&edition=n");
            ARouter.getInstance().build("/app/CustomWebActivity")
                    .with(bundle)
                    .navigation();
        } else if (view.getId() == R.id.txtCalendar) {
            //日历
            Bundle bundle = new Bundle();
            bundle.putString("url", "http://web.portal.example/score-list?studentId="
                    + TimeTableConstants.StudentId + "&gradeId="
                    + mGradeId + "&active=b&edition=n");
            ARouter.getInstance().build("/app/CustomWebActivity")
                    .with(bundle)
                    .navigation();
        } else if (view.getId() == R.id.studyChange) {
            // The switch icon is visible only when more than one major was loaded, so the dialog
            // always has items to offer.
            switchCourse();
        } else if (view.getId() == R.id.txtAllLive) {//全部直播
            Bundle bundle = new Bundle();
            bundle.putString("USER_NAME", TimeTableConstants.Name);
            bundle.putString("CLASS_ID", "");
            bundle.putString("TERMCOURSE_ID", "");
            bundle.putString("COURSE_ID", "");
            bundle.putString("USER_ID", TimeTableConstants.StudentId);
            bundle.putString("Phone", TimeTableConstants.Phone);
            ARouter.getInstance().build("/Live/LiveActionActivity")
                    .with(bundle)
                    .navigation(mContext);
        }
    }

    /**
     * 初始化课表adapter
     */
    private void initAdapter() {
        // Vertical, non-reversed list for the timetable courses.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mAdapter = new StudyIndexKbAdapter(mContext, mImageLoader);
        mRecyclerView.setAdapter(mAdapter);
        // A header tap opens the tutor's page only when a tutor id is present; a tap on the whole
        // item starts study for that course.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.imgHeader) {
                    if (!TextUtils.isEmpty(mAdapter.getData().get(position).getTutorshipTeacherId())) {
                        StudyTeacherActivity.startActivityForTeacherId(mContext, mAdapter.getData().get(position).getTutorshipTeacherId());
                    }

                } else if (view.getId() == R.id.layoutAll) {
                    toStudy(mAdapter.getItem(position));
                }
            }
        });

    }

    /**
     * Majors and live lessons are requested once from initData, while statistics come from
     * onResume; without a presenter nothing is requested.
     */
    private void getData() {
        if (mPresenter != null) {
            mPresenter.getStudyMajor(TimeTableConstants.StudentId, TimeTableConstants.IdCard);
            mPresenter.getLiveList(TimeTableConstants.StudentId, yyyyMMdd);
        }
    }

    /**
     * 切换科目
     */
    private void switchCourse() {
        // The dialog receives the switch list that exists when it is first built.
        if (switchCourseDialog == null) {
            switchCourseDialog = new SwitchCourseDialog(mContext, mSwitchCourseBeanList);
            switchCourseDialog.setOnEnterCourseListener(new SwitchCourseDialog.OnEnterCourseListener() {
                @Override
                public void onEnter(int position) {
                    // The dialog position indexes majorList, whose order matches the switch items
                    // built in getStudyMajorDone.
                    StudyMajorBean majorBean = majorList.get(position);
                    // These globals are shared, so every later request, URL and screen uses the
                    // newly chosen student; the "StudyMajor" event notifies other subscribers of
                    // the change.
                    TimeTableConstants.StudentId = majorBean.getSTUDENT_ID();
                    TimeTableConstants.StudentNo = majorBean.getXH();
                    EventBus.getDefault().post(new StudyMajorEvent(), "StudyMajor");
                    // A fresh date is formatted here, shadowing the field captured at
                    // construction.
                    String yyyyMMdd = new SimpleDateFormat("yyyyMMdd", Locale.CHINESE)
                            .format(new Date(System.currentTimeMillis()));
                    if (mPresenter != null) {
                        // Statistics and the live banner are reloaded for the new student; the
                        // major list and the course list are not requested again here.
                        mPresenter.specialtyStudyStatis(TimeTableConstants.StudentId, yyyyMMdd);
                        mPresenter.getLiveList(TimeTableConstants.StudentId, yyyyMMdd);
                    }
                    switchCourseDialog.dismiss();
                }
            });
        }
        switchCourseDialog.show();
    }

    /**
     * 去学习
     */
    private void toStudy(StudyIndexCourseBean bean) {
        // The StudyService implementation is looked up by interface through ARouter on first use
        // and then cached.
        if (studyService == null)
            studyService = ARouter.getInstance()
                    .navigation(StudyService.class);
        //实时课
        if (bean.getStudyType().equals("0")) {
            Bundle bundle = new Bundle();
            bundle.putString("USER_NAME", TimeTableConstants.Name);
            bundle.putString("CLASS_ID", "");
            bundle.putString("TERMCOURSE_ID", "");
            bundle.putString("COURSE_ID", "");
            bundle.putString("USER_ID", TimeTableConstants.StudentId);
            bundle.putString("Phone", TimeTableConstants.Phone);
            bundle.putBoolean("ARouter", true);
            bundle.putString("live_id", bean.getLessonId());
            ARouter.getInstance().build("/Live/LiveDetailActivity")
                    .with(bundle)
                    .navigation(mContext);
        } else if (bean.getStudyType().equals("2")) {
            //初始化课程包信息
            studyService.initStudy(bean.getClassId(), bean.getCourseId(), bean.getTermcourseId(),
                    TimeTableConstants.StudentId, TimeTableConstants.Name, bean.getCourseName(),
                    bean.getChooseId(), TimeTableConstants.APP_ID, TimeTableConstants.APP_CODE, true, null);
            //登陆到课程资源
            studyService.studyLogin(mContext);
            //进入学习活动
            StudyGoBody body = new StudyGoBody();
            body.setActName(bean.getActName());
            body.setActId(bean.getActId());
            body.setTaskId(bean.getTaskId());
            body.setActType(bean.getActTypeId());
            body.setActName(bean.getActName());
            // A missing progress value is sent as "N".
            body.setProgress(TextUtils.isEmpty(bean.getProOver()) ? "N" : bean.getProOver());
            body.setOpenType(1);
            body.setVideoType("1");
            body.setOpenSpeed(true);
            studyService.gotoAct(mContext, body);
        } else {
            CourseHomePageActivity.startActivity(mContext, bean.getCourseId(), bean.getClassId(), "0", bean.getGradeId());
        }
    }

    private View getAllCourseView() {
        // The footer is inflated without a parent, and tapping it opens the course calendar.
        View view = LayoutInflater.from(mContext).inflate(R.layout.time_layout_final_view_all_courses, null);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArmsUtils.startActivity(CourseCalendarActivity.class);
            }
        });
        return view;
    }

    /**
     * @param status 1.未开课 2.已结课 3.没有课程
     */
    private View getAdapterView(int status) {
        // Status 1 and 2 share the not-started image, and any other status uses the end-of-school
        // image with fixed text; every case shows the action text.
        View view = LayoutInflater.from(mContext).inflate(R.layout.time_layout_final_not_started, null);
        TextView termStatusView = view.findViewById(R.id.txtTermStatus);
        TextView actionView = view.findViewById(R.id.txtStatusAction);
        ImageView statusImage = view.findViewById(R.id.imgStatus);
        if (status == 1) {
            if (termStatusView != null)
                termStatusView.setText(getString(R.string.time_final_not_started));
            if (actionView != null) {
                actionView.setText(getString(R.string.time_final_preparation_term_content));
                actionView.setVisibility(View.VISIBLE);
            }
            statusImage.setImageResource(R.mipmap.time_final_not_started);
        } else if (status == 2) {
            if (termStatusView != null)
                termStatusView.setText(getString(R.string.time_final_end_of_school));
            if (actionView != null) {
                actionView.setText(getString(R.string.time_final_look_back_course_content));
                actionView.setVisibility(View.VISIBLE);
            }
            statusImage.setImageResource(R.mipmap.time_final_not_started);
        } else {
            if (termStatusView != null)
                termStatusView.setText("暂未开放课程推送");
            if (actionView != null) {
                actionView.setVisibility(View.VISIBLE);
                actionView.setText("查看全部课程内容");
            }
            statusImage.setImageResource(R.mipmap.time_final_end_of_school);
        }
        if (actionView != null) {
            actionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The status captured at creation decides the action: 1 opens the course list
                    // screen, while 2 and others open the web score list with active=b.
                    if (status == 1) {//从没开课
                        ArmsUtils.startActivity(StudyCourseActivity.class);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", "http://web.portal.example/score-list?studentId="
                                + TimeTableConstants.StudentId + "&gradeId="
                                + mGradeId + "&active=b&edition=n");
                        ARouter.getInstance().build("/app/CustomWebActivity")
                                .with(bundle)
                                .navigation();
                    }
                }
            });
        }
        return view;
    }


    /**
     * Receives events tagged "StudyDone" and logs out of the course resource; it does nothing
     * unless toStudy has already resolved studyService.
     */
    @Subscriber(tag = "StudyDone")
    private void updateWithTag(StudyDoneEvent studyDoneEvent) {
        if (studyService != null) {
            studyService.studyLogout(mContext);
        }
    }
}
