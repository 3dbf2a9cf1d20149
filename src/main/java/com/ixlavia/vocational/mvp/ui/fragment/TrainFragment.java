/*
 * Hosts the training web page in an X5 WebView inside a pull-to-refresh layout and links it to
 * native screens. At start and after login events it picks which Train_URL constant to load from
 * the login state and company id, then from the net-in status and special-count replies sent by
 * the presenter. Page scripts call the "Phone" bridge. Data requests are answered by loading a
 * zgjyAppCallback script that carries a JSON envelope, and other calls open native activities. A
 * course launch parses page JSON into mInfoBean, then a chain of presenter callbacks (study time,
 * then company or class config) checks face authentication, daily time limits and clock-in before
 * opening a course screen.
 */
package com.ixlavia.vocational.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.ixlavia.commonres.CustomWebView;
import com.ixlavia.commonres.WaveDrawable;
import com.ixlavia.commonres.event.ImLoginEvent;
import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.commonsdk.util.NumRegexUtils;
import com.ixlavia.commonsdk.util.WeakHandlerTool;
import com.ixlavia.commonservice.couple.service.CoupleInfoService;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.app.AppConstants;
import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.di.component.DaggerTrainComponent;
import com.ixlavia.vocational.mvp.contract.TrainContract;
import com.ixlavia.vocational.mvp.model.bean.AdBean;
import com.ixlavia.vocational.mvp.model.bean.AdDataBean;
import com.ixlavia.vocational.mvp.model.bean.CompanyConfigBean;
import com.ixlavia.vocational.mvp.model.bean.CompanyConfigSettingBean;
import com.ixlavia.vocational.mvp.model.bean.CompanySuperviseConfigBean;
import com.ixlavia.vocational.mvp.model.bean.ConfigBean;
import com.ixlavia.vocational.mvp.model.bean.ConfigBody;
import com.ixlavia.vocational.mvp.model.bean.ConfigSettingBean;
import com.ixlavia.vocational.mvp.model.bean.MyLocationBean;
import com.ixlavia.vocational.mvp.model.bean.SpecialCountBean;
import com.ixlavia.vocational.mvp.model.bean.StudyInfoBean;
import com.ixlavia.vocational.mvp.model.bean.TrainStatusBean;
import com.ixlavia.vocational.mvp.model.bean.UserBean;
import com.ixlavia.vocational.mvp.model.bean.UserStudyTimeBean;
import com.ixlavia.vocational.mvp.model.bean.UuidBean;
import com.ixlavia.vocational.mvp.model.bean.WebAuthCodeBean;
import com.ixlavia.vocational.mvp.model.bean.WebHostBean;
import com.ixlavia.vocational.mvp.model.bean.WebTokenBean;
import com.ixlavia.vocational.mvp.presenter.TrainPresenter;
import com.ixlavia.vocational.mvp.presenter.UpdateStudyTimePresenter;
import com.ixlavia.vocational.mvp.ui.activity.BindCompanyActivity;
import com.ixlavia.vocational.mvp.ui.activity.CourseDetail2Activity;
import com.ixlavia.vocational.mvp.ui.activity.CourseDetail3Activity;
import com.ixlavia.vocational.mvp.ui.activity.CourseDetailActivity;
import com.ixlavia.vocational.mvp.ui.activity.CustomWebActivity;
import com.ixlavia.vocational.mvp.ui.activity.FaceRecognActivity;
import com.ixlavia.vocational.mvp.ui.activity.LoginActivity;
import com.ixlavia.vocational.mvp.ui.activity.RegionActivity;
import com.ixlavia.vocational.mvp.ui.activity.ThirdStudyWebActivity;
import com.ixlavia.vocational.mvp.ui.event.AppLoginEvent;
import com.ixlavia.vocational.mvp.ui.event.IdAuthEvent;
import com.ixlavia.vocational.utils.AppletsUtil;
import com.ixlavia.vocational.utils.DoubleClickUtil;
import com.ixlavia.vocational.widget.ActiveBoxDialog;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Implements TrainContract.View so TrainPresenter can deliver its replies to the *Done methods
 * below. The presenter is injected by the Dagger component built in setupFragmentComponent.
 */
public class TrainFragment extends BaseFragment<TrainPresenter> implements TrainContract.View {

