/*
 * Hosts one web page inside a fragment and bridges it to native screens, login state and device
 * data. initView inflates the layout once and caches it. initData wires the title bar buttons and
 * pull-to-refresh, then calls initWebView, which configures the WebView, its two clients and the
 * "Phone" JavaScript bridge, and loads AppConstants.SECONDARY_LEARN_URL. Bridge methods that
 * return data build a WebHostBean (a type string plus a result), serialize it with Gson, and post
 * a "javascript:" callback URL back to the WebView through the weak handler. refreshFlag is shared
 * between the scroll listener and the bridge, and the "Login" and "ProductRefresh" EventBus
 * subscribers reload the page.
 */
package com.ixlavia.vocational.mvp.ui.fragment;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.CacheDiskUtils;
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
import com.ixlavia.vocational.mvp.model.bean.MyLocationBean;
import com.ixlavia.vocational.mvp.model.bean.ProductIdBean;
import com.ixlavia.vocational.mvp.model.bean.StudyInfoBean;
import com.ixlavia.vocational.mvp.model.bean.UserBean;
import com.ixlavia.vocational.mvp.model.bean.UuidBean;
import com.ixlavia.vocational.mvp.model.bean.WebAuthCodeBean;
import com.ixlavia.vocational.mvp.model.bean.WebHostBean;
import com.ixlavia.vocational.mvp.model.bean.WebTokenBean;
import com.ixlavia.vocational.mvp.ui.activity.CourseDetail2Activity;
import com.ixlavia.vocational.mvp.ui.activity.CustomWebActivity;
import com.ixlavia.vocational.mvp.ui.activity.LoginActivity;
import com.ixlavia.vocational.mvp.ui.activity.RegionActivity;
import com.ixlavia.vocational.mvp.ui.event.AppLoginEvent;
import com.ixlavia.vocational.mvp.ui.event.MicroTabEvent;
import com.ixlavia.vocational.mvp.ui.event.ProductRefreshEvent;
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
 * Fragment whose whole UI is a title bar, a pull-to-refresh container around the WebView, and a
 * loading image that covers the page while it loads.
 */
public class SecondaryLearnFragment extends BaseFragment {
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    /**
     * Nullable because the binding may be absent; every callback that can run later through the
     * handler checks it for null before use.
     */
    @Nullable
    @BindView(R.id.x5WebView)
    CustomWebView x5WebView;
    @Nullable
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @Nullable
    @BindView(R.id.ivLoading)
    ImageView ivLoading;
    /**
     * Cached root view, so a later initView call returns the same inflated hierarchy, and with it
     * the already loaded WebView, instead of inflating a new one.
     */
    private View mView;

    /**
     * Gate for the scroll listener: only while true does scrolling toggle swipeRefresh.
     * disableRefresh sets it false and reLoadRefresh sets it back to true, so the page decides
     * whether pull-to-refresh is allowed at all.
     */
    private boolean refreshFlag = true;


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view can have only one parent, and adding a view that already has one throws
        // IllegalStateException, so the cached view is detached from its old container before
        // being returned.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }

