/*
 * Builds a learning home screen whose sections change with the user's role, inflating each section
 * lazily from a ViewStub. initData and the "Login" event make the same choice. Guests and
 * logged-in non-students get the member card and recommended courses straight away. For students,
 * a major lookup runs first, and its callback getStudyMajorDone picks the student card, the social
 * row, and either the live-and-timetable plan or the recommended courses. Each init method
 * inflates or reshows its stub, wires its clicks and asks the presenter for data; the presenter's
 * Done, Error and Empty callbacks then fill adapters and switch LoadingLayout states. Shortcut
 * taps check login and student state before routing through ARouter with Bundles built from the
 * User singleton.
 */
package com.ixlavia.vocational.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperButton;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.commonres.event.StudyDoneEvent;
import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.commonservice.study.service.StudyGoBody;
import com.ixlavia.commonservice.study.service.StudyService;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.app.AppConstants;
import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.di.component.DaggerUniversityComponent;
import com.ixlavia.vocational.mvp.contract.UniversityContract;
import com.ixlavia.vocational.mvp.model.bean.AppLiveGsonBean;
import com.ixlavia.vocational.mvp.model.bean.AppStudyCourseBean;
import com.ixlavia.vocational.mvp.model.bean.AppStudyMajorBean;
import com.ixlavia.vocational.mvp.model.bean.AppStudyMajorDataBean;
import com.ixlavia.vocational.mvp.model.bean.RecommendCourseContentBean;
import com.ixlavia.vocational.mvp.presenter.UniversityPresenter;
import com.ixlavia.vocational.mvp.ui.activity.CommunityActivity;
import com.ixlavia.vocational.mvp.ui.activity.CustomWebActivity;
import com.ixlavia.vocational.mvp.ui.activity.LoginActivity;
import com.ixlavia.vocational.mvp.ui.adapter.ConvenientBannerAdapter;
import com.ixlavia.vocational.mvp.ui.adapter.UniversityCourseAdapter;
import com.ixlavia.vocational.mvp.ui.adapter.UniversityLearnAdapter;
import com.ixlavia.vocational.mvp.ui.event.AppLoginEvent;
import com.ixlavia.vocational.mvp.ui.event.HomeElectiveEvent;
import com.ixlavia.vocational.widget.StaggeredDividerItemDecoration;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.rd.PageIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

import ezy.ui.layout.LoadingLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Acts as the View half of UniversityContract: the injected presenter reports results back through
 * the Done, Error and Empty methods below, so each of those methods runs only after the matching
 * request has been issued from an init method.
 */
public class UniversityFragment extends BaseFragment<UniversityPresenter> implements UniversityContract.View {

    /**
     * Cached root view, kept so initView can hand back the same hierarchy when the fragment's view
     * is recreated; every findViewById for stub content goes through it, because an inflated
     * stub's layout replaces the stub inside this tree.
     */
    private View mView;

    /**
     * Each stub starts uninflated; the init methods inflate it on first use and afterwards only
     * toggle its visibility, and notStudent and isStudent hide the role-specific ones.
     */
    @BindView(R.id.vsMemberCard)
    ViewStub vsMemberCard;
    @BindView(R.id.vsStudentCard)
    ViewStub vsStudentCard;
    @BindView(R.id.vsStudentSocial)
    ViewStub vsStudentSocial;
    @BindView(R.id.vsMemberCourse)
    ViewStub vsMemberCourse;
    @BindView(R.id.vsStudentPlan)
    ViewStub vsStudentPlan;

    /**
     * All ten shortcut labels are routed through onViewClicked by the OnClick annotation on that
     * method.
     */
    @BindView(R.id.tvGraduation)
    TextView tvGraduation;
    @BindView(R.id.tvInformation)
    TextView tvInformation;
    @BindView(R.id.tvMaterial)
    TextView tvMaterial;
    @BindView(R.id.tvPay)
    TextView tvPay;
    @BindView(R.id.tvPractical)
    TextView tvPractical;
    @BindView(R.id.tvRecruit)
    TextView tvRecruit;
    @BindView(R.id.tvStudStatus)
    TextView tvStudStatus;
    @BindView(R.id.tvSubsidy)
    TextView tvSubsidy;
    @BindView(R.id.tvTourist)
    TextView tvTourist;
    @BindView(R.id.tvUnion)
    TextView tvUnion;

