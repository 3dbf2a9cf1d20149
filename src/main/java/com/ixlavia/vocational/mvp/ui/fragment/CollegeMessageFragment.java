/*
 * Hosts a web page inside a fragment, picked from the AppConstants.Colleges entries whose tab type
 * is "3", and links that page to native features. The user's login state decides whether the web
 * view or a login prompt is shown. Tag "Login" events swap between these two states and then load,
 * reload or blank the page. The page calls native code through a JavaScript bridge named "Phone".
 * Bridge methods that return data send a JSON reply to the page's ZgjyAppSdk.zgjyAppCallback
 * function. The page can also set share texts that the title bar's share button uses. Once a share
 * succeeds, a report is sent to the server.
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
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperButton;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.ixlavia.commonres.CustomWebView;
import com.ixlavia.commonres.WaveDrawable;
import com.ixlavia.commonres.event.ImLoginEvent;
import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.commonsdk.util.WeakHandlerTool;
import com.ixlavia.commonservice.couple.service.CoupleInfoService;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.app.AppConstants;
import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.mvp.model.api.service.AppService;
import com.ixlavia.vocational.mvp.model.bean.CollegeBean;
import com.ixlavia.vocational.mvp.model.bean.MyLocationBean;
import com.ixlavia.vocational.mvp.model.bean.NeedCompanyInfoBean;
import com.ixlavia.vocational.mvp.model.bean.ReportAppVersionBody;
import com.ixlavia.vocational.mvp.model.bean.ReportDurationBody;
import com.ixlavia.vocational.mvp.model.bean.ReportOtherDataBody;
import com.ixlavia.vocational.mvp.model.bean.ReportOtherDataContentBody;
import com.ixlavia.vocational.mvp.model.bean.UserBean;
import com.ixlavia.vocational.mvp.model.bean.UuidBean;
import com.ixlavia.vocational.mvp.model.bean.WebAuthCodeBean;
import com.ixlavia.vocational.mvp.model.bean.WebHostBean;
import com.ixlavia.vocational.mvp.model.bean.WebTokenBean;
import com.ixlavia.vocational.mvp.ui.activity.CustomWebActivity;
import com.ixlavia.vocational.mvp.ui.activity.LoginActivity;
import com.ixlavia.vocational.mvp.ui.activity.OperateCollegeActivity;
import com.ixlavia.vocational.mvp.ui.activity.RegionActivity;
import com.ixlavia.vocational.mvp.ui.event.AppLoginEvent;
import com.ixlavia.vocational.mvp.ui.event.RefreshClassifyEvent;
import com.ixlavia.vocational.mvp.ui.event.ToLearnEvent;
import com.ixlavia.vocational.mvp.ui.event.ToMeEvent;
import com.ixlavia.vocational.utils.AppletsUtil;
import com.ixlavia.vocational.utils.DoubleClickUtil;
import com.ixlavia.vocational.widget.ShareDialog;
import com.ixlavia.vocational.widget.ShareHelper;
import com.ixlavia.vocational.widget.SharePlatform;
import com.ixlavia.vocational.widget.SharePlatformActionListener;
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Title bar, pull-to-refresh container, web view, loading image and the logged-out panel are bound
 * by ButterKnife. initData therefore expects these fields to be set before it runs.
 */
