/*
 * Hosts an X5 WebView page that starts at AppConstants.OCCUPATION_AUTH_URL and talks with it in
 * both directions. initData wires the title-bar buttons and pull-to-refresh. initWebView then sets
 * up the WebView, installs the page and chrome clients, and exposes ClassifyWebApp to scripts as
 * window.Phone. Page scripts call those bridge methods, which answer by running
 * ZgjyAppSdk.zgjyAppCallback with a JSON envelope tagged by request type, or open activities, or
 * reload. The refreshFlag field is shared: the bridge toggles it, and the scroll listener reads it
 * to decide whether pull-to-refresh may follow the scroll position. Event bus messages tagged
 * Login and RefreshClassify also reload the page.
 */
package com.ixlavia.vocational.mvp.ui.fragment;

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
import android.webkit.JavascriptInterface;
import android.widget.ImageView;

import androidx.annotation.Nullable;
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
import com.ixlavia.vocational.mvp.ui.event.RefreshClassifyEvent;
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

public class OccupationClassifyFragment extends BaseFragment {
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.x5WebView)
    CustomWebView x5WebView;
    @BindView(R.id.ivLoading)
    ImageView ivLoading;
    private View mView;
    /**
     * When false, the scroll listener leaves the pull-to-refresh enabled state alone. The page
     * sets it through disableRefresh and reLoadRefresh. It starts true so the swipe works at the
     * top of a fresh page.
     */
    private boolean refreshFlag = true;


    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept and returned on later calls, so the WebView and its loaded
        // page survive view recreation. It is first detached from any old parent, because a View
        // may have only one parent and adding it again would throw.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }
        mView = inflater.inflate(R.layout.fragment_occupation_classify, container, false);

        return mView;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Both buttons live inside the title bar's custom left view, and both finish the host
        // activity rather than stepping back through the WebView history.
        ImageView ivBack = titleBar.getLeftCustomView().findViewById(R.id.ivBack);
        ImageView ivClose = titleBar.getLeftCustomView().findViewById(R.id.ivClose);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (getLifecycleActivity() != null) {
                    getLifecycleActivity().finish();
                }
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getLifecycleActivity() != null) {
                    getLifecycleActivity().finish();
                }
            }
        });

        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_app));
        // Pulling down reloads the current page. The spinner is stopped later by the chrome client
        // once progress reaches 100.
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
    protected void loadData() {

    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).transparentStatusBar()
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public void onDestroy() {
        // Destroys the WebView to release its resources. The null check covers a fragment
        // destroyed while its view fields are null.
        if (x5WebView != null) {
            x5WebView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Clients, settings and the bridge are all set before loadUrl, so the first page already
     * carries the extended user agent and can reach window.Phone.
     */
    private void initWebView() {
        WaveDrawable waveDrawable = new WaveDrawable(mContext, R.mipmap.web_loading);
        waveDrawable.setIndeterminate(true);
        ivLoading.setImageDrawable(waveDrawable);

        x5WebView.setOnScrollListener(new CustomWebView.IScrollListener() {
            @Override
            public void onScrollChanged(int scollY) {
                // With refreshFlag set, scrollY 0 enables the swipe and scrollY 120 disables it,
                // so pulling down inside a scrolled page scrolls the content instead of
                // refreshing. Once disableRefresh clears the flag, this toggling stops.
                if (refreshFlag) {
                    if (swipeRefresh != null) {
                        if (scollY <= 0) {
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
        String userAgent = x5WebView.getSettings().getUserAgentString();
        // Appends AppConstants.User_Agent to the existing agent string instead of replacing it.
        x5WebView.getSettings().setUserAgentString(userAgent + AppConstants.User_Agent);
        x5WebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes every long press, so the WebView's own long-press
                // handling, such as text selection, never starts.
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
        // Network images stay blocked during loading; the chrome client lifts the block when
        // progress reaches 100.
        x5WebView.getSettings().setBlockNetworkImage(true);

        // File URLs may not read other file URLs or any other origin, even though plain file
        // access is allowed above.
        x5WebView.getSettings().setAllowFileAccessFromFileURLs(false);
        x5WebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // Scripts reach the ClassifyWebApp methods as window.Phone.
        x5WebView.addJavascriptInterface(new ClassifyWebApp(), "Phone");
        x5WebView.loadUrl(AppConstants.OCCUPATION_AUTH_URL);
    }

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
     * Compares the url's host with the host of OCCUPATION_AUTH_URL, ignoring letter case. A url
     * that fails isValidUrl, or an auth URL with no host, gives false.
     */
    private boolean isTrustedUrl(String url) {
        if (!isValidUrl(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String host = Uri.parse(AppConstants.OCCUPATION_AUTH_URL).getHost();
        return host != null && host.equalsIgnoreCase(uri.getHost());
    }

    /**
     * Returns true only for null or empty urls, which the page client passes to the default
     * behaviour; every other url is taken over by the client.
     */
    private boolean shouldInterceptUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Both shouldOverrideUrlLoading overloads apply the same rule: one takes a request object and
     * the other a plain string.
     */
    private class CustomerWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Shows the wave loading image while a page loads. The null checks cover callbacks
            // that arrive after unbind has nulled the view fields.
            if (ivLoading != null)
                ivLoading.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (ivLoading != null)
                ivLoading.setVisibility(View.GONE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            // No non-empty url is loaded in this WebView. An http or https link opens in a new
            // CustomWebActivity, a tel: link asks for the call permission before dialing, and any
            // other scheme is dropped. Returning true stops the WebView from navigating.
            if (shouldInterceptUrl(webResourceRequest.getUrl().toString())) {
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
            } else {
                if (isValidUrl(webResourceRequest.getUrl().toString())) {
                    CustomWebActivity.startActivity(mContext, webResourceRequest.getUrl().toString());
                }
                if (webResourceRequest.getUrl().toString().startsWith("tel:")) {
                    getPermission(webResourceRequest.getUrl());
                }
                return true;
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            if (shouldInterceptUrl(url)) {
                return super.shouldOverrideUrlLoading(webView, url);
            } else {
                if (isValidUrl(url)) {
                    CustomWebActivity.startActivity(mContext, url);
                }
                if (url.startsWith("tel:")) {
                    getPermission(Uri.parse(url));
                }
                return true;
            }
        }
    }

    /**
     * Watches load progress to finish work held back until the page has fully loaded.
     */
    private class CustomerWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // At 100, the image block set in initWebView is lifted and a running pull-to-refresh
            // spinner is stopped.
            if (newProgress == 100) {
                if (x5WebView != null)
                    x5WebView.getSettings().setBlockNetworkImage(false);

                if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }
            }
        }
    }

    /**
     * Requests the call permission through RxPermissions, and only when it is granted opens the
     * tel: uri with ACTION_VIEW. On refusal or error the callbacks are empty, so nothing happens.
     */
    private void getPermission(Uri uri) {
        RxPermissions rxPermissions = new RxPermissions(this);
        PermissionUtil.callPhone(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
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

    private class ClassifyWebApp {
        @JavascriptInterface
        public void toLearn() {

        }

        @JavascriptInterface
        public void selectUnion() {
            // Reloads the current page on the handler rather than on the calling bridge thread.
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
        public void toUserInfo() {
            // Acts only when DoubleClickUtil.isFastClick() returns true, and opens the login
            // screen only for a logged-out user. A logged-in user gets no action.
            if (DoubleClickUtil.isFastClick()) {
                if (!User.getInstance().isLogin()) {
                    ArmsUtils.startActivity(LoginActivity.class);
                }
            }
        }


        @JavascriptInterface
        public void Discount() {
            if (DoubleClickUtil.isFastClick()) {
                // Opens the login screen unless a LoginActivity is already alive, so repeated
                // calls do not stack login screens. Unlike toUserInfo, it does not check the login
                // state.
                Boolean activityClassIsLive = AppManager.getAppManager().activityClassIsLive(LoginActivity.class);
                if (!activityClassIsLive) {
                    ArmsUtils.startActivity(LoginActivity.class);
                }
            }//防止暴力点击
        }

        @JavascriptInterface
        public void toElective() {

        }

        @JavascriptInterface
        public void needToken() {
            // Replies with a needToken envelope whose token is the user's auth code. A logged-out
            // user gets an empty WebTokenBean, so the page still receives a reply of the same
            // type.
            String json = "";
            if (User.getInstance().isLogin()) {
                WebTokenBean webTokenBean = new WebTokenBean();
                webTokenBean.setToken(User.getInstance().getAuthCode());
                WebHostBean<WebTokenBean> needTokenBeanWebHostBean = new WebHostBean<>();
                needTokenBeanWebHostBean.setResult(webTokenBean);
                needTokenBeanWebHostBean.setType("needToken");
                json = new Gson().toJson(needTokenBeanWebHostBean);
            } else {
                WebTokenBean webTokenBean = new WebTokenBean();
                WebHostBean<WebTokenBean> needTokenBeanWebHostBean = new WebHostBean<>();
                needTokenBeanWebHostBean.setResult(webTokenBean);
                needTokenBeanWebHostBean.setType("needToken");
                json = new Gson().toJson(needTokenBeanWebHostBean);
            }
            String finalJson = json;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        // The JSON is placed inside a single-quoted JavaScript string literal and
                        // passed to ZgjyAppSdk.zgjyAppCallback, where the type field tells the
                        // page which request this answers.
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + finalJson + "')");
                    }
                }
            });
        }

        @JavascriptInterface
        public void needUserData() {
            // Sends the current UserBean, or a new empty UserBean when logged out, in a
            // needUserData envelope.
            String json = "";
            if (User.getInstance().isLogin()) {
                WebHostBean<UserBean> userBeanWebHostBean = new WebHostBean<>();
                userBeanWebHostBean.setResult(User.getInstance().getUserBean());
                userBeanWebHostBean.setType("needUserData");
                json = new Gson().toJson(userBeanWebHostBean);
            } else {
                UserBean userBean = new UserBean();
                WebHostBean<UserBean> userBeanWebHostBean = new WebHostBean<>();
                userBeanWebHostBean.setResult(userBean);
                userBeanWebHostBean.setType("needUserData");
                json = new Gson().toJson(userBeanWebHostBean);
            }
            String finalJson = json;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        // Each backslash is doubled before the JSON is embedded, so its escapes
                        // survive the JavaScript literal. For example, an escaped newline written
                        // in the JSON as a backslash and n becomes two backslashes and n in the
                        // script, which the JavaScript parser turns back into a backslash and n
                        // for the page to parse.
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + finalJson.replace("\\", "\\\\") + "')");
                    }
                }
            });

        }

        @JavascriptInterface
        public void needLocationInfo() {
            // Always replies, either with the location bean held by User or with a new one. In
            // both cases IsOpenEduService is first set from AppConstants.SiteFlag.
            String json = "";
            if (User.getInstance().getLocationBean() != null) {
                WebHostBean<MyLocationBean> locationBeanWebHostBean = new WebHostBean<>();
                User.getInstance().getLocationBean().setIsOpenEduService(AppConstants.SiteFlag);
                locationBeanWebHostBean.setResult(User.getInstance().getLocationBean());
                locationBeanWebHostBean.setType("needLocationInfo");
                json = new Gson().toJson(locationBeanWebHostBean);
            } else {
                MyLocationBean locationBean = new MyLocationBean();
                locationBean.setIsOpenEduService(AppConstants.SiteFlag);
                WebHostBean<MyLocationBean> locationBeanWebHostBean = new WebHostBean<>();
                locationBeanWebHostBean.setResult(locationBean);
                locationBeanWebHostBean.setType("needLocationInfo");
                json = new Gson().toJson(locationBeanWebHostBean);
            }
            String finalJson = json;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + finalJson + "')");
                    }
                }
            });
        }

        @JavascriptInterface
        public void needAuthCode() {
            // Same shape as needToken, but it wraps the auth code in a WebAuthCodeBean under type
            // needAuthCode and leaves it unset when logged out.
            String json = "";
            if (User.getInstance().isLogin()) {
                WebAuthCodeBean needAuthCodeBean = new WebAuthCodeBean();
                needAuthCodeBean.setAuthCode(User.getInstance().getAuthCode());
                WebHostBean<WebAuthCodeBean> needAuthCodeBeanWebHostBean = new WebHostBean<>();
                needAuthCodeBeanWebHostBean.setResult(needAuthCodeBean);
                needAuthCodeBeanWebHostBean.setType("needAuthCode");
                json = new Gson().toJson(needAuthCodeBeanWebHostBean);
            } else {
                WebAuthCodeBean needAuthCodeBean = new WebAuthCodeBean();
                WebHostBean<WebAuthCodeBean> needAuthCodeBeanWebHostBean = new WebHostBean<>();
                needAuthCodeBeanWebHostBean.setResult(needAuthCodeBean);
                needAuthCodeBeanWebHostBean.setType("needAuthCode");
                json = new Gson().toJson(needAuthCodeBeanWebHostBean);
            }
            String finalJson = json;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + finalJson + "')");
                    }
                }
            });
        }

        @JavascriptInterface
        public void doRefresh() {
            // Lets the page ask for its own reload; the reload is posted to the handler.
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
            // Clears the X5 WebView cache, logs out of CoupleInfoService and the local user, then
            // posts Login and ImLogin events. The Login event reaches this fragment's own
            // subscriber, which reloads the page.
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

        @JavascriptInterface
        public void goSecondWeb(String url) {
            // Passes the url straight to a new CustomWebActivity when isFastClick returns true.
            if (DoubleClickUtil.isFastClick()) {
                CustomWebActivity.startActivity(mContext, url);
            }
        }

        @JavascriptInterface
        public void goNativeWeb(String url) {
            // There are three outcomes. A url that is not http or https is ignored. A url on a
            // different host opens in CustomWebActivity. A url on the same host as
            // OCCUPATION_AUTH_URL is loaded in this WebView through the handler.
            if (!isValidUrl(url)) {
                return;
            }
            if (!isTrustedUrl(url)) {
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
        public void disableRefresh() {
            // The flag is cleared first so the scroll listener stops re-enabling the swipe. The
            // posted call then disables it at once, even at the top of the page.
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
        public void toSelectCity() {
            if (DoubleClickUtil.isFastClick()) {
                ArmsUtils.startActivity(RegionActivity.class);
            }
        }

        @JavascriptInterface
        public void reLoadRefresh() {
            // Restores the default: the swipe is enabled now, and the scroll listener resumes
            // toggling it by scroll position.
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
            // Replies with the Android ID from DeviceUtils under type needUuid; the reply does not
            // depend on login state.
            UuidBean uuidBean = new UuidBean();
            uuidBean.setUuid(DeviceUtils.getAndroidID());
            WebHostBean<UuidBean> uuidBeanWebHostBean = new WebHostBean<>();
            uuidBeanWebHostBean.setResult(uuidBean);
            uuidBeanWebHostBean.setType("needUuid");
            String json = new Gson().toJson(uuidBeanWebHostBean);
            String finalJson = json;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + finalJson + "')");
                    }
                }
            });
        }

        @JavascriptInterface
        public void goApplets(String appId, String originalId) {
            // Forwards both ids to AppletsUtil.callApplets when isFastClick returns true.
            if (DoubleClickUtil.isFastClick()) {
                AppletsUtil.callApplets(mContext, appId, originalId);
            }


        }

        @JavascriptInterface
        public void openTencentedu(String url) {
            // Hands any url to the system with ACTION_VIEW. When no installed app can handle it,
            // the ActivityNotFoundException is caught and nothing happens.
            if (DoubleClickUtil.isFastClick()) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // 无可处理该链接的应用
                }
            }
        }

    }

    /**
     * Reloads the page when an event tagged Login arrives, including the one cleanCache posts, so
     * the page reflects the new login state.
     */
    @Subscriber(tag = "Login")
    private void updateWithTag(AppLoginEvent loginEvent) {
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
     * Reloads the page the same way for events tagged RefreshClassify.
     */
    @Subscriber(tag = "RefreshClassify")
    private void updateWithTag(RefreshClassifyEvent refreshClassifyEvent) {
        WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
            @Override
            public void run() {
                if (x5WebView != null) {
                    x5WebView.reload();
                }
            }
        });
    }
}