    //会员推荐课程
    private UniversityCourseAdapter mCourseAdapter;
    /**
     * Switches the recommended-course area between loading, content, empty and error; assigned
     * only in initMemberCourse, so recommendCourseDone and recommendCourseError expect that method
     * to have run first.
     */
    private LoadingLayout mCourseLoading;

    //在读学员Banner
    private LoadingLayout bannerLoading;
    /**
     * Banner and its indicator are assigned in initStudentPlan and filled by getLiveDone;
     * bannerLoading shows the empty state both when there are no lessons and when the request
     * fails.
     */
    private ConvenientBanner convenientBanner;
    private PageIndicatorView pageIndicator;
    /**
     * Taken from the app component in initData and shared by the avatar loads and by all three
     * adapters, so it must be set before any init method runs.
     */
    private ImageLoader mImageLoader;

    //在读学员学习
    private UniversityLearnAdapter mLearnAdapter;
    /**
     * Assigned in initStudentPlan and driven by getKbListDone and showKbEmpty.
     */
    private LoadingLayout learnLoading;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // The builder is given this fragment as the view so the presenter it creates can call back
        // into it; inject is what sets mPresenter.
        DaggerUniversityComponent.builder()
                .appComponent(appComponent)
                .view(this)//需要view,所以不能传null
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On a repeat call the cached view may still sit in its old container; a view can have
        // only one parent, so it is detached first, otherwise adding it to the new container would
        // throw.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return mView = inflater.inflate(R.layout.fragment_university, container, false);
    }

    /**
     * Left empty: all loading starts from initData and from the Login event handler.
     */
    @Override
    protected void loadData() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Fetched before any section is built, because the member card, the student card and the
        // adapters all use it.
        mImageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
        // Three outcomes: a logged-in student waits for the major lookup, which decides the layout
        // in getStudyMajorDone or showNoData; a logged-in non-student and a guest both get the
        // member card and course list immediately.
        if (User.getInstance().isLogin()) {
            if (User.getInstance().isStudent()) {
                if (mPresenter != null) {
                    mPresenter.getStudyMajor(User.getInstance().getStudentId(), User.getInstance().getIdCard());
                }
            } else {
                initMemberCard();
                initMemberCourse();
            }
        } else {
            initMemberCard();
            initMemberCourse();
        }
    }

    /**
     * The loading, hiding and message calls are delegated to the BaseFragment helpers.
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
    public void showMessage(String s) {
        disPlayGeneralMsg(s);
    }

    @Override
    public void initImmersionBar() {
        // Makes the status bar transparent with dark icons so they stay readable over a light
        // page.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
    }

    /**
     * Chooses the student layout from the major list; a null bean or an empty list falls back to
     * the member layout, the same as showNoData.
     */
    @Override
    public void getStudyMajorDone(AppStudyMajorDataBean majorDataBean) {
        if (majorDataBean != null) {
            if (majorDataBean.getMajorList() != null && majorDataBean.getMajorList().size() != 0) {
                // Only the first major whose STUDENT_ID equals the logged-in student's id is used;
                // the break after it keeps later records from re-running the section setup.
                for (AppStudyMajorBean majorBean : majorDataBean.getMajorList()) {
                    if (User.getInstance().getStudentId().equals(majorBean.getSTUDENT_ID())) {
                        // Status "2" gets the student card, the social row and the plan of live
                        // lessons and timetable, followed by a teacher lookup; any other status
                        // gets the card labelled with its status name, a hidden social row and the
                        // recommended courses, which isStudent leaves visible for that case.
                        if (majorBean.getXJZT().equals("2")) {
                            initStudentCard(majorBean.getXJZT(), majorBean.getXJZT_NAME());
                            initStudentSocial(majorBean.getXJZT());
                            initStudentPlan();
                            //标识这是一个在读学员
                            AppConstants.OtherLoginFlag = true;
                            if (mPresenter != null) {
                                mPresenter.findTeacher(User.getInstance().getStudentId());
                            }
                        } else {
                            initStudentCard(majorBean.getXJZT(), majorBean.getXJZT_NAME());
                            initStudentSocial(majorBean.getXJZT());
                            initMemberCourse();
                        }
                        break;
                    }
                }
            } else {
                initMemberCard();
                initMemberCourse();
            }
        } else {
            initMemberCard();
            initMemberCourse();
        }
    }

    /**
     * Called when the presenter finds no major data for a student, so that student sees the same
     * member layout as a non-student.
     */
    @Override
    public void showNoData() {
        initMemberCard();
        initMemberCourse();
    }

    @Override
    public void recommendCourseDone(List<RecommendCourseContentBean> courseBean) {
        // A null or empty list shows the empty view; otherwise the adapter's data is replaced, not
        // appended to, and the content view is shown.
        if (courseBean != null && courseBean.size() != 0) {
            mCourseAdapter.setNewData(courseBean);
            mCourseLoading.showContent();
        } else {
            mCourseLoading.showEmpty();
        }
    }

    /**
     * Shows the error view; its retry listener, set in initMemberCourse, puts the view back into
     * the loading state and reissues recommendCourse.
     */
    @Override
    public void recommendCourseError() {
        mCourseLoading.showError();
    }

    @Override
    public void getLiveDone(AppLiveGsonBean liveBean) {
        // The indicator count is set from the same list that feeds the banner, so the dots match
        // the pages; for example, three lessons give three pages and three dots.
        if (liveBean != null && liveBean.getLessonList() != null && liveBean.getLessonList().size() != 0) {
            pageIndicator.setCount(liveBean.getLessonList().size());
            // The creator gives the banner one ConvenientBannerAdapter holder per page, built from
            // item_convenient_banner, with the shared context and image loader.
            convenientBanner.setPages(new CBViewHolderCreator() {
                @Override
                public ConvenientBannerAdapter createHolder(View itemView) {
                    return new ConvenientBannerAdapter(itemView, mContext, mImageLoader);
                }

                @Override
                public int getLayoutId() {
                    return R.layout.item_convenient_banner;
                }
            }, liveBean.getLessonList()).setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The class, term-course and course ids are sent empty and the ARouter flag is
                    // set, the same bundle that toStudy builds for a live item, so only live_id
                    // selects the lesson.
                    Bundle bundle = new Bundle();
                    bundle.putString("USER_NAME", TextUtils.isEmpty(User.getInstance().getRealName()) ? "" : User.getInstance().getRealName());
                    bundle.putString("CLASS_ID", "");
                    bundle.putString("TERMCOURSE_ID", "");
                    bundle.putString("COURSE_ID", "");
                    bundle.putString("USER_ID", User.getInstance().getStudentId());
                    bundle.putString("Phone", User.getInstance().getUserPhone());
                    bundle.putBoolean("ARouter", true);
                    // The position indexes into the lesson list captured from this call, which is
                    // the list the banner was given.
                    bundle.putString("live_id", liveBean.getLessonList().get(position).getLessonId());
                    ARouter.getInstance().build("/Live/LiveDetailActivity").with(bundle).navigation(mContext);
                }
            }).setOnPageChangeListener(new OnPageChangeListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                }

                // Keeps the indicator dot in step with the page the banner settles on.
                @Override
                public void onPageSelected(int position) {
                    pageIndicator.setSelection(position);
                }
            });
            bannerLoading.showContent();
        } else {
            bannerLoading.showEmpty();
        }
    }

    @Override
    public void getLiveError() {
        // A failed live request shows the empty state, not the error state, so this area offers no
        // retry.
        bannerLoading.showEmpty();
    }

    @Override
    public void getKbListDone(List<AppStudyCourseBean> courses) {
        // The timetable list follows the same rule as the course list: a null or empty list shows
        // the empty view, otherwise the data is replaced and the content view is shown.
        if (courses != null && courses.size() != 0) {
            mLearnAdapter.setNewData(courses);
            learnLoading.showContent();
        } else {
            learnLoading.showEmpty();
        }
    }

    @Override
    public void showKbEmpty() {
        learnLoading.showEmpty();
    }

    /**
     * Most shortcuts share one gate: a guest is sent to LoginActivity, a logged-in non-student
     * gets a prompt to enrol first, and only a student is routed on with ids taken from User.
     * Recruit and Subsidy skip the gate.
     */
    @OnClick({R.id.tvTourist, R.id.tvPay, R.id.tvMaterial, R.id.tvGraduation, R.id.tvRecruit, R.id.tvSubsidy, R.id.tvUnion, R.id.tvInformation, R.id.tvPractical, R.id.tvStudStatus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvTourist:
                if (!User.getInstance().isLogin()) {
                    ArmsUtils.startActivity(LoginActivity.class);
                    return;
                }
                if (!User.getInstance().isStudent()) {
                    disPlayGeneralMsg("该栏目为学员服务，请先完成报读");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("USER_ID", User.getInstance().getStudentId());
                ARouter.getInstance().build("/learn/LearnScoreActivity").with(bundle).navigation(mContext);
                break;
            case R.id.tvPay:
                if (!User.getInstance().isLogin()) {
                    ArmsUtils.startActivity(LoginActivity.class);
                    return;
                }
                if (!User.getInstance().isStudent()) {
                    disPlayGeneralMsg("该栏目为学员服务，请先完成报读");
                    return;
                }
                Bundle paymentBundle = new Bundle();
                paymentBundle.putString("PHONE", User.getInstance().getUserPhone());
                paymentBundle.putString("IDCARD", User.getInstance().getIdCard());
                paymentBundle.putString("SCHOOL_CODE", User.getInstance().getSchoolCode());
                paymentBundle.putString("USER_NAME", User.getInstance().getRealName());
                ARouter.getInstance().build("/learn/LearnOrderPaymentActivity").with(paymentBundle).navigation(mContext);
                break;
            case R.id.tvMaterial:
                if (!User.getInstance().isLogin()) {
                    ArmsUtils.startActivity(LoginActivity.class);
                    return;
                }
                if (!User.getInstance().isStudent()) {
                    disPlayGeneralMsg("该栏目为学员服务，请先完成报读");
                    return;
                }
                Bundle textBundle = new Bundle();
                textBundle.putString("USER_ID", User.getInstance().getStudentId());
                ARouter.getInstance().build("/learn/LearnTextbookListActivity").with(textBundle).navigation(mContext);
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
                Bundle graduationBundle = new Bundle();
                graduationBundle.putString("USER_ID", User.getInstance().getStudentId());
                ARouter.getInstance().build("/learn/LearnGraduationIndexActivity").with(graduationBundle).navigation(mContext);
                break;
            case R.id.tvRecruit:
                // The literal is compared on the left, so a null province goes to the message
                // branch instead of throwing; only a matching saved province opens the school
                // page.
                if ("广东省".equals(User.getInstance().getLocationBean().getProvince())) {
                    CustomWebActivity.startActivity(mContext, AppConstants.SCHOOL_URL);
                } else {
                    disPlayGeneralMsg("暂无适合的院校推荐");
                }
                break;
            case R.id.tvSubsidy:
                // Opens for everyone, whether or not the user is logged in.
                CustomWebActivity.startActivity(mContext, AppConstants.Subsidy_URL);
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
                Bundle perfectBundle = new Bundle();
                perfectBundle.putString("StudentId", User.getInstance().getStudentId());
                perfectBundle.putBoolean("External", true);
                // The student id is appended to the page address as its studentId query value.
                perfectBundle.putString("url", "http://zt.learning.example/2018/guokai/xueji_v3.html?studentId=" + User.getInstance().getStudentId());
                ARouter.getInstance().build("/time/PerfectWebActivity").with(perfectBundle).navigation(mContext);
                break;
            default:
                break;
        }
    }

    /**
     * Hides the member sections through isStudent, then shows the card and fills it from User; the
     * views are looked up through mView on every call because they belong to the inflated stub
     * layout, not to the stub.
     */
    private void initStudentCard(String studentStatus, String studentName) {
        isStudent(studentStatus);
        // A stub that still has a parent has not been inflated yet; inflating it removes it from
        // its parent, so every later call only sets the visibility, which ViewStub forwards to the
        // inflated layout.
        if (vsStudentCard.getParent() != null) {
            vsStudentCard.inflate();
        } else {
            vsStudentCard.setVisibility(View.VISIBLE);
        }
        CircleImageView stuAvatar = mView.findViewById(R.id.civCardUser);
        TextView stuName = mView.findViewById(R.id.tvCardUserName);
        TextView stuMajor = mView.findViewById(R.id.tvCardMajor);
        TextView stuSchool = mView.findViewById(R.id.tvSchoolName);
        TextView tvStatusTip = mView.findViewById(R.id.tvStatusTip);

        //加载图片
        if (!TextUtils.isEmpty(User.getInstance().getUserAvatar())) {
            mImageLoader.loadImage(mContext, ImageConfigImpl.builder().url(User.getInstance().getUserAvatar()).imageView(stuAvatar).build());
        }
        //加载姓名
        if (!TextUtils.isEmpty(User.getInstance().getRealName())) {
            stuName.setText(User.getInstance().getRealName());
        } else {
            stuName.setText("");
        }
        //加载专业
        if (User.getInstance().isStudent()) {
            if (!TextUtils.isEmpty(User.getInstance().getsBean().getMajor_name())) {
                stuMajor.setText(User.getInstance().getsBean().getMajor_name());
            }
            if (!TextUtils.isEmpty(User.getInstance().getsBean().getSchool_name())) {
                stuSchool.setText(User.getInstance().getsBean().getSchool_name());
            }
        }
        // Status "2" shows a fixed label; any other status shows its XJZT_NAME followed by a fixed
        // suffix.
        if (studentStatus.equals("2")) {
            tvStatusTip.setText("在籍学员");
        } else {
            tvStatusTip.setText(studentName + "学员");
        }

    }

    /**
     * Hides the student stubs first, then shows the member card. The click listeners are set again
     * on every call and replace the earlier ones, and the texts are reset below for the current
     * login state.
     */
    private void initMemberCard() {
        notStudent();
        if (vsMemberCard.getParent() != null) {
            vsMemberCard.inflate();
        } else {
            vsMemberCard.setVisibility(View.VISIBLE);
        }
        CircleImageView avatar = mView.findViewById(R.id.civLoginUser);
        TextView tvName = mView.findViewById(R.id.tvLoginName);
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!User.getInstance().isLogin()) {
                    ArmsUtils.startActivity(LoginActivity.class);
                }
            }
        });
        TextView tvTip = mView.findViewById(R.id.tvLoginTip);
        tvTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap posts the HomeElective event only while the tip shows the logged-in
                // not-enrolled prompt set further down; a guest's tip carries the login hint, so
                // tapping it does nothing.
                if ("你尚未报读，点击报读".equals(tvTip.getText().toString())) {
                    EventBus.getDefault().post(new HomeElectiveEvent(), "HomeElective");
                }
            }
        });
        TextView goAdd = mView.findViewById(R.id.sbAdd);
        goAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        SuperButton goExperience = mView.findViewById(R.id.experience);
        goExperience.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!User.getInstance().isLogin()) {
                    ArmsUtils.startActivity(LoginActivity.class);
                }
            }
        });
        // A logged-in user sees the enrol prompt, the real name or an empty name, and the avatar
        // if a URL exists; a guest sees the default avatar and the login texts.
        if (User.getInstance().isLogin()) {
            tvTip.setText("你尚未报读，点击报读");
            if (!TextUtils.isEmpty(User.getInstance().getRealName())) {
                tvName.setText(User.getInstance().getRealName());
            } else {
                tvName.setText("");
            }
            if (!TextUtils.isEmpty(User.getInstance().getUserAvatar())) {
                mImageLoader.loadImage(mContext, ImageConfigImpl.builder().url(User.getInstance().getUserAvatar()).imageView(avatar).build());
            }
        } else {
            avatar.setImageResource(R.mipmap.icon_default_avatar);
            tvName.setText("登陆/注册");
            tvTip.setText("登录后获取更多学历提升服务");
        }
    }

    /**
     * Shows the social stub for every student, but the inner llSocial block is visible only for
     * status "2"; the activity, community and banner entries are wired regardless of status.
     */
    private void initStudentSocial(String studentStatus) {
        if (vsStudentSocial.getParent() != null) {
            vsStudentSocial.inflate();
        } else {
            vsStudentSocial.setVisibility(View.VISIBLE);
        }
        LinearLayout llSocial = mView.findViewById(R.id.llSocial);
        RelativeLayout rlActive = mView.findViewById(R.id.rlActive);
        rlActive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle activeBundle = new Bundle();
                // The IM id is the student id with an "S" prefix; the other values are passed
                // unchanged from User.
                activeBundle.putString("ImId", "S" + User.getInstance().getStudentId());
                activeBundle.putString("StudentId", User.getInstance().getStudentId());
                activeBundle.putString("IdCard", User.getInstance().getIdCard());
                activeBundle.putString("Name", TextUtils.isEmpty(User.getInstance().getRealName()) ? "" : User.getInstance().getRealName());
                activeBundle.putString("Phone", User.getInstance().getUserPhone());
                activeBundle.putString("StudentNo", User.getInstance().getStudentNo());
                activeBundle.putString("SCHOOL_CODE", User.getInstance().getSchoolCode());
                ARouter.getInstance().build("/active/ActiveMainActivity").with(activeBundle).navigation(mContext);
            }
        });
        RelativeLayout rlCommunication = mView.findViewById(R.id.rlCommunication);
        rlCommunication.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArmsUtils.startActivity(CommunityActivity.class);
            }
        });
        ImageView ivSocial = mView.findViewById(R.id.ivSocial);
        ivSocial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomWebActivity.startActivity(mContext, AppConstants.Extension_URL);
            }
        });
        if (studentStatus.equals("2")) {
            llSocial.setVisibility(View.VISIBLE);
        } else {
            llSocial.setVisibility(View.GONE);
        }
    }

    /**
     * Used for guests, non-students and students whose status is not "2". The adapter and layout
     * manager are replaced on every call, so earlier items are dropped until recommendCourse
     * returns.
     */
    private void initMemberCourse() {
        if (vsMemberCourse.getParent() != null) {
            vsMemberCourse.inflate();
        } else {
            vsMemberCourse.setVisibility(View.VISIBLE);
        }
        TextView tvMoreCourse = mView.findViewById(R.id.tvMoreCourse);
        tvMoreCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomWebActivity.startActivity(mContext, AppConstants.Course_URL);
            }
        });
        mCourseLoading = mView.findViewById(R.id.courseLoading);
        // The error and retry texts come from string resources and apply when recommendCourseError
        // shows the error view.
        mCourseLoading.setErrorText(getResources().getString(R.string.api_error));
        mCourseLoading.setRetryText(getResources().getString(R.string.error_text));
        mCourseLoading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading view is shown before the new request, and recommendCourseDone or
                // recommendCourseError then replaces it.
                mCourseLoading.showLoading();
                //重试加载推荐课程
                if (mPresenter != null) {
                    mPresenter.recommendCourse();
                }
            }
        });
        RecyclerView mCourseRecyclerView = mView.findViewById(R.id.courseRecyclerView);
        // Nested scrolling is turned off so this list hands its scrolling to its parent.
        mCourseRecyclerView.setNestedScrollingEnabled(false);
        // The RecyclerView survives repeated calls because the stub is inflated once, so the count
        // check keeps the divider from being added again on each call.
        if (mCourseRecyclerView.getItemDecorationCount() == 0) {
            mCourseRecyclerView.addItemDecoration(new StaggeredDividerItemDecoration(mContext, 5));
        }
        // Two vertical staggered columns, so cards of different heights pack side by side.
        mCourseRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mCourseAdapter = new UniversityCourseAdapter(mContext, mImageLoader);
        mCourseRecyclerView.setAdapter(mCourseAdapter);
        mCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A guest is sent to login; a logged-in user gets a web detail page whose address
                // ends with the tapped item's id.
                if (!User.getInstance().isLogin()) {
                    ArmsUtils.startActivity(LoginActivity.class);
                } else {
                    //跳转对应的课程详情页面
                    String url = "http://study.learning.example/#/study-course-detail?id=" + mCourseAdapter.getItem(position).getId();
                    CustomWebActivity.startActivity(mContext, url);
                }
            }
        });
        // Requested last, after the adapter and loading view exist, so recommendCourseDone has
        // something to fill.
        if (mPresenter != null) {
            mPresenter.recommendCourse();
        }
    }

    /**
     * Built only for status "2" students. It wires the banner and timetable views, then requests
     * both data sets for the current day.
     */
    private void initStudentPlan() {
        if (vsStudentPlan.getParent() != null) {
            vsStudentPlan.inflate();
        } else {
            vsStudentPlan.setVisibility(View.VISIBLE);
        }
        //同学说KB加载
        bannerLoading = mView.findViewById(R.id.bannerLoading);
        convenientBanner = mView.findViewById(R.id.convenientBanner);
        pageIndicator = mView.findViewById(R.id.pageIndicator);
        TextView tvMoreLive = mView.findViewById(R.id.tvMoreLive);
        tvMoreLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("USER_NAME", TextUtils.isEmpty(User.getInstance().getRealName()) ? "" : User.getInstance().getRealName());
                bundle.putString("CLASS_ID", "");
                bundle.putString("TERMCOURSE_ID", "");
                bundle.putString("COURSE_ID", "");
                bundle.putString("USER_ID", User.getInstance().getStudentId());
                bundle.putString("Phone", User.getInstance().getUserPhone());
                ARouter.getInstance().build("/Live/LiveActionActivity").with(bundle).navigation(mContext);
            }
        });
        TextView tvMoreLearn = mView.findViewById(R.id.tvMoreLearn);
        tvMoreLearn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("StudentId", User.getInstance().getStudentId());
                bundle.putString("IdCard", User.getInstance().getIdCard());
                bundle.putString("Name", TextUtils.isEmpty(User.getInstance().getRealName()) ? "" : User.getInstance().getRealName());
                bundle.putString("Phone", User.getInstance().getUserPhone());
                bundle.putString("StudentNo", User.getInstance().getStudentNo());
                bundle.putString("APP_ID", AppConstants.APP_ID);
                bundle.putString("APP_CODE", AppConstants.APP_CODE);
                bundle.putString("SCHOOL_CODE", User.getInstance().getSchoolCode());
                ARouter.getInstance().build("/time/StudyIndexActivity").with(bundle).navigation(mContext);
            }
        });
        learnLoading = mView.findViewById(R.id.learnLoading);
        RecyclerView mLearnRecyclerView = mView.findViewById(R.id.learnRecyclerView);
        mLearnRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mLearnAdapter = new UniversityLearnAdapter(mContext, mImageLoader);
        mLearnRecyclerView.setAdapter(mLearnAdapter);
        // Only a tap on the child view layoutAll is handled, and it passes that row's course item
        // to toStudy.
        mLearnAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.layoutAll:
                        //跳转到课程页面
                        toStudy(mLearnAdapter.getItem(position));
                        break;
                    default:
                        break;
                }
            }
        });
        //加载直播和课表列表
        if (mPresenter != null) {
            // The date is formatted as a four-digit year, two-digit month and two-digit day with
            // no separators, and the same string goes to both requests so the live and timetable
            // lists cover the same day.
            String date = new SimpleDateFormat("yyyyMMdd", Locale.CHINESE).format(new Date(System.currentTimeMillis()));
            mPresenter.getLiveList(User.getInstance().getStudentId(), date);
            mPresenter.getKbList(User.getInstance().getStudentId(), date);
        }
    }

    /**
     * Hides the three student-only stubs; the member course stub is left alone because
     * initMemberCourse shows it for both roles.
     */
    private void notStudent() {
        vsStudentCard.setVisibility(View.GONE);
        vsStudentSocial.setVisibility(View.GONE);
        vsStudentPlan.setVisibility(View.GONE);
    }

    /**
     * Always hides the member card; the member course list is hidden only for status "2", where
     * the plan section takes its place, and kept visible for any other status.
     */
    private void isStudent(String studentStatus) {
        vsMemberCard.setVisibility(View.GONE);
        if (studentStatus.equals("2")) {
            vsMemberCourse.setVisibility(View.GONE);
        } else {
            vsMemberCourse.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Looked up through ARouter on the first toStudy call and kept, so the StudyDone handler can
     * log out of the same service; it stays null until a course row is first tapped.
     */
    private StudyService studyService;

    private void toStudy(AppStudyCourseBean courseBean) {
        if (studyService == null) {
            studyService = ARouter.getInstance().navigation(StudyService.class);
        }
        // Dispatches on study type: "0" opens the live detail, "2" opens a task through the study
        // service, and any other value opens the course home page with the course, class and grade
        // ids.
        if (courseBean.getStudyType().equals("0")) {//直播

            Bundle bundle = new Bundle();
            bundle.putString("USER_NAME", TextUtils.isEmpty(User.getInstance().getRealName()) ? "" : User.getInstance().getRealName());
            bundle.putString("CLASS_ID", "");
            bundle.putString("TERMCOURSE_ID", "");
            bundle.putString("COURSE_ID", "");
            bundle.putString("USER_ID", User.getInstance().getStudentId());
            bundle.putString("Phone", User.getInstance().getUserPhone());
            bundle.putBoolean("ARouter", true);
            bundle.putString("live_id", courseBean.getLessonId());
            ARouter.getInstance().build("/Live/LiveDetailActivity").with(bundle).navigation(mContext);
        } else if (courseBean.getStudyType().equals("2")) { //走题目
            // Runs in the order initStudy, studyLogin, gotoAct: course and user context first,
            // then the login, then the task to open.
            studyService.initStudy(courseBean.getClassId(),
                    courseBean.getCourseId(),
                    courseBean.getTermcourseId(),
                    User.getInstance().getStudentId(),
                    TextUtils.isEmpty(User.getInstance().getRealName()) ? "" : User.getInstance().getRealName(),
                    courseBean.getCourseName(),
                    courseBean.getChooseId(),
                    AppConstants.APP_ID,
                    AppConstants.APP_CODE, true,
                    null);
            studyService.studyLogin(mContext);
            StudyGoBody studyGoBody = new StudyGoBody();
            studyGoBody.setActName(courseBean.getActName());
            studyGoBody.setActId(courseBean.getActId());
            studyGoBody.setTaskId(courseBean.getTaskId());
            studyGoBody.setActType(courseBean.getActTypeId());
            studyGoBody.setActName(courseBean.getActName());
            // An empty completion flag becomes "N"; the inline note gives Y as finished and N as
            // not finished.
            studyGoBody.setProgress(TextUtils.isEmpty(courseBean.getProOver()) ? "N" : courseBean.getProOver());//是否学完该任务：Y：已学完，N：未学完
            // Open type, video type and the speed option are fixed for every task opened from this
            // list.
            studyGoBody.setOpenType(1);
            studyGoBody.setVideoType("1");
            studyGoBody.setOpenSpeed(true);
            studyService.gotoAct(mContext, studyGoBody);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("Extra_CourseId", courseBean.getCourseId());
            bundle.putString("Extra_ClassId", courseBean.getClassId());
            bundle.putString("Extra_Position", "0");
            bundle.putString("Extra_GradeId", courseBean.getGradeId());
            bundle.putBoolean("isRouter", true);
            bundle.putString("StudentId", User.getInstance().getStudentId());
            bundle.putString("IdCard", User.getInstance().getIdCard());
            bundle.putString("Name", TextUtils.isEmpty(User.getInstance().getRealName()) ? "" : User.getInstance().getRealName());
            bundle.putString("Phone", User.getInstance().getUserPhone());
            bundle.putString("StudentNo", User.getInstance().getStudentNo());
            bundle.putString("APP_ID", AppConstants.APP_ID);
            bundle.putString("APP_CODE", AppConstants.APP_CODE);
            bundle.putString("SCHOOL_CODE", User.getInstance().getSchoolCode());
            ARouter.getInstance().build("/time/CourseHomePageActivity").with(bundle).navigation(mContext);
        }
    }


    /**
     * Returning true opts this fragment into event delivery for the two Subscriber methods below.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Repeats the role decision from initData when a Login event arrives, so the sections are
     * rebuilt for the new login state without recreating the fragment.
     */
    @Subscriber(tag = "Login")
    private void updateWithTag(AppLoginEvent event) {
        if (User.getInstance().isLogin()) {
            if (User.getInstance().isStudent()) {
                if (mPresenter != null) {
                    mPresenter.getStudyMajor(User.getInstance().getStudentId(), User.getInstance().getIdCard());
                }
            } else {
                initMemberCard();
                initMemberCourse();
            }
        } else {
            initMemberCard();
            initMemberCourse();
        }
    }

    /**
     * Logs out of the study service only if toStudy has created it; before any course row is
     * tapped the event has no effect.
     */
    @Subscriber(tag = "StudyDone")
    private void updateWithTag(StudyDoneEvent event) {
        if (studyService != null) {
            studyService.studyLogout(mContext);
        }
    }

    /**
     * setData, killMyself and launchActivity are contract methods that do nothing in this
     * fragment.
     */
    @Override
    public void setData(Object o) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

}
