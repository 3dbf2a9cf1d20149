/*
 * A learning dashboard fragment that shows one of two header cards depending on login and
 * enrolment state, a list of course entries, and a grid of shortcut tiles that route to other
 * screens through ARouter. initData wires the title bar, the course list and the loading layout,
 * then calls initStudent, which reads the User singleton to pick a card and, for enrolled
 * students, asks the presenter for study statistics and teacher data. The presenter answers
 * through the LearningContract.View callbacks, which fill the list or install a status empty view
 * and update the study and homework counters. Login and experience events on the event bus re-run
 * initStudent so the screen follows account changes. The study service, fetched lazily on a course
 * tap, is logged out when a StudyDone event arrives.
 */
package com.ixlavia.vocational.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperButton;
import com.binaryfork.spanny.Spanny;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.commonres.event.StudyDoneEvent;
import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.commonservice.study.service.StudyGoBody;
import com.ixlavia.commonservice.study.service.StudyService;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.app.AppConstants;
import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.di.component.DaggerLearningComponent;
import com.ixlavia.vocational.mvp.contract.LearningContract;
import com.ixlavia.vocational.mvp.model.bean.AppSpecialtyStudyBean;
import com.ixlavia.vocational.mvp.model.bean.AppStudyCourseBean;
import com.ixlavia.vocational.mvp.presenter.LearningPresenter;
import com.ixlavia.vocational.mvp.ui.activity.LoginActivity;
import com.ixlavia.vocational.mvp.ui.adapter.UniversityLearnAdapter;
import com.ixlavia.vocational.mvp.ui.event.AppLoginEvent;
import com.ixlavia.vocational.mvp.ui.event.EnuoSwitchEvent;
import com.ixlavia.vocational.mvp.ui.event.StudyExperEvent;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

import ezy.ui.layout.LoadingLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Receives its presenter through the Dagger component built in setupFragmentComponent; every
 * presenter call below is guarded by a null check on mPresenter.
 */
public class LearningFragment extends BaseFragment<LearningPresenter> implements LearningContract.View {

    @BindView(R.id.titleBar)
    CommonTitleBar mTitleBar;
    @BindView(R.id.txtStudyNumber)
    TextView mTxtStudyNumber;
    @BindView(R.id.txtHomeworkNumber)
    TextView mTxtHomeworkNumber;
    @BindView(R.id.layoutStudyNumber)
    LinearLayout mLayoutStudyNumber;
    @BindView(R.id.layoutHomeworkNumber)
    LinearLayout mLayoutHomeworkNumber;
    @BindView(R.id.tvMaterial)
    TextView mTvMaterial;
    @BindView(R.id.tvTourist)
    TextView mTvTourist;
    @BindView(R.id.tvGraduation)
    TextView mTvGraduation;
    @BindView(R.id.tvPay)
    TextView mTvPay;
    @BindView(R.id.tvMoreLearn)
    TextView mTvMoreLearn;
    @BindView(R.id.tvScholarship)
    TextView mTvScholarship;
    @BindView(R.id.tvStudStatus)
    TextView mTvStudStatus;
    @BindView(R.id.tvUnion)
    TextView mTvUnion;
    @BindView(R.id.tvRecruit)
    TextView mTvRecruit;
    @BindView(R.id.tvActivity)
    TextView mTvActivity;
    @BindView(R.id.tvAchievement)
    TextView mTvAchievement;
    @BindView(R.id.loading)
    LoadingLayout mLoading;
    @BindView(R.id.learnRecyclerView)
    RecyclerView mLearnRecyclerView;
    @BindView(R.id.vsStudentCard)
    ViewStub vsStudentCard;
    @BindView(R.id.vsMemberCard)
    ViewStub vsMemberCard;

    /**
     * Root view kept across view recreation so initView can hand back the same inflated tree
     * instead of inflating the layout again.
     */
    private View mView;
    /**
     * Taken from the app component in initData and shared by the list adapter and the member-card
     * avatar, so it must be set before initStudent runs.
     */
    private ImageLoader mImageLoader;
    private UniversityLearnAdapter mLearnAdapter;
    /**
     * Actual grade id from the latest specialty response. It is read only when a status empty
     * view's action text is tapped, so it holds whatever the last getSpecialtyDone stored, or null
     * before any response.
     */
    private String mGradeId;

