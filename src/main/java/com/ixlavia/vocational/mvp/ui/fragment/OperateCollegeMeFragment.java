/*
 * Shows a web "me" page inside an X5 WebView, chosen by AppConstants.CollegeFlag, and wraps it in
 * native controls: two title bars that swap as the page scrolls, pull-to-refresh that is enabled
 * only at the top of the page, and a loading animation shown between page start and page finish.
 * initData wires the buttons and then calls initWebView, which configures the settings and
 * registers MeWebApp under the JavaScript name "Phone". Page scripts call MeWebApp on the
 * WebView's bridge thread. Methods that touch views post their work to a shared weak handler, and
 * replies are sent back by loading a javascript: URL that passes a Gson-serialized WebHostBean to
 * ZgjyAppSdk.zgjyAppCallback. EventBus events tagged Login, RefreshMe and IdAuth reload the page,
 * and refreshFlag is shared between the scroll listener and the bridge's refresh toggles.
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
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.ixlavia.commonres.CustomWebView;
import com.ixlavia.commonres.WaveDrawable;
import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.commonsdk.util.WeakHandlerTool;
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
import com.ixlavia.vocational.mvp.ui.activity.SettingActivity;
import com.ixlavia.vocational.mvp.ui.event.AppLoginEvent;
import com.ixlavia.vocational.mvp.ui.event.IdAuthEvent;
import com.ixlavia.vocational.mvp.ui.event.MicroTabEvent;
import com.ixlavia.vocational.mvp.ui.event.RefreshMeEvent;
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

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class OperateCollegeMeFragment extends BaseFragment {

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    @BindView(R.id.x5WebView)
    CustomWebView x5WebView;

    @BindView(R.id.ivLoading)
    ImageView ivLoading;

    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.titleBarWrite)
    RelativeLayout titleBarWrite;

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivSetting)
    ImageView ivSetting;
    @BindView(R.id.ivMsg)
    ImageView ivMsg;

    @BindView(R.id.ivCloseWrite)
    ImageView ivCloseWrite;
    @BindView(R.id.ivBackWrite)
    ImageView ivBackWrite;
    @BindView(R.id.ivMsgWrite)
    ImageView ivMsgWrite;
    @BindView(R.id.ivSettingWrite)
    ImageView ivSettingWrite;

    /**
     * Holds the inflated root after the first initView, so a recreated fragment view reuses the
     * same WebView and its loaded page instead of inflating and loading again.
     */
    private View mView;

    @BindView(R.id.ivClose)
    ImageView ivClose;

    /**
     * While false, the scroll listener leaves the swipe layout alone, so a page that called
     * disableRefresh keeps pull-to-refresh off whatever its scroll position; reLoadRefresh sets it
     * back to true.
     */
    private boolean refreshFlag = true;

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view can have only one parent, so the cached root is detached from its old container
        // first; returning it while still attached would make the framework throw
        // IllegalStateException when adding it again.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }
        mView = inflater.inflate(R.layout.fragment_operate_college_me, container, false);
        return mView;
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A pull only calls reload; the spinner it starts is stopped by CustomerWebChromeClient
        // when progress reaches 100, not here.
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_app));
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (x5WebView != null) {
                    x5WebView.reload();
                }
            }
        });

        // Both title bars carry a back and a close button, and all four finish the host activity;
        // the null check covers a click arriving after the fragment has been detached.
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

        ivBackWrite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getLifecycleActivity() != null) {
                    getLifecycleActivity().finish();
                }
            }
        });

        ivCloseWrite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getLifecycleActivity() != null) {
                    getLifecycleActivity().finish();
                }
            }
        });

        // The click proceeds only when DoubleClickUtil.isFastClick returns true; a logged-out user
        // is sent to LoginActivity instead of the message page.
        ivMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DoubleClickUtil.isFastClick()) {
                    if (!User.getInstance().isLogin()) {
                        ArmsUtils.startActivity(LoginActivity.class);
                        return;
                    }
                    CustomWebActivity.startActivity(mContext, AppConstants.Message_URL);
                }
            }
        });
        ivSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DoubleClickUtil.isFastClick()) {
                    ArmsUtils.startActivity(SettingActivity.class);
                }
            }
        });
        // Handlers for the second title bar repeat those of the first, so whichever bar the scroll
        // position shows behaves the same.
        ivMsgWrite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DoubleClickUtil.isFastClick()) {
                    if (!User.getInstance().isLogin()) {
                        ArmsUtils.startActivity(LoginActivity.class);
                        return;
                    }
                    CustomWebActivity.startActivity(mContext, AppConstants.Message_URL);
                }
            }
        });
        ivSettingWrite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DoubleClickUtil.isFastClick()) {
                    ArmsUtils.startActivity(SettingActivity.class);
                }
            }
        });
        // Runs last because initWebView and its listeners use the bound ivLoading, swipeRefresh
        // and title bar views.
        initWebView();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    protected void loadData() {

    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    public void onDestroy() {
        // Destroying the WebView here stops its scripts and releases the engine before the
        // fragment goes; the null check covers a view that was never bound.
        if (x5WebView != null) {
            x5WebView.destroy();
        }
        super.onDestroy();
    }

    private void initWebView() {
        // The indeterminate WaveDrawable animates continuously; onPageStarted shows it and
        // onPageFinished hides it.
        WaveDrawable drawable = new WaveDrawable(mContext, R.mipmap.web_loading);
        drawable.setIndeterminate(true);
        ivLoading.setImageDrawable(drawable);

        x5WebView.setOnScrollListener(new CustomWebView.IScrollListener() {

            @Override
            public void onScrollChanged(int scrollY) {
                // Pull-to-refresh is enabled only when the page is at its top, so a downward drag
                // in the middle of the page scrolls the page instead of reloading it. For example,
                // scrollY 0 enables the layout and scrollY 120 disables it. When refreshFlag is
                // false nothing changes, which keeps the state set by disableRefresh.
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

        x5WebView.setOnNewScrollListener(new CustomWebView.OnScrollListener() {
            @Override
            public void onScroll(int i) {
                // Only an exact 0 shows titleBar and hides titleBarWrite; any other value,
                // negative included, shows titleBarWrite instead.
                if (i == 0) {
                    titleBar.setVisibility(View.VISIBLE);
                    titleBarWrite.setVisibility(View.GONE);
                } else {
                    titleBar.setVisibility(View.GONE);
                    titleBarWrite.setVisibility(View.VISIBLE);
                }
            }
        });

        CustomerWebClient webClient = new CustomerWebClient();
        CustomerWebChromeClient chromeClient = new CustomerWebChromeClient();
        x5WebView.setWebViewClient(webClient);
        x5WebView.setWebChromeClient(chromeClient);
        // AppConstants.User_Agent is appended to the engine's default user agent rather than
        // replacing it, so the page can detect the app while keeping the default identifiers.
        String userAgent = x5WebView.getSettings().getUserAgentString();
        x5WebView.getSettings().setUserAgentString(userAgent + AppConstants.User_Agent);
        // Returning true consumes every long press, which suppresses the WebView's own long-press
        // handling such as the text selection menu.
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
        // images are unblocked once the page has fully loaded
        x5WebView.getSettings().setBlockNetworkImage(true);
        // File URLs may still load through setAllowFileAccess above, but a page loaded from one
        // cannot read other file URLs or other origins.
        x5WebView.getSettings().setAllowFileAccessFromFileURLs(false);
        x5WebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // Page scripts reach the bridge as window.Phone, for example Phone.needToken(); only
        // methods marked @JavascriptInterface are callable.
        x5WebView.addJavascriptInterface(new MeWebApp(), "Phone");

        // Flags 1 to 8 each load their own start page; any other value loads nothing and the
        // WebView stays empty.
        if (AppConstants.CollegeFlag == 1) {
            x5WebView.loadUrl(AppConstants.COLLEGE_ME_URL_1);
        } else if (AppConstants.CollegeFlag == 2) {
            x5WebView.loadUrl(AppConstants.COLLEGE_ME_URL_2);
        } else if (AppConstants.CollegeFlag == 3) {
            x5WebView.loadUrl(AppConstants.COLLEGE_ME_URL_3);
        } else if (AppConstants.CollegeFlag == 4) {
            x5WebView.loadUrl(AppConstants.COLLEGE_ME_URL_4);
        } else if (AppConstants.CollegeFlag == 5) {
            x5WebView.loadUrl(AppConstants.COLLEGE_ME_URL_5);
        } else if (AppConstants.CollegeFlag == 6) {
            x5WebView.loadUrl(AppConstants.COLLEGE_ME_URL_6);
        } else if (AppConstants.CollegeFlag == 7) {
            x5WebView.loadUrl(AppConstants.COLLEGE_ME_URL_7);
        } else if (AppConstants.CollegeFlag == 8) {
            x5WebView.loadUrl(AppConstants.SKILL_COMPANY_ME_URL);
        }

    }

    private class CustomerWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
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
            if (shouldInterceptUrl(request.getUrl().toString())) {
                return super.shouldOverrideUrlLoading(view, request);
            } else if (isValidUrl(request.getUrl().toString())) {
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
            } else if (isValidUrl(url)) {
                CustomWebActivity.startActivity(mContext, url);
            }
            if (url.startsWith("tel:")) {
                getPermission(Uri.parse(url));

            }
            return true;
        }
    }


    private boolean isValidUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return url.startsWith("http://") || url.startsWith("https://");
    }

    private boolean isTrustedUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String[] homes = {AppConstants.COLLEGE_ME_URL_1, AppConstants.COLLEGE_ME_URL_2, AppConstants.COLLEGE_ME_URL_3,
                AppConstants.COLLEGE_ME_URL_4, AppConstants.COLLEGE_ME_URL_5, AppConstants.COLLEGE_ME_URL_6,
                AppConstants.COLLEGE_ME_URL_7, AppConstants.SKILL_COMPANY_ME_URL};
        for (String home : homes) {
            Uri h = Uri.parse(home);
            if (h.getHost() != null && h.getHost().equalsIgnoreCase(uri.getHost())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only null or empty URLs return true, and those are the only navigations handed back to
     * default handling.
     */
    private boolean shouldInterceptUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return true;
        }
        return false;
    }

    private class CustomerWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // At 100 the images blocked in initWebView are let through, so text renders before
            // images. The spinner started by a pull is stopped here because onRefresh only calls
            // reload.
            if (newProgress == 100) {
                if (x5WebView != null) {
                    x5WebView.getSettings().setBlockNetworkImage(false);
                }
                if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }
            }
        }
    }

    /**
     * Methods run on the WebView's bridge thread rather than the main thread, so anything that
     * touches a view or calls loadUrl is posted to the weak handler. Activity starts are issued
     * directly.
     */
    private class MeWebApp {
        @JavascriptInterface
        public void openTencentedu(String url) {
            if (DoubleClickUtil.isFastClick()) {
                // The URL goes to any app that handles ACTION_VIEW for it; if there is none, the
                // exception is caught and the page gets no feedback.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // 无可处理该链接的应用
                }
            }
        }

        @JavascriptInterface
        public void Discount() {
            if (DoubleClickUtil.isFastClick()) {
                // When a LoginActivity is already alive the call does nothing, so repeated page
                // calls don't stack login screens.
                if (AppManager.getAppManager().activityClassIsLive(LoginActivity.class)) {
                    return;
                }
                ArmsUtils.startActivity(LoginActivity.class);
            }
        }

        @JavascriptInterface
        public void toElective() {
        }

        @JavascriptInterface
        public void toLearn() {
        }

        @JavascriptInterface
        public void goSetting() {
            if (DoubleClickUtil.isFastClick()) {
                ArmsUtils.startActivity(SettingActivity.class);
            }
        }

        @JavascriptInterface
        public void needToken() {
            // Builds a WebHostBean of type "needToken" whose result holds the user's auth code
            // when logged in, or an empty WebTokenBean otherwise. The JSON is then placed inside a
            // single-quoted JavaScript string literal for the page's callback.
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
                    // The host check runs on the UI thread when the reply is delivered, so if the
                    // page has moved to a host outside the start URLs in the meantime, the reply
                    // is dropped without notice.
                    if (x5WebView != null && isTrustedUrl(x5WebView.getUrl())) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + token + "')");
                    }
                }
            });
        }

        @JavascriptInterface
        public void needUserData() {
            // Same envelope with type "needUserData", carrying the stored UserBean when logged in,
            // or a new empty UserBean otherwise.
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
                        // Backslashes are doubled so the escapes Gson writes survive the
                        // JavaScript string literal. For example, Gson's \" becomes \\" in the
                        // source, which JavaScript reads back as \" for the JSON parser.
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + userData.replace("\\", "\\\\") + "')");
                    }
                }
            });
        }

        @JavascriptInterface
        public void needLocationInfo() {
            // Chosen by whether a location is stored, not by login state, so a logged-out user
            // with a saved location still sends it.
            final String location;
            if (User.getInstance().getLocationBean() != null) {
                WebHostBean<MyLocationBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(User.getInstance().getLocationBean());
                webHostBean.setType("needLocationInfo");
                location = new Gson().toJson(webHostBean);
            } else {
                MyLocationBean myLocationBean = new MyLocationBean();
                WebHostBean<MyLocationBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(myLocationBean);
                webHostBean.setType("needLocationInfo");
                location = new Gson().toJson(webHostBean);
            }
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + location + "')");
                    }
                }
            });
        }

        @JavascriptInterface
        public void needAuthCode() {
            // Carries the same auth code as needToken but wraps it in a WebAuthCodeBean of type
            // "needAuthCode", with the same host check on delivery.
            final String authCode;
            if (User.getInstance().isLogin()) {

                WebAuthCodeBean webAuthCodeBean = new WebAuthCodeBean();
                webAuthCodeBean.setAuthCode(User.getInstance().getAuthCode());
                WebHostBean<WebAuthCodeBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(webAuthCodeBean);
                webHostBean.setType("needAuthCode");
                authCode = new Gson().toJson(webHostBean);
            } else {
                WebAuthCodeBean webAuthCodeBean = new WebAuthCodeBean();
                WebHostBean<WebAuthCodeBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(webAuthCodeBean);
                webHostBean.setType("needAuthCode");
                authCode = new Gson().toJson(webHostBean);
            }
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null && isTrustedUrl(x5WebView.getUrl())) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + authCode + "')");
                    }
                }
            });
        }

        @JavascriptInterface
        public void toUserInfo() {
            // Acts only for logged-out users by opening login; a call from a logged-in session
            // does nothing.
            if (DoubleClickUtil.isFastClick()) {
                if (!User.getInstance().isLogin()) {
                    ArmsUtils.startActivity(LoginActivity.class);
                }
            }
        }

        @JavascriptInterface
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

        @JavascriptInterface
        public void cleanCache() {
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    // Clears the WebView cache, logs the user out, then posts AppLoginEvent with
                    // tag "Login". This fragment's own Login subscriber receives it and reloads
                    // the page, as does any other subscriber to that tag.
                    QbSdk.clearAllWebViewCache(getContext(), true);
                    User.getInstance().logout();
                    EventBus.getDefault().post(new AppLoginEvent(), "Login");
                }
            });
        }

        @JavascriptInterface
        public void disableRefresh() {
            // The flag is set at once on the bridge thread so the scroll listener stops
            // re-enabling refresh, while the layout itself is disabled on the main thread.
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
        public void goSecondWeb(String url) {
            // The URL is passed to CustomWebActivity as given, throttled by DoubleClickUtil.
            if (DoubleClickUtil.isFastClick()) {
                CustomWebActivity.startActivity(mContext, url);
            }
        }

        @JavascriptInterface
        public void goNativeWeb(String url) {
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
        public void goApplets(String appId, String path) {
            if (DoubleClickUtil.isFastClick()) {
                // appId and path go unchanged to AppletsUtil.callApplets, throttled like the other
                // navigation calls.
                AppletsUtil.callApplets(mContext, appId, path);
            }
        }

        @JavascriptInterface
        public void toSelectCity() {
            if (DoubleClickUtil.isFastClick()) {
                ArmsUtils.startActivity(RegionActivity.class);
            }
        }

        @JavascriptInterface
        public void reLoadRefresh() {
            // Reverses disableRefresh: the layout is enabled even when the page is scrolled down,
            // until the next scroll callback sets it from the position again.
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

        //获取设备唯一标识uuid
        @JavascriptInterface
        public void needUuid() {
            // The value sent is the Android ID read through DeviceUtils, wrapped with type
            // "needUuid" and delivered without a host check.
            UuidBean uuidBean = new UuidBean();
            uuidBean.setUuid(DeviceUtils.getAndroidID());
            final WebHostBean<UuidBean> webHostBean = new WebHostBean<>();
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

        //跳转到微课首页
        @JavascriptInterface
        public void goMicroTab(int page, String productId) {
            // Page 0 posts a MicroTabEvent tagged "MicroTab". Page 1 also stores a nonempty
            // productId on disk under "ProductId" and puts it in the event; an empty productId
            // posts the event without an id and leaves any earlier cached id in place. Any other
            // page value does nothing.
            if (page == 0) {
                MicroTabEvent tabEvent = new MicroTabEvent(page);
                EventBus.getDefault().post(tabEvent, "MicroTab");
            } else if (page == 1) {
                MicroTabEvent tabEvent = new MicroTabEvent(page);
                if (!TextUtils.isEmpty(productId)) {
                    CacheDiskUtils.getInstance().put("ProductId", productId);
                    tabEvent.setProductId(productId);
                }
                EventBus.getDefault().post(tabEvent, "MicroTab");
            }
        }

    }

    /**
     * The three updateWithTag overloads are told apart by tag and event type. The reload is posted
     * to the handler because an event may be delivered off the main thread, while the WebView must
     * be driven from it.
     */
    @Subscriber(tag = "Login")
    private void updateWithTag(AppLoginEvent appLoginEvent) {
        WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
            @Override
            public void run() {
                if (x5WebView != null) {
                    x5WebView.reload();
                }
            }
        });
    }

    @Subscriber(tag = "RefreshMe")
    private void updateWithTag(RefreshMeEvent appLoginEvent) {
        WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
            @Override
            public void run() {
                if (x5WebView != null) {
                    x5WebView.reload();
                }
            }
        });
    }

    @Subscriber(tag = "IdAuth")
    private void updateWithTag(IdAuthEvent appLoginEvent) {
        // Login state is read when the posted task runs, so the page reloads after identity
        // authentication only for a user who is still logged in.
        WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
            @Override
            public void run() {
                boolean status = User.getInstance().isLogin();
                if (status) {
                    if (x5WebView != null) {
                        x5WebView.reload();
                    }
                }
            }
        });
    }

    /**
     * Asks for the call permission through PermissionUtil.callPhone, and once it is granted opens
     * the tel: URI with ACTION_VIEW. Denials, permanent denials and errors reported to the empty
     * listener have no effect.
     */
    private void getPermission(Uri telUrl) {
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
        }, rxPermissions, RxErrorHandler
                .builder()
                .with(mContext)
                .responseErrorListener(new ResponseErrorListener() {
                    @Override
                    public void handleResponseError(Context context, Throwable t) {
                    }
                })
                .build());
    }
}
