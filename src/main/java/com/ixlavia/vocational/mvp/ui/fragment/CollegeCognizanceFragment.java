/*
 * Shows a web page inside a fragment and acts as the native side of that page's script bridge.
 * initWebView picks the page from the shared college configuration, adds the user's phone and auth
 * code to its query, and loads it. Links the page tries to follow do not stay in this web view:
 * http(s) links open in CustomWebActivity and tel: links go to the dialer. Page scripts call the
 * object registered as "Phone"; reply methods wrap data in a JSON envelope and post a task that
 * passes it back through a javascript: URL, and UI changes are posted the same way. The title-bar
 * share button builds a share from values the page supplied, or from fixed fallbacks, and a
 * completed share is reported to the server; login and refresh events from EventBus reload the
 * page.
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

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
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
import com.ixlavia.vocational.mvp.ui.activity.RegionActivity;
import com.ixlavia.vocational.mvp.ui.event.AppLoginEvent;
import com.ixlavia.vocational.mvp.ui.event.RefreshClassifyEvent;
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
 * 描述: 院校认知
 */
public class CollegeCognizanceFragment extends BaseFragment {

    /**
     * Bound from the inflated layout by ButterKnife; initData dereferences them directly, while
     * the later callbacks null-check them before use.
     */
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.ivLoading)
    ImageView ivLoading;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.x5WebView)
    CustomWebView x5WebView;

    /**
     * The inflated root is kept across initView calls, so a recreated view hierarchy reuses the
     * same web view and the page already loaded in it.
     */
    private View mView;

    /**
     * 是否能刷新
     */
    private boolean refreshFlag = true;
    /**
     * 分享标题
     */
    private String mShareTitle;
    /**
     * 分享内容
     */
    private String mShareContent;
    /**
     * 分享图片
     */
    private String mShareImgUrl;
    /**
     * 分享链接
     */
    private String mShareUrl;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view can have only one parent, so the cached view is detached from its old container
        // first; returning it while still attached would make the new container throw
        // IllegalStateException when adding it.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
        } else {
            mView = inflater.inflate(R.layout.fragment_college_cognizance, container, false);
        }
        return mView;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public void setData(Object data) {

    }

    /**
     * Needs the bound views, because titleBar and swipeRefresh are used without null checks; the
     * web view is set up last, once the title bar and refresh handlers exist.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // The custom left view holds both a back icon and a close icon, and both simply finish the
        // host activity rather than navigating back in the web history.
        ImageView ivBack = (ImageView) titleBar.getLeftCustomView().findViewById(R.id.ivBack);
        ImageView ivClose = (ImageView) titleBar.getLeftCustomView().findViewById(R.id.ivClose);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getLifecycleActivity() != null) {
                    getLifecycleActivity().finish();
                }
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getLifecycleActivity() != null) {
                    getLifecycleActivity().finish();
                }
            }
        });
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only the right-button action is handled; taps on other title-bar parts fall
                // through the switch and do nothing.
                switch (action) {
                    case CommonTitleBar.ACTION_RIGHT_BUTTON:
                        // The dialog is created and shown only when DoubleClickUtil.isFastClick
                        // returns true.
                        if (DoubleClickUtil.isFastClick()) {
                            ShareDialog shareDialog = new ShareDialog(mContext);
                            shareDialog.setOnShareActionListener(new ShareDialog.OnShareActionListener() {
                                @Override
                                public void doShare(String platformName) {
                                    // Each share field is chosen separately: a non-empty value set
                                    // by the page wins, otherwise a fixed default is used, so the
                                    // page may supply, say, only a title and still get the default
                                    // text, image and link.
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
                                        builder.image("https://cdn.vocational.example/common/images/logo.png");
                                    } else {
                                        builder.image(mShareImgUrl);
                                    }
                                    // With no share URL from the page, the link is the current
                                    // page address plus the sharer identity, taken from the
                                    // logged-in ucid or else from the Android ID. For example, a
                                    // page URL ending in "?a=1" shared by a guest becomes
                                    // "...?a=1&shareUserType=uuid&shareUserId=<android
                                    // id>&shareSourceType=android-zgjy".
                                    if (TextUtils.isEmpty(mShareUrl)) {
                                        //游客使用uuid，登录用户使用ucid
                                        String userType = "uuid";
                                        String userId = DeviceUtils.getAndroidID();
                                        if (User.getInstance().isLogin()) {
                                            userType = "ucid";
                                            userId = User.getInstance().getUcid();
                                        }
                                        // The separator depends on whether the URL already has a
                                        // query: "&" extends an existing one, "?" starts a new
                                        // one.
                                        if (x5WebView.getUrl() != null && x5WebView.getUrl().contains("?")) {
                                            builder.link(x5WebView.getUrl() + "&shareUserType=" + userType + "&shareUserId=" + userId + "&shareSourceType=android-zgjy");
                                        } else {
                                            builder.link(x5WebView.getUrl() + "?shareUserType=" + userType + "&shareUserId=" + userId + "&shareSourceType=android-zgjy");
                                        }
                                    } else {
                                        builder.link(mShareUrl);
                                    }
                                    builder.platform(platformName);
                                    doShareNormal(builder.build());
                                }
                            });
                            shareDialog.show();
                        }
                        break;
                }
            }
        });
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_app));
        // Pulling only reloads the page; the spinner is stopped later by onProgressChanged when
        // progress reaches 100, not here.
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
        // Makes the status bar transparent with dark icons so they stay visible over the light
        // title bar.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onDestroy() {
        // The web view is destroyed before the base class tears down, while the field is still
        // bound.
        if (x5WebView != null) {
            x5WebView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Order matters: the clients, user agent, settings and the "Phone" bridge are all in place
     * before loadUrl runs, so the first page load already sees them.
     */
    private void initWebView() {
        //加载动态图片
        WaveDrawable waveDrawable = new WaveDrawable(mContext, R.mipmap.web_loading);
        // The drawable animates without end; ivLoading is shown and hidden by the web view client
        // around each page load.
        waveDrawable.setIndeterminate(true);
        ivLoading.setImageDrawable(waveDrawable);
        x5WebView.setOnScrollListener(new CustomWebView.IScrollListener() {
            @Override
            public void onScrollChanged(int t) {
                if (refreshFlag && swipeRefresh != null) {
                    if (t <= 0) {
                        swipeRefresh.setEnabled(true);
                    } else {
                        swipeRefresh.setEnabled(false);
                    }
                }
            }
        });
        CustomerWebClient webClient = new CustomerWebClient();
        CustomerWebChromeClient chromeClient = new CustomerWebChromeClient();
        x5WebView.setWebViewClient(webClient);
        x5WebView.setWebChromeClient(chromeClient);
        String userAgentString = x5WebView.getSettings().getUserAgentString();
        // Keeps the engine's default user agent and appends the app's marker, so the page still
        // receives normal browser identification.
        x5WebView.getSettings().setUserAgentString(userAgentString + AppConstants.User_Agent);
        // 屏蔽长按事件
        x5WebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the web view's own long-press
                // handling (such as text selection) never starts.
                return true;
            }
        });
        x5WebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        x5WebView.getSettings().setJavaScriptEnabled(true); //支持js
        x5WebView.getSettings().setDomStorageEnabled(true);
        x5WebView.getSettings().setAllowFileAccess(true);
        x5WebView.getSettings().setUseWideViewPort(true);    //将图片调整到适合webview的大小
        x5WebView.getSettings().setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        x5WebView.getSettings().setDefaultTextEncodingName("UTF-8"); //设置文本编码
        // Image loading is held back until onProgressChanged sees 100, so text and layout render
        // first.
        x5WebView.getSettings().setBlockNetworkImage(true); //h5网页中图片后加载优化
        x5WebView.getSettings().setAllowFileAccessFromFileURLs(false);
        x5WebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // Scripts reach the ClassifyWebApp methods below as Phone.methodName(...).
        x5WebView.addJavascriptInterface(new ClassifyWebApp(), "Phone");
        //获取院校配置
        if (AppConstants.Colleges == null || AppConstants.Colleges.size() == 0) {
            return;
        }
        // Every entry with tab type "5" triggers a load, so if several match, the last loadUrl
        // replaces the earlier ones. "&" is used as the separator, so the configured URL is
        // expected to already carry a query string.
        for (CollegeBean item : AppConstants.Colleges) {
            if ("5".equals(item.getTabType())) {
                x5WebView.loadUrl(item.getUrl() + "&mobile=" + User.getInstance().getUserPhone() + "&token=" + User.getInstance().getAuthCode());
            }
        }
    }

    /**
     * Shows the loading animation between page start and finish and routes navigation away from
     * this web view.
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
            // shouldInterceptUrl is true only for an empty URL, so any non-empty link returns true
            // and never loads here: http(s) opens CustomWebActivity, tel: goes through the
            // permission flow, and any other scheme is dropped.
            if (shouldInterceptUrl(request.getUrl().toString())) {
                return super.shouldOverrideUrlLoading(view, request);
            } else {
                if (isValidUrl(request.getUrl().toString())) {
                    CustomWebActivity.startActivity(mContext, request.getUrl().toString());
                }
                if (request.getUrl().toString().startsWith("tel:")) {
                    getPermission(request.getUrl());
                }
                return true;
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Same routing as the request-based overload above, for engines that call the older
            // String form.
            if (shouldInterceptUrl(url)) {
                return super.shouldOverrideUrlLoading(view, url);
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
     * Ties page load progress to image loading and the refresh spinner, and mirrors the page title
     * into the title bar.
     */
    private class CustomerWebChromeClient extends WebChromeClient {

        /**
         * 加载完成后放开网络图片加载并结束下拉刷新
         *
         * @param view
         * @param newProgress
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Progress can reach 100 more than once per load; both steps are safe to repeat, since
            // unblocking images again changes nothing and the spinner is stopped only if it is
            // running.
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
            // Empty titles are ignored, so the previous title stays while a page has none.
            if (!TextUtils.isEmpty(title)) {
                if (titleBar != null && titleBar.getCenterTextView() != null) {
                    titleBar.getCenterTextView().setText(title);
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

    /**
     * Returns true only for null or empty input, which is the one case the web view client hands
     * back to the default handling.
     */
    private boolean shouldInterceptUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return true;
        }
        return false;
    }

    /**
     * True when the URL has the same scheme, host and port as any tab-type "5" configuration
     * entry; path and query are ignored. Uri.getPort returns -1 when no port is written, so a URL
     * with an explicit ":443" does not match a configured https URL with none.
     */
    private boolean isCollegePageUrl(String url) {
        if (TextUtils.isEmpty(url) || AppConstants.Colleges == null) {
            return false;
        }
        Uri current = Uri.parse(url);
        for (CollegeBean item : AppConstants.Colleges) {
            if ("5".equals(item.getTabType()) && !TextUtils.isEmpty(item.getUrl())) {
                Uri college = Uri.parse(item.getUrl());
                if (TextUtils.equals(college.getScheme(), current.getScheme())
                        && TextUtils.equals(college.getHost(), current.getHost())
                        && college.getPort() == current.getPort()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 权限
     */
    private void getPermission(Uri telUrl) {
        // Asks for the call-phone permission, and on grant opens the tel: URI with ACTION_VIEW.
        // Denial, permanent denial and errors are all ignored, so nothing happens and the user
        // gets no message.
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
     * Methods called by page scripts run on the script's calling thread, so any view or web view
     * work is posted through the shared weak handler. Replies go back as
     * ZgjyAppSdk.zgjyAppCallback('<json>'), where the JSON envelope carries a type naming the
     * request and a result object.
     */
    private class ClassifyWebApp {

        @JavascriptInterface
        public void toUserInfo() {
            // Opens login only for a guest; for a logged-in user the call does nothing.
            if (DoubleClickUtil.isFastClick()) {
                if (!User.getInstance().isLogin()) {
                    ArmsUtils.startActivity(LoginActivity.class);
                }
            }
        }

        @JavascriptInterface
        public void toLearn() {
        }

        @JavascriptInterface
        public void Discount() {
            if (DoubleClickUtil.isFastClick()) {
                // Returns early if a LoginActivity is already alive, so repeated calls do not
                // stack login screens.
                if (AppManager.getAppManager().activityClassIsLive(LoginActivity.class)) {
                    return;
                }
                ArmsUtils.startActivity(LoginActivity.class);
            }
        }

        @JavascriptInterface
        public void needToken() {
            String tokenStr = "";
            if (User.getInstance().isLogin()) {
                WebTokenBean token = new WebTokenBean();
                token.setToken(User.getInstance().getAuthCode());
                WebHostBean<WebTokenBean> hostBean = new WebHostBean<>();
                hostBean.setResult(token);
                hostBean.setType("needToken");
                tokenStr = new Gson().toJson(hostBean);
            } else {
                WebTokenBean token = new WebTokenBean();
                WebHostBean<WebTokenBean> hostBean = new WebHostBean<>();
                hostBean.setResult(token);
                hostBean.setType("needToken");
                tokenStr = new Gson().toJson(hostBean);
            }
            String finalTokenStr = tokenStr;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    // The reply is sent only while the loaded page shares an origin with a
                    // configured college URL; otherwise it is silently dropped.
                    if (x5WebView != null && isCollegePageUrl(x5WebView.getUrl())) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + finalTokenStr + "')");
                    }
                }
            });
        }

        @JavascriptInterface
        public void needUserData() {
            String userStr = "";
            if (User.getInstance().isLogin()) {
                WebHostBean<UserBean> hostBean = new WebHostBean<>();
                hostBean.setResult(User.getInstance().getUserBean());
                hostBean.setType("needUserData");
                userStr = new Gson().toJson(hostBean);
            } else {
                UserBean userBean = new UserBean();
                WebHostBean<UserBean> hostBean = new WebHostBean<>();
                hostBean.setResult(userBean);
                hostBean.setType("needUserData");
                userStr = new Gson().toJson(hostBean);
            }
            String finalUserStr = userStr;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        // Backslashes are doubled because the JSON is placed inside a
                        // single-quoted JavaScript literal: a value containing a quote, written by
                        // Gson as \", becomes \\" and decodes back to \" so the page still
                        // receives valid JSON.
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + finalUserStr.replace("\\", "\\\\") + "')");
                    }
                }
            });
        }

        @JavascriptInterface
        public void needLocationInfo() {
            String locationStr = "";
            if (User.getInstance().getLocationBean() != null) {
                WebHostBean<MyLocationBean> hostBean = new WebHostBean<>();
                // This writes SiteFlag into the location bean held by User itself, not into a
                // copy, so the stored bean keeps the value after the reply.
                User.getInstance().getLocationBean().setIsOpenEduService(AppConstants.SiteFlag);
                hostBean.setResult(User.getInstance().getLocationBean());
                hostBean.setType("needLocationInfo");
                locationStr = new Gson().toJson(hostBean);
            } else {
                MyLocationBean locationBean = new MyLocationBean();
                locationBean.setIsOpenEduService(AppConstants.SiteFlag);
                WebHostBean<MyLocationBean> hostBean = new WebHostBean<>();
                hostBean.setResult(locationBean);
                hostBean.setType("needLocationInfo");
                locationStr = new Gson().toJson(hostBean);
            }
            String finalLocationStr = locationStr;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + finalLocationStr + "')");
                    }
                }
            });
        }

        @JavascriptInterface
        public void needAuthCode() {
            String authCodeStr = "";
            if (User.getInstance().isLogin()) {
                WebAuthCodeBean webAuthCodeBean = new WebAuthCodeBean();
                webAuthCodeBean.setAuthCode(User.getInstance().getAuthCode());
                WebHostBean<WebAuthCodeBean> hostBean = new WebHostBean<>();
                hostBean.setResult(webAuthCodeBean);
                hostBean.setType("needAuthCode");
                authCodeStr = new Gson().toJson(hostBean);
            } else {
                WebAuthCodeBean webAuthCodeBean = new WebAuthCodeBean();
                WebHostBean<WebAuthCodeBean> hostBean = new WebHostBean<>();
                hostBean.setResult(webAuthCodeBean);
                hostBean.setType("needAuthCode");
                authCodeStr = new Gson().toJson(hostBean);
            }
            String finalAuthCodeStr = authCodeStr;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    // As in needToken, the auth code is passed only to pages whose origin matches
                    // the college configuration.
                    if (x5WebView != null && isCollegePageUrl(x5WebView.getUrl())) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + finalAuthCodeStr + "')");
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

        /**
         * 重启下拉刷新
         */
        @JavascriptInterface
        public void reLoadRefresh() {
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
         * 关闭下拉刷新
         */
        @JavascriptInterface
        public void disableRefresh() {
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
        public void selectUnion() {
            //刷新页面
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
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    //强制退出
                    QbSdk.clearAllWebViewCache(getContext(), true);
                    //退出IM登录
                    CoupleInfoService couple = ARouter.getInstance().navigation(CoupleInfoService.class);
                    couple.logout();
                    User.getInstance().logout();
                    EventBus.getDefault().post((new AppLoginEvent()), "Login");
                    EventBus.getDefault().post((new ImLoginEvent()), "ImLogin");
                }
            });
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
        public void goNativeWeb(String targetUrl) {
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        if (isCollegePageUrl(targetUrl)) {
                            x5WebView.loadUrl(targetUrl);
                        } else if (isValidUrl(targetUrl)) {
                            CustomWebActivity.startActivity(mContext, targetUrl);
                        }
                    }
                }
            });
        }

        @JavascriptInterface
        public void goSecondWeb(String targetUrl) {
            if (DoubleClickUtil.isFastClick()) {
                CustomWebActivity.startActivity(mContext, targetUrl);
            }
        }

        @JavascriptInterface
        public void needUuid() {
            UuidBean uuidBean = new UuidBean();
            uuidBean.setUuid(DeviceUtils.getAndroidID());
            WebHostBean<UuidBean> hostBean = new WebHostBean<>();
            hostBean.setResult(uuidBean);
            hostBean.setType("needUuid");
            final String uuidStr = new Gson().toJson(hostBean);
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + uuidStr + "')");
                    }
                }
            });
        }

        @JavascriptInterface
        public void goApplets(String appId, String path) {
            if (DoubleClickUtil.isFastClick()) {
                AppletsUtil.callApplets(mContext, appId, path);
            }
        }

        /**
         * 打开腾讯课堂h5
         *
         * @param targetUrl
         */
        @JavascriptInterface
        public void openTencentedu(String targetUrl) {
            if (DoubleClickUtil.isFastClick()) {
                // Handed to whatever app handles ACTION_VIEW for this URI; if none exists the
                // exception is swallowed and the call does nothing.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // 无可处理该链接的应用
                }
            }
        }

        /**
         * 关闭分享按钮
         */
        @JavascriptInterface
        public void closeShareButton() {
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (titleBar != null && titleBar.getRightImageButton() != null) {
                        titleBar.getRightImageButton().setVisibility(View.GONE);
                    }
                }
            });
        }

        /**
         * 打开分享按钮
         */
        @JavascriptInterface
        public void openShareButton() {
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (titleBar != null && titleBar.getRightImageButton() != null) {
                        titleBar.getRightImageButton().setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        /**
         * 设置分享内容
         *
         * @param shareTitle   分享标题
         * @param shareContent 分享内容
         * @param shareImgUrl  分享图片
         * @param shareUrl     分享链接
         */
        @JavascriptInterface
        public void setShareContent(String shareTitle, String shareContent, String shareImgUrl, String shareUrl) {
            mShareTitle = shareTitle;
            mShareContent = shareContent;
            mShareImgUrl = shareImgUrl;
            mShareUrl = shareUrl;
        }

        @JavascriptInterface
        public void toElective() {
        }
    }

    /**
     * 公用分享(分享成功后上报)
     *
     * @param platform
     */
    private void doShareNormal(SharePlatform platform) {
        ShareHelper.share(mContext, platform, new SharePlatformActionListener() {
            @Override
            public void onComplete(Platform platform_, int action, HashMap<String, Object> hashMap) {
                // The top-level body identifies the device, the client and the time of completion,
                // plus model, platform and version name.
                ReportDurationBody body = new ReportDurationBody();
                body.setImei(DeviceUtils.getAndroidID());
                body.setType("custom");
                body.setTime(TimeUtils.getNowMills());
                body.setClient("app");
                ReportAppVersionBody versionBody = new ReportAppVersionBody();
                versionBody.setModel(DeviceUtils.getModel());
                versionBody.setPlatform("android-zgjy");
                versionBody.setVersion(AppUtils.getAppVersionName());
                body.setAppVersion(versionBody);
                ReportOtherDataBody otherDataBody = new ReportOtherDataBody();
                otherDataBody.setCustomer_id("4");
                otherDataBody.setCustomer_name("shareZgjy");
                otherDataBody.setPlatform("android-zgjy");
                otherDataBody.setShareClient("app");
                otherDataBody.setSharePlatform("android-zgjy");
                // The identity rule matches the share link: ucid when logged in, Android ID for
                // guests, for both the marked user and the sharer.
                if (User.getInstance().isLogin()) {
                    body.setMarkUserType("ucid");
                    body.setMarkUser(User.getInstance().getUcid());
                    otherDataBody.setShareUser(User.getInstance().getUcid());
                    otherDataBody.setShareUserType("ucid");
                } else {
                    body.setMarkUserType("uuid");
                    body.setMarkUser(DeviceUtils.getAndroidID());
                    otherDataBody.setShareUser(DeviceUtils.getAndroidID());
                    otherDataBody.setShareUserType("uuid");
                }
                ReportOtherDataContentBody contentBody = new ReportOtherDataContentBody();
                // Only null falls back to the default title here; an empty title set by the page
                // is reported as empty, while the share dialog treated it as missing.
                if (mShareTitle != null) {
                    contentBody.setPageTile(mShareTitle);
                } else {
                    contentBody.setPageTile("为你推荐" + AppConstants.APP_NAME + "APP");
                }
                // The page URL is rebuilt at completion time from the web view's current URL, so
                // it matches the shared link only if the page has not changed since the share
                // began.
                if (TextUtils.isEmpty(mShareUrl)) {
                    //游客使用uuid，登录用户使用ucid
                    String userType = "uuid";
                    String userId = DeviceUtils.getAndroidID();
                    if (User.getInstance().isLogin()) {
                        userType = "ucid";
                        userId = User.getInstance().getUcid();
                    }
                    if (x5WebView.getUrl() != null && x5WebView.getUrl().contains("?")) {
                        contentBody.setPageUrl(x5WebView.getUrl() + "&shareUserType=" + userType + "&shareUserId=" + userId + "&shareSourceType=android-zgjy");
                    } else {
                        contentBody.setPageUrl(x5WebView.getUrl() + "?shareUserType=" + userType + "&shareUserId=" + userId + "&shareSourceType=android-zgjy");
                    }
                } else {
                    contentBody.setPageUrl(mShareUrl);
                }
                otherDataBody.setContent(contentBody);
                body.setOtherData(otherDataBody);
                reportDuration(body);
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
            }

            @Override
            public void onCancel(Platform platform, int action) {
            }
        });
    }

    /**
     * 上报分享
     *
     * @param body 提交体
     */
    private void reportDuration(ReportDurationBody body) {
        // Fire-and-forget report: the request runs on the io scheduler (the first subscribeOn
        // decides where the upstream runs), failures are retried up to 3 times with a 2-second
        // delay, and any final error goes to the app's RxErrorHandler; the response body is
        // ignored.
        ArmsUtils.obtainAppComponentFromContext(mContext).repositoryManager()
                .obtainRetrofitService(AppService.class)
                .reportDuration(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                }).subscribe(new ErrorHandleSubscriber<String>(ArmsUtils.obtainAppComponentFromContext(mContext).rxErrorHandler()) {
            @Override
            public void onNext(String bean) {

            }
        });
    }

    /**
     * 登录结果变化(刷新页面)
     *
     * @param event
     */
    @Subscriber(tag = "Login")
    private void updateWithTag(AppLoginEvent event) {
        WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
            @Override
            public void run() {
                if (x5WebView != null) {
                    x5WebView.reload();
                }
            }
        });
    }

    @Subscriber(tag = "RefreshClassify")
    private void updateWithTag(RefreshClassifyEvent event) {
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