    public static LearningFragment newInstance() {
        return new LearningFragment();
    }

    /**
     * Builds the Dagger component from the app component and this view, then injects the
     * fragment's dependencies.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerLearningComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView != null) {
            // A cached view still attached to its previous container must be detached first,
            // because Android throws when a view that already has a parent is added to another
            // one.
            ViewGroup vg = (ViewGroup) mView.getParent();
            if (vg != null)
                vg.removeView(mView);
            return mView;
        }
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        mView = inflater.inflate(R.layout.fragment_learning, container, false);
        return mView;
    }

    /**
     * Runs after the views are bound. It sets up the listeners, the adapter and the loading
     * visuals, and only then calls initStudent, because that call and the presenter callbacks it
     * triggers use the adapter and the loading layout.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        mImageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
        mTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // The left button always closes the host activity; the right text's action depends
                // on the global Experience flag.
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    //返回按钮被点击了
                    getLifecycleActivity().finish();
                } else if (action == CommonTitleBar.ACTION_RIGHT_TEXT) {
                    // In experience mode the right text just closes the activity. Otherwise it
                    // requests student info again with the user's own phone and ID card and a
                    // false flag, the same call the experience paths make with fixed values and
                    // true.
                    if (AppConstants.Experience) {
                        getLifecycleActivity().finish();
                    } else {
                        if (mPresenter != null) {
                            mPresenter.getStudentInfo(User.getInstance().getUserPhone()
                                    , User.getInstance().getIdCard(), false);
                        }
                    }
                }
            }
        });

        // With nested scrolling off, the list does not send nested scroll events to a scrolling
        // parent.
        mLearnRecyclerView.setNestedScrollingEnabled(false);
        mLearnRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mLearnAdapter = new UniversityLearnAdapter(mContext, mImageLoader);
        mLearnRecyclerView.setAdapter(mLearnAdapter);
        mLearnAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the layoutAll child open a course; taps on imgHeader or any other
                // child are ignored.
                if (view.getId() != R.id.imgHeader && view.getId() == R.id.layoutAll) {
                    toStudy(mLearnAdapter.getItem(position));
                }
            }
        });

        // Empty, error and retry visuals for the loading layout. The empty text itself is set
        // later by initStudent, according to login state.
        mLoading.setEmptyImage(R.mipmap.icon_no_train);
        mLoading.setErrorText(getResources().getString(R.string.api_error));
        mLoading.setRetryText(getResources().getString(R.string.error_text));
        // Retry shows the spinner and re-runs the whole state check rather than repeating only the
        // request that failed.
        mLoading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoading.showLoading();
                initStudent();
            }
        });
        // First state check. The same method runs again on retry and on Login and StudyExper
        // events.
        initStudent();
    }

    /**
     * These three contract methods map loading and message requests onto the BaseFragment helpers.
     */
    @Override
    public void showLoading() {
        disPlayLoading();
    }

    @Override
    public void hideLoading() {
        closeLoading();
    }

    @Override
    public void showMessage(String message) {
        disPlayGeneralMsg(message);
    }

