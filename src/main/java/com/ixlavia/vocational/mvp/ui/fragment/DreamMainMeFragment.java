/*
 * Hosts the "me" web page in an X5 WebView inside a pull-to-refresh layout and connects it to
 * native app state. initData sets up the refresh gesture and calls initWebView, which configures
 * the view, installs the page and chrome clients, and exposes DreamMeWebApp to JavaScript as
 * "Phone" before loading AppConstants.Dream_Me_URL. Link clicks leave the page through
 * shouldOverrideUrlLoading. Page script calls the bridge methods, which reply by evaluating
 * ZgjyAppSdk.zgjyAppCallback with a JSON WebHostBean. The refreshFlag field is shared by the
 * scroll listener and the bridge's disableRefresh and reLoadRefresh, and a "Login" event reloads
 * the page.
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
import com.ixlavia.vocational.mvp.model.bean.MyLocationBean;
import com.ixlavia.vocational.mvp.model.bean.UserBean;
import com.ixlavia.vocational.mvp.model.bean.UuidBean;
import com.ixlavia.vocational.mvp.model.bean.WebAuthCodeBean;
import com.ixlavia.vocational.mvp.model.bean.WebHostBean;
import com.ixlavia.vocational.mvp.model.bean.WebTokenBean;
import com.ixlavia.vocational.mvp.ui.activity.CustomWebActivity;
import com.ixlavia.vocational.mvp.ui.activity.LoginActivity;
import com.ixlavia.vocational.mvp.ui.activity.RegionActivity;
import com.ixlavia.vocational.mvp.ui.event.AppLoginEvent;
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

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class DreamMainMeFragment extends BaseFragment {

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.x5WebView)
    CustomWebView x5WebView;
    @BindView(R.id.ivLoading)
    ImageView ivLoading;
    private View mView;
    /**
     * Whether the scroll listener may switch pull-to-refresh on and off; the page's disableRefresh
     * sets it to false and reLoadRefresh sets it back to true.
     */
    private boolean refreshFlag = true;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept for the fragment's life and reused. Before it is returned, it
        // is detached from any old parent, because the container's addView throws
        // IllegalStateException for a view that still has a parent.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }
        mView = inflater.inflate(R.layout.fragment_dream_main_me, container, false);
        return mView;
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_app));
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {//重新加载
                // Pulling down reloads the current page; CustomerWebChromeClient stops the spinner
                // once progress reaches 100.
                if (x5WebView != null)
                    x5WebView.reload();
            }
        });
        initWebView();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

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
     * 使用eventbus
     *
     * @return
     */
    @Override
    public boolean useEventBus() {
        return true;
    }


    @Override
    public void onDestroy() {
        if (x5WebView != null)
            x5WebView.destroy();
        super.onDestroy();
    }

    private void initWebView() {
        // CustomerWebClient shows this animated indicator while a page loads and hides it when
        // loading finishes.
        WaveDrawable drawable = new WaveDrawable(mContext, R.mipmap.web_loading);
        drawable.setIndeterminate(true);
        ivLoading.setImageDrawable(drawable);
        x5WebView.setOnScrollListener(new CustomWebView.IScrollListener() {
            @Override
            public void onScrollChanged(int scrollY) {
                // Refresh is only possible at the top of the page: scrollY 0 enables it and
                // scrollY 120 disables it, so the pull gesture does not take over upward
                // scrolling. While refreshFlag is false the layout is left untouched, so scrolling
                // does not undo a disable requested by the page.
                if (refreshFlag) {//如果当前允许刷新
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
        CustomerWebClient customerWebClient = new CustomerWebClient();
        CustomerWebChromeClient customerWebChromeClient = new CustomerWebChromeClient();
        x5WebView.setWebViewClient(customerWebClient);
        x5WebView.setWebChromeClient(customerWebChromeClient);
        // AppConstants.User_Agent is appended to the default user agent instead of replacing it.
        String orginal = x5WebView.getSettings().getUserAgentString();
        x5WebView.getSettings().setUserAgentString(orginal + AppConstants.User_Agent);
        // Consuming the long click stops the WebView's default long-press handling, such as text
        // selection.
        x5WebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        x5WebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        //支持js脚本
        x5WebView.getSettings().setJavaScriptEnabled(true);
        //支持本地存储
        x5WebView.getSettings().setDomStorageEnabled(true);
        x5WebView.getSettings().setAllowFileAccess(true);
        // 让webview支持视口meta标签
        x5WebView.getSettings().setUseWideViewPort(true);

        // 让页面内容缩放至屏幕宽度
        x5WebView.getSettings().setLoadWithOverviewMode(true);

        x5WebView.getSettings().setDefaultTextEncodingName("UTF-8");


        // Network images are held back while the page loads; CustomerWebChromeClient turns them
        // back on when progress reaches 100.
        x5WebView.getSettings().setBlockNetworkImage(true);

        //解决file协议
        x5WebView.getSettings().setAllowFileAccessFromFileURLs(false);
        x5WebView.getSettings().setAllowUniversalAccessFromFileURLs(false);

        //js交互
        x5WebView.addJavascriptInterface(new DreamMainMeFragment.DreamMeWebApp(), "Phone");

        //加载html资源
        x5WebView.loadUrl(AppConstants.Dream_Me_URL);

    }

    private boolean isValidUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            //是正常的需要的H5跳转
            return true;
        }
        return false;
    }

    //只允许在当前webview加载与首页同一域名的页面
    private boolean isSameHost(String url) {
        // Compares the host with the host of Dream_Me_URL, ignoring case, so a host that differs
        // only in letter case still matches. If Dream_Me_URL has no host, no URL counts as
        // same-host.
        String host = Uri.parse(AppConstants.Dream_Me_URL).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(url).getHost());
    }

    //拦截的url
    private boolean shouldInterceptUrl(String url) {
        // Only a null or empty URL is intercepted, and that sends it back to the default
        // WebViewClient handling.
        if (TextUtils.isEmpty(url)) {
            return true;
        }
        return false;
    }

    //拨打电话的权限请求
    private void getPermission(final Uri telUrl) {
        // Asks for the phone-call permission through PermissionUtil. An ACTION_VIEW intent for the
        // tel: URI is started only on success; denials and errors do nothing.
        RxPermissions rxPermissions = new RxPermissions(this);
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
        }, rxPermissions, RxErrorHandler.builder().with(mContext).responseErrorListener(new ResponseErrorListener() {
            @Override
            public void handleResponseError(Context context, Throwable t) {

            }
        }).build());
    }

    /**
     * description:通过@Subscriber 和tag标签从EventBus中获取数据
     */
    @Subscriber(tag = "Login")
    private void updateWithTag(AppLoginEvent event) {
        // Runs for EventBus events posted with tag "Login", including the one cleanCache posts,
        // and reloads the page so it shows the current login state.
        if (x5WebView != null) {//当登录后重新加载我的
            x5WebView.reload();
        }
    }

    /**
     * Shows ivLoading from onPageStarted to onPageFinished and decides where each link navigation
     * goes.
     */
    private class CustomerWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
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
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Only empty URLs get default handling. Every other URL returns true, so this WebView
            // never navigates on its own. An http(s) link opens in CustomWebActivity, a tel: link
            // goes through the call permission, and any other scheme, such as mailto:, is dropped.
            if (shouldInterceptUrl(request.getUrl().toString())) {
                return super.shouldOverrideUrlLoading(view, request);
            }
            if (isValidUrl(request.getUrl().toString())) {
                CustomWebActivity.startActivity(mContext, request.getUrl().toString());
            }
            //拨打电话  tel:22222222
            if (request.getUrl().toString().startsWith("tel:")) {
                getPermission(request.getUrl());
            }
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Same routing as the request-based overload above, for the callback that receives the
            // URL as a string.
            if (shouldInterceptUrl(url)) {
                return super.shouldOverrideUrlLoading(view, url);
            }
            if (isValidUrl(url)) {
                CustomWebActivity.startActivity(mContext, url);
            }
            //拨打电话  tel:22222222
            if (url.startsWith("tel:")) {
                getPermission(Uri.parse(url));
            }
            return true;
        }
    }

    //一些进度的处理
    private class CustomerWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int progress) {
            super.onProgressChanged(view, progress);
            // At 100 percent, the held-back network images are unblocked and any running
            // pull-to-refresh spinner is stopped.
            if (progress == 100) {
                if (x5WebView != null) {
                    x5WebView.getSettings().setBlockNetworkImage(false);
                }
                if (swipeRefresh != null&&swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }
            }
        }
    }

    //js交互
    private class DreamMeWebApp {
        @JavascriptInterface
        public void Discount() {
            // Opens LoginActivity only when DoubleClickUtil.isFastClick() returns true and no
            // LoginActivity is already alive, so repeated calls from the page do not stack login
            // screens.
            if (DoubleClickUtil.isFastClick()) {
                if (AppManager.getAppManager().activityClassIsLive(LoginActivity.class)) {
                } else {
                    ArmsUtils.startActivity(LoginActivity.class);
                }
            }

        }

        @JavascriptInterface
        public void needToken() {
            // Replies with a WebHostBean of type "needToken". Its result carries the auth code
            // when the user is logged in, or an empty WebTokenBean otherwise, so the page always
            // gets an answer of the same shape.
            String tokenJson = null;
            if (User.getInstance().isLogin()) {//当前用户已经登录
                WebTokenBean tokenBean = new WebTokenBean();
                tokenBean.setToken(User.getInstance().getAuthCode());
                WebHostBean<WebTokenBean> bean = new WebHostBean();
                bean.setResult(tokenBean);
                bean.setType("needToken");
                tokenJson = new Gson().toJson(bean);
            } else {//当前用户没有登录
                WebTokenBean tokenBean = new WebTokenBean();
                WebHostBean<WebTokenBean> bean = new WebHostBean();
                bean.setResult(tokenBean);
                bean.setType("needToken");
                tokenJson = new Gson().toJson(bean);
            }
            final String finalTokenJson = tokenJson;
            // JavascriptInterface methods are not called on the thread that owns the view, so the
            // WebView call is posted to WeakHandlerTool's handler. The null check covers a view
            // that has already been unbound.
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null)
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + finalTokenJson + "')");
                }
            });
        }

        @JavascriptInterface
        public void needUserData() {//请求在app客户端存储的用户信息
            String userDataJson = null;
            // Sends the stored UserBean when the user is logged in, otherwise an empty one, with
            // type "needUserData".
            if (User.getInstance().isLogin()) {//当前用户已经登录
                WebHostBean<UserBean> bean = new WebHostBean();
                bean.setResult(User.getInstance().getUserBean());
                bean.setType("needUserData");
                userDataJson = new Gson().toJson(bean);
            } else {//当前用户没有登录
                UserBean userBean = new UserBean();
                WebHostBean<UserBean> bean = new WebHostBean();
                bean.setResult(userBean);
                bean.setType("needUserData");
                userDataJson = new Gson().toJson(bean);
            }
            final String finalUserDataJson = userDataJson;
            // Backslashes in the JSON are doubled because the JSON is placed inside a
            // single-quoted JavaScript string. Without this, JavaScript would unescape sequences
            // such as \" in a user field, and the page would receive JSON with a bare quote.
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null)
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + finalUserDataJson.replace("\\", "\\\\") + "')");
                }
            });
        }

        /**
         * 需要定位信息
         */
        @JavascriptInterface
        public void needLocationInfo() {
            String locationJson = null;
            // Sends the cached location if one has been set, otherwise an empty MyLocationBean,
            // with type "needLocationInfo".
            if (User.getInstance().getLocationBean() != null) {//当前已经定位过
                WebHostBean<MyLocationBean> bean = new WebHostBean();
                bean.setResult(User.getInstance().getLocationBean());
                bean.setType("needLocationInfo");
                locationJson = new Gson().toJson(bean);
            } else {//当前用户没有定位
                MyLocationBean locationBean = new MyLocationBean();
                WebHostBean<MyLocationBean> bean = new WebHostBean();
                bean.setResult(locationBean);
                bean.setType("needLocationInfo");
                locationJson = new Gson().toJson(bean);
            }
            final String finalLocationJson = locationJson;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null)
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + finalLocationJson + "')");
                }
            });
        }

        @JavascriptInterface
        public void needAuthCode() {//请求授权码
            String authCodeJson = null;
            // Sends the auth code as a WebAuthCodeBean when the user is logged in, otherwise an
            // empty one, with type "needAuthCode".
            if (User.getInstance().isLogin()) {//当前用户已经登录
                WebAuthCodeBean webAuthCodeBean = new WebAuthCodeBean();
                webAuthCodeBean.setAuthCode(User.getInstance().getAuthCode());
                WebHostBean<WebAuthCodeBean> bean = new WebHostBean();
                bean.setResult(webAuthCodeBean);
                bean.setType("needAuthCode");
                authCodeJson = new Gson().toJson(bean);
            } else {//当前用户没有登录
                WebAuthCodeBean webAuthCodeBean = new WebAuthCodeBean();
                WebHostBean<WebAuthCodeBean> bean = new WebHostBean();
                bean.setResult(webAuthCodeBean);
                bean.setType("needAuthCode");
                authCodeJson = new Gson().toJson(bean);
            }
            final String finalJson = authCodeJson;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null)
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + finalJson + "')");
                }
            });
        }

        @JavascriptInterface
        public void doRefresh() {//调用客户端刷新页面
            // Reloads the page on the handler thread when the page asks for a refresh.
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null)
                        x5WebView.reload();
                }
            });
        }

        @JavascriptInterface
        public void cleanCache() {//清除H5缓存，并退出当前H5用户，更换新用户登录
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    // The steps run in this order: clear all X5 WebView caches, log out of the
                    // CoupleInfoService obtained through ARouter, log out of User, then post
                    // "Login" (this page reloads through updateWithTag) and "ImLogin".
                    QbSdk.clearAllWebViewCache(getContext(), true);
                    //退出红尘相亲
                    ARouter.getInstance().navigation(CoupleInfoService.class).logout();
                    //退出app
                    User.getInstance().logout();
                    //通知重新加载并退出IM
                    EventBus.getDefault().post(new AppLoginEvent(), "Login");
                    EventBus.getDefault().post(new ImLoginEvent(), "ImLogin");
                }
            });
        }

        @JavascriptInterface
        public void disableRefresh() {//禁用刷新下拉加载
            // The flag is cleared right away so later scroll callbacks stop re-enabling refresh;
            // the layout itself is disabled on the handler.
            refreshFlag = false;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (swipeRefresh != null)
                        swipeRefresh.setEnabled(false);
                }
            });
        }

        @JavascriptInterface
        public void goSecondWeb(String url) {
            // Opens the given URL in CustomWebActivity with no scheme or host check, but only when
            // isFastClick() returns true.
            if (DoubleClickUtil.isFastClick())
                CustomWebActivity.startActivity(mContext, url);
        }

        /**
         * 在当前webview加载指定的url
         *
         * @param url
         */
        @JavascriptInterface
        public void goNativeWeb(String url) {
            // URLs that are not http(s) are ignored, and a URL on a different host opens in
            // CustomWebActivity. Only a same-host URL replaces the page in this WebView.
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
                    if (x5WebView != null)
                        x5WebView.loadUrl(url);
                }
            });
        }

        /**
         * 选择城市
         */
        @JavascriptInterface
        public void toSelectCity() {
            // Opens RegionActivity, gated by isFastClick() like the other navigation calls.
            if (DoubleClickUtil.isFastClick()) {
                ArmsUtils.startActivity(RegionActivity.class);
            }
        }

        /**
         * 重新刷新
         */
        @JavascriptInterface
        public void reLoadRefresh() {
            // Re-enables the layout even if the page is scrolled down; the next scroll callback
            // then recomputes the state from scrollY.
            refreshFlag = true;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (swipeRefresh != null)
                        swipeRefresh.setEnabled(true);
                }
            });
        }

        /**
         * 请求 UUID
         */
        @JavascriptInterface
        public void needUuid() {
            // Sends the device's Android ID from DeviceUtils as the "uuid" result, with type
            // "needUuid".
            UuidBean uuidBean = new UuidBean();
            uuidBean.setUuid(DeviceUtils.getAndroidID());
            WebHostBean<UuidBean> webHostBean = new WebHostBean<>();
            webHostBean.setResult(uuidBean);
            webHostBean.setType("needUuid");
            String uuidJson = new Gson().toJson(webHostBean);
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null)
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + uuidJson + "')");
                }
            });
        }
    }
}
