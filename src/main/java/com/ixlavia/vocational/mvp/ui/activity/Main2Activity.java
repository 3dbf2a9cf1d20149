/*
 * Runs the main screen: five fragment tabs in a tab host, switched through a radio group, plus the
 * start-up work that initData triggers once. initData builds the tabs and calls initMain, which
 * asks for permissions (on success it creates folders and starts a one-shot location fix),
 * requests a region translation, checks for updates outside debug builds, logs in to IM, hooks
 * foreground and background changes and starts a one-minute heartbeat. The presenter answers
 * through the ...Done callbacks: a region translation leads to a site check, an API code leads to
 * a cached access token, and a dead login leads to the logout dialog. Tagged EventBus events drive
 * the IM account lists, logout and the push alias.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.ixlavia.commonres.CommonFragmentTabHost;
import com.ixlavia.commonres.event.ImLoginEvent;
import com.ixlavia.commonres.event.NewMsgEvent;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.commonsdk.core.Constants;
import com.ixlavia.commonsdk.util.NumRegexUtils;
import com.ixlavia.commonservice.couple.service.CoupleInfoService;
import com.ixlavia.commonservice.event.LogoutEvent;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.app.AppConstants;
import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.di.component.DaggerMain2Component;
import com.ixlavia.vocational.mvp.contract.Main2Contract;
import com.ixlavia.vocational.mvp.model.bean.CityCodeBean;
import com.ixlavia.vocational.mvp.model.bean.GouldLocationBean;
import com.ixlavia.vocational.mvp.model.bean.MyLocationBean;
import com.ixlavia.vocational.mvp.model.bean.MyTaskNumBean;
import com.ixlavia.vocational.mvp.model.bean.OfficialAccountBean;
import com.ixlavia.vocational.mvp.model.bean.OpenApiCodeBean;
import com.ixlavia.vocational.mvp.model.bean.OpenApiTokenBean;
import com.ixlavia.vocational.mvp.model.bean.ReportAppVersionBody;
import com.ixlavia.vocational.mvp.model.bean.ReportDurationBody;
import com.ixlavia.vocational.mvp.model.bean.VirtualBean;
import com.ixlavia.vocational.mvp.presenter.Main2Presenter;
import com.ixlavia.vocational.mvp.ui.event.AppLoginEvent;
import com.ixlavia.vocational.mvp.ui.event.LocationDoneEvent;
import com.ixlavia.vocational.mvp.ui.fragment.FindFragment;
import com.ixlavia.vocational.mvp.ui.fragment.Home2Fragment;
import com.ixlavia.vocational.mvp.ui.fragment.MeFragment;
import com.ixlavia.vocational.mvp.ui.fragment.ServiceFragment;
import com.ixlavia.vocational.mvp.ui.fragment.SubsidyFragment;
import com.ixlavia.vocational.utils.UpdateAppHttpUtil;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.smtt.sdk.QbSdk;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 主页
 */
public class Main2Activity extends BaseActivity<Main2Presenter> implements Main2Contract.View {

    /**
     * ButterKnife binds the five tab buttons; only tabLearn and tabElective are touched directly,
     * when the login event reports a logged-out user.
     */
    @BindView(R.id.tab_home)
    RadioButton tabHome;
    @BindView(R.id.tab_elective)
    RadioButton tabElective;
    @BindView(R.id.tab_learn)
    RadioButton tabLearn;
    @BindView(R.id.tab_subsidy)
    RadioButton tabSubsidy;
    @BindView(R.id.tab_me)
    RadioButton tabMe;

    /**
     * Set up in initData; changeTab and onResume rely on it being non-null, so the tabs must exist
     * before the first resume.
     */
    private CommonFragmentTabHost tabHost;
    private RadioGroup tabRgMenu;
    /**
     * Time in ms of the last back press that showed the exit toast; it starts at 0, so the first
     * press always shows the toast.
     */
    private long mExitTime;
    private CoupleInfoService coupleInfoService;

    /**
     * Index of the tab the user last chose; onResume re-applies it so the tab host and radio group
     * stay in step after returning from other screens.
     */
    private int tabIndex;

