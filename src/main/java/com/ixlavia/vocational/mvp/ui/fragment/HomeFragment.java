/*
 * Hosts the app's home page in an X5 WebView with pull-to-refresh, a title bar for QR scanning and
 * search, and a JavaScript bridge registered as "Phone". Page scripts call bridge methods. Methods
 * that return data wrap a bean in a typed WebHostBean envelope, serialize it with Gson, and send
 * it back by loading a javascript: URL that calls ZgjyAppSdk.zgjyAppCallback, posted through the
 * weak handler. Bridge methods that open H5 apps store isCheckMicro and mAppId, so a later "Login"
 * event can sync membership through the presenter. Links the page tries to follow are diverted to
 * CustomWebActivity or to a call-permission request. Scroll position, refreshFlag and two bridge
 * methods together decide when swipe-to-refresh is enabled.
 */
package com.ixlavia.vocational.mvp.ui.fragment;

import android.app.Activity;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.ixlavia.commonres.CustomWebView;
import com.ixlavia.commonres.WaveDrawable;
import com.ixlavia.commonres.event.ImLoginEvent;
import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.commonsdk.util.WeakHandlerTool;
import com.ixlavia.commonservice.couple.service.CoupleInfoService;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.app.AppConstants;
import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.di.component.DaggerHomeComponent;
import com.ixlavia.vocational.mvp.contract.HomeContract;
import com.ixlavia.vocational.mvp.model.bean.MyLocationBean;
import com.ixlavia.vocational.mvp.model.bean.NeedCompanyInfoBean;
import com.ixlavia.vocational.mvp.model.bean.SyncMemberBody;
import com.ixlavia.vocational.mvp.model.bean.UserBean;
import com.ixlavia.vocational.mvp.model.bean.UuidBean;
import com.ixlavia.vocational.mvp.model.bean.WebAuthCodeBean;
import com.ixlavia.vocational.mvp.model.bean.WebHostBean;
import com.ixlavia.vocational.mvp.model.bean.WebTokenBean;
import com.ixlavia.vocational.mvp.presenter.HomePresenter;
import com.ixlavia.vocational.mvp.ui.activity.CustomWebActivity;
import com.ixlavia.vocational.mvp.ui.activity.EnuoMainActivity;
import com.ixlavia.vocational.mvp.ui.activity.ExcellentActivity;
import com.ixlavia.vocational.mvp.ui.activity.JobTrainActivity;
import com.ixlavia.vocational.mvp.ui.activity.LoginActivity;
import com.ixlavia.vocational.mvp.ui.activity.Manager2Activity;
import com.ixlavia.vocational.mvp.ui.activity.OccupationActivity;
import com.ixlavia.vocational.mvp.ui.activity.OperateCollegeActivity;
import com.ixlavia.vocational.mvp.ui.activity.RegionActivity;
import com.ixlavia.vocational.mvp.ui.activity.SecondaryActivity;
import com.ixlavia.vocational.mvp.ui.activity.StaffSpecialActivity;
import com.ixlavia.vocational.mvp.ui.event.AppLoginEvent;
import com.ixlavia.vocational.utils.AppletsUtil;
import com.ixlavia.vocational.utils.DoubleClickUtil;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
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
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * MVP view for the home screen. The presenter is injected by Dagger in setupFragmentComponent and
 * is only used here for syncMember calls.
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.View {
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.x5WebView)
    CustomWebView x5WebView;
    @BindView(R.id.ivLoading)
    ImageView ivLoading;
    /**
     * Inflated root cached across calls to initView, so the WebView and its loaded page survive
     * when the fragment's view is recreated.
     */
    private View mView;
    /**
     * Set to true by every H5-app launcher in the bridge. It is cleared only in updateWithTag,
     * after a sync has been sent for mAppId.
     */
    private boolean isCheckMicro;//是否点击微应用（验证）
    /**
     * App id of the most recently launched H5 app. It is read together with isCheckMicro when a
     * "Login" event arrives.
     */
    private String mAppId;
    /**
     * Starts as true. disableRefresh sets it to false and reLoadRefresh sets it back to true.
     * While it is false, the scroll listener leaves swipeRefresh's enabled state untouched.
     */
    private boolean refreshFlag = true;//开启刷新

    /**
     * Builds the Dagger component from the app-wide component and this view, then injects the
     * fields, including mPresenter. This must happen before any presenter call.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerHomeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Returns the cached root when one exists. It first detaches the root from its old parent,
     * because a View can have only one parent and re-adding it would throw IllegalStateException.
     * Otherwise it inflates once without attaching to the container.
     */
    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (null != mView) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (null != parent) {
                parent.removeView(mView);
            }
            return mView;
        } else {
            mView = inflater.inflate(R.layout.fragment_home, container, false);
        }
        return mView;
    }

    /**
     * Wires the title bar and refresh gesture before initWebView, which configures the bound
     * x5WebView, swipeRefresh and ivLoading.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleBar.setListener((v, action, extra) -> {
            // The left button requests the camera through RxPermissions. On a grant it starts
            // CaptureActivity with request code 1024, and onActivityResult picks up that code. The
            // failure callbacks and the error listener do nothing, so a denial leaves the user on
            // the page.
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {//扫码
                RxPermissions rxPermissions = new RxPermissions(HomeFragment.this);
                PermissionUtil.launchCamera(
                        new PermissionUtil.RequestPermission() {
                            @Override
                            public void onRequestPermissionSuccess() {
                                Intent intent = new Intent(requireContext(), CaptureActivity.class);
                                startActivityForResult(intent, 1024);
                            }

                            @Override
                            public void onRequestPermissionFailure(List<String> permissions) {

                            }

                            @Override
                            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

                            }
                        }, rxPermissions, RxErrorHandler.builder()
                                .with(requireContext())
                                .responseErrorListener(new ResponseErrorListener() {
                                    @Override
                                    public void handleResponseError(Context context, Throwable e) {

                                    }
                                })
                                .build());


            } else if (action == CommonTitleBar.ACTION_RIGHT_BUTTON) {//搜索
                // Opens search only when DoubleClickUtil.isFastClick() returns true. The bridge
                // launchers below use the same gate.
                if (DoubleClickUtil.isFastClick()) {
                    // ShowShareFlag is a static field on AppConstants. Every launch of
                    // CustomWebActivity in this fragment sets it to true first.
                    AppConstants.ShowShareFlag = true;
                    CustomWebActivity.startActivity(getContext(), AppConstants.Search_URL);
                }
            }
        });
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_app));
        // A pull reloads the current page. The spinner is stopped in CustomerWebChromeClient once
        // progress reaches 100, not here.
        swipeRefresh.setOnRefreshListener(() -> {
            if (x5WebView != null)
                x5WebView.reload();
        });
        initTitle();
        initWebView();

    }

    /**
     * Transparent status bar with dark status-bar text and dark navigation-bar icons, applied
     * through ImmersionBar for this fragment.
     */
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true) //底部导航栏图标深色
                .init();
    }

    @Override
    protected void loadData() {

    }


    @Override
    public void showLoading() {

    }


    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    /**
     * Destroys the WebView before the base class tears down, releasing its native resources. The
     * null check covers a view that was never bound.
     */
    @Override
    public void onDestroy() {
        if (x5WebView != null)
            x5WebView.destroy();
        super.onDestroy();
    }

    /**
     * Handles only the scan started from the title bar: request code 1024 with RESULT_OK and
     * non-null data. The scanned text in the "codedContent" extra is passed as-is to
     * CustomWebActivity. A cancelled scan or missing data does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1024 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String content = data.getStringExtra("codedContent");
                CustomWebActivity.startActivity(requireContext(), content);
            }
        }
    }

    private void initTitle() {
    }

    /**
     * Sets up the loading animation, the scroll-to-refresh rule, the clients, user agent, settings
     * and JS bridge, then loads the home URL last, once everything it depends on is in place.
     */
    private void initWebView() {
        // Indeterminate wave animation shown in ivLoading. CustomerWebClient makes ivLoading
        // visible on page start and hides it on page finish.
        WaveDrawable progressDrawable = new WaveDrawable(mContext, R.mipmap.web_loading);
        progressDrawable.setIndeterminate(true);
        ivLoading.setImageDrawable(progressDrawable);
        x5WebView.setOnScrollListener(new CustomWebView.IScrollListener() {
            @Override
            public void onScrollChanged(int scrollY) {
                // Pull-to-refresh is enabled only at the top of the page, so the swipe gesture
                // does not take over normal scrolling. For example, scrollY 0 enables it and
                // scrollY 120 disables it. While refreshFlag is false, the state set by
                // disableRefresh is left alone.
                if (refreshFlag && swipeRefresh != null) {
                    if (scrollY <= 0) {
                        swipeRefresh.setEnabled(true);
                    } else {
                        swipeRefresh.setEnabled(false);
                    }
                }
            }
        });
        CustomerWebClient webViewClient = new CustomerWebClient();
        CustomerWebChromeClient webChromeClient = new CustomerWebChromeClient();
        x5WebView.setWebViewClient(webViewClient);
        x5WebView.setWebChromeClient(webChromeClient);
        // The page sees the engine's default user-agent string followed by
        // AppConstants.User_Agent.
        String oldStr = x5WebView.getSettings().getUserAgentString();
        x5WebView.getSettings().setUserAgentString(oldStr + AppConstants.User_Agent);

        // Returning true consumes every long press, so the WebView's own long-press handling never
        // runs.
        x5WebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
        // LOAD_DEFAULT lets the engine decide between cache and network using normal HTTP cache
        // rules.
        x5WebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        x5WebView.getSettings().setJavaScriptEnabled(true);//支持JS
        x5WebView.getSettings().setDomStorageEnabled(true);//支持Dom Storage
        x5WebView.getSettings().setAllowFileAccess(true);
        x5WebView.getSettings().setUseWideViewPort(true);
        x5WebView.getSettings().setLoadWithOverviewMode(true);
        x5WebView.getSettings().setDefaultTextEncodingName("UTF-8");
        // Network images stay blocked while the page loads. CustomerWebChromeClient unblocks them
        // when progress hits 100.
        x5WebView.getSettings().setBlockNetworkImage(true);
        // File URLs may neither read other file URLs nor reach any origin, even though general
        // file access is enabled on the line above.
        x5WebView.getSettings().setAllowFileAccessFromFileURLs(false);
        x5WebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // Exposes HomeWebApp to page scripts as window.Phone. Bridge calls are not delivered on
        // the UI thread, which is why the bridge methods that touch views post to the weak
        // handler.
        x5WebView.addJavascriptInterface(new HomeWebApp(), "Phone");
        // Chooses between NEW_HOME_URL and NEW_HOME_URL2 by exact string match of
        // AppConstants.APP_NAME against the literal shown.
        if ("职工教育".equals(AppConstants.APP_NAME)) {
            x5WebView.loadUrl(AppConstants.NEW_HOME_URL);
        } else {
            x5WebView.loadUrl(AppConstants.NEW_HOME_URL2);
        }


    }

    private boolean isValidUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        return url.startsWith("http://") || url.startsWith("https://");

    }

    private boolean isHomeHost(String url) {
        String host = Uri.parse(url).getHost();
        return host != null && (host.equalsIgnoreCase(Uri.parse(AppConstants.NEW_HOME_URL).getHost())
                || host.equalsIgnoreCase(Uri.parse(AppConstants.NEW_HOME_URL2).getHost()));
    }

    /**
     * Only a null or empty URL is treated as intercepted. The clients then fall back to the
     * default WebViewClient behaviour for it.
     */
    private boolean shouldInterceptUrl(String url) {

        if (TextUtils.isEmpty(url)) {
            return true;
        }
        return false;

    }

    /**
     * 拨打电话前申请权限
     */
    private void getPermission(Uri telUrl) {
        RxPermissions rxPermissions = new RxPermissions(this);
        PermissionUtil.callPhone(
                new PermissionUtil.RequestPermission() {
                    @Override
                    public void onRequestPermissionSuccess() {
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
     * Shows a two-button prompt asking whether to change the service area. The first listener only
     * dismisses the dialog. The second dismisses it and then opens RegionActivity.
     */
    public void areaDialog() {
        final NormalDialog dialog_re = new NormalDialog(getContext());
        dialog_re.title("系统提示")
                .content("您是否要变更服务区域？")
                .style(NormalDialog.STYLE_TWO)
                .titleTextSize(23)
                .show();
        dialog_re.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog_re.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog_re.dismiss();
                        ArmsUtils.startActivity(RegionActivity.class);

                    }
                });
    }

    /**
     * Passed to BaseFragment. The "Login" subscriber below receives events only while this
     * fragment is registered with EventBus.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Runs on every event tagged "Login", including the one cleanCache posts. If the user is
     * logged in and an H5 app is pending, it syncs membership for mAppId using the cached
     * "ApiToken", then clears the pending state so the sync is sent once. For example,
     * goExcellent("A") while logged out leaves "A" pending; the next login syncs "A", and later
     * logins do not. The page is reloaded in every case so it reflects the new login state.
     */
    @Subscriber(tag = "Login")
    private void updateWithTag(AppLoginEvent event) {
        if (User.getInstance().isLogin() && isCheckMicro && !TextUtils.isEmpty(mAppId)) {//校验微应用
            String api_token = CacheDiskUtils.getInstance().getString("ApiToken");
            SyncMemberBody syncMemberBody = new SyncMemberBody();
            syncMemberBody.setAccessToken(api_token);
            syncMemberBody.setAppId(mAppId);
            syncMemberBody.setUcid(User.getInstance().getUcid());
            if (mPresenter != null)
                mPresenter.syncMember(syncMemberBody);
            isCheckMicro = false;
            mAppId = null;
        }
        WeakHandlerTool.Instance().getWeakHandler().post(() -> {
            if (x5WebView != null)
                x5WebView.reload();
        });
    }

    /**
     * Bridge object exposed as "Phone". Its methods read and write the fragment's fields and
     * views, and some start activities directly.
     */
    private class HomeWebApp {
        /**
         * 企业版重置webview
         */
        @JavascriptInterface
        public void selectUnion() {
            // Reloads the home page on the main thread when the page asks for a reset.
            WeakHandlerTool.Instance().getWeakHandler().post(() -> {
                if (x5WebView != null)
                    x5WebView.reload();
            });
        }
        /**
         * 跳转到个人中心
         */
        @JavascriptInterface
        public void toUserInfo() {
            // Opens LoginActivity only when the user is logged out. A logged-in user gets no
            // action from this call.
            if (!DoubleClickUtil.isFastClick()) {
                return;
            }
            if (!User.getInstance().isLogin()) {
                ArmsUtils.startActivity(LoginActivity.class);
            }
        }

        /**
         * 功能界面跳转到登录
         */
        @JavascriptInterface
        public void Discount() {
            // Skips the launch when AppManager reports LoginActivity is already alive, so repeated
            // calls do not stack login screens.
            if (DoubleClickUtil.isFastClick()) {
                if (AppManager.getAppManager().activityClassIsLive(LoginActivity.class)) {
                    return;
                }
                ArmsUtils.startActivity(LoginActivity.class);
            }
        }

        /**
         * 返回Token
         */
        @JavascriptInterface
        public void needToken() {
            // Replies with an envelope of type "needToken". When logged in, the token field
            // carries User.getAuthCode(). When logged out, the WebTokenBean is left unset.
            String needTokenData;
            if (User.getInstance().isLogin()) {
                WebTokenBean webTokenBean = new WebTokenBean();
                webTokenBean.setToken(User.getInstance().getAuthCode());
                WebHostBean<WebTokenBean> hostBean = new WebHostBean<WebTokenBean>();
                hostBean.setResult(webTokenBean);
                hostBean.setType("needToken");
                Gson gson = new Gson();
                needTokenData = gson.toJson(hostBean);
            } else {
                WebTokenBean webTokenBean = new WebTokenBean();
                WebHostBean<WebTokenBean> hostBean = new WebHostBean<WebTokenBean>();
                hostBean.setResult(webTokenBean);
                hostBean.setType("needToken");
                Gson gson = new Gson();
                needTokenData = gson.toJson(hostBean);
            }
            WeakHandlerTool.Instance().getWeakHandler().post(() -> {
                if (x5WebView != null)
                    x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + needTokenData + "')");
            });

        }

        /**
         * 返回用户信息
         */
        @JavascriptInterface
        public void needUserData() {
            // Sends the current UserBean when logged in, or a freshly constructed UserBean
            // otherwise, under type "needUserData".
            String needUserData;
            if (User.getInstance().isLogin()) {
                WebHostBean<UserBean> userWebHostBean = new WebHostBean<UserBean>();
                userWebHostBean.setResult(User.getInstance().getUserBean());
                userWebHostBean.setType("needUserData");
                Gson gson = new Gson();
                needUserData = gson.toJson(userWebHostBean);
            } else {
                UserBean userBean = new UserBean();
                WebHostBean<UserBean> hostBean = new WebHostBean<UserBean>();
                hostBean.setResult(userBean);
                hostBean.setType("needUserData");
                Gson gson = new Gson();
                needUserData = gson.toJson(hostBean);
            }
            WeakHandlerTool.Instance().getWeakHandler().post(() -> {
                if (x5WebView != null)
                    x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + needUserData.replace("\\", "\\\\") + "')");
            });
        }

        /**
         * 返回选中区域地址信息
         */
        @JavascriptInterface
        public void needLocationInfo() {
            // When a location is stored, its shared bean is modified in place:
            // setIsOpenEduService(AppConstants.SiteFlag) is applied before serializing. Without a
            // stored location, a new bean carrying only that flag is sent.
            String needLocationInfo;
            if (User.getInstance().getLocationBean() != null) {
                WebHostBean<MyLocationBean> locationInfo = new WebHostBean<MyLocationBean>();
                User.getInstance().getLocationBean().setIsOpenEduService(AppConstants.SiteFlag);
                locationInfo.setResult(User.getInstance().getLocationBean());
                locationInfo.setType("needLocationInfo");
                Gson gson = new Gson();
                needLocationInfo = gson.toJson(locationInfo);
            } else {
                MyLocationBean locationBean = new MyLocationBean();
                locationBean.setIsOpenEduService(AppConstants.SiteFlag);
                WebHostBean<MyLocationBean> hostBean = new WebHostBean<MyLocationBean>();
                hostBean.setResult(locationBean);
                hostBean.setType("needLocationInfo");
                Gson gson = new Gson();
                needLocationInfo = gson.toJson(hostBean);
            }
            WeakHandlerTool.Instance().getWeakHandler().post(() -> {
                if (x5WebView != null)
                    x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + needLocationInfo + "')");
            });

        }

        /**
         * 返回AuthCode
         */
        @JavascriptInterface
        public void needAuthCode() {
            // Same shape as needToken, but wraps a WebAuthCodeBean under type "needAuthCode". Both
            // carry User.getAuthCode() when logged in.
            String needAuthCode;
            if (User.getInstance().isLogin()) {
                WebAuthCodeBean authCodeBean = new WebAuthCodeBean();
                authCodeBean.setAuthCode(User.getInstance().getAuthCode());
                WebHostBean<WebAuthCodeBean> webAuthCodeBeanWebHostBean = new WebHostBean<WebAuthCodeBean>();
                webAuthCodeBeanWebHostBean.setResult(authCodeBean);
                webAuthCodeBeanWebHostBean.setType("needAuthCode");
                Gson gson = new Gson();
                needAuthCode = gson.toJson(webAuthCodeBeanWebHostBean);
            } else {
                WebAuthCodeBean authCodeBean = new WebAuthCodeBean();
                WebHostBean<WebAuthCodeBean> webAuthCodeBeanWebHostBean = new WebHostBean<WebAuthCodeBean>();
                webAuthCodeBeanWebHostBean.setResult(authCodeBean);
                webAuthCodeBeanWebHostBean.setType("needAuthCode");
                Gson gson = new Gson();
                needAuthCode = gson.toJson(webAuthCodeBeanWebHostBean);
            }
            WeakHandlerTool.Instance().getWeakHandler().post(() -> {
                if (x5WebView != null)
                    x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + needAuthCode + "')");
            });
        }

        /**
         * web下拉刷新方法
         */
        @JavascriptInterface
        public void doRefresh() {
            // Lets the page trigger the same reload as a pull gesture, posted to the main thread.
            WeakHandlerTool.Instance().getWeakHandler().post(() -> {
                if (x5WebView != null)
                    x5WebView.reload();
            });
        }

        /**
         * 清除缓存并退出登录
         */
        @JavascriptInterface
        public void cleanCache() {
            // Runs entirely on the main thread, in this order. It clears X5's WebView caches, logs
            // out through the CoupleInfoService found by ARouter, then clears User. Only after
            // that does it post "Login" and "ImLogin", so subscribers such as updateWithTag see
            // the logged-out state and reload.
            WeakHandlerTool.Instance().getWeakHandler().post(() -> {
                QbSdk.clearAllWebViewCache(getContext(), true);
                ARouter.getInstance().navigation(CoupleInfoService.class).logout();
                User.getInstance().logout();
                EventBus.getDefault().post(new AppLoginEvent(), "Login");
                EventBus.getDefault().post(new ImLoginEvent(), "ImLogin");
            });

        }

        /**
         * 控制swipeRefresh禁止使用
         */
        @JavascriptInterface
        public void disableRefresh() {
            // The flag is written before the post. This stops the scroll listener from re-enabling
            // refresh even before setEnabled(false) runs on the main thread.
            refreshFlag = false;
            WeakHandlerTool.Instance().getWeakHandler().post(() -> {
                if (swipeRefresh != null)
                    swipeRefresh.setEnabled(false);
            });

        }

        /**
         * 在新页面打开网页
         */
        @JavascriptInterface
        public void goSecondWeb(String urla) {
            // Opens any string the page passes in CustomWebActivity, gated only by the click
            // check. No URL validation is done here.
            if (DoubleClickUtil.isFastClick()) {
                AppConstants.ShowShareFlag = true;
                CustomWebActivity.startActivity(mContext, urla);
            }
        }

        /**
         * 在原生界面打开本页
         *
         * @param url
         */
        @JavascriptInterface
        public void goNativeWeb(String url) {
            if (!isValidUrl(url)) {
                return;
            }
            if (!isHomeHost(url)) { //其它站点的地址在新的WebView中打开
                AppConstants.ShowShareFlag = true;
                CustomWebActivity.startActivity(mContext, url);
                return;
            }
            WeakHandlerTool.Instance().getWeakHandler().post(() -> {
                if (x5WebView != null)
                    x5WebView.loadUrl(url);
            });
        }

        /**
         * 定位页面
         */
        @JavascriptInterface
        public void toSelectCity() {
            // Starts the region picker directly from the bridge call, without the fast-click gate
            // the launchers below use.
            ArmsUtils.startActivity(RegionActivity.class);
        }

        /**
         * 控制swipeRefresh开启使用
         */
        @JavascriptInterface
        public void reLoadRefresh() {
            // Re-enables refresh regardless of the current scroll position. The next scroll event
            // reapplies the top-of-page rule because refreshFlag is true again.
            refreshFlag = true;
            WeakHandlerTool.Instance().getWeakHandler().post(() -> {
                if (swipeRefresh != null)
                    swipeRefresh.setEnabled(true);
            });
        }

        @JavascriptInterface
        public void needUuid() {
            UuidBean uuidBean = new UuidBean();
            uuidBean.setUuid(DeviceUtils.getAndroidID());
            WebHostBean<UuidBean> uuidBeanWebHostBean = new WebHostBean<UuidBean>();
            uuidBeanWebHostBean.setResult(uuidBean);
            uuidBeanWebHostBean.setType("needUuid");
            String uuid = new Gson().toJson(uuidBeanWebHostBean);
            WeakHandlerTool.Instance().getWeakHandler().post(() -> {
                if (x5WebView != null)
                    x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + uuid + "')");
            });

        }

        /*************************h5应用**************************/
        /**
         * 进入岗位规划
         */
        @JavascriptInterface
        public void goGangWei(String appId, String name) {
            // The H5-app launchers share this sequence. Pass the click gate, mark appId as
            // pending, start the target screen, and sync membership immediately if logged in. If
            // logged in, the pending state is not cleared here, so the next "Login" event syncs
            // the same app again. The name argument is not used.
            if (DoubleClickUtil.isFastClick()) {
                isCheckMicro = true;
                mAppId = appId;
                ArmsUtils.startActivity(SecondaryActivity.class);
                if (User.getInstance().isLogin()) {

                    String api_token = CacheDiskUtils.getInstance().getString("ApiToken");
                    SyncMemberBody syncMemberBody = new SyncMemberBody();
                    syncMemberBody.setAccessToken(api_token);
                    syncMemberBody.setAppId(appId);
                    syncMemberBody.setUcid(User.getInstance().getUcid());
                    if (mPresenter != null)
                        mPresenter.syncMember(syncMemberBody);
                }
            }
        }

        /**
         * 进入人岗匹配
         */
        @JavascriptInterface
        public void goZhongzhuan(String appId, String name) {
            // Same launcher sequence as goGangWei, opening StaffSpecialActivity.
            if (DoubleClickUtil.isFastClick()) {
                isCheckMicro = true;
                mAppId = appId;
                ArmsUtils.startActivity(StaffSpecialActivity.class);
                if (User.getInstance().isLogin()) {

                    String api_token = CacheDiskUtils.getInstance().getString("ApiToken");
                    SyncMemberBody syncMemberBody = new SyncMemberBody();
                    syncMemberBody.setAccessToken(api_token);
                    syncMemberBody.setAppId(appId);
                    syncMemberBody.setUcid(User.getInstance().getUcid());
                    if (mPresenter != null)
                        mPresenter.syncMember(syncMemberBody);
                }
            }

        }

        /**
         * 推送到互联网+学习的随手记
         *
         * @param appId
         * @param name
         */
        @JavascriptInterface
        public void pushToCloudCollege(String appId, String name) {
            // Same launcher sequence as goGangWei, opening EnuoMainActivity.
            if (DoubleClickUtil.isFastClick()) {
                isCheckMicro = true;
                mAppId = appId;
                ArmsUtils.startActivity(EnuoMainActivity.class);
                if (User.getInstance().isLogin()) {

                    String api_token = CacheDiskUtils.getInstance().getString("ApiToken");
                    SyncMemberBody syncMemberBody = new SyncMemberBody();
                    syncMemberBody.setAccessToken(api_token);
                    syncMemberBody.setAppId(appId);
                    syncMemberBody.setUcid(User.getInstance().getUcid());
                    if (mPresenter != null)
                        mPresenter.syncMember(syncMemberBody);
                }
            }
        }

        /**
         * 进入 云端晋级
         */
        @JavascriptInterface
        public void goExcellent(String appId, String name) {
            // Same launcher sequence as goGangWei, opening ExcellentActivity.
            if (DoubleClickUtil.isFastClick()) {
                isCheckMicro = true;
                mAppId = appId;
                ArmsUtils.startActivity(ExcellentActivity.class);
                if (User.getInstance().isLogin()) {

                    String api_token = CacheDiskUtils.getInstance().getString("ApiToken");
                    SyncMemberBody syncMemberBody = new SyncMemberBody();
                    syncMemberBody.setAccessToken(api_token);
                    syncMemberBody.setAppId(appId);
                    syncMemberBody.setUcid(User.getInstance().getUcid());
                    if (mPresenter != null)
                        mPresenter.syncMember(syncMemberBody);
                }
            }
        }

        /**
         * 进入 职业能力测评
         */
        @JavascriptInterface
        public void goOccupation(String appId, String name) {
            // Same launcher sequence as goGangWei, opening OccupationActivity.
            if (DoubleClickUtil.isFastClick()) {
                isCheckMicro = true;
                mAppId = appId;
                ArmsUtils.startActivity(OccupationActivity.class);
                if (User.getInstance().isLogin()) {

                    String api_token = CacheDiskUtils.getInstance().getString("ApiToken");
                    SyncMemberBody syncMemberBody = new SyncMemberBody();
                    syncMemberBody.setAccessToken(api_token);
                    syncMemberBody.setAppId(appId);
                    syncMemberBody.setUcid(User.getInstance().getUcid());
                    if (mPresenter != null)
                        mPresenter.syncMember(syncMemberBody);
                }
            }
        }

        /**
         * 进入 班级管理
         */
        @JavascriptInterface
        public void goManager(String appId, String name) {
            // Same launcher sequence as goGangWei, opening Manager2Activity.
            if (DoubleClickUtil.isFastClick()) {
                isCheckMicro = true;
                mAppId = appId;
                ArmsUtils.startActivity(Manager2Activity.class);
                if (User.getInstance().isLogin()) {

                    String api_token = CacheDiskUtils.getInstance().getString("ApiToken");
                    SyncMemberBody syncMemberBody = new SyncMemberBody();
                    syncMemberBody.setAccessToken(api_token);
                    syncMemberBody.setAppId(appId);
                    syncMemberBody.setUcid(User.getInstance().getUcid());
                    if (mPresenter != null)
                        mPresenter.syncMember(syncMemberBody);
                }
            }
        }

        /**
         * 同步微应用信息
         */
        @JavascriptInterface
        public void syncMicroAppInfo(String appId, String name) {
            // Records the pending app and syncs if logged in, like the launchers, but opens no
            // screen and has no click gate. This means every call can send a sync.
            isCheckMicro = true;
            mAppId = appId;
            if (User.getInstance().isLogin()) {

                String api_token = CacheDiskUtils.getInstance().getString("ApiToken");
                SyncMemberBody syncMemberBody = new SyncMemberBody();
                syncMemberBody.setAccessToken(api_token);
                syncMemberBody.setAppId(appId);
                syncMemberBody.setUcid(User.getInstance().getUcid());
                if (mPresenter != null)
                    mPresenter.syncMember(syncMemberBody);
            }
        }

        /**
         * 进入 互联网+培训
         *
         * @param appId
         * @param name
         * @param flag
         */
        @JavascriptInterface
        public void goJobTrain(String appId, String name, boolean flag) {
            // Same launcher sequence, but builds the Intent itself so the page's boolean can
            // travel to JobTrainActivity as the "TabFlag" extra.
            if (DoubleClickUtil.isFastClick()) {
                isCheckMicro = true;
                mAppId = appId;
                Bundle bundle = new Bundle();
                bundle.putBoolean("TabFlag", flag);
                Intent intent = new Intent(getContext(), JobTrainActivity.class);
                intent.putExtras(bundle);
                ArmsUtils.startActivity(intent);
                if (User.getInstance().isLogin()) {

                    String api_token = CacheDiskUtils.getInstance().getString("ApiToken");
                    SyncMemberBody syncMemberBody = new SyncMemberBody();
                    syncMemberBody.setAccessToken(api_token);
                    syncMemberBody.setAppId(appId);
                    syncMemberBody.setUcid(User.getInstance().getUcid());
                    if (mPresenter != null)
                        mPresenter.syncMember(syncMemberBody);
                }
            }
        }

        /**
         * 返回公司信息
         */
        @JavascriptInterface
        public void needCompanyInfo() {
            // Wraps the raw "CompanyInfo" string from the disk cache and sends it under type
            // "needCompanyInfo". Backslashes are doubled for the same JavaScript-literal reason as
            // in needUserData.
            NeedCompanyInfoBean callData = new NeedCompanyInfoBean();
            callData.setCompanyInfo(CacheDiskUtils.getInstance().getString("CompanyInfo"));
            WebHostBean<NeedCompanyInfoBean> response = new WebHostBean<>();
            response.setResult(callData);
            response.setType("needCompanyInfo");
            String companyInfo = new Gson().toJson(response);
            WeakHandlerTool.Instance().getWeakHandler().post(() -> {
                if (x5WebView != null)
                    x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + companyInfo.replace("\\", "\\\\") + "')");
            });

        }

        /**
         * 进入运营院校
         */
        @JavascriptInterface
        public void goOperateCollege(int type, String name, String url) {
            // Forwards the page's type, name and url unchanged to OperateCollegeActivity, behind
            // the click gate.
            if (DoubleClickUtil.isFastClick()) {
                OperateCollegeActivity.startActivity(HomeFragment.this.getContext(), type, name, url);
            }
        }

        /**
         * 进入技能供应商
         */
        @JavascriptInterface
        public void goSkillCompany(String name, String url) {
            // Uses the same OperateCollegeActivity entry point with the fixed type value 8 in
            // place of a caller-supplied type.
            if (DoubleClickUtil.isFastClick()) {
                OperateCollegeActivity.startActivity(HomeFragment.this.getContext(), 8, name, url);
            }
        }

        /**
         * 操作小程序跳转-打开微应用
         */
        @JavascriptInterface
        public void goApplets(String appId, String page) {
            // Hands the app id and page path to AppletsUtil.callApplets, behind the click gate.
            if (DoubleClickUtil.isFastClick()) {
                AppletsUtil.callApplets(mContext, appId, page);
            }

        }

        /**
         * 设置文章分享内容
         */
        @JavascriptInterface
        public void setShareContent(String title, String desc, String articleUrl, String goodUrl) {

        }


        /**
         * 开启分享按钮
         */
        @JavascriptInterface
        public void openShareButton() {

        }

        /**
         * 关闭分享按钮
         */
        @JavascriptInterface
        public void closeShareButton() {

        }

        /**
         * 前去学习
         */
        @JavascriptInterface
        public void toLearn() {

        }

        /**
         * 前去报名
         */
        @JavascriptInterface
        public void toElective() {

        }

    }

    /**
     * 加载进度
     */
    private class CustomerWebChromeClient extends WebChromeClient {

        /**
         * Acts only at full progress. At 100 it unblocks network images blocked during load and
         * stops a running pull-to-refresh spinner. For example, progress 80 changes nothing, while
         * progress 100 does both.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (newProgress == 100) {
                if (x5WebView != null)
                    x5WebView.getSettings().setBlockNetworkImage(false);
                if (swipeRefresh != null) {
                    if (swipeRefresh.isRefreshing()) {
                        swipeRefresh.setRefreshing(false);
                    }
                }

            }
        }
    }

    private class CustomerWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Shows the wave loader on each page start, including reloads.
            super.onPageStarted(view, url, favicon);
            if (ivLoading != null)
                ivLoading.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Hides the loader when the page finishes, the counterpart of onPageStarted.
            super.onPageFinished(view, url);
            if (ivLoading != null)
                ivLoading.setVisibility(View.GONE);
        }

        /**
         * Returns true for every non-empty URL, so this WebView never follows a link itself. An
         * http(s) URL opens in CustomWebActivity, and a "tel:123" URL fails isValidUrl but goes to
         * getPermission. Any other scheme is swallowed. An empty URL falls back to the superclass.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (shouldInterceptUrl(request.getUrl().toString())) {
                return super.shouldOverrideUrlLoading(view, request);
            }
            if (isValidUrl(request.getUrl().toString())) {
                AppConstants.ShowShareFlag = true;
                CustomWebActivity.startActivity(mContext, request.getUrl().toString());
            }
            if (request.getUrl().toString().startsWith("tel:")) {
                getPermission(request.getUrl());
            }
            return true;
        }

        /**
         * String overload, called on platforms that use the older callback. It applies the same
         * rules as the WebResourceRequest version above.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (shouldInterceptUrl(url)) {
                return super.shouldOverrideUrlLoading(view, url);
            }
            if (isValidUrl(url)) {
                AppConstants.ShowShareFlag = true;
                CustomWebActivity.startActivity(mContext, url);
            }
            if (url.startsWith("tel:")) {
                getPermission(Uri.parse(url));
            }
            return true;
        }
    }
}
