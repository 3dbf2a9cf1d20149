/*
 * Hosts the app's five-tab home screen and runs the signed-in session's background work. initData
 * builds the tabs and calls initMain, which asks for permissions, resolves the saved region,
 * checks for updates, logs into IM, follows a pending push, and starts a one-minute heartbeat.
 * Presenter requests come back through the MainContract.View callbacks, which often start the next
 * request: region translation leads to a site check, and an API code leads to an access token.
 * Tagged EventBus subscribers handle IM login, unread counts, logout and tab jumps, with login
 * state read from the User singleton. onDestroy releases the location client, the heartbeat task
 * and the app-status listener that initMain created.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.Manifest;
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
import com.ixlavia.vocational.di.component.DaggerMainComponent;
import com.ixlavia.vocational.mvp.contract.MainContract;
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
import com.ixlavia.vocational.mvp.presenter.MainPresenter;
import com.ixlavia.vocational.mvp.ui.event.AppLoginEvent;
import com.ixlavia.vocational.mvp.ui.event.LocationDoneEvent;
import com.ixlavia.vocational.mvp.ui.event.ToMeEvent;
import com.ixlavia.vocational.mvp.ui.fragment.HomeFragment;
import com.ixlavia.vocational.mvp.ui.fragment.ImContainerFragment;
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

import q.rorbin.badgeview.QBadgeView;

public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View {

    /**
     * Looked up by id in initData rather than bound, because the tab host uses the framework
     * tabhost id.
     */
    private CommonFragmentTabHost tabhost;
    private RadioGroup tabRgMenu;
    @BindView(R.id.tab_home)
    RadioButton tabHome;
    @BindView(R.id.tab_learn)
    RadioButton tabLearn;
    @BindView(R.id.tab_elective)
    RadioButton tabElective;
    @BindView(R.id.tab_subsidy)
    RadioButton tabSubsidy;
    @BindView(R.id.tab_me)
    RadioButton tabMe;
    /**
     * Index of the selected tab; onResume reapplies it so the host and radio group come back on
     * the same tab.
     */
    private int tabIndex = 0;
    /**
     * Indexed together with fragments: changeTab(i) shows fragments[i] and checks tabIds[i], so
     * both arrays must keep the same length and order.
     */
    private int[] tabIds = {R.id.tab_home, R.id.tab_learn, R.id.tab_elective, R.id.tab_subsidy, R.id.tab_me};
    private final Class fragments[] = {HomeFragment.class, ServiceFragment.class, SubsidyFragment.class,
            ImContainerFragment.class, MeFragment.class};
    /**
     * Starts false so the first onResume, which runs right after initData, skips the login check;
     * every later resume makes that check.
     */
    private boolean mFlag = false;
    /**
     * Time of the last back press that showed the exit toast, in milliseconds; zero until the
     * first press.
     */
    private long mExitTime;
    private QBadgeView mQBadgeView;
    /**
     * Keeps showLogout from stacking a second kicked-out dialog while one is open; the dialog's
     * button resets it.
     */
    private boolean mDialogShow = false;
    private CoupleInfoService coupleInfoService;//im服务

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component from the shared app component and this view, then injects
        // this activity's fields; presenter calls below still check mPresenter for null.
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //引入服务
        coupleInfoService = ARouter.getInstance().navigation(CoupleInfoService.class);

        tabhost = findViewById(android.R.id.tabhost);
        tabRgMenu = findViewById(R.id.tab_rg_menu);
        // setup must come before addTab, since the host needs the fragment manager and the
        // realtabcontent container to attach fragments.
        tabhost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        for (int i = 0, j = fragments.length; i < j; i++) {
            // Each tab's tag and indicator is just its index as text, such as "3", and no
            // arguments Bundle is passed; the radio group is the visible menu.
            TabHost.TabSpec tabSpec = tabhost.newTabSpec("" + i).setIndicator("" + i);
            tabhost.addTab(tabSpec, fragments[i], null);
        }
        initMain();
    }

    @Override
    public void launchActivity(Intent intent) {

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
    public void killMyself() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reselects the remembered tab, so the host and radio group stay in sync after the
        // activity returns to the front.
        changeTab(tabIndex);
        if (mFlag && User.getInstance().isLogin()) {
            if (mPresenter != null) {
                mPresenter.checkLogin();
            }
        }
        mFlag = true;
    }

    /**
     * Listens for the one-shot fix started by initLocation. If the user already chose a region,
     * the fix goes into a separate bean so the chosen region is left alone. Otherwise the fix
     * becomes the location bean itself and is marked as current.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // A null or failed fix stores nothing, but control still falls through to the event
            // post below.
            if (location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                if (User.getInstance().getLocationBean() != null) {//已经选择行政区划
                    GouldLocationBean bean = new GouldLocationBean();
                    bean.setAddress(location.getAddress());
                    bean.setCity(location.getCity());
                    bean.setDistrict(location.getDistrict());
                    bean.setLat(location.getLatitude());
                    bean.setLng(location.getLongitude());
                    bean.setCurrentLat(location.getLatitude());//当前纬度
                    bean.setCurrentLng(location.getLongitude());
                    bean.setProvince(location.getProvince());
                    User.getInstance().setGouldLocationBean(bean);
                } else {//没有选择行政区划
                    MyLocationBean bean = new MyLocationBean();
                    bean.setAddress(location.getAddress());
                    bean.setCity(location.getCity());
                    bean.setDistrict(location.getDistrict());
                    bean.setLat(location.getLatitude());
                    bean.setLng(location.getLongitude());
                    bean.setCurrentLat(location.getLatitude());//当前纬度
                    bean.setCurrentLng(location.getLongitude());
                    bean.setProvince(location.getProvince());
                    bean.setIs_current("1");
                    User.getInstance().setLocationBean(bean);
                }
            }
            // Posted on every callback, success or failure, so any LocationDone subscriber always
            // hears that the attempt ended.
            EventBus.getDefault().post(new LocationDoneEvent(), "LocationDone");
        }
    };

    @Override
    protected void onDestroy() {
        // Clears the client and its option after destroying it, so no later code reuses a
        // destroyed client.
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
        if (mHeartbeatTask != null) {
            // Stops the one-minute heartbeat; without this, ticks would keep calling into a
            // destroyed activity's presenter.
            mHeartbeatTask.cancel();
            mHeartbeatTask = null;
        }
        if (mAppStatusListener != null) {
            // Unregisters the global foreground/background listener that initMain registered,
            // which would otherwise outlive the activity.
            AppUtils.unregisterAppStatusChangedListener(mAppStatusListener);
            mAppStatusListener = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Two presses within 2000 ms count as an exit. Because mExitTime starts at zero, the
            // first press always shows the toast; a second press 1500 ms later goes to the
            // launcher.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                // Exit launches the home screen instead of calling finish, so this activity stays
                // alive in the background.
                Intent mHomeIntent = new Intent(Intent.ACTION_MAIN);
                mHomeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mHomeIntent.addCategory(Intent.CATEGORY_HOME);
                startActivity(mHomeIntent);
            }
            // Returning true consumes every back press, so the default finish never happens.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.tab_home, R.id.tab_learn, R.id.tab_elective,
            R.id.tab_subsidy, R.id.tab_me})
    public void onViewClicked(View view) {
        // Each tab button stores its index before switching, so onResume restores the same tab
        // later.
        switch (view.getId()) {
            case R.id.tab_home:
                tabIndex = 0;
                changeTab(0);
                break;
            case R.id.tab_learn:
                tabIndex = 1;
                changeTab(1);
                break;
            case R.id.tab_elective:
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

    @Override
    public void checkUpdateSuccess(UpdateAppBean bean) {
        // Serializes the presenter's update result and passes it to UpdateAppManager through
        // setUpdateUrl, with UpdateAppHttpUtil as its HTTP layer.
        String json = new Gson().toJson(bean);
        new UpdateAppManager.Builder()
                .setActivity(this)
                .setUpdateUrl(json)
                .setHttpManager(new UpdateAppHttpUtil())
                .build()
                .update();
    }

    @Override
    public void noUpdateSuccess() {
    }

    /**
     * Last step of the chain started by getRegionId; the result is kept in the global
     * AppConstants.SiteFlag as "1" or "0" for other screens to read.
     */
    @Override
    public void checkSiteDone(boolean isSuper) {
        if (isSuper) {
            AppConstants.SiteFlag = "1";
        } else {
            AppConstants.SiteFlag = "0";
        }
    }

    @Override
    public void regionTranslateDone(CityCodeBean bean) {
        // Takes the second comma-separated part of the code as the city id. For example, "11,1101"
        // sets cityId to "1101"; a code with no comma leaves cityId unchanged. checkSite runs in
        // every case.
        if (!TextUtils.isEmpty(bean.getCode()) && bean.getCode().contains(",")) {
            String[] code = bean.getCode().split(",");
            if (code.length >= 2) {
                User.getInstance().getLocationBean().setCityId(code[1]);
            }
        }
        checkSite();
    }

    @Override
    public void checkLoginDone(boolean isAlive) {
        // A dead session opens the blocking kicked-out dialog; a live one needs no action.
        if (!isAlive) {
            showLogout();
        }
    }

    @Override
    public void getMyTaskNumDone(MyTaskNumBean bean) {
        int num = 0;
        // Adds up the reminder, live and notice counts, skipping any value that is empty or not
        // numeric.
        if (!TextUtils.isEmpty(bean.getRemindNum()) && NumRegexUtils.isNumeric(bean.getRemindNum())) {
            num = num + Integer.parseInt(bean.getRemindNum());
        }
        if (!TextUtils.isEmpty(bean.getLiveNum()) && NumRegexUtils.isNumeric(bean.getLiveNum())) {
            num = num + Integer.parseInt(bean.getLiveNum());
        }
        if (!TextUtils.isEmpty(bean.getInformNum()) && NumRegexUtils.isNumeric(bean.getInformNum())) {
            num = num + Integer.parseInt(bean.getInformNum());
        }
    }

    @Override
    public void getApiCodeDone(OpenApiCodeBean bean) {
        // First step of the open-API token refresh that the heartbeat triggers; the code returned
        // here is exchanged for a token straight away.
        if (bean == null) {
            return;
        }
        if (!TextUtils.isEmpty(bean.getCode()) && mPresenter != null) {
            mPresenter.getAccessToken(bean.getCode());
        }
    }

    @Override
    public void getAccessTokenDone(OpenApiTokenBean bean) {
        if (bean == null) {
            return;
        }
        // The token and its expiry are stored separately. The save time, in milliseconds, is
        // written only along with an expiry, and the heartbeat compares the two to decide when to
        // refresh.
        if (!TextUtils.isEmpty(bean.getToken())) {
            CacheDiskUtils.getInstance().put("ApiToken", bean.getToken());
        }
        if (!TextUtils.isEmpty(bean.getExpires_in())) {
            CacheDiskUtils.getInstance().put("ApiTokenExpires", bean.getExpires_in());
            CacheDiskUtils.getInstance().put("ApiTokenTime", TimeUtils.getNowMills() + "");
        }
    }

    @Override
    public void officialListDone(List<OfficialAccountBean> list) {
        // Empty or null lists are ignored, so the IM service keeps its previous accounts;
        // otherwise the list goes to the service as JSON.
        if (list == null || list.size() == 0) {
            return;
        }
        String jsonString = GsonUtils.toJson(list);
        coupleInfoService.loadPublicAccounts(jsonString);
    }

    @Override
    public void virtualListDone(List<VirtualBean> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        String jsonString = GsonUtils.toJson(list);
        coupleInfoService.loadWorkNoticeAccounts(jsonString);
    }

    private void changeTab(int pos) {
        // Also stores the index in the global AppConstants.TabIndex, so code outside this activity
        // can see the current tab.
        AppConstants.TabIndex = pos;
        tabhost.setCurrentTab(pos);
        tabRgMenu.check(tabIds[pos]);
    }

    /**
     * 初始化首页
     */
    private void initMain() {
        // Starts folder creation, location and the one-time database wipe, but only after
        // permission is granted.
        getPermission();
        // Runs only if a region is already saved; the result goes on through regionTranslateDone
        // and checkSite.
        getRegionId();
        if (!AppConstants.isDebug) {
            checkUpdate();
        }
        // Must come after the coupleInfoService lookup in initData, because it logs into IM
        // through that service.
        isIMLogin();
        /**
         * 初始化未读消息小红点
         */
        mQBadgeView = new QBadgeView(this);
        /**
         * app前后台切换
         */
        AppUtils.registerAppStatusChangedListener(mAppStatusListener = new Utils.OnAppStatusChangedListener() {
            @Override
            public void onForeground(Activity activity) {
                if (User.getInstance().isLogin()){
                    /**前台调用**/
                    String mTimestamp = Long.toString(TimeUtils.getNowMills());
                    if (mPresenter != null) {
                        mPresenter.closeApns(
                                coupleInfoService.getImToken(),
                                AppConstants.IM_APPID,
                                mTimestamp,
                                coupleInfoService.getImAccount()
                        );
                    }
                }
            }
            @Override
            public void onBackground(Activity activity) {
                if (User.getInstance().isLogin()) {
                    // Background switching only goes to the server on three named manufacturers;
                    // on other devices the foreground call still runs but the background call
                    // never does.
                    if ("huawei".equalsIgnoreCase(DeviceUtils.getManufacturer())
                            || "xiaomi".equalsIgnoreCase(DeviceUtils.getManufacturer())
                            || "oppo".equalsIgnoreCase(DeviceUtils.getManufacturer())) {
                    /**后台调用**/
                        String mTimestamp = Long.toString(TimeUtils.getNowMills());
                        if (mPresenter != null) {
                            mPresenter.openApns(
                                    coupleInfoService.getImToken(),
                                    AppConstants.IM_APPID,
                                    mTimestamp,
                                    coupleInfoService.getImAccount()
                            );
                        }
                    }
                }
            }
        });
        /**跳转到课程表或代办事项**/
        if (User.getInstance().getPushBean() != null) {
            if ("5".equals(User.getInstance().getPushBean().getType())) {
                Bundle bundle = new Bundle();
                bundle.putString("data", User.getInstance().getPushBean().getId());
                ARouter.getInstance()
                        .build("/couple/CoupleScheduleDetailedActivity")
                        .with(bundle)
                        .navigation(this);
            } else if ("4".equals(User.getInstance().getPushBean().getType())) {
                Bundle bundle = new Bundle();
                bundle.putString("data", User.getInstance().getPushBean().getId());
                ARouter.getInstance()
                        .build("/couple/CoupleAgentDetailedActivity")
                        .with(bundle)
                        .navigation(this);
            }
            // The saved push is cleared after one use, whatever its type, so a later initMain will
            // not follow it again.
            User.getInstance().setPushBean(null);
        }
        /**周期统计时长**/
        ThreadUtils.executeByFixedAtFixRate(8, mHeartbeatTask = new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() throws Throwable {
                return null;
            }

            @Override
            public void onSuccess(String result) {
                // Skips the whole tick while the app is in the background or the screen is locked,
                // so no time is counted then.
                if (AppUtils.isAppForeground() && !ScreenUtils.isScreenLock()) {
                    if (mPresenter != null && User.getInstance().isLogin()) {
                        //检查是否被其它终端登录
                        mPresenter.checkLogin();
                        //统计时长
                        ReportDurationBody body = new ReportDurationBody();
                        body.setImei(DeviceUtils.getAndroidID());
                        body.setMarkUserType("ucid");
                        body.setType("heartbeat");
                        body.setTime(TimeUtils.getNowMills());
                        body.setClient("app");
                        body.setMarkUser(User.getInstance().getUcid());
                        ReportAppVersionBody appVersionBody = new ReportAppVersionBody();
                        appVersionBody.setModel(DeviceUtils.getModel());//机型信息
                        appVersionBody.setPlatform("android-zgjy");//平台信息
                        appVersionBody.setVersion(AppUtils.getAppVersionName());//版本
                        body.setAppVersion(appVersionBody);
                        mPresenter.reportDuration(body);
                    }
                    /**Open-API权限更新**/
                    String ApiTokenTimeStr = CacheDiskUtils.getInstance().getString("ApiTokenTime");
                    // The save time is stored in milliseconds and turned into seconds here.
                    // Missing or non-numeric values become 0.
                    long ApiTokenTime = !TextUtils.isEmpty(ApiTokenTimeStr) && NumRegexUtils.isNumeric(ApiTokenTimeStr) ?
                            Long.parseLong(ApiTokenTimeStr) / 1000 : 0;
                    String ApiTokenExpiresStr = CacheDiskUtils.getInstance().getString("ApiTokenExpires");
                    long ApiTokenExpires = !TextUtils.isEmpty(ApiTokenExpiresStr) && NumRegexUtils.isNumeric(ApiTokenExpiresStr)
                            ? Long.parseLong(ApiTokenExpiresStr) : 0;
                    // Refreshes when the seconds since the save exceed the expiry. For example,
                    // saved at 1,000,000 ms (1000 s) with expiry 7200 and now 8,300,000 ms (8300
                    // s): 7300 > 7200, so a new code is requested. With nothing cached, both
                    // values are 0 and any current time triggers a refresh.
                    if (TimeUtils.getNowMills() / 1000 - ApiTokenTime > ApiTokenExpires) {
                        mPresenter.getApiCode();
                    }
                }
            }
        }, 1, TimeUnit.MINUTES);
    }

    @Override
    public boolean useEventBus() {
        // Needed for the @Subscriber methods below to get tagged events.
        return true;
    }

    @Override
    public boolean useFragment() {
        return true;
    }

    @Override
    public boolean useSwipeBack() {
        return false;
    }

    private void checkUpdate() {
        if (mPresenter != null) {
            // Sends the fixed update code and the installed version name; checkUpdateSuccess or
            // noUpdateSuccess gets the result.
            mPresenter.checkUpdate(AppConstants.UPDATE_CODE,
                    AppUtils.getAppVersionName());
        }
    }

    private void checkSite() {
        if (mPresenter != null && User.getInstance().getLocationBean() != null) {
            // Joins province, city and district with commas, leaving out empty parts. For example,
            // a province and city with no district give "province,city".
            StringBuilder location = new StringBuilder();
            if (!TextUtils.isEmpty(User.getInstance().getLocationBean().getProvince())) {
                location.append(User.getInstance().getLocationBean().getProvince());
            }
            if (!TextUtils.isEmpty(User.getInstance().getLocationBean().getCity())) {
                location.append("," + User.getInstance().getLocationBean().getCity());
            }
            if (!TextUtils.isEmpty(User.getInstance().getLocationBean().getDistrict())) {
                location.append("," + User.getInstance().getLocationBean().getDistrict());
            }
            mPresenter.checkSite(location.toString());
        }
    }

    private void getRegionId() {
        if (User.getInstance().getLocationBean() != null) {
            if (mPresenter != null) {
                // Sends "province,city" from the saved region to be turned into codes.
                mPresenter.regionTranslate(User.getInstance().getLocationBean().getProvince() + "," + User.getInstance().getLocationBean().getCity());
            }
        }
    }

    private void showLogout() {
        // Shows on the current top activity so it is visible from any screen, and does nothing if
        // that activity is finishing or a dialog is already open.
        if (AppManager.getAppManager().getTopActivity() != null
                && !AppManager.getAppManager().getTopActivity().isFinishing()
                && !mDialogShow) {
            mDialogShow = true;
            final NormalDialog dialog = new NormalDialog(AppManager.getAppManager().getTopActivity());
            dialog.setCanceledOnTouchOutside(false);
            dialog.content("你的账号已在其它终端登录，请重新登录")
                    .btnNum(1)
                    .btnText("退出")
                    .show();
            // Back is swallowed and outside taps do not close the dialog, so the only way out is
            // the exit button.
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    }
                    return false;
                }
            });
            dialog.setOnBtnClickL(new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    dialog.dismiss();
                    mDialogShow = false;
                    // Same logout order as the LOGOUT subscriber: clear the web cache, log out of
                    // IM and the user session, post Login and ImLogin, close every activity except
                    // this one, then open LoginActivity.
                    QbSdk.clearAllWebViewCache(MainActivity.this, true);
                    //退出操作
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

    @Subscriber(tag = "NewMsg")
    private void updateWithTag(NewMsgEvent event) {
        if (mQBadgeView != null) {
            if (User.getInstance().isLogin()) {
                mQBadgeView.bindTarget(tabSubsidy)
                        .setBadgeNumber(event.getNum());
            }
        }
    }

    @Subscriber(tag = "ImLogin")
    private void updateWithTag(ImLoginEvent event) {
        // Also called after logout; with no IM account it stops here and leaves the badge as it
        // is.
        String mAccount = coupleInfoService.getImAccount();
        if (mAccount == null) {
            return;
        }
        //拉取工作通知和公众号账号列表
        String mTimestamp = Long.toString(TimeUtils.getNowMills());
        // The signature is the MD5 of the app secret plus the millisecond timestamp. Both list
        // requests share one signature and timestamp, so they must be sent together.
        String mSIGN = EncryptUtils.encryptMD5ToString(AppConstants.IM_APPSECERT + mTimestamp);
        if (mPresenter != null) {
            mPresenter.virtualList(mSIGN, AppConstants.IM_APPID, mTimestamp);
            mPresenter.officialList(mSIGN, AppConstants.IM_APPID, mTimestamp);
        }
        if (mQBadgeView != null) {
            if (User.getInstance().isLogin()) {
                mQBadgeView.bindTarget(tabSubsidy)
                        .setBadgeNumber(coupleInfoService.unReadNum());
            }
        }
    }

    @Subscriber(tag = "LOGOUT")
    private void updateWithTag(LogoutEvent event) {
        QbSdk.clearAllWebViewCache(MainActivity.this, true);
        //退出操作
        ARouter.getInstance().navigation(CoupleInfoService.class).logout();
        User.getInstance().logout();
        EventBus.getDefault().post(new AppLoginEvent(), "Login");
        EventBus.getDefault().post(new ImLoginEvent(), "ImLogin");
        AppManager.getAppManager().killAll(MainActivity.class);
        ArmsUtils.startActivity(LoginActivity.class);
    }

    @Subscriber(tag = "Login")
    private void updateWithTag(AppLoginEvent event) {
        // The push alias follows the login state: the user id after login, and the device id after
        // logout, which also clears the unread badge.
        if (User.getInstance().isLogin()) {
            // The first argument, 1, is the sequence number JPush returns with the result of this
            // alias call.
            JPushInterface.setAlias(this, 1, User.getInstance().getUcid());//别名
        } else {
            JPushInterface.setAlias(this, 1, DeviceUtils.getAndroidID());//别名
            if (mQBadgeView != null) {
                mQBadgeView.bindTarget(tabSubsidy)
                        .setBadgeNumber(0);
            }
        }
    }

    @Subscriber(tag = "ToMe")
    private void updateWithTag(ToMeEvent event) {
        // Jumps to the last tab and remembers it so onResume keeps it selected.
        tabIndex = 4;
        changeTab(4);
    }

    /**
     * Created only by initLocation after permission is granted, so onDestroy finds them null if
     * permission was never granted.
     */
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    private ThreadUtils.SimpleTask<String> mHeartbeatTask = null;
    private Utils.OnAppStatusChangedListener mAppStatusListener = null;

    private void isIMLogin() {
        if (User.getInstance().isLogin()) {
            // Logs into IM with the stored auth code, and only when the app user is already logged
            // in.
            coupleInfoService.login(User.getInstance().getAuthCode());
        }
    }

    /**
     * 获取读写sd卡权限
     */
    private void getPermission() {
        RxPermissions mRxPermissions = new RxPermissions(this);
        // Asks for phone state, storage and precise location together; the success callback runs
        // only when all of them are granted.
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                initFolders();
                initLocation();
                /**是否删除数据库**/
                if (SPUtils.getInstance().getBoolean("DB_DEL", true)) {
                    FileUtils.deleteAllInDir(Constants.DATABASE_DIR);//删除数据库
                    SPUtils.getInstance().put("DB_DEL", false);
                }
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                final NormalDialog dialog = new NormalDialog(MainActivity.this);
                dialog.title("授权提醒").content("请给予APP相应权限，给您带来更好的使用体验")
                        .btnNum(2).btnText("继续使用", "去授权").show();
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
                final NormalDialog dialog = new NormalDialog(MainActivity.this);
                dialog.title("权限提醒")
                        .content("由于您关闭了APP权限，为了给您带来更好的使用体验。请到设置-应用管理-权限管理，打开APP所需的所有权限。")
                        .btnNum(1).btnText("知道了").show();
                dialog.setOnBtnClickL(new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                });
            }
        }, mRxPermissions, RxErrorHandler.builder().with(MainActivity.this).responseErrorListener(new ResponseErrorListener() {
            @Override
            public void handleResponseError(Context context, Throwable t) {

            }
        }).build(), Manifest.permission.READ_PHONE_STATE
                , Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private void initFolders() {
        // Creates each directory only if it is missing; this runs before the database wipe in the
        // permission success callback.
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
     * 开启定位服务
     */
    private void initLocation() {
        try {
            // The privacy flags are set before the client is built. A failure in setup is caught,
            // no fix is requested and no LocationDone is posted.
            AMapLocationClient.updatePrivacyShow(this.getApplicationContext(), true, true);
            AMapLocationClient.updatePrivacyAgree(this.getApplicationContext(), true);
            locationClient = new AMapLocationClient(this.getApplicationContext());
            locationOption = getDefaultOption();
            locationClient.setLocationOption(locationOption);
            // The listener is set before startLocation so the single fix reaches it.
            locationClient.setLocationListener(locationListener);
            locationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度
        mOption.setGpsFirst(false);//设置不优先使用gps
        mOption.setNeedAddress(true);//设置返回逆地理地址信息
        // Single-shot mode: each startLocation gives one callback, and no more updates follow.
        mOption.setOnceLocation(true);//设置单次定位
        mOption.setLocationCacheEnable(true); //设置使用缓存定位
        return mOption;
    }
}