    /**
     * Parallel to fragments: position i holds the radio button for tab i, and changeTab indexes
     * both with the same number, so a new tab needs an entry in each array.
     */
    private int[] tabIds = {R.id.tab_home, R.id.tab_elective, R.id.tab_learn, R.id.tab_subsidy, R.id.tab_me};

    /**
     * Tab i shows fragments[i]; initData tags each tab with its index as a string.
     */
    private final Class[] fragments = {
            Home2Fragment.class, SubsidyFragment.class, ServiceFragment.class, FindFragment.class, MeFragment.class};

    /**
     * Stays false until the first onResume has run, so the login check there skips the first
     * resume and only runs when the user comes back.
     */
    private boolean mFlag = false;

    /**
     * Kept so onDestroy can unregister the listener that initMain registers.
     */
    private Utils.OnAppStatusChangedListener appStatusListener;

    /**
     * Kept so onDestroy can cancel the repeating heartbeat.
     */
    private ThreadUtils.SimpleTask<String> heartbeatTask;


    @Override
    public boolean useFragment() {
        return true;
    }

    @Override
    public boolean useEventBus() {
        // Must stay true for the @Subscriber methods below to receive their tagged events.
        return true;
    }

    @Override
    public boolean useSwipeBack() {
        return false;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_main2;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Dagger injection supplies mPresenter; several methods still check it for null before
        // use.
        DaggerMain2Component
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Resolved once through ARouter; later callbacks call it without a null check, so it must
        // be set before initMain runs.
        coupleInfoService = ARouter.getInstance().navigation(CoupleInfoService.class);
        tabHost = (CommonFragmentTabHost) findViewById(android.R.id.tabhost);
        tabRgMenu = (RadioGroup) findViewById(R.id.tab_rg_menu);
        // setup has to come before addTab; fragments are placed in the realtabcontent container.
        tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        for (int i = 0; i < fragments.length; i++) {
            // Tags and indicators are "0" to "4", matching the index used by changeTab.
            TabHost.TabSpec tabSpec = tabHost.newTabSpec("" + i).setIndicator("" + i);
            tabHost.addTab(tabSpec, fragments[i], null);
        }
        initMain();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void launchActivity(Intent intent) {
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-selects the saved tab, which also rewrites AppConstants.TabIndex.
        changeTab(tabIndex);
        // Skips the very first resume through mFlag and asks the server whether the session is
        // still alive; a dead session ends in showLogout.
        if (mFlag && User.getInstance().isLogin() && mPresenter != null) {
            mPresenter.checkLogin();
        }
        mFlag = true;
    }

    @Override
    protected void onDestroy() {
        // The location client exists only if permissions were granted; it is released and both
        // location fields cleared.
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
        if (null != appStatusListener) {
            // Unregistering stops the foreground and background hooks from calling the presenter
            // after this screen is gone.
            AppUtils.unregisterAppStatusChangedListener(appStatusListener);
            appStatusListener = null;
        }
        if (null != heartbeatTask) {
            // Cancelling stops the one-minute task from running checks and reports for a destroyed
            // activity.
            ThreadUtils.cancel(heartbeatTask);
            heartbeatTask = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // First press at time T with mExitTime 0 gives a gap above 2000 ms, so the toast shows
            // and T is stored; a second press before T plus 2000 ms sends the user to the home
            // screen instead.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                // The home intent only moves the app to the background; this activity is not
                // finished.
                Intent i = new Intent(Intent.ACTION_MAIN);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addCategory(Intent.CATEGORY_HOME);
                startActivity(i);
            }
            // Back is consumed in both branches, so this screen is never closed by the back key.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void checkUpdateSuccess(UpdateAppBean appBean) {
        // The update info already fetched is serialized to JSON and passed in through
        // setUpdateUrl; how that string is read is up to UpdateAppHttpUtil.
        String updateJson = new Gson().toJson(appBean);
        new UpdateAppManager.Builder()
                //当前Activity
                .setActivity(this)
                //更新地址
                .setUpdateUrl(updateJson)
                //实现httpManager接口的对象
                .setHttpManager(new UpdateAppHttpUtil())
                .build()
                .update();
    }

    @Override
    public void noUpdateSuccess() {

    }

    @Override
    public void checkSiteDone(boolean isSuccess) {
        // The global SiteFlag becomes "1" when the site check succeeded and "0" otherwise,
        // including on failure.
        if (isSuccess) {
            AppConstants.SiteFlag = "1";
        } else {
            AppConstants.SiteFlag = "0";
        }
    }

    @Override
    public void regionTranslateDone(CityCodeBean bean) {
        // Takes the second part of a comma-separated code, for example "11,22" sets cityId to
        // "22"; it assumes a location bean exists, which getRegionId checked before the request.
        if (!TextUtils.isEmpty(bean.getCode()) && bean.getCode().contains(",")) {
            String[] code = bean.getCode().split(",");
            if (code.length >= 2) {
                User.getInstance().getLocationBean().setCityId(code[1]);
            }
        }
        // The site check runs even when the code was empty or had no comma.
        checkSite();
    }

    @Override
    public void checkLoginDone(boolean alive) {
        // Only a false answer acts; a live session changes nothing.
        if (!alive) {
            showLogout();
        }
    }

    @Override
    public void getMyTaskNumDone(MyTaskNumBean bean) {
        if (!TextUtils.isEmpty(bean.getRemindNum()) && NumRegexUtils.isNumeric(bean.getRemindNum())) {
            Integer.parseInt(bean.getRemindNum());
        }
        if (!TextUtils.isEmpty(bean.getLiveNum()) && NumRegexUtils.isNumeric(bean.getLiveNum())) {
            Integer.parseInt(bean.getLiveNum());
        }
        if (!TextUtils.isEmpty(bean.getInformNum()) && NumRegexUtils.isNumeric(bean.getInformNum())) {
            Integer.parseInt(bean.getInformNum());
        }
    }

    @Override
    public void getApiCodeDone(OpenApiCodeBean bean) {
        // First step of the API token flow: the code is exchanged for a token through
        // getAccessToken.
        if (bean != null && !TextUtils.isEmpty(bean.getCode()) && mPresenter != null) {
            mPresenter.getAccessToken(bean.getCode());
        }
    }

    @Override
    public void getAccessTokenDone(OpenApiTokenBean bean) {
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.getToken())) {
                // The token, its lifetime and the time of receipt in ms are cached on disk for the
                // heartbeat; the receipt time is written only when a lifetime came back.
                CacheDiskUtils.getInstance().put("ApiToken", bean.getToken());
            }
            if (!TextUtils.isEmpty(bean.getExpires_in())) {
                CacheDiskUtils.getInstance().put("ApiTokenExpires", bean.getExpires_in());
                CacheDiskUtils.getInstance().put("ApiTokenTime", TimeUtils.getNowMills() + "");
            }
        }
    }

    @Override
    public void officialListDone(List<OfficialAccountBean> list) {
        // A null or empty list leaves the IM public accounts untouched; otherwise the list goes
        // over as JSON.
        if (list != null && list.size() != 0) {
            String jsonString = GsonUtils.toJson(list);
            coupleInfoService.loadPublicAccounts(jsonString);
        }
    }

    @Override
    public void virtualListDone(List<VirtualBean> list) {
        // Same as above for the work-notice accounts.
        if (list != null && list.size() != 0) {
            String jsonString = GsonUtils.toJson(list);
            coupleInfoService.loadWorkNoticeAccounts(jsonString);
        }
    }

    /**
     * Each button maps to the index of its id in tabIds.
     */
    @OnClick({R.id.tab_home, R.id.tab_elective, R.id.tab_learn, R.id.tab_subsidy, R.id.tab_me})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab_home:
                tabIndex = 0;
                changeTab(0);
                break;
            case R.id.tab_elective:
                // Set before the city test, so it applies whether a web page opens or the tab
                // switches.
                AppConstants.ShowShareFlag = true;
                // When the saved city appears in the app_gd_city string (a substring test), a web
                // page opens and tabIndex keeps its old value; otherwise tab 1 is shown.
                if (User.getInstance().getLocationBean() != null
                        && !TextUtils.isEmpty(User.getInstance().getLocationBean().getCity())
                        && getString(R.string.app_gd_city).contains(User.getInstance().getLocationBean().getCity())) {
                    CustomWebActivity.startActivity(this, AppConstants.QXYM_URL);
                } else {
                    tabIndex = 1;
                    changeTab(1);
                }
                break;
            case R.id.tab_learn:
                tabIndex = 2;
                changeTab(2);
                break;
            case R.id.tab_subsidy:
                tabIndex = 3;
                changeTab(3);
                break;
            case R.id.tab_me:
                tabIndex = 4;
                changeTab(4);
                break;
        }
    }

    private void initMain() {
        // The permission request answers later; folders and location start only on success, so
        // nothing below waits for them.
        getPermission();
        // Uses whatever location bean is already stored; the fresh fix from initLocation arrives
        // later and does not trigger this call.
        getRegionId();
        if (!AppConstants.isDebug) {
            checkUpdate();
        }
        isIMLogin();
        // The listener is stored and registered in one expression so onDestroy can remove it.
        AppUtils.registerAppStatusChangedListener(appStatusListener = new Utils.OnAppStatusChangedListener() {
            @Override
            public void onForeground(Activity activity) {
                // On return to the foreground a logged-in user's IM push is closed, signed with
                // the current time in ms.
                if (User.getInstance().isLogin()) {
                    String time = Long.toString(TimeUtils.getNowMills());
                    if (mPresenter != null) {
                        mPresenter.closeApns(coupleInfoService.getImToken(), AppConstants.IM_APPID, time, coupleInfoService.getImAccount());
                    }
                }
            }

            @Override
            public void onBackground(Activity activity) {
                // Push is reopened in the background only for a logged-in user on one of three
                // device manufacturers, compared without regard to case.
                if (User.getInstance().isLogin() && ("huawei".equalsIgnoreCase(DeviceUtils.getManufacturer())
                        || "xiaomi".equalsIgnoreCase(DeviceUtils.getManufacturer())
                        || "oppo".equalsIgnoreCase(DeviceUtils.getManufacturer()))) {
                    String time = Long.toString(TimeUtils.getNowMills());
                    if (mPresenter != null) {
                        mPresenter.openApns(coupleInfoService.getImToken(), AppConstants.IM_APPID, time, coupleInfoService.getImAccount());
                    }
                }
            }
        });
        // A stored push opens its detail screen once: type "5" goes to the schedule detail and "4"
        // to the agent detail, with the id under "data"; any push is cleared afterwards, including
        // other types that open nothing.
        if (User.getInstance().getPushBean() != null) {
            if ("5".equals(User.getInstance().getPushBean().getType())) {
                Bundle data = new Bundle();
                data.putString("data", User.getInstance().getPushBean().getId());
                ARouter.getInstance().build("/couple/CoupleScheduleDetailedActivity").with(data).navigation(this);
            } else if ("4".equals(User.getInstance().getPushBean().getType())) {
                Bundle data = new Bundle();
                data.putString("data", User.getInstance().getPushBean().getId());
                ARouter.getInstance().build("/couple/CoupleAgentDetailedActivity").with(data).navigation(this);
            }
            User.getInstance().setPushBean(null);
        }

        //定时
        ThreadUtils.executeByFixedAtFixRate(8, heartbeatTask = new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() throws Throwable {
                return null;
            }

            @Override
            public void onSuccess(String result) {
                // Each tick does nothing while the app is in the background or the screen is
                // locked.
                if (AppUtils.isAppForeground() && !ScreenUtils.isScreenLock()) {
                    //检验登录
                    if (mPresenter != null && User.getInstance().isLogin()) {
                        // A periodic login check; a dead session shows the logout dialog, which
                        // mDialogShow keeps from appearing twice.
                        mPresenter.checkLogin();
                        //上报在线时长
                        ReportDurationBody reportDurationBody = new ReportDurationBody();
                        // Heartbeat record keyed by Android ID and ucid, with the current time in
                        // ms and the model, platform and version name.
                        reportDurationBody.setImei(DeviceUtils.getAndroidID());
                        reportDurationBody.setMarkUserType("ucid");
                        reportDurationBody.setType("heartbeat");
                        reportDurationBody.setTime(TimeUtils.getNowMills());
                        reportDurationBody.setClient("app");
                        reportDurationBody.setMarkUser(User.getInstance().getUcid());
                        ReportAppVersionBody reportAppVersionBody = new ReportAppVersionBody();
                        reportAppVersionBody.setModel(DeviceUtils.getModel());
                        reportAppVersionBody.setPlatform("android-zgjy");
                        reportAppVersionBody.setVersion(AppUtils.getAppVersionName());
                        reportDurationBody.setAppVersion(reportAppVersionBody);
                        mPresenter.reportDuration(reportDurationBody);
                    }
                    //重置Api token
                    String tokenTimeStr = CacheDiskUtils.getInstance().getString("ApiTokenTime");
                    long tokenTime = 0;
                    // Missing or non-numeric values count as 0, so with nothing cached the gap is
                    // always positive and the first tick fetches a token.
                    if (!TextUtils.isEmpty(tokenTimeStr) && NumRegexUtils.isNumeric(tokenTimeStr)) {
                        tokenTime = Long.parseLong(tokenTimeStr) / 1000;
                    }
                    String exp = CacheDiskUtils.getInstance().getString("ApiTokenExpires");
                    long expTime = 0;
                    if (!TextUtils.isEmpty(exp) && NumRegexUtils.isNumeric(exp)) {
                        expTime = Long.parseLong(exp);
                    }
                    // Strictly greater: a token is still used at the exact second it expires.
                    if ((TimeUtils.getNowMills() / 1000 - tokenTime) > expTime && mPresenter != null) {
                        mPresenter.getApiCode();
                    }
                }
            }
        }, 1, TimeUnit.MINUTES);
    }

    private void isIMLogin() {
        // IM login uses the stored auth code and happens only for a logged-in user.
        if (User.getInstance().isLogin()) {
            coupleInfoService.login(User.getInstance().getAuthCode());
        }
    }

    private void getPermission() {
        // Bound to this activity; the three permissions requested are phone state, external
        // storage write and fine location.
        final RxPermissions rxPermissions = new RxPermissions(this);
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                initFolders();
                initLocation();
                // DB_DEL defaults to true, so the database folder is wiped on the first granted
                // start only and the flag then turns false.
                if (SPUtils.getInstance().getBoolean("DB_DEL", true)) {
                    //移除数据库
                    FileUtils.deleteAllInDir(Constants.DATABASE_DIR);
                    SPUtils.getInstance().put("DB_DEL", false);
                }
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                // Plain refusal: the first button just closes the dialog, the second closes it and
                // asks again through getPermission.
                final NormalDialog dialog = new NormalDialog(Main2Activity.this);
                dialog
                        .title("授权提醒")
                        .content("请给予APP相应权限，给您带来更好的使用体验")
                        .btnNum(2)
                        .btnText("继续使用", "去授权")
                        .show();
                dialog.setOnBtnClickL(new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                }, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        getPermission();
                    }
                });
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                // Permanently refused permissions get only an explanation dialog with no retry,
                // since the system will not ask again.
                final NormalDialog dialog = new NormalDialog(Main2Activity.this);
                dialog
                        .title("权限提醒")
                        .content("由于您关闭了APP权限，为了给您带来更好的使用体验。请到设置-应用管理-权限管理，打开APP所需的所有权限。")
                        .btnNum(1)
                        .btnText("知道了")
                        .show();
                dialog.setOnBtnClickL(new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                });
            }
        }, rxPermissions, RxErrorHandler.builder().with(this).responseErrorListener(new ResponseErrorListener() {
            @Override
            public void handleResponseError(Context context, Throwable t) {
            }
        }).build(), "android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_FINE_LOCATION");
    }

    //创建文件夹
    private void initFolders() {
        // Existing folders are kept; this runs on each start where permissions are granted.
        FileUtils.createOrExistsDir(Constants.AppRootPath);
        FileUtils.createOrExistsDir(Constants.LubanPath);
        FileUtils.createOrExistsDir(Constants.DownLoadPath);
        FileUtils.createOrExistsDir(Constants.SHARE_FILE_SAVE_DIR);
        FileUtils.createOrExistsDir(Constants.OFF_LINE_VIDEO_SAVE_DIR);
        FileUtils.createOrExistsDir(Constants.CACHE_DIR_VOICE);
        FileUtils.createOrExistsDir(Constants.CACHE_DIR_IMAGE);
        FileUtils.createOrExistsDir(Constants.DATABASE_DIR);

        FileUtils.createOrExistsDir(Constants.CACHE_DIR_VIDEO);
        FileUtils.createOrExistsDir(Constants.CACHE_DIR_FILE);
    }

    /**
     * Created in initLocation and released in onDestroy; both stay null if permissions were
     * refused or creation failed.
     */
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    //声明定位监听器
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // If a location bean already exists, the new fix goes into the separate Gould bean so
            // the stored location is kept; otherwise it becomes the location bean, marked current
            // with "1".
            if (null != location && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                if (User.getInstance().getLocationBean() != null) {//已经定位成功了
                    GouldLocationBean gouldLocationBean = new GouldLocationBean();
                    gouldLocationBean.setAddress(location.getAddress());
                    gouldLocationBean.setCity(location.getCity());
                    gouldLocationBean.setDistrict(location.getDistrict());
                    gouldLocationBean.setLat(location.getLatitude());
                    gouldLocationBean.setLng(location.getLongitude());
                    gouldLocationBean.setCurrentLat(location.getLatitude());
                    gouldLocationBean.setCurrentLng(location.getLongitude());
                    gouldLocationBean.setProvince(location.getProvince());
                    User.getInstance().setGouldLocationBean(gouldLocationBean);
                } else {
                    MyLocationBean myLocationBean = new MyLocationBean();
                    myLocationBean.setAddress(location.getAddress());
                    myLocationBean.setCity(location.getCity());
                    myLocationBean.setDistrict(location.getDistrict());
                    myLocationBean.setLat(location.getLatitude());
                    myLocationBean.setLng(location.getLongitude());
                    myLocationBean.setCurrentLat(location.getLatitude());
                    myLocationBean.setCurrentLng(location.getLongitude());
                    myLocationBean.setProvince(location.getProvince());
                    myLocationBean.setIs_current("1");
                    User.getInstance().setLocationBean(myLocationBean);
                }
            }
            // Posted after every callback, successful or not, so LocationDone subscribers are told
            // either way.
            EventBus.getDefault().post(new LocationDoneEvent(), "LocationDone");
        }
    };

    //初始化定位
    private void initLocation() {
        // The privacy calls come before the client is built; any exception is only printed,
        // leaving location unstarted.
        try {
            //同意隐私政策
            AMapLocationClient.updatePrivacyShow(getApplicationContext(), true, true);
            AMapLocationClient.updatePrivacyAgree(getApplicationContext(), true);
            //初始化client
            locationClient = new AMapLocationClient(getApplicationContext());
            locationOption = getDefaultOption();
            //设置定位参数
            locationClient.setLocationOption(locationOption);
            // 设置定位监听
            locationClient.setLocationListener(locationListener);
            // 开始定位
            locationClient.startLocation();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        // High accuracy without GPS first, with address lookup and cached results; once-only means
        // a single callback per start.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度
        mOption.setGpsFirst(false);//不使用gps优先
        mOption.setNeedAddress(true);//返回逆地理地址信息
        mOption.setOnceLocation(true);//单次定位
        mOption.setLocationCacheEnable(true); //使用缓存定位
        return mOption;
    }

    /**
     * Writes the global TabIndex, shows the fragment and checks the matching button; the index
     * must be 0 to 4 or tabIds throws.
     */
    private void changeTab(int index) {
        AppConstants.TabIndex = index;
        tabHost.setCurrentTab(index);
        tabRgMenu.check(tabIds[index]);
    }

    private void checkUpdate() {
        if (mPresenter != null) {
            // Sends the update code and the installed version name; the result arrives in
            // checkUpdateSuccess or noUpdateSuccess.
            mPresenter.checkUpdate(AppConstants.UPDATE_CODE, AppUtils.getAppVersionName());
        }
    }

    private void checkSite() {
        // Builds "province,city,district", leaving out empty parts; with no province the text
        // begins with a comma, as ",CityA,DistrictB".
        if (mPresenter != null && User.getInstance().getLocationBean() != null) {
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(User.getInstance().getLocationBean().getProvince())) {
                sb.append(User.getInstance().getLocationBean().getProvince());
            }
            if (!TextUtils.isEmpty(User.getInstance().getLocationBean().getCity())) {
                sb.append("," + User.getInstance().getLocationBean().getCity());
            }
            if (!TextUtils.isEmpty(User.getInstance().getLocationBean().getDistrict())) {
                sb.append("," + User.getInstance().getLocationBean().getDistrict());
            }
            mPresenter.checkSite(sb.toString());
        }
    }

    private void getRegionId() {
        if (User.getInstance().getLocationBean() != null && mPresenter != null) {
            // Province and city are joined as they stand, with no empty check; the answer arrives
            // in regionTranslateDone.
            mPresenter.regionTranslate(User.getInstance().getLocationBean().getProvince() + "," + User.getInstance().getLocationBean().getCity());
        }
    }

    @Subscriber(tag = "NewMsg")
    private void updateWithTag(NewMsgEvent event) {

    }

    /**
     * Stops a second logout dialog while one is open, since both the heartbeat and onResume can
     * report a dead session.
     */
    private boolean mDialogShow = false;

    private void showLogout() {
        // The dialog is attached to the top activity, since another screen may be in front of this
        // one.
        if (AppManager.getAppManager().getTopActivity() != null && !AppManager.getAppManager().getTopActivity().isFinishing() && !mDialogShow) {
            mDialogShow = true;
            final NormalDialog dialog = new NormalDialog(AppManager.getAppManager().getTopActivity());
            dialog.setCanceledOnTouchOutside(false);
            dialog
                    .content("你的账号已在其它终端登录，请重新登录")
                    .btnNum(1)
                    .btnText("退出")
                    .show();
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                    // Back is swallowed so the only way out of the dialog is the exit button.
                    if (i == KeyEvent.KEYCODE_BACK) {
                        return true;
                    } else
                        return false;
                }
            });
            dialog.setOnBtnClickL(new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    // Logout order: clear WebView cache, IM logout, user logout, post the Login
                    // and ImLogin events, close the tracked activities except MainActivity, then
                    // open the login screen.
                    dialog.dismiss();
                    mDialogShow = false;
                    QbSdk.clearAllWebViewCache(Main2Activity.this, true);
                    ARouter.getInstance().navigation(CoupleInfoService.class).logout();
                    User.getInstance().logout();
                    EventBus.getDefault().post(new AppLoginEvent(), "Login");
                    EventBus.getDefault().post(new ImLoginEvent(), "ImLogin");
                    AppManager.getAppManager().killAll(MainActivity.class);
                    ArmsUtils.startActivity(LoginActivity.class);
                }
            });
        }
    }

    @Subscriber(tag = "ImLogin")
    private void updateWithTag(ImLoginEvent event) {
        // Needs an IM account; one time value and its MD5 sign of secret plus time are shared by
        // both list requests.
        if (coupleInfoService.getImAccount() == null) {
            return;
        }
        String time = Long.toString(TimeUtils.getNowMills());
        String sign = EncryptUtils.encryptMD5ToString(AppConstants.IM_APPSECERT + time);
        if (mPresenter != null) {
            mPresenter.virtualList(sign, AppConstants.IM_APPID, time);
            mPresenter.officialList(sign, AppConstants.IM_APPID, time);
        }
    }

    @Subscriber(tag = "LOGOUT")
    private void updateWithTag(LogoutEvent logoutBean) {
        // Same logout steps as the dialog button, triggered by the LOGOUT event without asking.
        QbSdk.clearAllWebViewCache(this, true);
        ARouter.getInstance().navigation(CoupleInfoService.class).logout();
        User.getInstance().logout();
        EventBus.getDefault().post(new AppLoginEvent(), "Login");
        EventBus.getDefault().post(new ImLoginEvent(), "ImLogin");
        AppManager.getAppManager().killAll(MainActivity.class);
        ArmsUtils.startActivity(LoginActivity.class);
    }

    @Subscriber(tag = "Login")
    private void updateWithTag(AppLoginEvent event) {
        if (User.getInstance().isLogin()) {
            // The push alias, sequence 1, is the ucid when logged in and the Android ID otherwise;
            // logging out also makes the two hidden tabs visible again.
            JPushInterface.setAlias(this, 1, User.getInstance().getUcid());
        } else {
            JPushInterface.setAlias(this, 1, DeviceUtils.getAndroidID());
            tabLearn.setVisibility(View.VISIBLE);
            tabElective.setVisibility(View.VISIBLE);
        }
    }

}