        mView = inflater.inflate(R.layout.fragment_staff_special_learn, container, false);
        return mView;
    }

    /**
     * Runs after the view is bound. Both the back and the close icon finish the host activity. A
     * pull-down reloads the WebView, and the spinner is only stopped when progress reaches 100 in
     * CustomerWebChromeClient. initWebView comes last because it needs ivLoading, swipeRefresh and
     * x5WebView bound.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

        ImageView view = titleBar.getLeftCustomView().findViewById(R.id.ivBack);
        ImageView closeView = titleBar.getLeftCustomView().findViewById(R.id.ivClose);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getLifecycleActivity can return null once the fragment is detached, so finish is
                // only called when an activity is present.
                if (getLifecycleActivity() != null) {
                    getLifecycleActivity().finish();
                }
            }
        });

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getLifecycleActivity() != null) {
                    getLifecycleActivity().finish();
                }
            }
        });
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_app));
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (x5WebView != null) {
                    x5WebView.reload();
                }
            }
        });

        initWebView();
    }

    @Override
    public void initImmersionBar() {
        // Makes the status bar transparent and uses dark status bar and navigation icons, so they
        // stay readable on a light page.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before super.onDestroy so its resources are released while the
        // fragment still holds it. The null check covers a view that was never bound.
        if (x5WebView != null) {
            x5WebView.destroy();
        }
        super.onDestroy();
    }

    private void initWebView() {
        // The wave drawable is indeterminate, so it animates without a progress value.
        // onPageStarted shows it and onPageFinished hides it.
        WaveDrawable drawable = new WaveDrawable(mContext, R.mipmap.web_loading);
        drawable.setIndeterminate(true);
        ivLoading.setImageDrawable(drawable);

        x5WebView.setOnScrollListener(new CustomWebView.IScrollListener() {
            @Override
            public void onScrollChanged(int scrollY) {

                // Pull-to-refresh is enabled only at the top of the page. For example, scrollY 0
                // enables it, while scrollY 350 disables it, so a downward swipe scrolls the page
                // up instead of reloading. When refreshFlag is false nothing is touched, so the
                // disabled state set by disableRefresh stays in place.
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


        // The WebView's default user agent is kept and AppConstants.User_Agent is appended to its
        // end.
        String userAgent = x5WebView.getSettings().getUserAgentString();
        x5WebView.getSettings().setUserAgentString(userAgent + AppConstants.User_Agent);
        // Returning true marks every long press as handled, so the WebView's own long-press
        // handling never runs.
        x5WebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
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
        // Network images are blocked while the page loads. onProgressChanged lifts the block at
        // progress 100, so the images start loading only after the rest of the page.
        x5WebView.getSettings().setBlockNetworkImage(true);
        // Pages loaded from file URLs may not read other files or content from any other origin,
        // even though file access itself is allowed above.
        x5WebView.getSettings().setAllowFileAccessFromFileURLs(false);
        x5WebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // The page reaches LearnWebApp as window.Phone. Only its @JavascriptInterface methods are
        // callable from script.
        x5WebView.addJavascriptInterface(new LearnWebApp(), "Phone");
        x5WebView.loadUrl(AppConstants.SECONDARY_LEARN_URL);
    }

    private boolean isValidUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        } else {
            return url.startsWith("http://") || url.startsWith("https://");
        }
    }

    /**
     * Compares the URL's host with the host of SECONDARY_LEARN_URL, ignoring case. A URL without a
     * host, such as a "tel:" URI, gives a null host and returns false.
     */
    private boolean isSameHost(String url) {
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(AppConstants.SECONDARY_LEARN_URL).getHost());
    }

    /**
     * Returns true only for a null or empty URL. The overrides below use it to send such URLs to
     * the default WebViewClient handling and handle every other URL themselves.
     */
    private boolean shouldInterceptUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Asks for the call-phone permission through PermissionUtil, with RxPermissions bound to this
     * fragment. Only on success is the tel: URI opened with ACTION_VIEW. Denial, "never ask again"
     * and request errors all end silently.
     */
    private void getPermission(final Uri telUrl) {
        RxPermissions mRxPermissions = new RxPermissions(this);
        PermissionUtil.callPhone(new PermissionUtil.RequestPermission() {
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
        }, mRxPermissions, RxErrorHandler.builder().with(mContext).responseErrorListener(new ResponseErrorListener() {
            @Override
            public void handleResponseError(Context context, Throwable t) {

            }
        }).build());

    }

    /**
     * Shows the loading image for each page load and takes over navigation, so links never open
     * inside this WebView.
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
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            if (ivLoading != null) {
                ivLoading.setVisibility(View.GONE);
            }

        }

        /**
         * This overload serves API 24 and above, and the String overload below serves older
         * versions; both follow the same rules. Any non-empty URL returns true, so the WebView
         * never navigates by itself. An http(s) link opens in CustomWebActivity, a "tel:" link
         * goes through getPermission, and other schemes such as "mailto:" are dropped.
         */
        @TargetApi(24)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (shouldInterceptUrl(request.getUrl().toString())) {
                return super.shouldOverrideUrlLoading(view, request);
            }
            if (isValidUrl(request.getUrl().toString())) {
                CustomWebActivity.startActivity(mContext, request.getUrl().toString());
            }
            if (request.getUrl().toString().startsWith("tel:")) {
                getPermission(request.getUrl());
            }

            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (shouldInterceptUrl(url)) {
                return super.shouldOverrideUrlLoading(view, url);
            }
            if (isValidUrl(url)) {
                CustomWebActivity.startActivity(mContext, url);
            }
            if (url.startsWith("tel:")) {
                getPermission(Uri.parse(url));
            }

            return true;
        }
    }

    /**
     * At progress 100 it lifts the image block set in initWebView and stops a pull-to-refresh
     * spinner that is still showing.
     */
    private class CustomerWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView webView, int i) {
            super.onProgressChanged(webView, i);
            if (i == 100) {
                if (x5WebView != null) {
                    x5WebView.getSettings().setBlockNetworkImage(false);
                }
                if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }
            }
        }

        @Override
        public void onReceivedTitle(WebView webView, String s) {
            super.onReceivedTitle(webView, s);

            if (!TextUtils.isEmpty(s)) {
                if (titleBar != null && titleBar.getCenterTextView() != null) {
                    titleBar.getCenterTextView().setText(s);
                }
            }
        }
    }

    /**
     * Methods the page calls as window.Phone. Replies are JSON strings of the form {"type":...,
     * "result":...}, passed in single quotes to ZgjyAppSdk.zgjyAppCallback. The type field tells
     * the page which request is being answered. Every WebView call is posted to the weak handler,
     * so it reaches the WebView through that handler rather than running in the bridge call
     * itself.
     */
    private class LearnWebApp {

        /**
         * 需要token
         */
        @android.webkit.JavascriptInterface
        public void needToken() {

            // The page always gets a reply. When logged in, the token is the user's auth code.
            // Otherwise the WebTokenBean stays empty and Gson, which omits null fields by default,
            // sends a result without a token.
            String json = "";
            if (User.getInstance().isLogin()) {
                WebTokenBean webTokenBean = new WebTokenBean();
                webTokenBean.setToken(User.getInstance().getAuthCode());
                WebHostBean<WebTokenBean> webTokenBeanWebHostBean = new WebHostBean<>();
                webTokenBeanWebHostBean.setResult(webTokenBean);
                webTokenBeanWebHostBean.setType("needToken");
                Gson gson = new Gson();
                json = gson.toJson(webTokenBeanWebHostBean);
            } else {
                WebTokenBean webTokenBean = new WebTokenBean();
                WebHostBean<WebTokenBean> webTokenBeanWebHostBean = new WebHostBean<>();
                webTokenBeanWebHostBean.setResult(webTokenBean);
                webTokenBeanWebHostBean.setType("needToken");
                Gson gson = new Gson();
                json = gson.toJson(webTokenBeanWebHostBean);
            }
            final String data = json;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        // The JSON is inserted as is between single quotes, so the page receives
                        // it as a string argument.
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + data + "')");
                    }
                }
            });
        }

        /**
         * 需要用户信息
         */
        @android.webkit.JavascriptInterface
        public void needUserData() {

            // Logged in, the reply carries the stored UserBean. Otherwise it carries a new, empty
            // UserBean.
            String json = "";
            if (User.getInstance().isLogin()) {
                WebHostBean<UserBean> userBeanWebHostBean = new WebHostBean<>();
                userBeanWebHostBean.setResult(User.getInstance().getUserBean());
                userBeanWebHostBean.setType("needUserData");
                Gson gson = new Gson();
                json = gson.toJson(userBeanWebHostBean);
            } else {
                UserBean userBean = new UserBean();
                WebHostBean<UserBean> userBeanWebHostBean = new WebHostBean<>();
                userBeanWebHostBean.setResult(userBean);
                userBeanWebHostBean.setType("needUserData");
                Gson gson = new Gson();
                json = gson.toJson(userBeanWebHostBean);
            }

            final String data = json;

            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        // Backslashes are doubled only in this reply so that JSON escapes survive
                        // the JavaScript string literal. For example, \" in the JSON becomes \\"
                        // in the URL, which the script turns back into \" before the page parses
                        // it.
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + data.replace("\\", "\\\\") + "')");
                    }
                }
            });
        }

        /**
         * 需要位置信息
         */
        @android.webkit.JavascriptInterface
        public void needLocationInfo() {

            // The stored location bean is changed in place: its isOpenEduService is set to
            // AppConstants.SiteFlag before it is serialized, so the same User bean keeps that
            // value afterwards. With no stored bean, a fresh one carrying only this flag is sent.
            String json = "";
            if (User.getInstance().getLocationBean() != null) {

                WebHostBean<MyLocationBean> myLocationBeanWebHostBean = new WebHostBean<>();
                User.getInstance().getLocationBean().setIsOpenEduService(AppConstants.SiteFlag);
                myLocationBeanWebHostBean.setResult(User.getInstance().getLocationBean());
                myLocationBeanWebHostBean.setType("needLocationInfo");
                Gson gson = new Gson();
                json = gson.toJson(myLocationBeanWebHostBean);
            } else {
                MyLocationBean locationBean = new MyLocationBean();
                locationBean.setIsOpenEduService(AppConstants.SiteFlag);
                WebHostBean<MyLocationBean> myLocationBeanWebHostBean = new WebHostBean<>();
                myLocationBeanWebHostBean.setResult(locationBean);
                myLocationBeanWebHostBean.setType("needLocationInfo");
                Gson gson = new Gson();
                json = gson.toJson(myLocationBeanWebHostBean);
            }
            final String data = json;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + data + "')");
                    }
                }
            });

        }

        /**
         * 需要authCode
         */
        @android.webkit.JavascriptInterface
        public void needAuthCode() {

            // Same pattern as needToken, but the auth code goes in an authCode field. Logged out,
            // the result has no authCode.
            String json = "";
            if (User.getInstance().isLogin()) {
                WebAuthCodeBean webAuthCodeBean = new WebAuthCodeBean();
                webAuthCodeBean.setAuthCode(User.getInstance().getAuthCode());
                WebHostBean<WebAuthCodeBean> authCodeBeanWebHostBean = new WebHostBean<>();
                authCodeBeanWebHostBean.setResult(webAuthCodeBean);
                authCodeBeanWebHostBean.setType("needAuthCode");
                Gson gson = new Gson();
                json = gson.toJson(authCodeBeanWebHostBean);
            } else {
                WebAuthCodeBean webAuthCodeBean = new WebAuthCodeBean();
                WebHostBean<WebAuthCodeBean> authCodeBeanWebHostBean = new WebHostBean<>();
                authCodeBeanWebHostBean.setResult(webAuthCodeBean);
                authCodeBeanWebHostBean.setType("needAuthCode");
                Gson gson = new Gson();
                json = gson.toJson(authCodeBeanWebHostBean);
            }
            final String data = json;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + data + "')");
                    }
                }
            });
        }

        /**
         * 刷新页面
         */
        @android.webkit.JavascriptInterface
        public void doRefresh() {
            // Reloads the current page on the handler, the same way pull-to-refresh does.
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.reload();
                    }
                }
            });
        }

        /**
         * 清理缓存
         */
        @android.webkit.JavascriptInterface
        public void cleanCache() {
            // Clears the WebView cache, logs out of the service found through ARouter and out of
            // User, then posts "Login" and "ImLogin" events. The "Login" event reaches
            // updateWithTag below, which reloads this page in its logged-out state.
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    QbSdk.clearAllWebViewCache(getContext(), true);
                    ARouter.getInstance().navigation(CoupleInfoService.class).logout();
                    User.getInstance().logout();
                    EventBus.getDefault().post(new AppLoginEvent(), "Login");
                    EventBus.getDefault().post(new ImLoginEvent(), "ImLogin");
                }
            });
        }

        /**
         * 禁用下拉刷新
         */
        @android.webkit.JavascriptInterface
        public void disableRefresh() {
            // The flag is cleared before the posted disable runs, so from this point a scroll
            // callback can no longer re-enable swipeRefresh.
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

        @android.webkit.JavascriptInterface
        public void reLoadRefresh() {
            // Turns pull-to-refresh back on right away. From then on, the scroll listener again
            // switches it by scroll position.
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
         * 跳转到二级h5页面
         */
        @android.webkit.JavascriptInterface
        public void goSecondWeb(final String h5Url) {
            // Opens the URL in CustomWebActivity only when DoubleClickUtil.isFastClick returns
            // true. h5Url is passed on unchecked.
            if (DoubleClickUtil.isFastClick()) {
                CustomWebActivity.startActivity(mContext, h5Url);
            }
        }


        /**
         * 在当前页面加载链接
         */
        @android.webkit.JavascriptInterface
        public void goNativeWeb(final String h5Url) {
            // Anything that isn't http(s) is ignored. A URL on another host opens in
            // CustomWebActivity. Only a URL with the same host as SECONDARY_LEARN_URL replaces the
            // current page in this WebView.
            if (!isValidUrl(h5Url)) {
                return;
            }
            if (!isSameHost(h5Url)) {
                CustomWebActivity.startActivity(mContext, h5Url);
                return;
            }

            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl(h5Url);
                    }

                }
            });
        }

        /**
         * 切换地区
         */
        @android.webkit.JavascriptInterface
        public void toSelectCity() {
            // Opens RegionActivity, gated by isFastClick like the other launchers.
            if (DoubleClickUtil.isFastClick()) {
                ArmsUtils.startActivity(RegionActivity.class);
            }
        }

        @android.webkit.JavascriptInterface
        public void toLearn() {

        }

        @android.webkit.JavascriptInterface
        public void toElective() {
        }


        /**
         * 跳转到腾讯课堂
         */
        @android.webkit.JavascriptInterface
        public void openTencentedu(String url) {
            // Opens the URL with whatever app handles ACTION_VIEW for it. If no app can handle it,
            // ActivityNotFoundException is caught and the call does nothing.
            if (DoubleClickUtil.isFastClick()) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // 无可处理该链接的应用
                }
            }
        }

        /**
         * 刷新选择的院校组合信息
         */
        @android.webkit.JavascriptInterface
        public void selectUnion() {
            // Reloads the page, so it picks up a changed selection made elsewhere.
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.reload();
                    }
                }
            });
        }

        /**
         * 未登录时跳转到登录页
         */
        @android.webkit.JavascriptInterface
        public void toUserInfo() {
            // A logged-in user gets no reaction here. Only a logged-out user is sent to
            // LoginActivity.
            if (DoubleClickUtil.isFastClick()) {
                if (!User.getInstance().isLogin()) {
                    ArmsUtils.startActivity(LoginActivity.class);
                }
            }
        }

        /**
         * 登录页未打开时跳转到登录页
         */
        @android.webkit.JavascriptInterface
        public void Discount() {
            // Unlike toUserInfo, login state isn't checked. The only guard is whether AppManager
            // already tracks a live LoginActivity, which avoids stacking a second login screen.
            if (DoubleClickUtil.isFastClick()) {
                if (AppManager.getAppManager().activityClassIsLive(LoginActivity.class)) {
                    return;
                }
                ArmsUtils.startActivity(LoginActivity.class);
            }
        }

        /**
         * uuid
         */
        @android.webkit.JavascriptInterface
        public void needUuid() {
            // Replies with the device's Android ID from DeviceUtils, under type "needUuid".
            UuidBean uuidBean = new UuidBean();
            String androidID = DeviceUtils.getAndroidID();
            uuidBean.setUuid(androidID);
            WebHostBean<UuidBean> uuidBeanWebHostBean = new WebHostBean<>();
            uuidBeanWebHostBean.setResult(uuidBean);
            uuidBeanWebHostBean.setType("needUuid");
            Gson gson = new Gson();
            final String data = gson.toJson(uuidBeanWebHostBean);
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + data + "')");
                    }
                }
            });
        }

        /**
         * 打开课程详情
         */
        @android.webkit.JavascriptInterface
        public void toPcourseWithFaceJson(String json) {
            // The page passes course data as JSON, which is mapped onto StudyInfoBean and handed
            // to CourseDetail2Activity.
            if (DoubleClickUtil.isFastClick()) {
                StudyInfoBean studyInfoBean = GsonUtils.fromJson(json, StudyInfoBean.class);
                CourseDetail2Activity.startActivity(getContext(), studyInfoBean);
            }
        }

        /**
         * 切换微专业/免费班
         */
        @android.webkit.JavascriptInterface
        public void goMicroTab(int index, String productId) {
            // Index 0 posts a MicroTabEvent without a product id. Index 1 also saves a non-empty
            // productId to the disk cache under "ProductId", where needProductId reads it later,
            // and attaches it to the event. Any other index posts nothing.
            if (index == 0) {
                EventBus.getDefault().post(new MicroTabEvent(index), "MicroTab");
            } else if (index == 1) {
                MicroTabEvent event = new MicroTabEvent(index);
                if (!TextUtils.isEmpty(productId)) {
                    CacheDiskUtils.getInstance().put("ProductId", productId);
                    event.setProductId(productId);
                }
                EventBus.getDefault().post(event, "MicroTab");
            }
        }

        /**
         * 获取微专业productId
         */
        @android.webkit.JavascriptInterface
        public void needProductId() {
            // Reads the id last saved by goMicroTab. It survives restarts because it lives in the
            // disk cache. If nothing was saved, the result carries whatever getString returns for
            // a missing key.
            ProductIdBean productIdBean = new ProductIdBean();
            String productId = CacheDiskUtils.getInstance().getString("ProductId");
            productIdBean.setProductId(productId);
            WebHostBean<ProductIdBean> productIdBeanWebHostBean = new WebHostBean<>();
            productIdBeanWebHostBean.setResult(productIdBean);
            productIdBeanWebHostBean.setType("needProductId");
            Gson gson = new Gson();
            final String data = gson.toJson(productIdBeanWebHostBean);
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + data + "')");
                    }
                }
            });
        }

        /**
         * 调起微信小程序
         */
        @android.webkit.JavascriptInterface
        public void goApplets(String appId, String path) {
            // Passes the app id and path to AppletsUtil, gated by isFastClick.
            if (DoubleClickUtil.isFastClick()) {
                AppletsUtil.callApplets(mContext, appId, path);
            }
        }
    }

    /**
     * Reloads the page after a "Login" event, such as the one cleanCache posts, so the page can
     * request token and user data again. The reload is posted to the handler, and a WebView that
     * is already gone is skipped.
     */
    @Subscriber(tag = "Login")
    private void updateWithTag(AppLoginEvent event) {
        WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
            public void run() {
                if (x5WebView != null) {
                    x5WebView.reload();
                }
            }
        });
    }

    /**
     * Same reload on a "ProductRefresh" event. The two subscribers are told apart by event type
     * and tag.
     */
    @Subscriber(tag = "ProductRefresh")
    private void updateWithTag(ProductRefreshEvent event) {
        WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
            public void run() {
                if (x5WebView != null) {
                    x5WebView.reload();
                }
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
