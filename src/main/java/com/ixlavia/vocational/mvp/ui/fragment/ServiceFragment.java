/*
 * Hosts the service web page in a fragment: initData wires pull-to-refresh and the title bar, then
 * initWebView configures the web view and loads AppConstants.NEW_SCHOOL_URL. Page script calls
 * back into the app through the ServiceWebApp object registered as "Phone". Those calls arrive off
 * the UI thread, so every method that touches views posts a Runnable to the shared weak handler.
 * Data requests (token, user data, location, auth code, uuid) are answered by wrapping a bean in
 * WebHostBean, serialising it with Gson and running ZgjyAppSdk.zgjyAppCallback through loadUrl.
 * The refreshFlag field is shared between the scroll listener and the page's refresh switches, and
 * a "Login" event reloads the page.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.ixlavia.commonres.CustomWebView;
import com.ixlavia.commonres.WaveDrawable;
import com.ixlavia.commonres.event.ImLoginEvent;
import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.commonsdk.util.WeakHandlerTool;
import com.ixlavia.commonservice.couple.service.CoupleInfoService;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.app.AppConstants;
import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.di.component.DaggerServiceComponent;
import com.ixlavia.vocational.mvp.contract.ServiceContract;
import com.ixlavia.vocational.mvp.model.bean.CollegeBean;
import com.ixlavia.vocational.mvp.model.bean.MyLocationBean;
import com.ixlavia.vocational.mvp.model.bean.UserBean;
import com.ixlavia.vocational.mvp.model.bean.UuidBean;
import com.ixlavia.vocational.mvp.model.bean.WebAuthCodeBean;
import com.ixlavia.vocational.mvp.model.bean.WebHostBean;
import com.ixlavia.vocational.mvp.model.bean.WebTokenBean;
import com.ixlavia.vocational.mvp.presenter.ServicePresenter;
import com.ixlavia.vocational.mvp.ui.activity.CollegeActivity;
import com.ixlavia.vocational.mvp.ui.activity.CustomWebActivity;
import com.ixlavia.vocational.mvp.ui.activity.LoginActivity;
import com.ixlavia.vocational.mvp.ui.activity.Manager2Activity;
import com.ixlavia.vocational.mvp.ui.activity.RegionActivity;
import com.ixlavia.vocational.mvp.ui.event.AppLoginEvent;
import com.ixlavia.vocational.utils.AppletsUtil;
import com.ixlavia.vocational.utils.DoubleClickUtil;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ServiceFragment extends BaseFragment<ServicePresenter> implements ServiceContract.View {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.x5WebView)
    CustomWebView x5WebView;
    @BindView(R.id.ivLoading)
    ImageView ivLoading;

    /**
     * Cached root view. initView returns it again on later calls, so the web view and its loaded
     * page are kept when the fragment's view is recreated.
     */
    private View mView;
    //下拉刷新的标识
    private boolean refreshFlag = true;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // The component takes this fragment as the contract view, and inject runs
        // ServiceFragment_MembersInjector, which supplies the presenter.
        DaggerServiceComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // On a repeat call the cached view may still be attached to its old container. It is
        // detached first, because adding a view that already has a parent throws
        // IllegalStateException.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }
        mView = inflater.inflate(R.layout.fragment_service, container, false);
        return mView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_app));
        // A pull reloads the current page. The spinner is stopped in CustomerWebChromeClient once
        // progress reaches 100.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (x5WebView != null) {
                    x5WebView.reload();
                }
            }
        });
        initWebView();
        initTitle();
    }

    @Override
    public boolean useEventBus() {
        // Opts in to event bus registration, which the @Subscriber method updateWithTag needs in
        // order to receive "Login" events.
        return true;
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
    public void setData(@Nullable Object data) {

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

    @Override
    protected void loadData() {


    }

    @Override
    public void onDestroy() {
        // The web view is destroyed before super.onDestroy runs, while the bound field is still
        // expected to be set, and the null check covers the case where it is not.
        if (x5WebView != null) {
            x5WebView.destroy();
        }
        super.onDestroy();
    }

    private void initTitle() {
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only the right button is handled. The action runs only when isFastClick returns
                // true, and ShowShareFlag is set before CustomWebActivity opens the search page.
                switch (action) {
                    case CommonTitleBar.ACTION_RIGHT_BUTTON:
                        if (DoubleClickUtil.isFastClick()) {
                            AppConstants.ShowShareFlag = true;
                            CustomWebActivity.startActivity(ServiceFragment.this.getContext(), AppConstants.Search_URL);
                        }
                        break;
                }
            }
        });
    }


    private void initWebView() {
        // An indeterminate WaveDrawable on ivLoading stays visible from onPageStarted until
        // onPageFinished in CustomerWebClient.
        WaveDrawable indeterminateDrawable = new WaveDrawable(mContext, R.mipmap.web_loading);
        indeterminateDrawable.setIndeterminate(true);
        ivLoading.setImageDrawable(indeterminateDrawable);

        // 仅在页面滚动到顶部时允许下拉刷新
        x5WebView.setOnScrollListener(new CustomWebView.IScrollListener() {
            // Enables the swipe layout only at scrollY <= 0. For example, 0 enables it and 120
            // disables it, so a downward drag in a scrolled page scrolls the page instead of
            // refreshing. The whole check is skipped while refreshFlag is false, so a
            // disableRefresh from the page stays in force.
            @Override
            public void onScrollChanged(int scrollY) {
                if (refreshFlag && swipeRefresh != null) {
                    if (scrollY <= 0) {
                        swipeRefresh.setEnabled(true);
                    } else {
                        swipeRefresh.setEnabled(false);
                    }
                }
            }
        });
        CustomerWebClient customerWebClient = new CustomerWebClient();
        CustomerWebChromeClient customerWebChromeClient = new CustomerWebChromeClient();
        x5WebView.setWebViewClient(customerWebClient);
        x5WebView.setWebChromeClient(customerWebChromeClient);

        // Appends AppConstants.User_Agent to the existing agent string instead of replacing it, so
        // the default identifiers are kept and the suffix follows them.
        String oldAgent = x5WebView.getSettings().getUserAgentString();
        x5WebView.getSettings().setUserAgentString(oldAgent + AppConstants.User_Agent);

        // Returning true consumes every long click, which suppresses the web view's default
        // long-press handling.
        x5WebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        WebSettings settings = x5WebView.getSettings();
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true); //开启本地DOM存储
        settings.setAllowFileAccess(true);//设置是否允许访问文件数据
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("UTF-8");
        // Network images stay blocked during the first load and are unblocked in onProgressChanged
        // at 100. The flag is not set back to true afterwards, so later page loads fetch images
        // straight away.
        settings.setBlockNetworkImage(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        // 添加javascript接口
        x5WebView.addJavascriptInterface(new ServiceWebApp(), "Phone");
        // The start page. isSameHost compares other URLs against this URL's host.
        x5WebView.loadUrl(AppConstants.NEW_SCHOOL_URL);
    }

    /**
     * Only progress 100 is acted on. At that point images are unblocked and a running
     * pull-to-refresh spinner is stopped, and intermediate values are ignored.
     */
    private class CustomerWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (newProgress == 100) {
                if (x5WebView != null) {
                    //页面加载完成后再加载网络图片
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
     * Keeps clicked links out of this web view. http(s) links open in CustomWebActivity, tel:
     * links go through getPermission, and any other scheme is swallowed.
     */
    private class CustomerWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
            if (ivLoading != null) {
                ivLoading.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (ivLoading != null) {
                ivLoading.setVisibility(View.GONE);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            if (shouldInterceptUrl(webResourceRequest.getUrl().toString())) {
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
            }
            if (isValidUrl(webResourceRequest.getUrl().toString())) {
                CustomWebActivity.startActivity(mContext, webResourceRequest.getUrl().toString());
            }
            if (webResourceRequest.getUrl().toString().startsWith("tel:")) {
                getPermission(webResourceRequest.getUrl());
            }

            return true;
        }

        /**
         * Older String-based callback. It routes URLs the same way as the request-based overload
         * above.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            if (shouldInterceptUrl(s)) {
                return super.shouldOverrideUrlLoading(webView, s);
            }
            if (isValidUrl(s)) {
                CustomWebActivity.startActivity(mContext, s);
            }
            if (s.startsWith("tel:")) {
                getPermission(Uri.parse(s));
            }
            return true;
        }
    }

    private boolean isValidUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        // 进一步检查 URL 是否以 http:// 或 https:// 开头
        return url.startsWith("http://") || url.startsWith("https://");
    }

    /**
     * Host names are compared ignoring case. A URL without a host, such as "tel:123", parses to a
     * null host and returns false.
     */
    private boolean isSameHost(String url) {
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(AppConstants.NEW_SCHOOL_URL).getHost());
    }

    /**
     * True only for null or empty URLs, which are then left to the default WebViewClient
     * behaviour.
     */
    private boolean shouldInterceptUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return true;
        }
        return false;
    }

    /**
     * 权限申请
     */
    private void getPermission(Uri telUrl) {
        // The RxPermissions instance is bound to this fragment. PermissionUtil.callPhone requests
        // the call permission and calls onRequestPermissionSuccess when it is granted.
        RxPermissions rxPermissions = new RxPermissions(this);
        PermissionUtil.callPhone(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                //request permission success, do something.
                Intent intent = new Intent(Intent.ACTION_VIEW, telUrl);
                startActivity(intent);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {

            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

            }

        }, rxPermissions, RxErrorHandler
                .builder()
                .with(mContext)
                .responseErrorListener(new ResponseErrorListener() {
                    @Override
                    public void handleResponseError(Context context, Throwable t) {

                    }
                }).build());
    }


    /**
     * 变更地区弹框
     */
    public void areaDialog() {
        // Two-button confirmation. The first button only dismisses the dialog. The second
        // dismisses it and opens RegionActivity to change the service area. The listeners are
        // attached after show, which works because they are read only when a button is clicked.
        NormalDialog dialog = new NormalDialog(getContext());
        dialog.title("系统提示")
                .content("您是否要变更服务区域？")
                .style(NormalDialog.STYLE_TWO)
                .titleTextSize(23)
                .show();
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        ArmsUtils.startActivity(RegionActivity.class);
                    }
                });

    }

    //登录状态变化后重新加载网页
    @Subscriber(tag = "Login")
    private void updateWithTag(AppLoginEvent event) {
        // Posts the reload to the shared weak handler used by the bridge methods, instead of
        // reloading on the posting thread. The null check covers a view that has been unbound in
        // the meantime.
        WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
            @Override
            public void run() {
                if (x5WebView != null) {
                    x5WebView.reload();
                }
            }
        });
    }


    //web回调类
    private class ServiceWebApp {

        /**
         * Bridge methods are called by page script on a background thread. selectUnion, like
         * doRefresh, only posts a reload.
         */
        @JavascriptInterface  //网页重载
        public void selectUnion() {
            //在主线程中刷新
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.reload();
                    }
                }
            });
        }

        @JavascriptInterface  //我要学习
        public void toLearn() {
        }

        @JavascriptInterface  //课程选修
        public void toElective() {
        }

        @JavascriptInterface  //用户信息
        public void toUserInfo() {
            // Opens LoginActivity only when the user is logged out; for a logged-in user nothing
            // happens.
            if (DoubleClickUtil.isFastClick()) {
                if (!User.getInstance().isLogin()) {
                    ArmsUtils.startActivity(LoginActivity.class);
                }
            }
        }

        @JavascriptInterface  //跳转登录
        public void Discount() {
            // Ignores login state. Instead it skips the launch when a LoginActivity is already
            // alive, so a second login screen is not stacked.
            if (DoubleClickUtil.isFastClick()) {
                if (AppManager.getAppManager().activityClassIsLive(LoginActivity.class)) {
                    return;
                }
                ArmsUtils.startActivity(LoginActivity.class);
            }
        }

        @JavascriptInterface  //获取token
        public void needToken() {
            // Replies with a WebHostBean of type "needToken" whose token is the user's auth code.
            // When logged out, an empty WebTokenBean is sent, so the page still gets a reply of
            // the same shape.
            final String token;
            if (User.getInstance().isLogin()) {
                WebTokenBean webTokenBean = new WebTokenBean();
                webTokenBean.setToken(User.getInstance().getAuthCode());
                WebHostBean<WebTokenBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(webTokenBean);
                webHostBean.setType("needToken");
                token = new Gson().toJson(webHostBean);
            } else {
                WebTokenBean webTokenBean = new WebTokenBean();
                WebHostBean<WebTokenBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(webTokenBean);
                webHostBean.setType("needToken");
                token = new Gson().toJson(webHostBean);
            }

            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        // The JSON is placed between single quotes in a javascript: URL. loadUrl
                        // with that scheme runs the script in the current page instead of
                        // navigating.
                        String cmd = String.format("javascript:ZgjyAppSdk.zgjyAppCallback('%s')", token);
                        //调用JS中的回调
                        x5WebView.loadUrl(cmd);
                    }
                }
            });
        }

        @JavascriptInterface  //mis用户信息
        public void needUserData() {
            // Same reply shape, carrying the stored UserBean, or a new empty UserBean when logged
            // out.
            final String userData;
            if (User.getInstance().isLogin()) {
                WebHostBean<UserBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(User.getInstance().getUserBean());
                webHostBean.setType("needUserData");
                userData = new Gson().toJson(webHostBean);

            } else {
                UserBean userBean = new UserBean();
                WebHostBean<UserBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(userBean);
                webHostBean.setType("needUserData");
                userData = new Gson().toJson(webHostBean);
            }

            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        // Backslashes are doubled before splicing. An escape such as \" inside the
                        // JSON is then still backslash plus quote after the JavaScript string
                        // literal is parsed, so the page receives the JSON text unchanged.
                        String cmd = String.format("javascript:ZgjyAppSdk.zgjyAppCallback('%s')", userData.replace("\\", "\\\\"));
                        x5WebView.loadUrl(cmd);
                    }
                }
            });
        }

        @JavascriptInterface //定位信息
        public void needLocationInfo() {
            final String location;
            // Sets isOpenEduService from AppConstants.SiteFlag on the bean returned by
            // getLocationBean before serialising it. With no stored location, a new bean carrying
            // only that flag is sent.
            if (User.getInstance().getLocationBean() != null) {
                WebHostBean<MyLocationBean> webHostBean = new WebHostBean<>();
                User.getInstance().getLocationBean().setIsOpenEduService(AppConstants.SiteFlag);
                webHostBean.setResult(User.getInstance().getLocationBean());
                webHostBean.setType("needLocationInfo");
                location = new Gson().toJson(webHostBean);

            } else {
                MyLocationBean locationBean = new MyLocationBean();
                locationBean.setIsOpenEduService(AppConstants.SiteFlag);
                WebHostBean<MyLocationBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(locationBean);
                webHostBean.setType("needLocationInfo");
                location = new Gson().toJson(webHostBean);
            }

            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        String cmd = String.format("javascript:ZgjyAppSdk.zgjyAppCallback('%s')", location);
                        //调用JS中的回调
                        x5WebView.loadUrl(cmd);
                    }
                }
            });

        }

        @JavascriptInterface //authCode
        public void needAuthCode() {
            // Mirrors needToken except for the bean type and the "needAuthCode" type string; both
            // send getAuthCode when logged in.
            final String authCode;
            if (User.getInstance().isLogin()) {
                WebAuthCodeBean authCodeBean = new WebAuthCodeBean();
                authCodeBean.setAuthCode(User.getInstance().getAuthCode());
                WebHostBean<WebAuthCodeBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(authCodeBean);
                webHostBean.setType("needAuthCode");

                authCode = new Gson().toJson(webHostBean);
            } else {
                WebAuthCodeBean authCodeBean = new WebAuthCodeBean();
                WebHostBean<WebAuthCodeBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(authCodeBean);
                webHostBean.setType("needAuthCode");
                authCode = new Gson().toJson(webHostBean);
            }

            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        String cmd = String.format("javascript:ZgjyAppSdk.zgjyAppCallback('%s')", authCode);
                        //调用JS中的回调
                        x5WebView.loadUrl(cmd);
                    }
                }
            });

        }

        @JavascriptInterface  //网页重载
        public void doRefresh() {
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.reload();
                    }
                }
            });
        }

        @JavascriptInterface  //清理缓存
        public void cleanCache() {
            // Also signs out. It clears the web caches, logs out CoupleInfoService and User, then
            // posts "Login" (which makes updateWithTag reload this page) and "ImLogin". User is
            // logged out before the events are posted, so subscribers see the logged-out state.
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    QbSdk.clearAllWebViewCache(ServiceFragment.this.getContext(), true);
                    ARouter.getInstance()
                            .navigation(CoupleInfoService.class)
                            .logout();

                    User.getInstance().logout();
                    EventBus.getDefault().post(new AppLoginEvent(), "Login");
                    //退出im
                    EventBus.getDefault().post(new ImLoginEvent(), "ImLogin");
                }
            });
        }

        @JavascriptInterface  //禁用下拉刷新
        public void disableRefresh() {
            // refreshFlag is written before the post. This stops the scroll listener from
            // re-enabling the layout, while the Runnable switches the layout itself off.
            refreshFlag = false;
            //在主线程中刷新
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (swipeRefresh != null) {
                        swipeRefresh.setEnabled(false);
                    }
                }
            });
        }

        @JavascriptInterface  //二级网页加载
        public void goSecondWeb(String url) {
            // Gated only by isFastClick; the URL is handed to CustomWebActivity as given.
            if (DoubleClickUtil.isFastClick()) {
                CustomWebActivity.startActivity(mContext, url);
            }
        }

        @JavascriptInterface  //本地加载
        public void goNativeWeb(String url) {
            // Only http(s) URLs on NEW_SCHOOL_URL's host load in this web view. Other hosts open
            // in CustomWebActivity, and anything else, such as "tel:1" or an empty string, is
            // dropped.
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

        @JavascriptInterface  //地区选择
        public void toSelectCity() {
            // Goes straight to RegionActivity, without the confirmation that areaDialog shows.
            if (DoubleClickUtil.isFastClick()) {
                ArmsUtils.startActivity(RegionActivity.class);
            }
        }

        @JavascriptInterface  //开启下拉刷新
        public void reLoadRefresh() {
            // Restores refreshFlag and enables the layout even if the page is scrolled. The next
            // scroll event then applies the at-top rule again.
            refreshFlag = true;
            //在主线程中刷新
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (swipeRefresh != null) {
                        swipeRefresh.setEnabled(true);
                    }
                }
            });
        }

        @JavascriptInterface  //获取uuid
        public void needUuid() {
            // Sends the Android ID without any login check, using the same WebHostBean wrapper and
            // callback as the other requests.
            UuidBean uuidBean = new UuidBean();
            uuidBean.setUuid(DeviceUtils.getAndroidID());
            WebHostBean<UuidBean> webHostBean = new WebHostBean<>();
            webHostBean.setResult(uuidBean);
            webHostBean.setType("needUuid");

            final String uuid = new Gson().toJson(webHostBean);

            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        String cmd = String.format("javascript:ZgjyAppSdk.zgjyAppCallback('%s')", uuid);
                        //调用JS中的回调
                        x5WebView.loadUrl(cmd);
                    }
                }
            });
        }

        @JavascriptInterface  //访问小程序
        public void goApplets(String xcxCode, String toPath) {
            if (DoubleClickUtil.isFastClick()) {
                // Forwards the page's two arguments to AppletsUtil.callApplets unchanged.
                AppletsUtil.callApplets(mContext, xcxCode, toPath);
            }
        }

        @JavascriptInterface  //访问院系集合
        public void pushToCollege(String json) {
            if (DoubleClickUtil.isFastClick()) {
                // Empty JSON is ignored. Otherwise the list is parsed with a TypeToken for
                // List<CollegeBean> and stored in the static AppConstants.Colleges before
                // CollegeActivity starts, with no intent extras passed.
                if (TextUtils.isEmpty(json)) return;

                AppConstants.Colleges = GsonUtils.fromJson(json, new TypeToken<List<CollegeBean>>() {
                }.getType());
                ActivityUtils.startActivity(CollegeActivity.class);
            }
        }

        @JavascriptInterface  //开通服务
        public void goManager(String code, String arr) {
            if (DoubleClickUtil.isFastClick()) {
                // Opens Manager2Activity behind the same isFastClick gate as the other launchers.
                ArmsUtils.startActivity(Manager2Activity.class);
            }
        }
    }

}
