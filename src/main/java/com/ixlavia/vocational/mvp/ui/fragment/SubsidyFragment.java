/*
 * Hosts a web page inside a pull-to-refresh container while a user is logged in, and shows a login
 * prompt otherwise. initData sets up the refresh gesture, the web view settings and a JavaScript
 * bridge named "Phone", then loads AppConstants.NEW_LEARN_URL if the user is logged in and sets
 * isLoad. The page calls bridge methods to ask for a token, user data, location, an auth code or
 * the device id. Each reply is serialized with Gson into a WebHostBean and returned by loading a
 * javascript: URL that calls ZgjyAppSdk.zgjyAppCallback. Link clicks are routed by
 * CustomerWebClient, and "Login" events reload, load or blank the page; refreshFlag, which the
 * bridge and the scroll listener share, decides whether scrolling may toggle pull-to-refresh.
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
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperButton;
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
import com.ixlavia.vocational.di.component.DaggerSubsidyComponent;
import com.ixlavia.vocational.mvp.contract.SubsidyContract;
import com.ixlavia.vocational.mvp.model.bean.MyLocationBean;
import com.ixlavia.vocational.mvp.model.bean.UserBean;
import com.ixlavia.vocational.mvp.model.bean.UuidBean;
import com.ixlavia.vocational.mvp.model.bean.WebAuthCodeBean;
import com.ixlavia.vocational.mvp.model.bean.WebHostBean;
import com.ixlavia.vocational.mvp.model.bean.WebTokenBean;
import com.ixlavia.vocational.mvp.presenter.SubsidyPresenter;
import com.ixlavia.vocational.mvp.ui.activity.CustomWebActivity;
import com.ixlavia.vocational.mvp.ui.activity.LoginActivity;
import com.ixlavia.vocational.mvp.ui.activity.RegionActivity;
import com.ixlavia.vocational.mvp.ui.event.AppLoginEvent;
import com.ixlavia.vocational.utils.AppletsUtil;
import com.ixlavia.vocational.utils.DoubleClickUtil;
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

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * @des 助学
 */
public class SubsidyFragment extends BaseFragment<SubsidyPresenter> implements SubsidyContract.View {