    /**
     * Views are bound by ButterKnife from fragment_train. CustomWebView supplies the scroll
     * callback that drives pull-to-refresh.
     */
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.x5WebView)
    CustomWebView x5WebView;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.ivLoading)
    ImageView ivLoading;

    /**
     * Starts true and is cleared by getMySpecialCountDone. getUserInfoDone only requests the
     * special count while it is true, and the Login and IdAuth events set it back so the next
     * user-info reply picks the page again.
     */
    private boolean firstInit = true;
    /**
     * Holds the course being launched, parsed from page JSON by the toPcourse bridge methods. The
     * study-time and config callbacks read and update it, so it must be set before any of them
     * runs.
     */
    private StudyInfoBean mInfoBean;
    /**
     * Today's study time from the last getUserStudyTimeDone. While it is null the time-limit
     * checks are skipped.
     */
    private UserStudyTimeBean mTimeBean;
    /**
     * Lets the page switch pull-to-refresh off. While false, the scroll listener leaves
     * swipeRefresh alone, so the setEnabled(false) from disableRefresh stays in force until
     * reLoadRefresh sets the flag back.
     */
    private boolean refreshFlag = true;
    /**
     * Created in initData and used after a company-config launch to report the chosen course id.
     */
    private UpdateStudyTimePresenter updateStudyTimePresenter;
    /**
     * The inflated view is kept across view recreation, so the WebView and its loaded page carry
     * over.
     */
    private View mView;

    /**
     * Builds the Dagger component with this fragment as the view, which injects the mPresenter
     * that initData, the bridge and the callbacks use.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerTrainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void setData(Object data) {
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the view already exists, it is detached from its old parent first. Android allows a
        // view only one parent, and adding an attached view again throws IllegalStateException.
        if(mView != null){
            ViewGroup parent = (ViewGroup) mView.getParent();
            if(parent != null){
                parent.removeView(mView);
            }
        }else{
            // On first creation the layout is inflated with attachToRoot false; the container
            // attaches the returned view itself.
            mView = inflater.inflate(R.layout.fragment_train, container, false);

        }
        return mView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //头部按钮点击
        ImageView ivBack = (ImageView) titleBar.getLeftCustomView().findViewById(R.id.ivBack);
        ImageView ivClose = (ImageView) titleBar.getLeftCustomView().findViewById(R.id.ivClose);

        // Back and close both just finish the host activity. getLifecycleActivity can be null once
        // the fragment is detached, hence the check.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(getLifecycleActivity() != null){
                    getLifecycleActivity().finish();
                }
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(getLifecycleActivity() != null){
                    getLifecycleActivity().finish();
                }
            }
        });

        //刷新
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_app));
        // Pull-to-refresh reloads the current page. The spinner is stopped in
        // CustomerWebChromeClient when progress reaches 100.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (x5WebView != null) {
                    x5WebView.reload();
                }
            }
        });

        // Must exist before a course launch reaches getCompanyConfigDone, which calls it after
        // opening the course.
        updateStudyTimePresenter = new UpdateStudyTimePresenter();
        //加载webView
        initWebView();

        //用户是否登录，登录拿认证状态，跳免费试课页面
        if (User.getInstance().isLogin()) {
            //判断是否绑定认证
            if (TextUtils.isEmpty(User.getInstance().getCompanyId())||"0".equals(User.getInstance().getCompanyId())) {
                // A logged-in user with no company (empty id or "0") gets Train_URL3 directly.
                // With a company, the page is chosen later in getUserInfoDone from the net-in
                // status.
                if (x5WebView != null) {
                    x5WebView.loadUrl(AppConstants.Train_URL3);
                }
            } else {
                if (mPresenter != null) {
                    mPresenter.getUserInfo();
                }
            }
        } else {
            // Logged-out users get Train_URL3. The Login event handler repeats this same three-way
            // choice.
            if (x5WebView != null) {
                x5WebView.loadUrl(AppConstants.Train_URL3);
            }
        }

        //广告弹窗
        if (mPresenter != null) {
            // Requests ad slot "1". The reply arrives in getAdDone, separate from the page-loading
            // chain.
            mPresenter.getAd("1");
        }
    }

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
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public boolean useEventBus() {
        // Registers this fragment with EventBus so the tagged @Subscriber methods below receive
        // the IdAuth and Login events.
        return true;
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before the base class tears the fragment down, releasing the
        // page and its bridge.
        if (x5WebView != null) {
            x5WebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void getMySpecialCountDone(SpecialCountBean countBean) {
        // Clearing the flag stops later getUserInfoDone replies from requesting the count again
        // until a Login or IdAuth event resets it.
        firstInit = false;

        // A non-null count bean selects Train_URL and a null one selects Train_URL2. The bean's
        // contents are not read.
        if (countBean != null) {
            if (x5WebView != null) {
                x5WebView.loadUrl(AppConstants.Train_URL);
            }
        } else {
            if (x5WebView != null) {
                x5WebView.loadUrl(AppConstants.Train_URL2);
            }
        }
    }

    @Override
    public void getUserInfoDone(TrainStatusBean userBean) {
        if (userBean != null) {
            //同步nettIn状态
            User.getInstance().getUserBean().setNetin_status(userBean.getNetinStatus());

            // Net-in "1" leads to the special-count request, but only while firstInit holds. Any
            // other value, including null, loads Train_URL4. A null reply changes nothing.
            if ("1".equals(userBean.getNetinStatus())) {
                if (firstInit) {
                    if (mPresenter != null) {
                        mPresenter.getMySpecialCount();
                    }
                }
            } else {
                if (x5WebView != null) {
                    x5WebView.loadUrl(AppConstants.Train_URL4);
                }
            }
        }
    }

    @Override
    public void getUserStudyTimeDone(UserStudyTimeBean timeBean) {
        mTimeBean = timeBean;
        // Needs mInfoBean from a toPcourse bridge call. Supervise type 1 fetches the company
        // config by project class id and continues in getCompanyConfigDone. Type 2 posts a
        // ConfigBody with the same id and continues in getConfigDone. Any other type stops here.
        if (mInfoBean.getSuperviseType() == 1) {
            //公司的培训基地
            if (mPresenter != null) {
                mPresenter.getCompanyConfig(mInfoBean.getProjectClassId());
            }
        } else if (mInfoBean.getSuperviseType() == 2) {
            //非公司的培训基地
            ConfigBody body = new ConfigBody();
            body.setItemId(mInfoBean.getProjectClassId());
            if (mPresenter != null) {
                mPresenter.getConfig(body);
            }
        }
    }

    @Override
    public void getCompanyConfigDone(CompanyConfigBean companyConfigBean) {
        if (companyConfigBean != null) {
            // With company supervision on ("1"), the company's supervise config decides face auth
            // and the class-hour limit, and the course opens followed by a study-time update.
            // Otherwise the class setting decides the minute limit and the clock-in detour.
            if ("1".equals(companyConfigBean.getIsSupervise())) {
                //公司开始监管,走公司配置
                CompanySuperviseConfigBean superviseConfigBean = companyConfigBean.getSuperviseConfig();
                if (superviseConfigBean != null) {
                    //是否需要人脸认证
                    if (superviseConfigBean.getRealNameAuthentication() == 1) {
                        // Face authentication is required but not yet done (auth status 0).
                        // FACE_AUTH_URL opens with the project class id and type 1, and the course
                        // is not opened.
                        if (companyConfigBean.getAuthStatus() == 0) {
                            CustomWebActivity.startActivity(getContext(), AppConstants.FACE_AUTH_URL + "?relativeProjectId=" + mInfoBean.getProjectClassId(), 1);
                            return;
                        }
                    }
                    //是否有学习时长限制
                    if (superviseConfigBean.getStudyHourLimit() != 0) {
                        //当天已累计学习时间
                        float videoTime = mTimeBean != null ? mTimeBean.getVideoTime() : 0;
                        //当天学习总时长限制
                        float studyHourLimit = superviseConfigBean.getStudyHourLimit() * 45 * 60 * 1000;
                        //学习时长是否满
                        mInfoBean.setOpenTimeFlag(true);
                        // The limit is counted in 45-minute class hours and converted to
                        // milliseconds: a limit of 2 gives 2 × 45 × 60 × 1000 = 5,400,000,
                        // compared with videoTime. Without a time bean the check is skipped and
                        // the limit is stored. openTimeFlag is already true at this point,
                        // whichever way the check goes.
                        if (mTimeBean != null && videoTime >= studyHourLimit) {
                            final NormalDialog dialog = new NormalDialog(getContext());
                            // Shows a one-button notice naming the hour limit, then returns, so
                            // neither the course nor the study-time update is started.
                            dialog.content("今日学习时长已满" + superviseConfigBean.getStudyHourLimit() + "学时，请明天再登录学习").btnNum(1).btnText("我知道了").show();
                            dialog.setOnBtnClickL(new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    dialog.dismiss();
                                }
                            });
                            return;
                        } else {
                            // Passes the hour limit on to the course screen through mInfoBean.
                            mInfoBean.setStudyHourLimit(superviseConfigBean.getStudyHourLimit());
                        }
                    }

                    // Marks the launch as supervised and attaches the supervise config for the
                    // course screen.
                    mInfoBean.setSuperviseFlag(true);
                    mInfoBean.setConfigBean(superviseConfigBean);

                } else {
                    //缺省值
                    mInfoBean.setSuperviseFlag(true);
                    // With no supervise config the launch still goes ahead as supervised, carrying
                    // a null config.
                    mInfoBean.setConfigBean(superviseConfigBean);
                }

                // Study type "3" opens the study URL in ThirdStudyWebActivity with the course id,
                // choose id and open-time flag. Any other type opens CourseDetailActivity with the
                // whole bean.
                if ("3".equals(mInfoBean.getStudyType())) {//第三方
                    ThirdStudyWebActivity.startActivity(getContext(), mInfoBean.getStudyUrl(), mInfoBean.getCourseId(), mInfoBean.getChooseId(), mInfoBean.isOpenTimeFlag());
                } else {
                    CourseDetailActivity.startActivity(getContext(), mInfoBean);
                }
                if (updateStudyTimePresenter != null) {
                    // Sent after the course activity starts, for every supervised path that gets
                    // this far.
                    updateStudyTimePresenter.updateStudyTime(getContext(), mInfoBean.getChooseId());
                }
            } else {
                //公司未开始监管,走班级配置
                CompanyConfigSettingBean superviseConfigBean = companyConfigBean.getSetting();
                if (superviseConfigBean != null) {

                    //是否有学习时长限制
                    if ("1".equals(superviseConfigBean.getIs_limit_watch())) {
                        mInfoBean.setOpenTimeFlag(true);
                        if (mTimeBean != null && !TextUtils.isEmpty(superviseConfigBean.getLimit_time()) && NumRegexUtils.isNumber(superviseConfigBean.getLimit_time()) && Integer.parseInt(superviseConfigBean.getLimit_time()) != 0) {
                            // The limit is in minutes: "30" gives 30 × 60 × 1000 = 1,800,000,
                            // compared with the day's video time.
                            if (mTimeBean.getVideoTime() >= Integer.parseInt(superviseConfigBean.getLimit_time()) * 60 * 1000) {
                                final NormalDialog dialog = new NormalDialog(getContext());
                                // Shows the notice with the limit in minutes and returns before
                                // the limit is stored or anything is opened.
                                dialog.content("今日学习时长已满" + superviseConfigBean.getLimit_time() + "分钟，请明天再登录学习").btnNum(1).btnText("我知道了").show();
                                dialog.setOnBtnClickL(new OnBtnClickL() {
                                    @Override
                                    public void onBtnClick() {
                                        dialog.dismiss();
                                    }
                                });
                                return;
                            }
                        }
                    }

                    //是否开启打卡
                    boolean openSigninFlag = false;
                    // In this path clock-in is read from the company config, not from the class
                    // setting.
                    if (companyConfigBean.getStudyClockIn() == 1) {
                        openSigninFlag = true;
                    }


                    // Stored as the raw string, so the course screen receives it unchanged, even
                    // when it was empty or not numeric.
                    mInfoBean.setLimit_time(superviseConfigBean.getLimit_time());
                    // Marks this launch as unsupervised for the course screen.
                    mInfoBean.setSuperviseFlag(false);

                    //Cache暂存
                    String time = CacheDiskUtils.getInstance().getString(User.getInstance().getUcid() + TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE)), "false");
                    // The cache key is the user's ucid followed by today's date as yyyy-MM-dd, so
                    // ucid "42" reads key "42" plus that date string. A missing key reads as
                    // "false". Only with clock-in on and that value still "false" does the launch
                    // go to FaceRecognActivity with the bean and Type 1 instead of opening the
                    // course.
                    if (openSigninFlag && "false".equals(time)) {
                        Bundle info = new Bundle();
                        info.putParcelable("StudyInfo", mInfoBean);
                        info.putInt("Type", 1);
                        Intent signIntent = new Intent(getContext(), FaceRecognActivity.class);
                        signIntent.putExtras(info);
                        ArmsUtils.startActivity(signIntent);
                    } else {
                        if ("3".equals(mInfoBean.getStudyType())) {//第三方
                            ThirdStudyWebActivity.startActivity(getContext(), mInfoBean.getStudyUrl(), mInfoBean.getCourseId(), mInfoBean.getChooseId(), mInfoBean.isOpenTimeFlag());
                        } else {
                            CourseDetailActivity.startActivity(getContext(), mInfoBean);
                        }
                    }
                    // The study-time update is sent whether the sign-in screen or the course was
                    // opened. A null class setting skips everything.
                    if (updateStudyTimePresenter != null) {
                        updateStudyTimePresenter.updateStudyTime(getContext(), mInfoBean.getChooseId());
                    }
                }
            }
        }
    }

    @Override
    public void getConfigDone(ConfigBean configBean) {
        if (configBean != null) {
            // The supervised handling needs both isSupervise 1 and isLocalPro "Y". In every other
            // case the class-setting branch runs, even when supervision is on.
            if (1 == configBean.getIsSupervise() && "Y".equals(mInfoBean.isLocalPro())) {
                //属于本平台的并且公司开始监管
                CompanySuperviseConfigBean superviseConfigBean = configBean.getSuperviseConfig();
                if (superviseConfigBean != null) {
                    //是否需要人脸认证
                    if (superviseConfigBean.getRealNameAuthentication() == 1) {
                        if (configBean.getAuthStatus() == 0) {
                            // Same face check as the company path, but with FACE_AUTH_URL2 and
                            // type 2.
                            CustomWebActivity.startActivity(getContext(), AppConstants.FACE_AUTH_URL2 + "?relativeProjectId=" + mInfoBean.getProjectClassId(), 2);
                            return;
                        }
                    }
                    //是否有学习时长限制
                    if (superviseConfigBean.getStudyHourLimit() != 0) {
                        //当天已累计学习时间
                        float videoTime = mTimeBean != null ? mTimeBean.getVideoTime() : 0;
                        //当天学习总时长限制
                        float studyHourLimit = superviseConfigBean.getStudyHourLimit() * 45 * 60 * 1000;
                        //学习时长是否满
                        mInfoBean.setOpenTimeFlag(true);
                        // Same 45-minute class-hour conversion as getCompanyConfigDone: a limit of
                        // 3 gives 3 × 45 × 60 × 1000 = 8,100,000.
                        if (mTimeBean != null && videoTime >= studyHourLimit) {
                            final NormalDialog dialog = new NormalDialog(getContext());
                            dialog.content("今日学习时长已满" + superviseConfigBean.getStudyHourLimit() + "学时，请明天再登录学习").btnNum(1).btnText("我知道了").show();
                            dialog.setOnBtnClickL(new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    dialog.dismiss();
                                }
                            });
                            return;
                        } else {
                            mInfoBean.setStudyHourLimit(superviseConfigBean.getStudyHourLimit());
                        }
                    }

                    mInfoBean.setSuperviseFlag(true);
                    mInfoBean.setConfigBean(superviseConfigBean);

                    // Unlike the company path, non-third-party courses open CourseDetail3Activity
                    // and no study-time update is sent. A null supervise config opens nothing.
                    if ("3".equals(mInfoBean.getStudyType())) {//第三方
                        ThirdStudyWebActivity.startActivity(getContext(), mInfoBean.getStudyUrl(), mInfoBean.getCourseId(), mInfoBean.getChooseId(), mInfoBean.isOpenTimeFlag());
                    } else {
                        CourseDetail3Activity.startActivity(getContext(), mInfoBean);
                    }
                }
            } else {
                //公司未开始监管,走班级配置
                ConfigSettingBean superviseConfigBean = configBean.getSetting();
                if (superviseConfigBean != null) {
                    // Applies only to type 2 launches where the setting requires identity and the
                    // cached user's identity_status is not "1". The bean's authentication URL
                    // opens with type 2 and the launch stops.
                    if (superviseConfigBean.getNeedIdentity() == 1 && !"1".equals(User.getInstance().getUserBean().getIdentity_status()) && mInfoBean.getSuperviseType() == 2) {
                        CustomWebActivity.startActivity(mContext, mInfoBean.getAuthenticationUrl(), 2);
                        return;
                    }
                    //是否有学习时长限制
                    if (1 == superviseConfigBean.getIsLimitWatch()) {
                        mInfoBean.setOpenTimeFlag(true);
                        // Same minute-limit rule as the company path, read from getIsLimitWatch
                        // and getLimitTime.
                        if (mTimeBean != null && !TextUtils.isEmpty(superviseConfigBean.getLimitTime()) && NumRegexUtils.isNumber(superviseConfigBean.getLimitTime()) && Integer.parseInt(superviseConfigBean.getLimitTime()) != 0) {
                            if (mTimeBean.getVideoTime() >= Integer.parseInt(superviseConfigBean.getLimitTime()) * 60 * 1000) {
                                final NormalDialog dialog = new NormalDialog(getContext());
                                dialog.content("今日学习时长已满" + superviseConfigBean.getLimitTime() + "分钟，请明天再登录学习").btnNum(1).btnText("我知道了").show();
                                dialog.setOnBtnClickL(new OnBtnClickL() {
                                    @Override
                                    public void onBtnClick() {
                                        dialog.dismiss();
                                    }
                                });
                                return;
                            }
                        }
                    }

                    //是否开启打卡
                    boolean openSigninFlag = false;
                    // In this path clock-in comes from the class setting itself.
                    if (superviseConfigBean.getStudyClockIn() == 1) {
                        openSigninFlag = true;
                    }

                    mInfoBean.setLimit_time(superviseConfigBean.getLimitTime());
                    mInfoBean.setSuperviseFlag(false);

                    //Cache暂存
                    String time = CacheDiskUtils.getInstance().getString(User.getInstance().getUcid() + TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE)), "false");
                    // Same daily cache check as the company path, but the sign-in screen gets Type
                    // 2.
                    if (openSigninFlag && "false".equals(time)) {
                        Bundle info = new Bundle();
                        info.putParcelable("StudyInfo", mInfoBean);
                        info.putInt("Type", 2);
                        Intent signIntent = new Intent(getContext(), FaceRecognActivity.class);
                        signIntent.putExtras(info);
                        ArmsUtils.startActivity(signIntent);
                    } else {
                        if ("3".equals(mInfoBean.getStudyType())) {//第三方
                            ThirdStudyWebActivity.startActivity(getContext(), mInfoBean.getStudyUrl(), mInfoBean.getCourseId(), mInfoBean.getChooseId(), mInfoBean.isOpenTimeFlag());
                        } else {
                            CourseDetail3Activity.startActivity(getContext(), mInfoBean);
                        }
                    }
                }
            }
        }

    }

    @Override
    public void getAdDone(AdDataBean adDataBean) {
        // Nothing is shown for a null reply or an empty list. Only the first ad is used.
        if (adDataBean == null) {
            return;
        }

        if (adDataBean.getList() == null || adDataBean.getList().size() == 0) {
            return;
        }

        final AdBean bean = adDataBean.getList().get(0);

        // user_type "1" is shown only to logged-out users and "2" only to logged-in users. Any
        // other value is shown to everyone.
        if ("1".equals(bean.getUser_type())) {
            if (User.getInstance().isLogin()) {
                return;
            }
        } else if ("2".equals(bean.getUser_type())) {
            if (!User.getInstance().isLogin()) {
                return;
            }
        }

        ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();

        final ActiveBoxDialog dialog = new ActiveBoxDialog(mContext, imageLoader, bean.getCover_img());
        // Outside touches do not close the dialog. Its enter event dismisses it, then dispatches
        // the ad's target.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnActiveBoxEventListener(new ActiveBoxDialog.OnActiveBoxEventListener() {
            @Override
            public void onEnterActiveBox() {
                dialog.dismiss();
                dispatchActiveBox(bean);
            }
        });
        dialog.show();
    }

    @Subscriber(tag = "IdAuth")
    private void updateWithTag(IdAuthEvent idAuthEvent) {
        // Posted through WeakHandlerTool's handler. It resets firstInit and, for a logged-in user,
        // reloads the current page without choosing a new one.
        WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
            @Override
            public void run() {
                firstInit = true;
                if (User.getInstance().isLogin()) {
                    if (x5WebView != null) {
                        x5WebView.reload();
                    }
                }
            }
        });

    }

    @Subscriber(tag = "Login")
    private void updateWithTag(AppLoginEvent appLoginEvent) {
        // Repeats initData's page choice after a login change. cleanCache also posts this event
        // after logging out, so that path ends with Train_URL3.
        WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
            @Override
            public void run() {
                firstInit = true;
                if (User.getInstance().isLogin()) {
                    if (TextUtils.isEmpty(User.getInstance().getCompanyId())||"0".equals(User.getInstance().getCompanyId())) {
                        if (x5WebView != null) {
                            x5WebView.loadUrl(AppConstants.Train_URL3);
                        }
                    } else {
                        if (mPresenter != null) {
                            mPresenter.getUserInfo();
                        }
                    }
                } else {
                    if (x5WebView != null) {
                        x5WebView.loadUrl(AppConstants.Train_URL3);
                    }
                }
            }
        });

    }

    private void dispatchActiveBox(AdBean bean) {
        // Only "h5" ads with a non-empty URL open anything, in CustomWebActivity. For other types,
        // entering just closes the dialog.
        if ("h5".equals(bean.getUrl_type())) {
            if (!TextUtils.isEmpty(bean.getUrl())) {
                CustomWebActivity.startActivity(mContext, bean.getUrl());
            }
        }
    }


    /**
     * webview加载
     */
    private void initWebView() {

        //加载框
        WaveDrawable drawable = new WaveDrawable(mContext, R.mipmap.web_loading);
        // An indeterminate wave animation, shown by onPageStarted and hidden by onPageFinished.
        drawable.setIndeterminate(true);
        ivLoading.setImageDrawable(drawable);

        //滑动监听
        x5WebView.setOnScrollListener(new CustomWebView.IScrollListener() {
            @Override
            public void onScrollChanged(int scrollY) {
                // Refresh is enabled only at the top of the page (scrollY ≤ 0), so scrolling up
                // inside the page is not taken as a pull. While refreshFlag is false the listener
                // does nothing.
                if (refreshFlag) {
                    if (swipeRefresh != null) {
                        if (scrollY <= 0) {
                            swipeRefresh.setEnabled(true);
                        } else {
                            swipeRefresh.setEnabled(false);
                        }
                    }
                }
            }
        });
        //构造WebViewClient
        CustomerWebClient mWebViewClient = new CustomerWebClient();
        //构造WebChromeClient
        CustomerWebChromeClient mWebChromeClient = new CustomerWebChromeClient();
        x5WebView.setWebViewClient(mWebViewClient);
        x5WebView.setWebChromeClient(mWebChromeClient);
        //useragent
        String ua = x5WebView.getSettings().getUserAgentString();
        // Appends the app's marker to the WebView's own user agent, keeping the original string in
        // front.
        x5WebView.getSettings().setUserAgentString(ua + AppConstants.User_Agent);
        //长按事件
        x5WebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes long presses, so the WebView's default long-press
                // handling does not run.
                return true;
            }
        });
        //缓存模式
        x5WebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        //启用JavaScript支持
        x5WebView.getSettings().setJavaScriptEnabled(true);
        //开启DOM存储API功能
        x5WebView.getSettings().setDomStorageEnabled(true);
        //开启本地文件读取功能
        x5WebView.getSettings().setAllowFileAccess(true);
        // A wide viewport with overview mode lays the page out at its viewport width and zooms out
        // to fit the screen.
        x5WebView.getSettings().setUseWideViewPort(true);
        x5WebView.getSettings().setLoadWithOverviewMode(true);
        // 给它一个缺省的编码
        x5WebView.getSettings().setDefaultTextEncodingName("UTF-8");
        //阻塞图片加载
        x5WebView.getSettings().setBlockNetworkImage(true);

        // File URLs get no script access to other files or origins, although file access itself is
        // on.
        x5WebView.getSettings().setAllowFileAccessFromFileURLs(false);
        x5WebView.getSettings().setAllowUniversalAccessFromFileURLs(false);

        // Page scripts reach TrainWebApp as Phone. Only its @JavascriptInterface methods are
        // callable from script.
        x5WebView.addJavascriptInterface(new TrainWebApp(), "Phone");
    }


    /**
     * 合法url判断
     */
    private boolean isValidUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Compares only the host, ignoring case, with the host of each of the four training URLs.
     * Scheme, port and path are ignored, and a URL with no host never matches.
     */
    private boolean isSameHost(String url) {
        String host = Uri.parse(url).getHost();
        String[] homes = {AppConstants.Train_URL, AppConstants.Train_URL2, AppConstants.Train_URL3, AppConstants.Train_URL4};
        for (String home : homes) {
            if (host != null && host.equalsIgnoreCase(Uri.parse(home).getHost())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 非法地址判断
     */
    private boolean shouldInterceptUrl(String url) {
        // Only a null or empty URL returns true and goes to default handling. Every other URL is
        // handled by CustomerWebClient itself.
        if (TextUtils.isEmpty(url)) {
            return true;
        }
        return false;
    }


    /**
     * webviewclient定制
     */
    private class CustomerWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
            // The loading overlay shows at each page start and hides on finish. The null checks
            // cover callbacks that arrive after the views are gone.
            if (ivLoading != null) {
                ivLoading.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            if (ivLoading != null) {
                ivLoading.setVisibility(View.GONE);
            }

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Empty URLs go to default handling. http(s) links open in a new CustomWebActivity,
            // and tel: links request the call permission. Every other URL returns true, so link
            // clicks never move this WebView. It changes page only through this class's loadUrl
            // and reload calls.
            if (shouldInterceptUrl(request.getUrl().toString())) {
                return super.shouldOverrideUrlLoading(view, request);
            }
            //合法地址扭转操作
            if (isValidUrl(request.getUrl().toString())) {
                CustomWebActivity.startActivity(mContext, request.getUrl().toString());
            }
            //电话号码拨打请求
            if (request.getUrl().toString().startsWith("tel:")) {
                getPermission(request.getUrl());
            }
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            // String form used by older WebView callers, with the same rules as the request form.
            if (shouldInterceptUrl(s)) {
                return super.shouldOverrideUrlLoading(webView, s);
            }
            //合法地址扭转操作
            if (isValidUrl(s)) {
                CustomWebActivity.startActivity(mContext, s);
            }
            //电话号码拨打请求
            if (s.startsWith("tel:")) {
                getPermission(Uri.parse(s));
            }
            return true;

        }
    }


    /**
     * 拨打电话权限判断和行为
     */
    private void getPermission(final Uri telUrl) {
        // RxPermissions is tied to this fragment. Once the call permission is granted, ACTION_VIEW
        // on the tel: URI hands the number to the dialer. Denials and errors are ignored.
        RxPermissions rxPermissions = new RxPermissions(this);
        PermissionUtil.callPhone(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                //用intent启动拨打电话
                Intent intent = new Intent(Intent.ACTION_VIEW, telUrl);
                startActivity(intent);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {

            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

            }
        }, rxPermissions, RxErrorHandler.builder()
                .with(mContext)
                .responseErrorListener(new ResponseErrorListener() {
                    @Override
                    public void handleResponseError(Context context, Throwable t) {
                    }
                })
                .build());
    }

    /**
     * webchromeclient定制
     */
    private class CustomerWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView webView, int i) {
            super.onProgressChanged(webView,i);
            // At 100% the image block set in initWebView is lifted, and a running refresh spinner
            // is stopped.
            if (i == 100) {
                //进度完毕 图片加载
                if (x5WebView != null) {
                    x5WebView.getSettings().setBlockNetworkImage(false);
                }
                if (swipeRefresh != null) {
                    if (swipeRefresh.isRefreshing()) {
                        swipeRefresh.setRefreshing(false);
                    }
                }
            }
        }
    }


    /**
     * webview交互
     */
    private class TrainWebApp {

        /**
         * Bridge methods return nothing. Data goes back to the page by posting a loadUrl of a
         * javascript: call to ZgjyAppSdk.zgjyAppCallback. Its argument is the JSON of a
         * WebHostBean whose type names the request and whose result holds the data. WebView and
         * view calls are posted through WeakHandlerTool's handler rather than made from the bridge
         * call.
         */
        @JavascriptInterface
        public void bindCompany() {
            // Acts only when DoubleClickUtil.isFastClick returns true, as do the other guarded
            // bridge methods. Logged-out users are sent to login instead of company binding.
            if (DoubleClickUtil.isFastClick()) {
                if (User.getInstance().isLogin()) {
                    ArmsUtils.startActivity(BindCompanyActivity.class);
                } else {
                    ArmsUtils.startActivity(LoginActivity.class);
                }
            }
        }

        @JavascriptInterface
        public void lookAuth() {
            if (DoubleClickUtil.isFastClick()) {
                // Opens AUTH_URL in a new CustomWebActivity.
                CustomWebActivity.startActivity(mContext, AppConstants.AUTH_URL);
            }
        }

        @JavascriptInterface
        public void Discount() {
            if (DoubleClickUtil.isFastClick()) {
                // Opens login only when no LoginActivity is already alive, so repeated calls do
                // not stack login screens.
                if (!AppManager.getAppManager().activityClassIsLive(LoginActivity.class)) {
                    ArmsUtils.startActivity(LoginActivity.class);
                }

            }
        }

        @JavascriptInterface
        public void needToken() {
            String token;
            // Logged-out callers still get a needToken reply, with an empty WebTokenBean, so the
            // page callback always fires. The token sent is the user's auth code.
            if (User.getInstance().isLogin()) {
                WebTokenBean tokenBean = new WebTokenBean();
                tokenBean.setToken(User.getInstance().getAuthCode());
                WebHostBean webHostBean = new WebHostBean();
                webHostBean.setResult(tokenBean);
                webHostBean.setType("needToken");
                Gson gson = new Gson();
                token = gson.toJson(webHostBean);
            } else {
                WebTokenBean tokenBean = new WebTokenBean();
                WebHostBean webHostBean = new WebHostBean();
                webHostBean.setResult(tokenBean);
                webHostBean.setType("needToken");
                Gson gson = new Gson();
                token = gson.toJson(webHostBean);
            }

            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        // The JSON goes between single quotes in the JavaScript call, so the page
                        // receives it as one string argument.
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + token + "')");
                    }
                }
            });

        }

        @JavascriptInterface
        public void needUserData() {
            String userString;
            if (User.getInstance().isLogin()) {
                WebHostBean webHostBean = new WebHostBean();
                // A logged-in user's whole cached UserBean is serialized, including the net-in
                // status synced in getUserInfoDone. Logged-out callers get an empty UserBean.
                webHostBean.setResult(User.getInstance().getUserBean());
                webHostBean.setType("needUserData");
                Gson gson2 = new Gson();
                userString = gson2.toJson(webHostBean);
            } else {
                UserBean userBean = new UserBean();
                WebHostBean webHostBean = new WebHostBean();
                webHostBean.setResult(userBean);
                webHostBean.setType("needUserData");
                Gson gson2 = new Gson();
                userString = gson2.toJson(webHostBean);
            }
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        // Backslashes are doubled so Gson's escape sequences survive JavaScript
                        // string parsing. A \" in the JSON is written as \\" in the literal and
                        // reads back as \".
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + userString.replace("\\", "\\\\") + "')");
                    }
                }
            });

        }


        @JavascriptInterface
        public void needLocationInfo() {
            String locationInfo;
            if (User.getInstance().getLocationBean() != null) {
                WebHostBean webHostBean = new WebHostBean();
                // The shared location bean is changed in place to carry SiteFlag before
                // serializing. With no location, a fresh bean carries only that flag.
                User.getInstance().getLocationBean().setIsOpenEduService(AppConstants.SiteFlag);
                webHostBean.setResult(User.getInstance().getLocationBean());
                webHostBean.setType("needLocationInfo");
                Gson gson2 = new Gson();
                locationInfo = gson2.toJson(webHostBean);
            } else {
                MyLocationBean locationBean = new MyLocationBean();
                locationBean.setIsOpenEduService(AppConstants.SiteFlag);
                WebHostBean webHostBean = new WebHostBean();
                webHostBean.setResult(locationBean);
                webHostBean.setType("needLocationInfo");
                Gson gson2 = new Gson();
                locationInfo = gson2.toJson(webHostBean);
            }
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + locationInfo + "')");
                    }
                }
            });

        }

        @JavascriptInterface
        public void needAuthCode() {
            String authCode;
            // Same pattern as needToken, sending the auth code under type needAuthCode, or an
            // empty WebAuthCodeBean when logged out.
            if (User.getInstance().isLogin()) {
                WebAuthCodeBean authCodeBean = new WebAuthCodeBean();
                authCodeBean.setAuthCode(User.getInstance().getAuthCode());
                WebHostBean webHostBean = new WebHostBean();
                webHostBean.setResult(authCodeBean);
                webHostBean.setType("needAuthCode");
                Gson gson2 = new Gson();
                authCode = gson2.toJson(webHostBean);
            } else {
                WebAuthCodeBean authCodeBean = new WebAuthCodeBean();
                WebHostBean webHostBean = new WebHostBean();
                webHostBean.setResult(authCodeBean);
                webHostBean.setType("needAuthCode");
                Gson gson2 = new Gson();
                authCode = gson2.toJson(webHostBean);
            }
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + authCode + "')");
                    }
                }
            });
        }

        @JavascriptInterface
        public void doRefresh() {
            // Reloads whatever page is current, on the handler.
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.reload();
                    }
                }
            });
        }

        @JavascriptInterface
        public void cleanCache() {
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {

                    // Clears the X5 caches, logs out of chat through the ARouter-provided
                    // CoupleInfoService, then clears the User session. The Login and ImLogin
                    // events are posted after the logout so their handlers see the logged-out
                    // state. This fragment's Login handler then loads Train_URL3.
                    QbSdk.clearAllWebViewCache(getContext(), true);

                    //注销聊天
                    ARouter.getInstance().navigation(CoupleInfoService.class).logout();

                    User.getInstance().logout();

                    //退出登录注销
                    EventBus.getDefault().post(new AppLoginEvent(), "Login");
                    EventBus.getDefault().post(new ImLoginEvent(), "ImLogin");
                }
            });
        }

        @JavascriptInterface
        public void disableRefresh() {
            // The flag is set before the post, so the scroll listener stops re-enabling refresh at
            // once.
            refreshFlag = false;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (swipeRefresh != null) {
                        swipeRefresh.setEnabled(false);
                    }
                }
            });

        }

        @JavascriptInterface
        public void goSecondWeb(final String url) {
            if (DoubleClickUtil.isFastClick()) {
                // Opens the given string in a new CustomWebActivity, subject only to the click
                // check.
                CustomWebActivity.startActivity(mContext, url);
            }
        }

        @JavascriptInterface
        public void goNativeWeb(final String url) {
            // Non-http(s) URLs are dropped. A URL whose host matches a training URL loads in this
            // WebView, and any other host opens a new CustomWebActivity. For example, another path
            // on Train_URL3's host loads here.
            if (!isValidUrl(url)) {
                return;
            }
            if (!isSameHost(url)) {
                CustomWebActivity.startActivity(mContext, url);
                return;
            }
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl(url);
                    }
                }
            });
        }

        @JavascriptInterface
        public void toLearn() {
        }

        @JavascriptInterface
        public void toSelectCity() {
            if (DoubleClickUtil.isFastClick()) {
                // Opens the region picker, subject to the click check.
                ArmsUtils.startActivity(RegionActivity.class);
            }
        }

        @JavascriptInterface
        public void reLoadRefresh() {
            // Restores refreshFlag so the scroll listener manages swipeRefresh again, and enables
            // refresh right away.
            refreshFlag = true;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (swipeRefresh != null) {
                        swipeRefresh.setEnabled(true);
                    }
                }
            });
        }

        @JavascriptInterface
        public void needUuid() {
            UuidBean uuidBean = new UuidBean();
            // The Android ID is sent as the uuid. Unlike the other data requests, there is no
            // logged-out variant.
            uuidBean.setUuid(DeviceUtils.getAndroidID());
            WebHostBean webHostBean = new WebHostBean();
            webHostBean.setResult(uuidBean);
            webHostBean.setType("needUuid");

            Gson gson = new Gson();
            final String uuid = gson.toJson(webHostBean);

            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + uuid + "')");
                    }
                }
            });

        }

        @JavascriptInterface
        public void joinLive(String room_number, String room_token, String title) {
            if (DoubleClickUtil.isFastClick()) {
                Bundle bundle = new Bundle();
                // A user with no real name gets the fixed placeholder name. user_id is the ucid
                // plus 1,000,000,000, so "42" becomes "1000000042", and it is empty when there is
                // no ucid. A non-empty ucid must parse as a long. Room number, token and title
                // pass through unchanged to the /Live/LiveTutoringActivity route.
                String user_name = TextUtils.isEmpty(User.getInstance().getRealName()) ? "游客" : User.getInstance().getRealName();
                String user_id = TextUtils.isEmpty(User.getInstance().getUcid()) ? "" : Long.toString(Long.parseLong(User.getInstance().getUcid()) + 1000000000L);
                String phone = !TextUtils.isEmpty(User.getInstance().getUserPhone()) ? User.getInstance().getUserPhone() : "";
                bundle.putString("user_name", user_name);
                bundle.putString("user_id", user_id);
                bundle.putString("room_number", room_number);
                bundle.putString("room_token", room_token);
                bundle.putString("title", title);
                bundle.putString("mobile", phone);
                ARouter.getInstance().build("/Live/LiveTutoringActivity").with(bundle).navigation(mContext);
            }
        }

        @JavascriptInterface
        public void watchVideo(String room_number, String room_token, String title) {
            if (DoubleClickUtil.isFastClick()) {
                Bundle bundle = new Bundle();
                // Builds the same bundle as joinLive and routes to /Live/LiveVodActivity.
                String user_name = TextUtils.isEmpty(User.getInstance().getRealName()) ? "游客" : User.getInstance().getRealName();
                String user_id = TextUtils.isEmpty(User.getInstance().getUcid()) ? "" : Long.toString(Long.parseLong(User.getInstance().getUcid()) + 1000000000L);
                String phone = !TextUtils.isEmpty(User.getInstance().getUserPhone()) ? User.getInstance().getUserPhone() : "";
                bundle.putString("user_name", user_name);
                bundle.putString("user_id", user_id);
                bundle.putString("room_number", room_number);
                bundle.putString("room_token", room_token);
                bundle.putString("title", title);
                bundle.putString("mobile", phone);
                ARouter.getInstance().build("/Live/LiveVodActivity").with(bundle).navigation(mContext);
            }
        }

        @JavascriptInterface
        public void toPcourseWithFaceJson(String json) {
            if (DoubleClickUtil.isFastClick()) {
                // Replaces mInfoBean with the parsed course. Experience courses open
                // CourseDetail2Activity and skip every check. Supervise type 1 needs
                // isAuthentication, otherwise its authentication URL opens with type 1. An
                // authenticated type 1 requests getUserStudyTime and type 2 requests
                // getSocietyStudyTime, both with the project class id and after setting the bean's
                // type to 1. getUserStudyTimeDone branches on these same two types.
                mInfoBean = GsonUtils.fromJson(json, StudyInfoBean.class);

                if (mInfoBean.isExperience()){
                    CourseDetail2Activity.startActivity(mContext,mInfoBean);
                }else {
                    //区分公司
                    if (mInfoBean.getSuperviseType() == 1) {
                        if (mInfoBean.isAuthentication()) {
                            //已认证
                            mInfoBean.setType(1);
                            if (mPresenter != null) {
                                mPresenter.getUserStudyTime(mInfoBean.getProjectClassId());
                            }
                        } else {
                            //未认证
                            CustomWebActivity.startActivity(mContext, mInfoBean.getAuthenticationUrl(), 1);
                        }
                    } else if (mInfoBean.getSuperviseType() == 2) {
                        mInfoBean.setType(1);
                        if (mPresenter != null) {
                            mPresenter.getSocietyStudyTime(mInfoBean.getProjectClassId());
                        }
                    }
                }
            }
        }

        @JavascriptInterface
        public void toPcourseDetailWithFaceJson(String json) {
            if (DoubleClickUtil.isFastClick()) {
                // Same flow as toPcourseWithFaceJson, without the experience-course shortcut.
                mInfoBean = GsonUtils.fromJson(json, StudyInfoBean.class);
                //区分公司
                if (mInfoBean.getSuperviseType() == 1) {
                    if (mInfoBean.isAuthentication()) {
                        //已认证
                        mInfoBean.setType(1);
                        if (mPresenter != null) {
                            mPresenter.getUserStudyTime(mInfoBean.getProjectClassId());
                        }
                    } else {
                        //未认证
                        CustomWebActivity.startActivity(mContext, mInfoBean.getAuthenticationUrl(), 1);
                    }
                } else if (mInfoBean.getSuperviseType() == 2) {
                    mInfoBean.setType(1);
                    if (mPresenter != null) {
                        mPresenter.getSocietyStudyTime(mInfoBean.getProjectClassId());
                    }
                }
            }
        }

        @JavascriptInterface
        public void goApplets(String originalId, String apppath) {
            if (DoubleClickUtil.isFastClick()) {
                // Passes both ids unchanged to AppletsUtil.callApplets, subject to the click
                // check.
                AppletsUtil.callApplets(mContext,originalId,apppath);
            }
        }
    }


}