    @Override
    public void initImmersionBar() {
        // Transparent status bar with dark status text and dark navigation icons.
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    /**
     * Handles the shortcut tiles. Most cases send a logged-out user to LoginActivity and show the
     * enrol-first message to a logged-in non-student before routing with a Bundle of identity
     * fields. tvPay needs only login, and tvScholarship, tvUnion and tvRecruit only show a
     * message. An id with no matching case falls through the switch without doing anything.
     */
    @OnClick({R.id.tvTourist, R.id.tvMoreLearn, R.id.tvStudStatus, R.id.tvAchievement, R.id.tvMaterial
            , R.id.tvGraduation, R.id.tvActivity, R.id.tvUnion, R.id.tvRecruit, R.id.tvPay, R.id.tvScholarship
            , 2131297217, 2131297193})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvMaterial:
                // Login is checked before student status, so a logged-out user goes to
                // LoginActivity and never sees the enrol message.
                if (!User.getInstance().isLogin()) {
                    ArmsUtils.startActivity(LoginActivity.class);
                    return;
                }
                if (!User.getInstance().isStudent()) {
                    disPlayGeneralMsg("该栏目为学员服务，请先完成报读");
                    return;
                }
                Bundle material = new Bundle();
                material.putString("USER_ID", User.getInstance().getStudentId());
                ARouter.getInstance().build("/learn/LearnTextbookListActivity")
                        .with(material)
                        .navigation(mContext);
                break;
            case R.id.tvTourist:
                if (!User.getInstance().isLogin()) {
                    ArmsUtils.startActivity(LoginActivity.class);
                    return;
                }
                if (!User.getInstance().isStudent()) {
                    disPlayGeneralMsg("该栏目为学员服务，请先完成报读");
                    return;
                }
                //考试安排
                Bundle exam = new Bundle();
                exam.putString("USER_ID", User.getInstance().getStudentId());
                exam.putString("IDCARD", User.getInstance().getIdCard());
                // The student number is read from the user's student bean here, while the other
                // routes call User.getStudentNo directly.
                exam.putString("STUDENT_NO", User.getInstance().getsBean().getStudentNo());
                ARouter.getInstance().build("/learn/LearnExamIndexActivity")
                        .with(exam)
                        .navigation(mContext);
                break;
            case R.id.tvAchievement:
                if (!User.getInstance().isLogin()) {
                    ArmsUtils.startActivity(LoginActivity.class);
                    return;
                }
                if (!User.getInstance().isStudent()) {
                    disPlayGeneralMsg("该栏目为学员服务，请先完成报读");
                    return;
                }
                //考试成绩
                Bundle achievement = new Bundle();
                achievement.putString("USER_ID", User.getInstance().getStudentId());
                ARouter.getInstance().build("/learn/LearnScoreActivity")
                        .with(achievement)
                        .navigation(mContext);
                break;
            case R.id.tvGraduation:
                if (!User.getInstance().isLogin()) {
                    ArmsUtils.startActivity(LoginActivity.class);
                    return;
                }
                if (!User.getInstance().isStudent()) {
                    disPlayGeneralMsg("该栏目为学员服务，请先完成报读");
                    return;
                }
                //毕业申请
                Bundle graduation = new Bundle();
                graduation.putString("USER_ID", User.getInstance().getStudentId());
                ARouter.getInstance().build("/learn/LearnGraduationIndexActivity")
                        .with(graduation)
                        .navigation(mContext);
                break;
            case R.id.tvMoreLearn:
                if (!User.getInstance().isLogin()) {
                    ArmsUtils.startActivity(LoginActivity.class);
                    return;
                }
                if (!User.getInstance().isStudent()) {
                    disPlayGeneralMsg("该栏目为学员服务，请先完成报读");
                    return;
                }
                // The same identity set that the older course home page receives in toStudy,
                // including the app id and code and the school code.
                Bundle studyIndex = new Bundle();
                studyIndex.putString("StudentId", User.getInstance().getStudentId());
                studyIndex.putString("IdCard", User.getInstance().getIdCard());
                // A null or empty real name is sent as an empty string, so the target never gets
                // null for Name.
                studyIndex.putString("Name", !TextUtils.isEmpty(User.getInstance().getRealName()) ? User.getInstance().getRealName() : "");
                studyIndex.putString("Phone", User.getInstance().getUserPhone());
                studyIndex.putString("StudentNo", User.getInstance().getStudentNo());
                studyIndex.putString("APP_ID", AppConstants.APP_ID);
                studyIndex.putString("APP_CODE", AppConstants.APP_CODE);
                studyIndex.putString("SCHOOL_CODE", User.getInstance().getSchoolCode());
                ARouter.getInstance().build("/time/StudyIndexActivity")
                        .with(studyIndex)
                        .navigation(mContext);
                break;
            case R.id.tvScholarship:
                disPlayGeneralMsg("功能暂未开放");
                break;
            case R.id.tvStudStatus:
                if (!User.getInstance().isLogin()) {
                    ArmsUtils.startActivity(LoginActivity.class);
                    return;
                }
                if (!User.getInstance().isStudent()) {
                    disPlayGeneralMsg("该栏目为学员服务，请先完成报读");
                    return;
                }

                Bundle studStatus = new Bundle();
                studStatus.putString("StudentId", User.getInstance().getStudentId());
                // External is set to true and the url carries the student id appended as a query
                // value; both go to the shared web page route.
                studStatus.putBoolean("External", true);
                studStatus.putString("url", "http://zt.example/2018/guokai/xueji_v3.html?studentId=" + User.getInstance().getStudentId());
                ARouter.getInstance().build("/time/PerfectWebActivity")
                        .with(studStatus)
                        .navigation(mContext);
                break;
            case R.id.tvUnion:
                disPlayGeneralMsg("功能暂未开放");
                break;
            case R.id.tvRecruit:
                disPlayGeneralMsg("请留意班主任通知开放时间");
                break;
            case R.id.tvActivity:
                if (!User.getInstance().isLogin()) {
                    ArmsUtils.startActivity(LoginActivity.class);
                    return;
                }
                if (!User.getInstance().isStudent()) {
                    disPlayGeneralMsg("该栏目为学员服务，请先完成报读");
                    return;
                }
                Bundle activity = new Bundle();
                // The IM id is the student id with a leading S; for example, student id 1024 gives
                // S1024.
                activity.putString("ImId", "S" + User.getInstance().getStudentId());
                activity.putString("StudentId", User.getInstance().getStudentId());
                activity.putString("IdCard", User.getInstance().getIdCard());
                activity.putString("Name",
                        !TextUtils.isEmpty(User.getInstance().getRealName()) ? User.getInstance().getRealName() : "");
                activity.putString("Phone", User.getInstance().getUserPhone());
                activity.putString("StudentNo", User.getInstance().getStudentNo());
                activity.putString("SCHOOL_CODE", User.getInstance().getSchoolCode());
                ARouter.getInstance().build("/active/ActiveMainActivity")
                        .with(activity)
                        .navigation(mContext);
                break;
            // Payment needs only login, not enrolment, so a logged-in non-student can still open
            // orders and payments.
            case R.id.tvPay:
                if (!User.getInstance().isLogin()) {
                    ArmsUtils.startActivity(LoginActivity.class);
                    return;
                }
                //订单与缴费
                Bundle pay = new Bundle();
                pay.putString("PHONE", User.getInstance().getUserPhone());
                pay.putString("IDCARD", User.getInstance().getIdCard());
                pay.putString("SCHOOL_CODE", User.getInstance().getSchoolCode());
                // The real name is passed as it is here, unlike the other routes, which replace an
                // empty name with an empty string.
                pay.putString("USER_NAME", User.getInstance().getRealName());
                ARouter.getInstance().build("/learn/LearnOrderPaymentActivity")
                        .with(pay)
                        .navigation(mContext);
                break;
        }
    }

    /**
     * Resolved from ARouter on the first course tap and kept afterwards. Until then it is null,
     * which is why the StudyDone subscriber checks it.
     */
    private StudyService studyService;

    /**
     * Opens a course entry according to its study type. "0" opens the live detail page with the
     * entry's lesson id as live_id and empty class, term-course and course ids. "2" runs the newer
     * study flow through the study service. Any other value opens the older course home page.
     */
    private void toStudy(AppStudyCourseBean data) {
        if (studyService == null) {
            studyService = ARouter.getInstance().navigation(StudyService.class);
        }
        if (data.getStudyType().equals("0")) {
            //直播
            Bundle bundle = new Bundle();
            bundle.putString("USER_NAME",TextUtils.isEmpty(User.getInstance().getRealName())?"":User.getInstance().getRealName());
            bundle.putString("CLASS_ID", "");
            bundle.putString("TERMCOURSE_ID", "");
            bundle.putString("COURSE_ID", "");
            bundle.putString("USER_ID", User.getInstance().getStudentId());
            bundle.putString("Phone", User.getInstance().getUserPhone());
            bundle.putBoolean("ARouter", true);
            bundle.putString("live_id", data.getLessonId());
            ARouter.getInstance().build("/Live/LiveDetailActivity")
                    .with(bundle)
                    .navigation(mContext);
        } else if (data.getStudyType().equals("2")) {
            //新学习内容
            studyService.initStudy(
                    data.getClassId(),
                    data.getCourseId(),
                    data.getTermcourseId(),
                    User.getInstance().getStudentId(),
                    TextUtils.isEmpty(User.getInstance().getRealName()) ? "" : User.getInstance().getRealName(),
                    data.getCourseName(),
                    data.getChooseId(),
                    AppConstants.APP_ID,
                    AppConstants.APP_CODE,
                    true,
                    null);
            // The same service instance is configured with the course and student by initStudy,
            // logged in, and then asked to open the activity described by the body, in that order.
            studyService.studyLogin(mContext);
            StudyGoBody body = new StudyGoBody();
            body.setActName(data.getActName());
            body.setActId(data.getActId());
            body.setTaskId(data.getTaskId());
            body.setActType(data.getActTypeId());
            body.setActName(data.getActName());
            // Progress falls back to "N" when the entry has no proOver value; open type 1, video
            // type "1" and speed control are fixed for every entry.
            body.setProgress(TextUtils.isEmpty(data.getProOver()) ? "N" : data.getProOver());
            body.setOpenType(1);
            body.setVideoType("1");
            body.setOpenSpeed(true);
            studyService.gotoAct(mContext, body);
        } else {
            //老学习内容
            Bundle bundle = new Bundle();
            // Position is always "0", and the grade id comes from the course entry, not from
            // mGradeId.
            bundle.putString("Extra_CourseId", data.getCourseId());
            bundle.putString("Extra_ClassId", data.getClassId());
            bundle.putString("Extra_Position", "0");
            bundle.putString("Extra_GradeId", data.getGradeId());
            bundle.putBoolean("isRouter", true);
            bundle.putString("StudentId", User.getInstance().getStudentId());
            bundle.putString("IdCard", User.getInstance().getIdCard());
            bundle.putString("Name",
                    !TextUtils.isEmpty(User.getInstance().getRealName()) ? User.getInstance().getRealName() : "");
            bundle.putString("Phone", User.getInstance().getUserPhone());
            bundle.putString("StudentNo", User.getInstance().getStudentNo());
            bundle.putString("APP_ID", AppConstants.APP_ID);
            bundle.putString("APP_CODE", AppConstants.APP_CODE);
            bundle.putString("SCHOOL_CODE", User.getInstance().getSchoolCode());
            ARouter.getInstance().build("/time/CourseHomePageActivity")
                    .with(bundle)
                    .navigation(mContext);
        }
    }

    /**
     * Non-empty data replaces the list and shows content; null or an empty list goes to
     * showKbEmpty instead.
     */
    @Override
    public void getKbListDone(List<AppStudyCourseBean> data) {
        if (data != null && data.size() != 0) {
            mLearnAdapter.setNewData(data);
            mLoading.showContent();
        } else {
            showKbEmpty();
        }
    }

    /**
     * Each of the three status callbacks clears the adapter, sets one getAdapterView empty view
     * and still calls showContent, so the loading layout's own empty state is not used for them.
     * Here type 3 is used: no course push yet.
     */
    @Override
    public void showKbEmpty() {
        mLearnAdapter.setNewData(null);
        mLearnAdapter.setEmptyView(getAdapterView(3));
        mLoading.showContent();
    }

    /**
     * Type 1: the term has not started. Its action text shows but does nothing on tap.
     */
    @Override
    public void semesterNotBegin() {
        mLearnAdapter.setNewData(null);
        mLearnAdapter.setEmptyView(getAdapterView(1));
        mLoading.showContent();
    }

    /**
     * Type 2: the term has ended. Its action text opens the score web page.
     */
    @Override
    public void semesterEnd() {
        mLearnAdapter.setNewData(null);
        mLearnAdapter.setEmptyView(getAdapterView(2));
        mLoading.showContent();
    }

    /**
     * Stores the actual grade id and fills the two counters; null data leaves everything
     * unchanged. The gradeId argument is not read.
     */
    @Override
    public void getSpecialtyDone(AppSpecialtyStudyBean data, String gradeId) {
        if (data != null) {
            mGradeId = data.getActualGradeId();

            //学习次数
            String behaviorCount = TextUtils.isEmpty(data.getBehaviorCount()) ? "0" : data.getBehaviorCount();
            // The null checks on the bound views let a late response pass without touching a
            // missing view.
            if (mTxtStudyNumber != null) {
                mTxtStudyNumber.setText(behaviorCount);
            }
            //作业次数
            String homeworkAchieve;
            // A missing achieved count or total falls back to "0". For example, achieved "3" and
            // total "10" show "3/10", with "/10" at half size in color_222222; when both are
            // missing the text is "0/0".
            String homeworkTotal = TextUtils.isEmpty(data.getHomeworkTotal()) ? "0" : data.getHomeworkTotal();
            if (TextUtils.isEmpty(data.getHomeworkAchieve())) {
                homeworkAchieve = "0";
            } else {
                homeworkAchieve = data.getHomeworkAchieve();
            }
            Spanny spanny = new Spanny(homeworkAchieve)
                    .append("/" + homeworkTotal,
                            new RelativeSizeSpan(0.5f),
                            new ForegroundColorSpan(getResources().getColor(R.color.color_222222)));
            if (mTxtHomeworkNumber != null) {
                mTxtHomeworkNumber.setText(spanny);
            }
        }
    }

    /**
     * A failed specialty request is the only path to the error state, from which retry re-runs
     * initStudent.
     */
    @Override
    public void getSpecialtyError() {
        mLoading.showError();
    }


    /**
     * Builds a fresh status view on each call from layout_final_not_started. Types 1 and 2 take
     * their texts from string resources and use the not-started image; any other type uses inline
     * texts and the end-of-school image. The action text is made visible for every type.
     */
    private View getAdapterView(int type) {
        // Inflated with a null root because the adapter attaches it as its empty view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_final_not_started, null);
        TextView txtTermStatus = (TextView) view.findViewById(R.id.txtTermStatus);
        TextView txtStatusAction = (TextView) view.findViewById(R.id.txtStatusAction);
        ImageView imgStatus = (ImageView) view.findViewById(R.id.imgStatus);
        if (type == 1) {
            if (txtTermStatus != null) {
                txtTermStatus.setText(getString(R.string.app_final_not_started));
            }
            if (txtStatusAction != null) {
                txtStatusAction.setText(getString(R.string.app_final_preparation_term_content));
                txtStatusAction.setVisibility(View.VISIBLE);
            }
            imgStatus.setImageResource(R.mipmap.app_final_not_started);
        } else if (type == 2) {
            if (txtTermStatus != null) {
                txtTermStatus.setText(getString(R.string.app_final_end_of_school));
            }
            if (txtStatusAction != null) {
                txtStatusAction.setText(getString(R.string.app_final_look_back_course_content));
                txtStatusAction.setVisibility(View.VISIBLE);
            }
            imgStatus.setImageResource(R.mipmap.app_final_not_started);
        } else {
            if (txtTermStatus != null) {
                txtTermStatus.setText("暂未开放课程推送");
            }
            if (txtStatusAction != null) {
                txtStatusAction.setVisibility(View.VISIBLE);
                txtStatusAction.setText("查看全部课程内容");
            }
            imgStatus.setImageResource(R.mipmap.app_final_end_of_school);
        }
        if (txtStatusAction != null) {
            txtStatusAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only types other than 1 react to the tap. They open the score web page with
                    // the student id and mGradeId as read at tap time, so a later getSpecialtyDone
                    // changes the link even for a view that is already showing.
                    if (type != 1) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", "http://media.example/score-list?studentId=" + User.getInstance().getStudentId()
                                + "&gradeId=" + mGradeId + "&active=b&edition=n");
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
     * Picks one of three states from User: enrolled student, logged in but not enrolled, or logged
     * out. Each state decides the right title text, which card is shown, and whether data is
     * requested or the loading layout's empty state is shown.
     */
    private void initStudent() {
        if (User.getInstance().isLogin()) {
            if (User.getInstance().isStudent()) {
                // The right title text is shown only when the student bean reports isExp.
                if (User.getInstance().getsBean().isExp()) {
                    mTitleBar.getRightTextView().setVisibility(View.VISIBLE);
                } else {
                    mTitleBar.getRightTextView().setVisibility(View.GONE);
                }
                initStudentCard();
                // Sets the global OtherLoginFlag whenever the student state is shown; this
                // fragment never clears it.
                AppConstants.OtherLoginFlag = true;
                long time = System.currentTimeMillis();
                // Today's date as eight digits in year, month, day order, sent with the student id
                // to the statistics request.
                SimpleDateFormat dataFormat = new SimpleDateFormat("yyyyMMdd", Locale.CHINESE);
                String date = dataFormat.format(new Date(time));
                if (mPresenter != null) {
                    mPresenter.specialtyStudyStatis(User.getInstance().getStudentId(), date);
                    mPresenter.findTeacher(User.getInstance().getStudentId());
                }
            } else {
                // With the global Experience flag set, a logged-in non-student is not shown the
                // member card. Student info is requested instead, with the fixed experience values
                // and a true flag.
                if (AppConstants.Experience) {
                    if (mPresenter != null) {
                        mPresenter.getStudentInfo("13000000001"
                                , "110000199001010000", true);
                    }
                } else {
                    // Logged in but not enrolled: the member card in its logged-in form and the
                    // not-enrolled empty state.
                    mTitleBar.getRightTextView().setVisibility(View.GONE);
                    mLoading.setEmptyText("暂未报读");
                    initMemberCard(true);
                    mLoading.showEmpty();
                }
            }
        } else {
            // Logged out: the right text is hidden, and the member card is shown in its logged-out
            // form with the not-logged-in empty state.
            mTitleBar.getRightTextView().setVisibility(View.GONE);
            mLoading.setEmptyText("暂未登录");
            initMemberCard(false);
            mLoading.showEmpty();
        }
    }

    /**
     * Hides the student card, shows the member card, then binds the member card's views and click
     * handlers for the given login state. Each call replaces the listeners set by the previous
     * call.
     */
    private void initMemberCard(boolean isLogin) {
        notStudent();
        // A stub that still has a parent has not been inflated yet. After inflate it leaves the
        // hierarchy, and later setVisibility calls on the stub apply to the layout it inflated.
        if(vsMemberCard.getParent()!=null){
            vsMemberCard.inflate();
        }else{
            vsMemberCard.setVisibility(View.VISIBLE);
        }
        // The lookups go through mView because the stub's layout becomes part of the root once
        // inflated; they must come after the inflate above or they return null.
        CircleImageView imgHeader = (CircleImageView) mView.findViewById(R.id.civLoginUser);
        TextView txtName = (TextView) mView.findViewById(R.id.tvLoginName);
        txtName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!User.getInstance().isLogin()) {
                    ArmsUtils.startActivity(LoginActivity.class);
                }
            }
        });
        TextView txtContent = (TextView) mView.findViewById(R.id.tvLoginTip);
        txtContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enrol event is posted only while the tip shows the logged-in prompt, so a
                // tap on the logged-out prompt does nothing.
                if ("你尚未报读，点击报读".equals(txtContent.getText().toString())) {
                    EventBus.getDefault().post(new EnuoSwitchEvent(1), "EnuoSwitch");
                }
            }
        });
        TextView sbAdd = (TextView) mView.findViewById(R.id.sbAdd);
        sbAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Visible only in the logged-in form. Its handler still re-checks login before requesting
        // the experience account with a true flag.
        SuperButton btnExperience = (SuperButton) mView.findViewById(R.id.experience);
        btnExperience.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!User.getInstance().isLogin()) {
                    ArmsUtils.startActivity(LoginActivity.class);
                    return;
                }
                //体验账号登录
                if (mPresenter != null) {
                    mPresenter.getStudentInfo("13000000001"
                            , "110000199001010000", true);
                }
            }
        });
        // The logged-in form fills the name and avatar from User; an empty avatar URL leaves the
        // image as it was. The logged-out form resets the avatar to the default and shows the
        // login prompts.
        if (isLogin) {
            //登录状态
            btnExperience.setVisibility(View.VISIBLE);
            txtContent.setText("你尚未报读，点击报读");
            if (!TextUtils.isEmpty(User.getInstance().getRealName())) {
                txtName.setText(User.getInstance().getRealName());
            } else {
                txtName.setText("");
            }
            if (!TextUtils.isEmpty(User.getInstance().getUserAvatar())) {
                mImageLoader.loadImage(mContext, ImageConfigImpl.builder()
                        .url(User.getInstance().getUserAvatar())
                        .imageView(imgHeader)
                        .build());
            }
        } else {
            //未登录状态
            btnExperience.setVisibility(View.GONE);
            imgHeader.setImageResource(R.mipmap.icon_default_avatar);
            txtName.setText("点击登录");
            txtContent.setText("登录后可体验学习服务");
        }
    }

    /**
     * Hides the student card stub. Paired with isStudent, which hides the member card, so after
     * either init method exactly one card is showing.
     */
    private void notStudent() {
        vsStudentCard.setVisibility(View.GONE);
    }

    /**
     * When a study session finishes, logs the study service out, but only if a course tap has
     * already created it.
     */
    @Subscriber(tag = "StudyDone")
    private void updateWithTag(StudyDoneEvent event) {
        if (studyService != null)
            studyService.studyLogout(mContext);
    }

    /**
     * Re-evaluates the whole screen after a login event.
     */
    @Subscriber(tag = "Login")
    private void updateWithTag(AppLoginEvent event) {
        initStudent();
    }

    /**
     * Re-evaluates the screen when an experience event arrives, for example after the experience
     * account has loaded.
     */
    @Subscriber(tag = "StudyExper")
    private void updateWithTag(StudyExperEvent event) {
        initStudent();
    }

    /**
     * Mirror of initMemberCard for enrolled users. It hides the member card, shows the student
     * card, and fills the avatar, name, major and school from User and its student bean.
     */
    private void initStudentCard() {
        isStudent();
        // The same stub check as in initMemberCard: inflate the first time, then toggle visibility
        // on later calls.
        if(vsStudentCard.getParent()!=null){
            vsStudentCard.inflate();
        }else{
            vsStudentCard.setVisibility(View.VISIBLE);
        }
        CircleImageView imgHeader = (CircleImageView) mView.findViewById(R.id.civCardUser);
        TextView txtName = (TextView) mView.findViewById(R.id.tvCardUserName);
        TextView txtRule = (TextView) mView.findViewById(R.id.tvCardMajor);
        TextView txtSchool = (TextView) mView.findViewById(R.id.tvSchoolName);
        if (!TextUtils.isEmpty(User.getInstance().getUserAvatar())) {
            // The avatar is loaded with Glide, with a Referer header added to the image request.
            // The empty image is shown on a load error or a null model, and an empty avatar URL
            // skips the load, leaving the previous image.
            GlideUrl url = new GlideUrl(User.getInstance().getUserAvatar(), new LazyHeaders.Builder()
                    .addHeader("Referer", "http://im.example")
                    .build());
            Glide.with(mContext)
                    .load(url)
                    .fallback(R.mipmap.empty)
                    .error(R.mipmap.empty)
                    .into(imgHeader);
        }
        if (!TextUtils.isEmpty(User.getInstance().getRealName())) {
            txtName.setText(User.getInstance().getRealName());
        } else {
            txtName.setText("");
        }
        // Major and school overwrite the text only when non-empty; otherwise the previous text
        // stays.
        if (User.getInstance().isStudent()) {
            if (!TextUtils.isEmpty(User.getInstance().getsBean().getMajor_name())) {
                txtRule.setText(User.getInstance().getsBean().getMajor_name());
            }
            if (!TextUtils.isEmpty(User.getInstance().getsBean().getSchool_name())) {
                txtSchool.setText(User.getInstance().getsBean().getSchool_name());
            }
        }
    }

    /**
     * Hides the member card stub before the student card is shown.
     */
    private void isStudent() {
        vsMemberCard.setVisibility(View.GONE);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void setData(Object data) {

    }

    /**
     * Always true. The three tagged subscriber methods receive posts only while the fragment is
     * registered on the bus.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }
}