    /**
     * The view binding fills these from the inflated layout and sets them to null on unbind, which
     * is why the callbacks below check them for null first.
     */
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.x5WebView)
    CustomWebView x5WebView;
    @BindView(R.id.ivLoading)
    ImageView ivLoading;
    @BindView(R.id.llNoLogin)
    LinearLayout llNoLogin;
    @BindView(R.id.btnLogin)
    SuperButton btnLogin;

    /**
     * Cached root view; initView returns this same view on later calls instead of inflating a new
     * one.
     */
    private View mView;
    /**
     * When false, the scroll listener leaves the pull-to-refresh state alone; the page sets it
     * through disableRefresh and reLoadRefresh.
     */
    private boolean refreshFlag = true;
    /**
     * updateWithTag reads this to choose between reloading the current page and loading
     * NEW_LEARN_URL for the first time; a logout resets it along with blanking the page.
     */
    private boolean isLoad = false; // 是否加载了首页的数据

    @Override
    public boolean useEventBus() {
        // Opts in to the event bus; the "Login" subscriber at the end of this class depends on it.
        return true;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component from the app component and this view, then injects the presenter
        // into this fragment.
        DaggerSubsidyComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On a repeat call the cached view may still be attached to its old parent, and Android
        // refuses to add a view that already has a parent, so it is detached first.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
        } else {
            mView = inflater.inflate(R.layout.fragment_subsidy, container, false);
        }
        return mView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_app));
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner this gesture starts is stopped in onProgressChanged once the reload
                // reaches 100.
                if (x5WebView != null) {
                    x5WebView.reload();
                }
            }
        });

        // Runs before the loadUrl below so the clients, the settings and the "Phone" bridge are in
        // place when the first page loads.
        initWebView();

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the login screen only when DoubleClickUtil.isFastClick() returns true, the
                // same guard that several bridge actions use.
                if (DoubleClickUtil.isFastClick()) {
                    ArmsUtils.startActivity(LoginActivity.class);
                }
            }
        });

        // The login state at creation picks which view is visible; later changes arrive through
        // updateWithTag.
        if (User.getInstance().isLogin()) {
            swipeRefresh.setVisibility(View.VISIBLE);
            llNoLogin.setVisibility(View.GONE);
            x5WebView.loadUrl(AppConstants.NEW_LEARN_URL);
            isLoad = true;
        } else {
            swipeRefresh.setVisibility(View.GONE);
            llNoLogin.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
    }

    /**
     * Nothing to do here; the page is loaded in initData and updateWithTag.
     */
    @Override
    protected void loadData() {
    }

    @Override
    public void onDestroy() {
        // Releases the web view only while it is still bound.
        if (x5WebView != null)
            x5WebView.destroy();
        super.onDestroy();
    }

    private void initWebView() {
        // An indeterminate wave animation plays in ivLoading, which CustomerWebClient shows when a
        // page starts loading and hides when it finishes.
        WaveDrawable waveDrawable = new WaveDrawable(mContext, R.mipmap.web_loading);
        waveDrawable.setIndeterminate(true);
        ivLoading.setImageDrawable(waveDrawable);

        // Pull-to-refresh is enabled only while the page sits at the top (scrollY 0 or less), so a
        // downward swipe in scrolled content scrolls the page; for example, scrollY 250 disables
        // it. While refreshFlag is false, the state that disableRefresh set stays as it is.
        x5WebView.setOnScrollListener(new CustomWebView.IScrollListener() {
            @Override
            public void onScrollChanged(int scrollY) {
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

        CustomerWebClient client = new CustomerWebClient();
        CustomerWebChromeClient chromeClient = new CustomerWebChromeClient();
        x5WebView.setWebViewClient(client);
        x5WebView.setWebChromeClient(chromeClient);

        // Appending to the default agent string, rather than replacing it, keeps the engine's own
        // identifiers in the header.
        String userAgent = x5WebView.getSettings().getUserAgentString();
        x5WebView.getSettings().setUserAgentString(userAgent + AppConstants.User_Agent);

        // Consuming every long click suppresses the web view's default long-press handling, such
        // as text selection.
        x5WebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        x5WebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        x5WebView.getSettings().setJavaScriptEnabled(true);
        x5WebView.getSettings().setDomStorageEnabled(true);
        x5WebView.getSettings().setAllowFileAccess(true);
        x5WebView.getSettings().setUseWideViewPort(true);
        x5WebView.getSettings().setLoadWithOverviewMode(true);
        x5WebView.getSettings().setDefaultTextEncodingName("UTF-8");
        // Images stay blocked until onProgressChanged reaches 100, so text renders first and
        // images load afterwards.
        x5WebView.getSettings().setBlockNetworkImage(true);
        x5WebView.getSettings().setAllowFileAccessFromFileURLs(false);
        x5WebView.getSettings().setAllowUniversalAccessFromFileURLs(false);

        // Exposes SubsidyWebApp to page scripts as window.Phone. The page calls its methods on a
        // non-UI thread, so any work on views is posted to the handler.
        x5WebView.addJavascriptInterface(new SubsidyWebApp(), "Phone");
    }

    //判断链接是否有效
    private boolean isValidUrl(String url) {
        // Accepts only http and https links; null, empty, or other schemes such as "tel:123" give
        // false.
        if (TextUtils.isEmpty(url)) {
            return false;
        } else {
            return url.startsWith("http://") || url.startsWith("https://");
        }
    }

    private boolean isSameHost(String url) {
        // Compares the host with NEW_LEARN_URL's host, ignoring case. A URL with no host, such as
        // about:blank, gives null and so false.
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(AppConstants.NEW_LEARN_URL).getHost());
    }

    //拦截列表
    private boolean shouldInterceptUrl(String url) {
        // Only a null or empty URL is left to the default handling; CustomerWebClient handles
        // every other URL itself.
        if (TextUtils.isEmpty(url)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Requests the phone permission and, once it is granted, opens the tel: URI with ACTION_VIEW;
     * a denial or an error leads to no action.
     */
    private void getPermission(final Uri telUrl) {
        //申请运行时权限
        RxPermissions rxPermissions = new RxPermissions(SubsidyFragment.this);
        PermissionUtil.callPhone(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                SubsidyFragment.this.startActivity(new Intent(Intent.ACTION_VIEW, telUrl));
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {

            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

            }
        }, rxPermissions, RxErrorHandler.builder().with(mContext).responseErrorListener(new ResponseErrorListener() {
            @Override
            public void handleResponseError(Context context, Throwable t) {

            }
        }).build());
    }

    /**
     * These view-contract callbacks are empty; the fragment reacts only to the page and to login
     * events.
     */
    @Override
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    //接口类
    private class SubsidyWebApp {

        /**
         * toLearn, toElective, openShareButton, closeShareButton and setShareContent accept the
         * call and do nothing.
         */
        @JavascriptInterface
        public void toLearn() {

        }

        @JavascriptInterface
        public void toElective() {

        }

        @JavascriptInterface
        public void toUserInfo() {
            // Opens the login screen only for a user who is not logged in; a logged-in user gets
            // no action.
            if (DoubleClickUtil.isFastClick()) {
                if (!User.getInstance().isLogin()) {
                    ArmsUtils.startActivity(LoginActivity.class);
                }
            }
        }

        @JavascriptInterface
        public void Discount() {
            if (DoubleClickUtil.isFastClick()) {
                // Unlike toUserInfo, this checks whether a LoginActivity is already alive instead
                // of checking the login state, so a second login screen is not stacked.
                if (!AppManager.getAppManager().activityClassIsLive(LoginActivity.class))
                    ArmsUtils.startActivity(LoginActivity.class);
            }
        }

        //需要 token
        @JavascriptInterface
        public void needToken() {
            // The reply has type "needToken" and a WebTokenBean. A logged-in user gets the auth
            // code as the token and anyone else gets an empty bean, so the page gets a callback in
            // both cases.
            String callbackStr = "";
            if (User.getInstance().isLogin()) {
                WebTokenBean result = new WebTokenBean();
                result.setToken(User.getInstance().getAuthCode());
                WebHostBean<WebTokenBean> bean = new WebHostBean<>();
                bean.setResult(result);
                bean.setType("needToken");
                callbackStr = new Gson().toJson(bean);
            } else {
                WebTokenBean result = new WebTokenBean();
                WebHostBean<WebTokenBean> bean = new WebHostBean<>();
                bean.setResult(result);
                bean.setType("needToken");
                callbackStr = new Gson().toJson(bean);
            }

            String finalCallbackStr = callbackStr;
            // The web view may only be touched on the UI thread, so the javascript: call is
            // posted. The JSON goes inside single quotes, so the callback receives it as a string.
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null)
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + finalCallbackStr + "')");
                }
            });
        }

        //需要 用户信息
        @JavascriptInterface
        public void needUserData() {
            // Sends the stored UserBean when the user is logged in, or an empty UserBean
            // otherwise, under type "needUserData".
            String callbackStr = "";
            if (User.getInstance().isLogin()) {
                WebHostBean<UserBean> bean = new WebHostBean<>();
                bean.setResult(User.getInstance().getUserBean());
                bean.setType("needUserData");
                callbackStr = new Gson().toJson(bean);
            } else {
                UserBean result = new UserBean();
                WebHostBean<UserBean> bean = new WebHostBean<>();
                bean.setResult(result);
                bean.setType("needUserData");
                callbackStr = new Gson().toJson(bean);
            }

            String finalCallbackStr = callbackStr;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    // Backslashes are doubled so that escapes Gson wrote into the user data
                    // survive the JavaScript string literal; for example, Gson's two-character \n
                    // reaches the page as the text \n and not as a raw newline.
                    if (x5WebView != null)
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + finalCallbackStr.replace("\\", "\\\\") + "')");
                }
            });
        }

        //获取地理位置信息
        @JavascriptInterface
        public void needLocationInfo() {
            String callbackStr = "";
            // The stored location bean is changed in place: its IsOpenEduService value is set from
            // AppConstants.SiteFlag before serializing. Without a stored location, a new bean
            // carries only that value.
            if (User.getInstance().getLocationBean() != null) {
                WebHostBean<MyLocationBean> bean = new WebHostBean<>();
                User.getInstance().getLocationBean().setIsOpenEduService(AppConstants.SiteFlag);
                bean.setResult(User.getInstance().getLocationBean());
                bean.setType("needLocationInfo");
                callbackStr = new Gson().toJson(bean);
            } else {
                MyLocationBean result = new MyLocationBean();
                result.setIsOpenEduService(AppConstants.SiteFlag);
                WebHostBean<MyLocationBean> bean = new WebHostBean<>();
                bean.setResult(result);
                bean.setType("needLocationInfo");
                callbackStr = new Gson().toJson(bean);
            }

            String finalCallbackStr = callbackStr;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null)
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + finalCallbackStr + "')");
                }
            });
        }

        //需要 认证code
        @JavascriptInterface
        public void needAuthCode() {
            String callbackStr = "";
            // Sends the same auth code as needToken, but wrapped in a WebAuthCodeBean under type
            // "needAuthCode"; the result is empty when the user is logged out.
            if (User.getInstance().isLogin()) {
                WebAuthCodeBean result = new WebAuthCodeBean();
                result.setAuthCode(User.getInstance().getAuthCode());
                WebHostBean<WebAuthCodeBean> bean = new WebHostBean<>();
                bean.setResult(result);
                bean.setType("needAuthCode");
                callbackStr = new Gson().toJson(bean);
            } else {
                WebAuthCodeBean result = new WebAuthCodeBean();
                WebHostBean<WebAuthCodeBean> bean = new WebHostBean<>();
                bean.setResult(result);
                bean.setType("needAuthCode");
                callbackStr = new Gson().toJson(bean);
            }

            String finalCallbackStr = callbackStr;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null)
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + finalCallbackStr + "')");
                }
            });
        }

        //刷新页面
        @JavascriptInterface
        public void doRefresh() {
            // The reload is posted because it must run on the UI thread.
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null)
                        x5WebView.reload();
                }
            });
        }


        //退出登录
        @JavascriptInterface
        public void cleanCache() {
            // On the UI thread, this clears the web view cache, logs out both the service found
            // through ARouter and the local User, then posts the "Login" and "ImLogin" events. The
            // "Login" event reaches updateWithTag in this class, which shows the login prompt and
            // blanks the page.
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    //清除缓存
                    QbSdk.clearAllWebViewCache(getContext(), true);
                    ARouter.getInstance().navigation(CoupleInfoService.class).logout();
                    User.getInstance().logout();
                    EventBus.getDefault().post(new AppLoginEvent(), "Login");
                    EventBus.getDefault().post(new ImLoginEvent(), "ImLogin");
                }
            });

        }

        //禁用下拉刷新
        @JavascriptInterface
        public void disableRefresh() {
            // refreshFlag is cleared at once so the scroll listener stops re-enabling refresh; the
            // change to the view itself is posted to the UI thread.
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
        public void openShareButton() {

        }

        @JavascriptInterface
        public void closeShareButton() {

        }

        /**
         * 跳转二级网页
         *
         * @param url
         */
        @JavascriptInterface
        public void goSecondWeb(String url) {
            // Sets the shared ShowShareFlag before starting CustomWebActivity with the given URL,
            // as every route to that activity in this class does.
            if (DoubleClickUtil.isFastClick()) {
                AppConstants.ShowShareFlag = true;
                CustomWebActivity.startActivity(mContext, url);
            }
        }

        @JavascriptInterface
        public void goNativeWeb(String webUrl) {
            // Drops URLs that are not http or https. URLs on another host open in
            // CustomWebActivity, and URLs on NEW_LEARN_URL's host load in this web view on the UI
            // thread.
            if (!isValidUrl(webUrl)) {
                return;
            }
            if (!isSameHost(webUrl)) {
                AppConstants.ShowShareFlag = true;
                CustomWebActivity.startActivity(mContext, webUrl);
                return;
            }
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null)
                        x5WebView.loadUrl(webUrl);
                }
            });
        }

        //跳转到小程序
        @JavascriptInterface
        public void goApplets(String appid, String routePath) {
            if (DoubleClickUtil.isFastClick()) {
                // Passes the app id and route path unchanged to AppletsUtil, behind the fast-click
                // guard.
                AppletsUtil.callApplets(mContext, appid, routePath);
            }
        }

        /**
         * 选择城市
         */
        @JavascriptInterface
        public void toSelectCity() {
            if (DoubleClickUtil.isFastClick()) {
                ArmsUtils.startActivity(RegionActivity.class);
            }
        }

        /**
         * 重新设置下拉刷新
         */
        @JavascriptInterface
        public void reLoadRefresh() {
            // Restores refreshFlag so scrolling controls pull-to-refresh again, and enables
            // refresh right away even if the page is scrolled; the next scroll event corrects
            // that.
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

        /**
         * 需要设备uuid
         */
        @JavascriptInterface
        public void needUuid() {
            // Replies with the Android ID from DeviceUtils under type "needUuid", whether or not
            // the user is logged in.
            UuidBean result = new UuidBean();
            result.setUuid(DeviceUtils.getAndroidID());
            WebHostBean<UuidBean> bean = new WebHostBean<>();
            bean.setResult(result);
            bean.setType("needUuid");
            String callbackStr = new Gson().toJson(bean);
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null)
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + callbackStr + "')");
                }
            });
        }

        @JavascriptInterface
        public void setShareContent(String title, String content, String headImgUrl, String linkUrl) {
        }

    }

    //拦截对象
    private class CustomerWebClient extends WebViewClient {
        /**
         * Shows the loading animation while a page loads; onPageFinished hides it again.
         */
        @Override
        public void onPageStarted(WebView webView, String s, Bitmap favicon) {
            super.onPageStarted(webView, s, favicon);
            if (ivLoading != null)
                ivLoading.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            if (ivLoading != null)
                ivLoading.setVisibility(View.GONE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            // Takes over every non-empty URL, including same-host links. http(s) links open in
            // CustomWebActivity and tel: links go through the permission request. Returning true
            // stops this web view from navigating, so other schemes such as mailto: go nowhere.
            if (shouldInterceptUrl(webResourceRequest.getUrl().toString())) {
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
            } else {
                if (isValidUrl(webResourceRequest.getUrl().toString())) {
                    AppConstants.ShowShareFlag = true;
                    CustomWebActivity.startActivity(mContext, webResourceRequest.getUrl().toString());
                }
                if (webResourceRequest.getUrl().toString().startsWith("tel:")) {
                    getPermission(webResourceRequest.getUrl());
                }
                return true;
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            // String overload with the same routing, for engines that pass only the URL.
            if (shouldInterceptUrl(s)) {
                return super.shouldOverrideUrlLoading(webView, s);
            } else {
                if (isValidUrl(s)) {
                    AppConstants.ShowShareFlag = true;
                    CustomWebActivity.startActivity(mContext, s);
                }
                if (s.startsWith("tel:")) {
                    getPermission(Uri.parse(s));
                }
                return true;
            }
        }
    }

    /**
     * At progress 100, the image block set in initWebView is lifted and any running refresh
     * spinner stops; lower progress values change nothing.
     */
    private class CustomerWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView webView, int i) {
            super.onProgressChanged(webView, i);
            if (i == 100) {
                //页面加载完成
                if (x5WebView != null)
                    x5WebView.getSettings().setBlockNetworkImage(false);

                if (swipeRefresh != null) {
                    if (swipeRefresh.isRefreshing())
                        swipeRefresh.setRefreshing(false);
                }
            }
        }
    }

    //监听登录状态
    @Subscriber(tag = "Login")
    private void updateWithTag(AppLoginEvent appLoginEvent) {
        // On login, reloads the page if one was loaded, or else loads NEW_LEARN_URL and sets
        // isLoad. On logout, shows the login prompt and loads about:blank, clearing isLoad so that
        // the next login loads the start page again.
        if (User.getInstance().isLogin()) {
            swipeRefresh.setVisibility(View.VISIBLE);
            llNoLogin.setVisibility(View.GONE);
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (isLoad) {
                        if (x5WebView != null)
                            x5WebView.reload();
                    } else {
                        if (x5WebView != null)
                            x5WebView.loadUrl(AppConstants.NEW_LEARN_URL);
                        isLoad = true;
                    }
                }
            });
        } else {
            swipeRefresh.setVisibility(View.GONE);
            llNoLogin.setVisibility(View.VISIBLE);
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null)
                        x5WebView.loadUrl("about:blank");
                    isLoad = false;
                }
            });
        }
    }

}
