/*
 * Shows a web page inside a fragment and connects it to the app's native screens and user data.
 * initView inflates the layout once and reuses it; initData wires the title-bar buttons and
 * pull-to-refresh, then calls initWebView. initWebView configures the web view, attaches the page
 * and progress clients, registers MeWebApp under the script name "Phone", and loads the URL of
 * each college whose tab type is "4". Page script calls MeWebApp to open native screens or to
 * request data, and the data comes back as a script call to ZgjyAppSdk.zgjyAppCallback. Event-bus
 * subscriptions reload the page when login or refresh events arrive.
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

import androidx.annotation.NonNull;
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
import com.ixlavia.vocational.mvp.model.bean.CollegeBean;
import com.ixlavia.vocational.mvp.model.bean.MyLocationBean;
import com.ixlavia.vocational.mvp.model.bean.OucLearnBean;
import com.ixlavia.vocational.mvp.model.bean.UserBean;
import com.ixlavia.vocational.mvp.model.bean.UuidBean;
import com.ixlavia.vocational.mvp.model.bean.WebAuthCodeBean;
import com.ixlavia.vocational.mvp.model.bean.WebHostBean;
import com.ixlavia.vocational.mvp.model.bean.WebTokenBean;
import com.ixlavia.vocational.mvp.ui.activity.CustomWebActivity;
import com.ixlavia.vocational.mvp.ui.activity.LoginActivity;
import com.ixlavia.vocational.mvp.ui.activity.OucLearnActivity;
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

public class CollegeMeFragment extends BaseFragment {

    /**
     * Cached root view, so the layout is inflated only once per fragment instance and the web view
     * keeps its loaded page when the view is recreated.
     */
    private View mView;
    @BindView(R.id.ivMsg)
    ImageView ivMsg;
    @BindView(R.id.ivSetting)
    ImageView ivSetting;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivLoading)
    ImageView ivLoading;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    /**
     * Second title bar, shown in place of titleBar whenever the page is scrolled away from the
     * exact top.
     */
    @BindView(R.id.titleBarWrite)
    RelativeLayout titleBarWrite;
    @BindView(R.id.ivMsgWrite)
    ImageView ivMsgWrite;
    @BindView(R.id.ivSettingWrite)
    ImageView ivSettingWrite;
    @BindView(R.id.ivCloseWrite)
    ImageView ivCloseWrite;
    @BindView(R.id.ivBackWrite)
    ImageView ivBackWrite;
    @BindView(R.id.x5WebView)
    CustomWebView x5WebView;

    /**
     * Written by disableRefresh and reLoadRefresh from page script; while false, the scroll
     * listener leaves swipeRefresh's enabled state alone, so scrolling cannot undo the page's
     * choice.
     */
    private boolean refreshFlag = true;

    @Nullable
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A cached view may still be attached to its previous container, and adding a view that
        // already has a parent throws IllegalStateException, so it is detached before being
        // returned.
        if (null != mView) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (null != parent) {
                parent.removeView(mView);
            }
        } else {
            mView = inflater.inflate(R.layout.fragment_college_me, container, false);
        }
        return mView;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_app));
        // Pull-to-refresh only reloads the page; the spinner is stopped in onProgressChanged once
        // progress reaches 100.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (null != x5WebView) {
                    x5WebView.reload();
                }
            }
        });

        // All four back and close buttons, two per title bar, finish the host activity, so either
        // bar behaves the same.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != getLifecycleActivity()) {
                    getLifecycleActivity().finish();
                }
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != getLifecycleActivity()) {
                    getLifecycleActivity().finish();
                }
            }
        });

        ivBackWrite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != getLifecycleActivity()) {
                    getLifecycleActivity().finish();
                }
            }
        });

        ivCloseWrite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != getLifecycleActivity()) {
                    getLifecycleActivity().finish();
                }
            }
        });

        // Clicks are handled only when DoubleClickUtil.isFastClick() returns true; logged-out
        // users are sent to login instead of to the message page.
        ivMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DoubleClickUtil.isFastClick()) {
                    if (!User.getInstance().isLogin()) {
                        ArmsUtils.startActivity(LoginActivity.class);
                    } else {
                        CustomWebActivity.startActivity(mContext, AppConstants.Message_URL);
                    }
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

        // Mirrors ivMsg for the second title bar.
        ivMsgWrite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DoubleClickUtil.isFastClick()) {
                    if (!User.getInstance().isLogin()) {
                        ArmsUtils.startActivity(LoginActivity.class);
                    } else {
                        CustomWebActivity.startActivity(mContext, AppConstants.Message_URL);
                    }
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

        // Runs last, after the bound views above exist, because initWebView uses ivLoading,
        // swipeRefresh and both title bars.
        initWebView();

    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    public void onDestroy() {
        // The web view is destroyed before super.onDestroy to release its resources; the null
        // check covers the case where binding never happened.
        if (null != x5WebView) {
            x5WebView.destroy();
        }
        super.onDestroy();
    }

    private void initWebView() {

        // Indeterminate wave drawable used as the loading indicator; CustomerWebClient shows it on
        // page start and hides it on finish.
        WaveDrawable waveDrawable = new WaveDrawable(mContext, R.mipmap.web_loading);
        waveDrawable.setIndeterminate(true);
        ivLoading.setImageDrawable(waveDrawable);

        // Pull-to-refresh is enabled only when the page is at or above the top (top <= 0). For
        // example, at top 120 it is disabled, so a downward swipe scrolls the page instead of
        // starting a reload.
        x5WebView.setOnScrollListener(new CustomWebView.IScrollListener() {
            @Override
            public void onScrollChanged(int top) {

                if (refreshFlag && null != swipeRefresh) {
                    if (top <= 0) {
                        swipeRefresh.setEnabled(true);
                    } else {
                        swipeRefresh.setEnabled(false);
                    }
                }
            }
        });

        // Only a top of exactly 0 shows the first bar; any other value, including a negative
        // overscroll, shows titleBarWrite.
        x5WebView.setOnNewScrollListener(new CustomWebView.OnScrollListener() {
            @Override
            public void onScroll(int top) {
                if (top == 0) {
                    titleBar.setVisibility(View.VISIBLE);
                    titleBarWrite.setVisibility(View.GONE);
                } else {
                    titleBar.setVisibility(View.GONE);
                    titleBarWrite.setVisibility(View.VISIBLE);
                }
            }
        });

        CustomerWebClient customerWebClient = new CustomerWebClient();
        CustomerWebChromeClient customerWebChromeClient = new CustomerWebChromeClient();
        x5WebView.setWebViewClient(customerWebClient);
        x5WebView.setWebChromeClient(customerWebChromeClient);

        // The default user agent is kept and AppConstants.User_Agent is appended to it, so the
        // page still receives the normal browser string plus the app's suffix.
        String ua = x5WebView.getSettings().getUserAgentString();
        x5WebView.getSettings().setUserAgentString(ua + AppConstants.User_Agent);

        // Returning true consumes long presses, which suppresses the web view's default long-press
        // handling such as text selection.
        x5WebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        // Network images stay blocked at first and are unblocked in onProgressChanged at 100, so
        // text and layout load before the images do.
        x5WebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        x5WebView.getSettings().setJavaScriptEnabled(true);
        x5WebView.getSettings().setDomStorageEnabled(true);
        x5WebView.getSettings().setAllowFileAccess(true);
        x5WebView.getSettings().setUseWideViewPort(true);
        x5WebView.getSettings().setLoadWithOverviewMode(true);
        x5WebView.getSettings().setDefaultTextEncodingName("UTF-8");
        x5WebView.getSettings().setBlockNetworkImage(true);

        // Pages loaded from file URLs may not read other files or reach other origins, even though
        // file access itself is on.
        x5WebView.getSettings().setAllowFileAccessFromFileURLs(false);
        x5WebView.getSettings().setAllowUniversalAccessFromFileURLs(false);

        // Page script reaches MeWebApp's annotated methods through the global object "Phone".
        x5WebView.addJavascriptInterface(new MeWebApp(), "Phone");

        // With no colleges configured, nothing is loaded and the web view stays blank.
        if (null == AppConstants.Colleges || AppConstants.Colleges.size() == 0) {
            return;
        }
        // Every matching entry is loaded in turn, so when several colleges have tab type "4",
        // later loadUrl calls replace the earlier navigations.
        for (CollegeBean collegeBean : AppConstants.Colleges) {
            if ("4".equals(collegeBean.getTabType())) {
                x5WebView.loadUrl(collegeBean.getUrl());
            }
        }
    }

    /**
     * Shows the loading indicator while a page loads and decides where link clicks go.
     */
    private class CustomerWebClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String s, Bitmap bitmap) {
            super.onPageStarted(view, s, bitmap);
            if (null != ivLoading) {
                ivLoading.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            if (null != ivLoading) {
                ivLoading.setVisibility(View.GONE);
            }
        }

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

        /**
         * Older String overload with the same routing as the request overload above, so link
         * handling is the same on every supported web view version.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String s) {
            if (shouldInterceptUrl(s)) {
                return super.shouldOverrideUrlLoading(view, s);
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

    private class CustomerWebChromeClient extends WebChromeClient {

        /**
         * At full progress the images blocked in initWebView are allowed to load, and any refresh
         * spinner started by pull-to-refresh is stopped.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (newProgress == 100) {
                if (null != x5WebView) {
                    x5WebView.getSettings().setBlockNetworkImage(false);
                }
                if (null != swipeRefresh) {
                    if (swipeRefresh.isRefreshing()) {
                        swipeRefresh.setRefreshing(false);
                    }
                }
            }
        }
    }

    private boolean isValidUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return true;
        }
        return false;
    }

    private boolean isTrustedUrl(String url) {
        if (!isValidUrl(url) || null == AppConstants.Colleges) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        for (CollegeBean collegeBean : AppConstants.Colleges) {
            if ("4".equals(collegeBean.getTabType()) && isValidUrl(collegeBean.getUrl())
                    && host.equalsIgnoreCase(Uri.parse(collegeBean.getUrl()).getHost())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for a null or empty URL; the URL routing methods pass that case to the
     * default handling.
     */
    private boolean shouldInterceptUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return true;
        }
        return false;
    }

    /**
     * Requests the phone-call permission through PermissionUtil. On success, an ACTION_VIEW intent
     * with the tel: URI hands the number to the dialer. Denial, "never ask again" and errors are
     * ignored, so nothing tells the user the call did not happen.
     */
    private void getPermission(final Uri telUrl) {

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
     * Reloads the page after a "Login" event so it reflects the new login state; the reload is
     * posted through the shared handler instead of running on the poster's thread.
     */
    @Subscriber(tag = "Login")
    private void updateWithTag(AppLoginEvent appLoginEvent) {
        WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
            @Override
            public void run() {
                if (null != x5WebView) {
                    x5WebView.reload();
                }
            }
        });
    }

    /**
     * Same reload for "RefreshMe" events.
     */
    @Subscriber(tag = "RefreshMe")
    private void updateWithTag(RefreshMeEvent refreshMeEvent) {
        WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
            @Override
            public void run() {
                if (null != x5WebView) {
                    x5WebView.reload();
                }
            }
        });
    }

    /**
     * Reloads for "IdAuth" events only while a user is logged in.
     */
    @Subscriber(tag = "IdAuth")
    private void updateWithTag(IdAuthEvent idAuthEvent) {
        WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
            @Override
            public void run() {
                if (User.getInstance().isLogin()) {
                    if (null != x5WebView) {
                        x5WebView.reload();
                    }
                }
            }
        });
    }

    /**
     * Script-facing bridge registered as "Phone". Bridge calls come from the web view's script
     * thread, so each method that touches views posts that work through WeakHandlerTool's handler.
     */
    private class MeWebApp {

        /**
         * Opens the URL in whichever external app handles it; if no app can handle it, the
         * ActivityNotFoundException is swallowed and nothing happens.
         */
        @JavascriptInterface
        public void openTencentedu(String url) {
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
         * Opens login unless a LoginActivity is already alive, so repeated calls from the page do
         * not stack login screens.
         */
        @JavascriptInterface
        public void Discount() {
            if (DoubleClickUtil.isFastClick()) {
                if (AppManager.getAppManager().activityClassIsLive(LoginActivity.class)) {
                    return;
                }
                ArmsUtils.startActivity(LoginActivity.class);
            }
        }

        @JavascriptInterface
        public void toLearn() {
        }

        @JavascriptInterface
        public void toElective() {
        }

        @JavascriptInterface
        public void goSetting() {
            if (DoubleClickUtil.isFastClick()) {
                ArmsUtils.startActivity(SettingActivity.class);
            }
        }

        /**
         * Replies with a "needToken" JSON envelope whose token is the user's auth code, or an
         * empty WebTokenBean when logged out. The reply is embedded in a single-quoted script
         * string and delivered only if the page currently shown passes isTrustedUrl.
         */
        @JavascriptInterface
        public void needToken() {
            String tokenJson;
            if (User.getInstance().isLogin()) {
                WebTokenBean myToken = new WebTokenBean();
                myToken.setToken(User.getInstance().getAuthCode());
                WebHostBean<WebTokenBean> myTokenWebHostBean = new WebHostBean<>();
                myTokenWebHostBean.setResult(myToken);
                myTokenWebHostBean.setType("needToken");
                tokenJson = new Gson().toJson(myTokenWebHostBean);
            } else {
                WebTokenBean myToken = new WebTokenBean();
                WebHostBean<WebTokenBean> myTokenWebHostBean = new WebHostBean<>();
                myTokenWebHostBean.setResult(myToken);
                myTokenWebHostBean.setType("needToken");
                tokenJson = new Gson().toJson(myTokenWebHostBean);
            }
            final String token = tokenJson;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (null != x5WebView && isTrustedUrl(x5WebView.getUrl())) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + token + "')");
                    }
                }
            });
        }
        /**
         * Sends the full UserBean, or an empty one when logged out, as a "needUserData" envelope.
         * Backslashes are doubled before embedding so that JSON escapes such as \" are still
         * intact after the script string literal is parsed.
         */
        @JavascriptInterface
        public void needUserData() {
            String userJson;
            if (User.getInstance().isLogin()) {
                WebHostBean<UserBean> userHostBean = new WebHostBean<>();
                userHostBean.setResult(User.getInstance().getUserBean());
                userHostBean.setType("needUserData");
                userJson = new Gson().toJson(userHostBean);
            } else {
                UserBean userBean = new UserBean();
                WebHostBean<UserBean> userHostBean = new WebHostBean<>();
                userHostBean.setResult(userBean);
                userHostBean.setType("needUserData");
                userJson = new Gson().toJson(userHostBean);
            }
            final String userData = userJson;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (null != x5WebView) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + userData.replace("\\", "\\\\") + "')");
                    }
                }
            });
        }

        /**
         * Sends the stored location, or an empty MyLocationBean when none is stored, as a
         * "needLocationInfo" envelope; this depends only on the location being present, not on
         * login.
         */
        @JavascriptInterface
        public void needLocationInfo() {//定位信息
            String locationJson;
            if (User.getInstance().getLocationBean() != null) {
                WebHostBean<MyLocationBean> locationHostBean = new WebHostBean<>();
                locationHostBean.setResult(User.getInstance().getLocationBean());
                locationHostBean.setType("needLocationInfo");
                locationJson = new Gson().toJson(locationHostBean);
            } else {
                MyLocationBean locationBean = new MyLocationBean();
                WebHostBean<MyLocationBean> locationHostBean = new WebHostBean<>();
                locationHostBean.setResult(locationBean);
                locationHostBean.setType("needLocationInfo");
                locationJson = new Gson().toJson(locationHostBean);
            }
            final String location = locationJson;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (null != x5WebView) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + location + "')");
                    }
                }
            });
        }

        /**
         * Same envelope pattern as needToken, but typed "needAuthCode" with an authCode field, and
         * it is also sent only while the current page's host passes isTrustedUrl.
         */
        @JavascriptInterface
        public void needAuthCode() {
            String authCodeJson;
            if (User.getInstance().isLogin()) {
                WebAuthCodeBean authCodeBean = new WebAuthCodeBean();
                authCodeBean.setAuthCode(User.getInstance().getAuthCode());
                WebHostBean<WebAuthCodeBean> authCodeHostBean = new WebHostBean<>();
                authCodeHostBean.setResult(authCodeBean);
                authCodeHostBean.setType("needAuthCode");
                authCodeJson = new Gson().toJson(authCodeHostBean);
            } else {
                WebAuthCodeBean authCodeBean = new WebAuthCodeBean();
                WebHostBean<WebAuthCodeBean> authCodeHostBean = new WebHostBean<>();
                authCodeHostBean.setResult(authCodeBean);
                authCodeHostBean.setType("needAuthCode");
                authCodeJson = new Gson().toJson(authCodeHostBean);
            }
            final String authCode = authCodeJson;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (null != x5WebView && isTrustedUrl(x5WebView.getUrl())) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + authCode + "')");
                    }
                }
            });
        }

        /**
         * Acts only when the user is logged out, by opening login; for a logged-in user the call
         * does nothing.
         */
        @JavascriptInterface
        public void toUserInfo() {
            if (DoubleClickUtil.isFastClick()) {
                if (!User.getInstance().isLogin()) {
                    ArmsUtils.startActivity(LoginActivity.class);
                }
            }
        }
        /**
         * Reloads the page from script, posted through the handler like the event-driven reloads.
         */
        @JavascriptInterface
        public void doRefresh() {
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (null != x5WebView) {
                        x5WebView.reload();
                    }
                }
            });
        }

        /**
         * Clears the web view cache, logs out both the couple-info service and User, and then
         * posts "Login" and "ImLogin". Logging out before posting means subscribers see the
         * logged-out state; the "Login" event reaches updateWithTag above, which reloads this
         * page.
         */
        @JavascriptInterface
        public void cleanCache() {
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
         * refreshFlag is cleared at once on the calling thread so the scroll listener stops
         * re-enabling refresh, while the swipeRefresh change itself is posted to the handler.
         */
        @JavascriptInterface
        public void disableRefresh() {
            refreshFlag = false;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (null != swipeRefresh) {
                        swipeRefresh.setEnabled(false);
                    }
                }
            });
        }

        /**
         * Opens the given URL in CustomWebActivity without any scheme or host check.
         */
        @JavascriptInterface
        public void goSecondWeb(String url) {
            if (DoubleClickUtil.isFastClick()) {
                CustomWebActivity.startActivity(mContext, url);
            }
        }

        /**
         * Drops non-http(s) URLs, opens URLs with other hosts in CustomWebActivity, and loads URLs
         * whose host passes isTrustedUrl in this web view. For example, a college-host link
         * replaces the current page, while any other https link opens a new screen.
         */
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
                    if (null != x5WebView) {
                        x5WebView.loadUrl(url);
                    }
                }
            });
        }
        /**
         * Opens the region picker, subject to the same isFastClick gate as the other screen
         * launches.
         */
        @JavascriptInterface
        public void toSelectCity() {//APP切换城市
            if (DoubleClickUtil.isFastClick()) {
                ArmsUtils.startActivity(RegionActivity.class);
            }
        }
        /**
         * Undoes disableRefresh: the flag is set at once and swipeRefresh is re-enabled on the
         * handler. The scroll listener then starts toggling it by position again.
         */
        @JavascriptInterface
        public void reLoadRefresh() {
            refreshFlag = true;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (null != swipeRefresh) {
                        swipeRefresh.setEnabled(true);
                    }
                }
            });
        }

        /**
         * Sends the device's Android ID as a "needUuid" envelope; it does not depend on login.
         */
        @JavascriptInterface
        public void needUuid() {
            UuidBean uuidBean = new UuidBean();
            uuidBean.setUuid(DeviceUtils.getAndroidID());
            WebHostBean<UuidBean> uuidBeanWebHostBean = new WebHostBean<>();
            uuidBeanWebHostBean.setResult(uuidBean);
            uuidBeanWebHostBean.setType("needUuid");
            final String uuidJson = new Gson().toJson(uuidBeanWebHostBean);
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (null != x5WebView) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + uuidJson + "')");
                    }
                }
            });
        }

        /**
         * Only tab indexes 0 and 1 post a "MicroTab" event; any other index is ignored. For index
         * 1, a non-empty productId is cached on disk under "ProductId" and attached to the event,
         * and an empty one is left out of both.
         */
        @JavascriptInterface
        public void goMicroTab(int tabIndex,String productId) {//跳转到微专业Tab
            if (tabIndex == 0) {
                MicroTabEvent microTabEvent = new MicroTabEvent(tabIndex);
                EventBus.getDefault().post(microTabEvent, "MicroTab");
            }else if(tabIndex == 1){
                MicroTabEvent microTabEvent = new MicroTabEvent(tabIndex);
                if(!TextUtils.isEmpty(productId)){
                    CacheDiskUtils.getInstance().put("ProductId",productId);
                    microTabEvent.setProductId(productId);
                }
                EventBus.getDefault().post(microTabEvent, "MicroTab");
            }
        }

        /**
         * Passes the app id and path to AppletsUtil.callApplets, gated by isFastClick.
         */
        @JavascriptInterface
        public void goApplets(String appId,String path) {
            if (DoubleClickUtil.isFastClick()) {
                AppletsUtil.callApplets(mContext, appId, path);
            }
        }
        /**
         * Parses the JSON argument into OucLearnBean and, when parsing gives a bean, copies its
         * experience flag into AppConstants.Experience. When User has an sBean, its student id,
         * major and school are overwritten, but the student number only when the new one is
         * non-empty. OucLearnActivity opens even when parsing yields null.
         */
        @JavascriptInterface
        public void goOucLearn(String value) {
            if (DoubleClickUtil.isFastClick()) {
                OucLearnBean oucLearnBean =  GsonUtils.fromJson(value,OucLearnBean.class);
                if(oucLearnBean != null){
                    AppConstants.Experience = oucLearnBean.isExperience();
                }
                if (User.getInstance().getsBean() != null) {
                    if (oucLearnBean != null) {
                        User.getInstance().getsBean().setStudentId(oucLearnBean.getStudentId());
                        User.getInstance().getsBean().setMajor_name(oucLearnBean.getMajorName());
                        User.getInstance().getsBean().setSchool_name(oucLearnBean.getSchoolName());
                        if(!TextUtils.isEmpty(oucLearnBean.getStudentNo())){
                            User.getInstance().getsBean().setStudentNo(oucLearnBean.getStudentNo());//学号
                        }
                    }
                }
                ArmsUtils.startActivity(OucLearnActivity.class);
            }
        }
    }
}