public class CollegeMessageFragment extends BaseFragment {
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.x5WebView)
    CustomWebView x5WebView;
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.ivLoading)
    ImageView ivLoading;
    @BindView(R.id.llNoLogin)
    LinearLayout llNoLogin;
    @BindView(R.id.btnLogin)
    SuperButton btnLogin;

    /**
     * The four share fields are written only by the page, through setShareContent. They persist
     * until the page calls it again. Wherever one is null or empty, the share dialog uses a fixed
     * fallback for that field alone.
     */
    private String mShareTitle;
    private String mShareContent;
    private String mShareImgUrl;
    private String mShareUrl;

    /**
     * Cached root view. initView returns this same instance on later calls, so the web view and
     * its loaded page survive when the fragment's view is created again.
     */
    private View mView;
    /**
     * Set and cleared by the page through disableRefresh and reLoadRefresh. While it is false, the
     * scroll listener stops re-enabling pull-to-refresh.
     */
    private boolean refreshFlag = true;

    /**
     * True once a page has been loaded for a logged-in user. The Login event handler reads it to
     * choose between reloading and loading the college URL, and clears it after blanking the page
     * on logout.
     */
    private boolean isLoad=false;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A cached view may still be attached to the container from an earlier pass. Android
        // throws if a view that already has a parent is added again, so it is detached before
        // being returned.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_college_message, container, false);
        }

        return mView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //使用默认的,并监听
        ImageView ivBack = (ImageView) titleBar.getLeftCustomView().findViewById(R.id.ivBack);
        ImageView ivClose = (ImageView) titleBar.getLeftCustomView().findViewById(R.id.ivClose);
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
        // Only the right button of the title bar reacts. It opens the share dialog only when
        // DoubleClickUtil.isFastClick() returns true, which is the same gate the other tap
        // handlers here use.
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_RIGHT_BUTTON) {
                    if (DoubleClickUtil.isFastClick()) {
                        ShareDialog shareDialog = new ShareDialog(mContext);
                        shareDialog.setOnShareActionListener(new ShareDialog.OnShareActionListener() {
                            @Override
                            public void doShare(String platform) {
                                // Title, text, image and link each fall back separately.
                                // TextUtils.isEmpty treats null and "" alike, so a page that
                                // passes empty strings gets the defaults.
                                SharePlatform.Builder builder = new SharePlatform.Builder();
                                if (TextUtils.isEmpty(mShareTitle)) {
                                    builder.title("为你推荐" + AppConstants.APP_NAME + "APP");
                                } else {
                                    builder.title(mShareTitle);
                                }
                                if (TextUtils.isEmpty(mShareContent)) {
                                    builder.text("提技能、升岗位、修学历、学管理的职工专属晋升平台，用学习成就卓越企业，用知识收获精彩人生！");
                                } else {
                                    builder.text(mShareContent);
                                }
                                if (TextUtils.isEmpty(mShareImgUrl)) {
                                    builder.image("https://static.example/common/images/zgjy_logo.png");
                                } else {
                                    builder.image(mShareImgUrl);
                                }
                                // With no page-supplied link, the current page URL is shared with
                                // tracking parameters added. A URL ending in "?a=1" for a
                                // logged-in user with ucid 42 becomes
                                // "?a=1&shareUserType=ucid&shareUserId=42&shareSourceType=android-zgjy".
                                // A URL without "?" gets "?" in place of the first "&".
                                if (TextUtils.isEmpty(mShareUrl)) {
                                    String userId;
                                    String userType;
                                    // A logged-in user is identified by ucid, anyone else by the
                                    // Android ID. doShareNormal repeats the same rule, so the
                                    // reported page URL carries the same identity as the shared
                                    // link.
                                    if (User.getInstance().isLogin()) {
                                        userType = "ucid";
                                        userId = User.getInstance().getUcid();
                                    } else {
                                        userType = "uuid";
                                        userId = DeviceUtils.getAndroidID();
                                    }
                                    // getUrl returns null before any page has loaded. The
                                    // empty-string substitute stops "null" from being written into
                                    // the link.
                                    String pageUrl = x5WebView.getUrl() == null ? "" : x5WebView.getUrl();
                                    if (pageUrl.contains("?")) {
                                        builder.link(pageUrl + "&shareUserType=" + userType + "&shareUserId=" + userId + "&shareSourceType=android-zgjy");
                                    } else {
                                        builder.link(pageUrl + "?shareUserType=" + userType + "&shareUserId=" + userId + "&shareSourceType=android-zgjy");
                                    }
                                } else {
                                    builder.link(mShareUrl);
                                }
                                builder.platform(platform);
                                doShareNormal(builder.build());
                            }
                        });
                        shareDialog.show();
                    }
                }
            }
        });

        /**
         * 点击下拉刷新
         */
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_app));
        // Pulling down reloads the current page. The spinner is not stopped here but in
        // onProgressChanged, once progress reaches 100.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (x5WebView != null) {
                    x5WebView.reload();
                }
            }
        });
        /**
         * 登录注册
         */
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps are filtered by the same DoubleClickUtil gate before the login
                // screen opens.
                if (DoubleClickUtil.isFastClick()) {
                    ArmsUtils.startActivity(LoginActivity.class);
                }
            }
        });

        // Logged-in start: the refresh container is shown and loadUrl is called for every college
        // entry with tab type "3". If the list is null or empty, nothing loads, but isLoad is
        // still set.
        if (User.getInstance().isLogin()) {
            swipeRefresh.setVisibility(View.VISIBLE);
            llNoLogin.setVisibility(View.GONE);


            if (AppConstants.Colleges != null && AppConstants.Colleges.size() != 0) {
                for (CollegeBean item : AppConstants.Colleges) {
                    if ("3".equals(item.getTabType())) {
                        x5WebView.loadUrl(item.getUrl());
                    }
                }
            }
            isLoad=true;


        } else {
            // Logged-out start: the login panel replaces the web view. The title is set here
            // because no page will supply one through onReceivedTitle.
            swipeRefresh.setVisibility(View.GONE);
            llNoLogin.setVisibility(View.VISIBLE);
            titleBar.getCenterTextView().setText("消息");
        }
        // Runs in both branches, so the web view is fully configured even when logged out. This
        // lets a later Login event load into it directly.
        initWebView();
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
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    protected void loadData() {


    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void onDestroy() {
        // The web view is destroyed before super.onDestroy. The field may be null if binding never
        // happened, hence the check.
        if (x5WebView != null) {
            x5WebView.destroy();
        }
        super.onDestroy();
    }


    @Override
    public boolean useEventBus() {
        return true;
    }

    private void initWebView() {
        // An indeterminate wave animation on the loading image. CustomerWebClient shows it when a
        // page starts loading and hides it when the page finishes.
        WaveDrawable drawable = new WaveDrawable(mContext, R.mipmap.web_loading);
        drawable.setIndeterminate(true);
        ivLoading.setImageDrawable(drawable);

        // Pull-to-refresh is enabled only while the page is scrolled to the top (scrollY <= 0).
        // That way a downward drag in a scrolled page scrolls the page instead of refreshing it.
        // While refreshFlag is false, this listener changes nothing, so the page's disableRefresh
        // stays in force.
        x5WebView.setOnScrollListener(new CustomWebView.IScrollListener() {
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

        CustomerWebClient client = new CustomerWebClient();
        CustomerWebChromeClient chromeClient = new CustomerWebChromeClient();
        x5WebView.setWebViewClient(client);
        x5WebView.setWebChromeClient(chromeClient);
        // Keeps the engine's default user agent and appends AppConstants.User_Agent to it.
        String userAgent = x5WebView.getSettings().getUserAgentString();
        x5WebView.getSettings().setUserAgentString(userAgent + AppConstants.User_Agent);
        // Consuming every long press (returning true) prevents the web view's default long-press
        // handling.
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
        x5WebView.getSettings().setDefaultTextEncodingName("UTF-8");//设置默认为utf-8
        // Network images are blocked at first and unblocked in onProgressChanged at 100%, so the
        // rest of the page loads before the images.
        x5WebView.getSettings().setBlockNetworkImage(true);
        // Pages loaded from file URLs may not read other file URLs, nor make requests to other
        // origins.
        x5WebView.getSettings().setAllowFileAccessFromFileURLs(false);
        x5WebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // Every @JavascriptInterface method of HomeWebApp becomes callable from page script as
        // Phone.<name>. Methods that touch views or the web view post a Runnable through
        // WeakHandlerTool's handler instead of acting directly.
        x5WebView.addJavascriptInterface(new HomeWebApp(), "Phone");
    }

    /**
     * url 是否有效
     */
    private boolean isValidUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return true;
        }
        return false;
    }

    /**
     * True when the URL's host equals, ignoring case, the host of any valid tab "3" college entry.
     * A URL with no host (such as a tel: URI), or a null college list, returns false. goNativeWeb
     * uses this to decide between loading in place and opening a new screen.
     */
    private boolean isCollegeHost(String url) {
        String host = Uri.parse(url).getHost();
        if (host == null || AppConstants.Colleges == null) {
            return false;
        }
        for (CollegeBean item : AppConstants.Colleges) {
            if ("3".equals(item.getTabType()) && isValidUrl(item.getUrl())
                    && host.equalsIgnoreCase(Uri.parse(item.getUrl()).getHost())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only null or empty URLs are handed back to the default web view handling. Every other URL is
     * handled by CustomerWebClient itself.
     */
    private boolean shouldInterceptUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return true;
        }
        return false;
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
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (ivLoading != null) {
                ivLoading.setVisibility(View.GONE);
            }
        }

        /**
         * Both overloads apply the same rules, and any non-empty URL returns true, so no link ever
         * navigates inside this web view. http(s) links open in CustomWebActivity with
         * ShowShareFlag set. tel: links go through the call permission request. Any other scheme
         * is dropped.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (shouldInterceptUrl(request.getUrl().toString()))
                return super.shouldOverrideUrlLoading(view, request);
            if (isValidUrl(request.getUrl().toString())) {
                AppConstants.ShowShareFlag = true;
                CustomWebActivity.startActivity(mContext, request.getUrl().toString());
            }
            if (request.getUrl().toString().startsWith("tel:")) {
                getPermission(request.getUrl());
            }
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (shouldInterceptUrl(url))
                return super.shouldOverrideUrlLoading(view, url);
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

    private class CustomerWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // At 100% the blocked images are released and any pull-to-refresh spinner is stopped.
            // Earlier progress values change nothing.
            if (newProgress == 100) {
                if (x5WebView != null) {
                    x5WebView.getSettings().setBlockNetworkImage(false);
                }
                if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Empty titles are ignored, so the previous title stays until the page provides a real
            // one.
            if (!TextUtils.isEmpty(title)) {
                if (titleBar != null && titleBar.getCenterTextView() != null) {
                    titleBar.getCenterTextView().setText(title);
                }
            }
        }
    }

    /**
     * Bridge methods that answer the page share one reply form. They serialize a WebHostBean whose
     * type is the method name and whose result holds the data, then run
     * ZgjyAppSdk.zgjyAppCallback('<json>') in the page. Logged-out callers still get a reply,
     * carrying an empty result bean.
     */
    private class HomeWebApp {
        @JavascriptInterface
        public void openTencentedu(String url) {
            // Hands the URL to whatever app handles ACTION_VIEW for it. If no app can,
            // ActivityNotFoundException is caught and nothing else happens.
            if (DoubleClickUtil.isFastClick()) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);//设置意图动作为打开网页
                intent.setData(Uri.parse(url)); //设置打开网页地址
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // 无可处理该链接的应用
                }
            }
        }

        @JavascriptInterface
        public void selectUnion() {
            // Reloads the current page on the handler's thread, because a bridge call should not
            // touch the web view directly.
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null)
                        x5WebView.reload();
                }
            });
        }

        @JavascriptInterface
        public void toUserInfo() {
            // Opens the login screen only for a logged-out user. For a logged-in user, this call
            // does nothing.
            if (DoubleClickUtil.isFastClick()) {
                if (!User.getInstance().isLogin()) {
                    ArmsUtils.startActivity(LoginActivity.class);
                }
            }
        }

        @JavascriptInterface
        public void Discount() {
            if (DoubleClickUtil.isFastClick()) {
                // Skips opening the login screen when a LoginActivity is already alive, so
                // repeated calls do not stack login screens.
                if (AppManager.getAppManager().activityClassIsLive(LoginActivity.class))
                    return;
                ArmsUtils.startActivity(LoginActivity.class);
            }
        }

        @JavascriptInterface
        public void toLearn() {
            // Posts a ToLearnEvent with tag "ToLearn" for any subscriber registered on the event
            // bus.
            EventBus.getDefault().post(new ToLearnEvent(), "ToLearn");
        }

        @JavascriptInterface
        public void needToken() {
            // The token sent is User.getAuthCode(), under the reply type "needToken". A logged-out
            // user gets an empty WebTokenBean, so the page always receives an answer.
            final String data;
            if (User.getInstance().isLogin()) {
                WebTokenBean webTokenBean = new WebTokenBean();
                webTokenBean.setToken(User.getInstance().getAuthCode());
                WebHostBean<WebTokenBean> tokenBeanWebHostBean = new WebHostBean<>();
                tokenBeanWebHostBean.setResult(webTokenBean);
                tokenBeanWebHostBean.setType("needToken");
                data = new Gson().toJson(tokenBeanWebHostBean);
            } else {
                WebTokenBean webTokenBean = new WebTokenBean();
                WebHostBean<WebTokenBean> tokenBeanWebHostBean = new WebHostBean<>();
                tokenBeanWebHostBean.setResult(webTokenBean);
                tokenBeanWebHostBean.setType("needToken");
                data = new Gson().toJson(tokenBeanWebHostBean);
            }
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null)
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + data + "')");
                }
            });

        }

        @JavascriptInterface
        public void needUserData() {
            final String data;
            // Logged-in users get the stored UserBean, and others a new empty one. The reply goes
            // through the bridge's common callback.
            if (User.getInstance().isLogin()) {
                WebHostBean<UserBean> userBeanWebHostBean = new WebHostBean<>();
                userBeanWebHostBean.setResult(User.getInstance().getUserBean());
                userBeanWebHostBean.setType("needUserData");
                data = new Gson().toJson(userBeanWebHostBean);
            } else {
                UserBean userBean = new UserBean();
                WebHostBean<UserBean> userBeanWebHostBean = new WebHostBean<>();
                userBeanWebHostBean.setResult(userBean);
                userBeanWebHostBean.setType("needUserData");
                data = new Gson().toJson(userBeanWebHostBean);
            }

            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null)
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + data.replace("\\", "\\\\") + "')");
                }
            });

        }

        @JavascriptInterface
        public void needLocationInfo() {
            final String data;
            // The shared location bean is modified in place: isOpenEduService is set from
            // AppConstants.SiteFlag before serializing. With no stored location, a new bean
            // carries only that flag.
            if (User.getInstance().getLocationBean() != null) {
                WebHostBean<MyLocationBean> locationBeanWebHostBean = new WebHostBean<>();
                User.getInstance().getLocationBean().setIsOpenEduService(AppConstants.SiteFlag);
                locationBeanWebHostBean.setResult(User.getInstance().getLocationBean());
                locationBeanWebHostBean.setType("needLocationInfo");
                data = new Gson().toJson(locationBeanWebHostBean);
            } else {
                MyLocationBean myLocationBean = new MyLocationBean();
                myLocationBean.setIsOpenEduService(AppConstants.SiteFlag);
                WebHostBean<MyLocationBean> locationBeanWebHostBean = new WebHostBean<>();
                locationBeanWebHostBean.setResult(myLocationBean);
                locationBeanWebHostBean.setType("needLocationInfo");
                data = new Gson().toJson(locationBeanWebHostBean);
            }

            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null)
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + data + "')");
                }
            });

        }

        @JavascriptInterface
        public void needAuthCode() {
            final String data;
            // Mirrors needToken but puts User.getAuthCode() in the authCode field, under reply
            // type "needAuthCode".
            if (User.getInstance().isLogin()) {
                WebAuthCodeBean webAuthCodeBean = new WebAuthCodeBean();
                webAuthCodeBean.setAuthCode(User.getInstance().getAuthCode());
                WebHostBean<WebAuthCodeBean> webAuthCodeBeanWebHostBean = new WebHostBean<>();
                webAuthCodeBeanWebHostBean.setResult(webAuthCodeBean);
                webAuthCodeBeanWebHostBean.setType("needAuthCode");
                data = new Gson().toJson(webAuthCodeBeanWebHostBean);
            } else {
                WebAuthCodeBean webAuthCodeBean = new WebAuthCodeBean();
                WebHostBean<WebAuthCodeBean> webAuthCodeBeanWebHostBean = new WebHostBean<>();
                webAuthCodeBeanWebHostBean.setResult(webAuthCodeBean);
                webAuthCodeBeanWebHostBean.setType("needAuthCode");
                data = new Gson().toJson(webAuthCodeBeanWebHostBean);
            }

            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null)
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + data + "')");
                }
            });

        }

        @JavascriptInterface
        public void doRefresh() {
            // Reloads the page on the handler's thread, like selectUnion.
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null)
                        x5WebView.reload();
                }
            });
        }

        @JavascriptInterface
        public void cleanCache() {
            // Clears the web caches, logs out of the IM service found through ARouter, and clears
            // the local user, in that order. It then posts "Login" and "ImLogin" events. This
            // fragment's own updateWithTag receives the "Login" event, finds the user logged out,
            // and blanks the page.
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    QbSdk.clearAllWebViewCache(getContext(),true);
                    //退出IM
                    ARouter.getInstance().navigation(CoupleInfoService.class).logout();

                    //调用清除本地数据
                    User.getInstance().logout();

                    //通知登录状态变化
                    EventBus.getDefault().post(new AppLoginEvent(), "Login");
                    EventBus.getDefault().post(new ImLoginEvent(), "ImLogin");
                }
            });

        }

        @JavascriptInterface
        public void disableRefresh() {
            // The flag changes at once on the calling thread, while the view change is posted.
            // Because the scroll listener checks the flag, pull-to-refresh stays off until
            // reLoadRefresh is called.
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
        public void reLoadRefresh() {
            // Re-enables pull-to-refresh even if the page is scrolled. The next scroll event then
            // reapplies the top-only rule, since the flag is true again.
            refreshFlag = true;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (swipeRefresh != null)
                        swipeRefresh.setEnabled(true);
                }
            });
        }

        @JavascriptInterface
        public void goSecondWeb(String url) {
            // Opens the URL as given in CustomWebActivity, with ShowShareFlag set, without the
            // checks goNativeWeb applies.
            if (DoubleClickUtil.isFastClick()) {
                AppConstants.ShowShareFlag = true;
                CustomWebActivity.startActivity(mContext, url);
            }
        }

        @JavascriptInterface
        public void goNativeWeb(String url) {
            // Non-http(s) URLs are ignored. A URL on another host opens in CustomWebActivity. Only
            // a URL on a college host is loaded in this web view, which bypasses
            // shouldOverrideUrlLoading because it is a direct loadUrl call.
            if (!isValidUrl(url)) {
                return;
            }
            if (!isCollegeHost(url)) {
                AppConstants.ShowShareFlag = true;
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

        @JavascriptInterface
        public void toMe() {
            // Posts a ToMeEvent with tag "ToMe" for subscribers elsewhere.
            EventBus.getDefault().post(new ToMeEvent(), "ToMe");
        }

        @JavascriptInterface
        public void toSelectCity() {
            // Opens RegionActivity behind the same fast-click gate as the other launchers.
            if (DoubleClickUtil.isFastClick()) {
                ArmsUtils.startActivity(RegionActivity.class);

            }
        }

        @JavascriptInterface
        public void toElective() {
        }

        @JavascriptInterface
        public void needUuid() {
            // Replies with the Android ID whatever the login state, under reply type "needUuid".
            UuidBean uuidBean = new UuidBean();
            uuidBean.setUuid(DeviceUtils.getAndroidID());
            WebHostBean<UuidBean> uuidBeanWebHostBean = new WebHostBean<>();
            uuidBeanWebHostBean.setResult(uuidBean);
            uuidBeanWebHostBean.setType("needUuid");
            final String data = new Gson().toJson(uuidBeanWebHostBean);
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null)
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + data + "')");
                }
            });
        }

        /**
         * 刷新课程分类的标签
         */
        @JavascriptInterface
        public void refreshClassify() {
            // Posts a RefreshClassifyEvent with tag "RefreshClassify" so other screens can refresh
            // their course categories.
            EventBus.getDefault().post(new RefreshClassifyEvent(), "RefreshClassify");
        }

        @JavascriptInterface
        public void saveDefaultCompanyInfo(String name) {
            // Stores the name in the disk cache under key "CompanyInfo", which needCompanyInfo
            // reads back.
            CacheDiskUtils.getInstance().put("CompanyInfo", name);
        }

        @JavascriptInterface
        public void needCompanyInfo() {
            NeedCompanyInfoBean needCompanyInfoBean = new NeedCompanyInfoBean();
            // Null if saveDefaultCompanyInfo was never called. Gson omits null fields by default,
            // so the reply's result then has no companyInfo field.
            String companyInfo = CacheDiskUtils.getInstance().getString("CompanyInfo");
            needCompanyInfoBean.setCompanyInfo(companyInfo);
            WebHostBean<NeedCompanyInfoBean> needCompanyInfoBeanWebHostBean = new WebHostBean<>();
            needCompanyInfoBeanWebHostBean.setResult(needCompanyInfoBean);
            needCompanyInfoBeanWebHostBean.setType("needCompanyInfo");
            // Backslashes are doubled for the same reason as in needUserData: the JSON sits inside
            // a single-quoted JavaScript string.
            final String data = new Gson().toJson(needCompanyInfoBeanWebHostBean).replace("\\", "\\\\");
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null)
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + data + "')");
                }
            });
        }

        @JavascriptInterface
        public void goOperateCollege(int flag, String id, String Type) {
            if (DoubleClickUtil.isFastClick()) {
                // Opens OperateCollegeActivity with the page's arguments, then finishes the host
                // activity.
                OperateCollegeActivity.startActivity(mContext, flag, id, Type);
                getLifecycleActivity().finish();
            }
        }

        @JavascriptInterface
        public void closeShareButton() {
            // Hides the title bar's right image button, which is the share trigger.
            // openShareButton shows it again.
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (titleBar != null && titleBar.getRightImageButton() != null)
                        titleBar.getRightImageButton().setVisibility(View.GONE);
                }
            });
        }

        @JavascriptInterface
        public void openShareButton() {
            // Shows the share button again, posting to the handler like the other view changes.
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (titleBar != null && titleBar.getRightImageButton() != null)
                        titleBar.getRightImageButton().setVisibility(View.VISIBLE);
                }
            });
        }

        @JavascriptInterface
        public void setShareContent(String title, String text, String image, String link) {
            // Any argument may be null or empty. The share dialog and the share report then fall
            // back for that field separately.
            mShareTitle = title;
            mShareContent = text;
            mShareImgUrl = image;
            mShareUrl = link;
        }

        @JavascriptInterface
        public void goApplets(String id, String path) {
            // Passes the id and path to AppletsUtil.callApplets, behind the fast-click gate.
            if (DoubleClickUtil.isFastClick())
                AppletsUtil.callApplets(mContext, id, path);
        }
    }

    /**
     * 申请拨号权限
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
        }, rxPermissions, RxErrorHandler.builder() // 这里可以自己自定义错误处理, 不过要明确调用方法告诉 `RxPermissions`
                .with(mContext)
                .responseErrorListener(new ResponseErrorListener() {
                    @Override
                    public void handleResponseError(Context context, Throwable t) {

                    }
                }).build());
    }

    //普通的分享方式
    private void doShareNormal(SharePlatform sharePlatform) {
        // Only a completed share sends a report; errors and cancels do nothing. The report is
        // built from the same share fields and identity rule as the share dialog.
        ShareHelper.share(mContext, sharePlatform, new SharePlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                // Fixed type "custom" and client "app", with the current time in milliseconds and
                // the Android ID in the imei field.
                ReportDurationBody reportDurationBody = new ReportDurationBody();
                reportDurationBody.setImei(DeviceUtils.getAndroidID());
                reportDurationBody.setType("custom");//固定传"custom"
                reportDurationBody.setTime(TimeUtils.getNowMills());//实时毫秒
                reportDurationBody.setClient("app");

                // Device model, a fixed platform string and the app's version name are nested into
                // the report.
                ReportAppVersionBody reportAppVersionBody = new ReportAppVersionBody();
                reportAppVersionBody.setModel(DeviceUtils.getModel());
                reportAppVersionBody.setPlatform("android-zgjy");
                reportAppVersionBody.setVersion(AppUtils.getAppVersionName());
                reportDurationBody.setAppVersion(reportAppVersionBody);

                ReportOtherDataBody reportOtherDataBody = new ReportOtherDataBody();
                reportOtherDataBody.setCustomer_id("4");
                reportOtherDataBody.setCustomer_name("shareZgjy");
                reportOtherDataBody.setPlatform("android-zgjy");
                reportOtherDataBody.setShareClient("app");
                reportOtherDataBody.setSharePlatform("android-zgjy");
                // The same identity rule as the share link: ucid when logged in, otherwise the
                // Android ID. It is written both as the marked user and as the sharing user.
                if (User.getInstance().isLogin()) {
                    reportDurationBody.setMarkUserType("ucid");
                    reportDurationBody.setMarkUser(User.getInstance().getUcid());
                    reportOtherDataBody.setShareUser(User.getInstance().getUcid());
                    reportOtherDataBody.setShareUserType("ucid");
                } else {
                    reportDurationBody.setMarkUserType("uuid");
                    reportDurationBody.setMarkUser(DeviceUtils.getAndroidID());
                    reportOtherDataBody.setShareUser(DeviceUtils.getAndroidID());
                    reportOtherDataBody.setShareUserType("uuid");
                }

                ReportOtherDataContentBody reportOtherDataContentBody = new ReportOtherDataContentBody();
                // This title fallback tests only for null, unlike the dialog's isEmpty test. An
                // empty title is therefore reported as "" rather than replaced.
                if (mShareTitle != null) {
                    reportOtherDataContentBody.setPageTile(mShareTitle);
                } else {
                    reportOtherDataContentBody.setPageTile("为你推荐" + AppConstants.APP_NAME + "APP");
                }

                // The reported page URL is rebuilt with the same parameter rule used for the
                // shared link.
                if (TextUtils.isEmpty(mShareUrl)) {
                    String userId;
                    String userType;
                    if (User.getInstance().isLogin()) {
                        userType = "ucid";
                        userId = User.getInstance().getUcid();
                    } else {
                        userType = "uuid";
                        userId = DeviceUtils.getAndroidID();
                    }
                    String pageUrl = x5WebView.getUrl() == null ? "" : x5WebView.getUrl();
                    if (pageUrl.contains("?")) {
                        reportOtherDataContentBody.setPageUrl(pageUrl + "&shareUserType=" + userType + "&shareUserId=" + userId + "&shareSourceType=android-zgjy");
                    } else {
                        reportOtherDataContentBody.setPageUrl(pageUrl + "?shareUserType=" + userType + "&shareUserId=" + userId + "&shareSourceType=android-zgjy");
                    }
                } else {
                    reportOtherDataContentBody.setPageUrl(mShareUrl);
                }
                reportOtherDataBody.setContent(reportOtherDataContentBody);

                reportDurationBody.setOtherData(reportOtherDataBody);

                reportDuration(reportDurationBody);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
    }

    private void reportDuration(ReportDurationBody reportDurationBody) {
        // Sends the report through Retrofit on the IO scheduler. RetryWithDelay(3, 2) retries a
        // failed call up to 3 times with 2 seconds between tries. The response is ignored, and
        // errors go to the app's RxErrorHandler.
        ArmsUtils.obtainAppComponentFromContext(mContext).repositoryManager()
                .obtainRetrofitService(AppService.class)
                .reportDuration(reportDurationBody)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new ErrorHandleSubscriber<String>(ArmsUtils.obtainAppComponentFromContext(mContext).rxErrorHandler()) {
                    @Override
                    public void onNext(String data) {
                    }
                });
    }


    /**
     * Called for every tag "Login" event, including the one cleanCache posts. Visibility changes
     * happen at once, while web view work is posted to the handler.
     */
    @Subscriber(tag = "Login")
    private void updateWithTag(AppLoginEvent messageEvent) {
        if (User.getInstance().isLogin()) {
            swipeRefresh.setVisibility(View.VISIBLE);
            llNoLogin.setVisibility(View.GONE);
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    // If a page was already loaded, it is reloaded so that it picks up the new
                    // login. Otherwise, each tab "3" college URL is loaded for the first time.
                    if(isLoad){
                        if (x5WebView != null){
                            x5WebView.reload();
                        }

                    }else{
                        if (x5WebView != null && AppConstants.Colleges != null && AppConstants.Colleges.size() != 0) {
                            for (CollegeBean item : AppConstants.Colleges) {
                                if ("3".equals(item.getTabType())) {
                                    x5WebView.loadUrl(item.getUrl());
                                }
                            }
                        }
                        isLoad=true;
                    }


                }
            });

        } else {
            // Logged out: the login panel is shown and the page is replaced with about:blank.
            // Clearing isLoad makes the next login load the college URL again instead of reloading
            // the blank page.
            swipeRefresh.setVisibility(View.GONE);
            llNoLogin.setVisibility(View.VISIBLE);
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null){
                        x5WebView.loadUrl("about:blank");
                    }
                    isLoad=false;
                }
            });
        }
    }
}
