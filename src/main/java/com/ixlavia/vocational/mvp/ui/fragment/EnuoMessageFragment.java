/*
 * Hosts a web page of messages inside a fragment and connects it to native app features. On login
 * the page at AppConstants.ENUO_MESSAGE_URL loads into the web view; otherwise a login prompt is
 * shown. The page calls native methods through the "Phone" JavaScript bridge, and replies go back
 * by injecting a call to ZgjyAppSdk.zgjyAppCallback with a JSON string. The page can also set
 * share text, toggle the share button and control pull-to-refresh through fields read by the title
 * bar's share flow and the scroll listener. After a share completes, a usage report is sent to the
 * backend, and "Login" events swap between the page and the prompt.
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
 * Views are bound from fragment_occupation_message, which initView inflates. When the user is
 * logged in, swipeRefresh wraps the visible page; when logged out, llNoLogin with its button
 * replaces it.
 */
public class EnuoMessageFragment extends BaseFragment {
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.x5WebView)
    CustomWebView x5WebView;
    @BindView(R.id.ivLoading)
    ImageView ivLoading;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.llNoLogin)
    LinearLayout llNoLogin;
    @BindView(R.id.btnLogin)
    SuperButton btnLogin;

    /**
     * The inflated root is kept across view re-creation, so the web view and its loaded page
     * survive when the fragment is shown again.
     */
    private View mView;
    /**
     * This is cleared by the page's disableRefresh bridge call and set again by reLoadRefresh.
     * While it is false, the scroll listener leaves the swipe layout disabled.
     */
    private boolean refreshFlag = true;

    /**
     * The page fills these through setShareContent. Any value left null or empty falls back to a
     * built-in default when the share dialog builds its content.
     */
    private String mShareTitle;
    private String mShareContent;
    private String mShareImgUrl;
    private String mShareUrl;
    /**
     * This is true once ENUO_MESSAGE_URL has been loaded for a logged-in user. updateWithTag reads
     * it to choose between a reload and a first load, and resets it after blanking the page on
     * logout.
     */
    private boolean isLoad=false;

    /**
     * On a second call the cached view is detached from its old parent before being returned. A
     * view that still has a parent cannot be added to the new container.
     */
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
        } else {
            mView = inflater.inflate(R.layout.fragment_occupation_message, container, false);
        }
        return mView;
    }

    /**
     * This wires the title bar, refresh and login button, picks the page or the login prompt from
     * the current login state, and then configures the web view.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // Both icons come from the title bar's custom left view and finish the hosting activity,
        // so back and close act the same here.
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
        // Only the right button is handled. It opens a share dialog, and the chosen platform type
        // completes a SharePlatform built from the page-supplied fields or from defaults.
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                switch (action) {
                    case CommonTitleBar.ACTION_RIGHT_BUTTON:
                        // The dialog opens only when DoubleClickUtil.isFastClick() returns true.
                        // This guard is used on every click and bridge call below that opens a
                        // screen.
                        if (DoubleClickUtil.isFastClick()) {
                            ShareDialog mShareDialog = new ShareDialog(mContext);
                            mShareDialog.setOnShareActionListener(new ShareDialog.OnShareActionListener() {
                                @Override
                                public void doShare(String type) {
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
                                        builder.image("https://cdn.example/common/images/app_logo.png");
                                    } else {
                                        builder.image(mShareImgUrl);
                                    }
                                    // With no link from the page, the current page is shared with
                                    // tracking parameters added. A logged-in user is tagged with
                                    // type "ucid" and their ucid; otherwise the type is "uuid" and
                                    // the device Android ID is used.
                                    if (TextUtils.isEmpty(mShareUrl)) {
                                        String shareUserType;
                                        if (User.getInstance().isLogin()) {
                                            shareUserType = "ucid";
                                        } else {
                                            shareUserType = "uuid";
                                        }

                                        String shareUserId;
                                        if (User.getInstance().isLogin()) {
                                            shareUserId = User.getInstance().getUcid();
                                        } else {
                                            shareUserId = DeviceUtils.getAndroidID();
                                        }

                                        // The web view can report a null URL before any page has
                                        // loaded, for example while logged out. In that case the
                                        // home message URL is used as the base.
                                        String currentUrl = x5WebView.getUrl() == null ? AppConstants.ENUO_MESSAGE_URL : x5WebView.getUrl();
                                        // Parameters are joined with '&' when the URL already has
                                        // a query. For example, ".../list?tab=1" becomes
                                        // ".../list?tab=1&shareUserType=ucid&shareUserId=..." and
                                        // ".../list" becomes ".../list?shareUserType=...". The
                                        // method that reports a finished share repeats this same
                                        // rule.
                                        if (currentUrl.contains("?")) {
                                            builder.link(currentUrl + "&shareUserType=" + shareUserType + "&shareUserId=" + shareUserId + "&shareSourceType=" + "android-zgjy");
                                        } else {
                                            builder.link(currentUrl + "?shareUserType=" + shareUserType + "&shareUserId=" + shareUserId + "&shareSourceType=" + "android-zgjy");
                                        }

                                    } else {
                                        builder.link(mShareUrl);
                                    }
                                    builder.platform(type);

                                    doShareNormal(builder.build());
                                }
                            });
                            mShareDialog.show();
                        }
                        break;

                }
            }
        });

        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_app));
        // Pulling down reloads the current page. The spinner is stopped by the chrome client once
        // progress reaches 100.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (x5WebView != null) {
                    x5WebView.reload();
                }
            }
        });

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DoubleClickUtil.isFastClick()) {
                    ArmsUtils.startActivity(LoginActivity.class);
                }
            }
        });

        // Logged-in users get the page right away, and isLoad records it. Logged-out users see the
        // prompt, a fixed title and no page load, so the web view's URL stays null until a later
        // login event.
        if (User.getInstance().isLogin()) {
            swipeRefresh.setVisibility(View.VISIBLE);
            llNoLogin.setVisibility(View.GONE);
            x5WebView.loadUrl(AppConstants.ENUO_MESSAGE_URL);
            isLoad=true;
        } else {
            swipeRefresh.setVisibility(View.GONE);
            llNoLogin.setVisibility(View.VISIBLE);
            titleBar.getCenterTextView().setText("消息");
        }

        // This runs after the first loadUrl call in both branches.
        initWebView();
    }


    @Override
    public void initImmersionBar() {
        //初始化沉浸式
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)  //底部导航栏图标深色
                .init();
    }


    @Override
    protected void loadData() {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    /**
     * The web view is destroyed before the base class tears down, which releases its native
     * resources together with the fragment.
     */
    @Override
    public void onDestroy() {
        if (x5WebView != null) {
            x5WebView.destroy();
        }
        super.onDestroy();

    }

    /**
     * This sets the loading animation, the scroll-based refresh rule, both clients, the user
     * agent, the settings and the "Phone" bridge object.
     */
    private void initWebView() {
        WaveDrawable mWaveDrawable = new WaveDrawable(mContext, R.mipmap.web_loading);
        mWaveDrawable.setIndeterminate(true);
        ivLoading.setImageDrawable(mWaveDrawable);

        // The swipe layout is enabled only when the page is scrolled to the top (t <= 0).
        // Otherwise a downward drag mid-page would trigger a refresh instead of scrolling.
        x5WebView.setOnScrollListener(new CustomWebView.IScrollListener() {
            @Override
            public void onScrollChanged(int t) {
                // With refreshFlag false nothing runs here, so a page that called disableRefresh
                // stays non-refreshable however it scrolls.
                if (refreshFlag) {
                    if (swipeRefresh != null) {
                        if (t <= 0) {
                            swipeRefresh.setEnabled(true);
                        } else {
                            swipeRefresh.setEnabled(false);
                        }
                    }
                }
            }
        });
        CustomerWebClient webClient = new CustomerWebClient();
        CustomerWebChromeClient webChromeClient = new CustomerWebChromeClient();
        x5WebView.setWebViewClient(webClient);
        x5WebView.setWebChromeClient(webChromeClient);
        // The app marker is appended to the existing user agent string, so the page can tell it is
        // running inside the app while keeping the default engine identity.
        String useragent = x5WebView.getSettings().getUserAgentString();
        x5WebView.getSettings().setUserAgentString(useragent + AppConstants.User_Agent);

        // Returning true consumes every long press, so the web view's default long-press handling
        // never starts.
        x5WebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });

        // Network images stay blocked until the chrome client sees progress 100, so text renders
        // first. File URLs can be used for loading, but their scripts cannot reach other files or
        // origins.
        x5WebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        x5WebView.getSettings().setJavaScriptEnabled(true);
        x5WebView.getSettings().setDomStorageEnabled(true);
        x5WebView.getSettings().setAllowFileAccess(true);
        //web页面宽度自适应手机屏幕
        x5WebView.getSettings().setUseWideViewPort(true);//关键点
        x5WebView.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        //设置编码格式
        x5WebView.getSettings().setDefaultTextEncodingName("UTF-8");

        //加载完成前不加载网络图片
        x5WebView.getSettings().setBlockNetworkImage(true);

        // 不允许 file URL 中的 js 访问其他本地文件
        x5WebView.getSettings().setAllowFileAccessFromFileURLs(false);

        // 不允许 file URL 中的 js 访问任意来源
        x5WebView.getSettings().setAllowUniversalAccessFromFileURLs(false);

        // Every public @JavascriptInterface method of HomeWebApp becomes callable from page script
        // as Phone.<method>().
        x5WebView.addJavascriptInterface(new HomeWebApp(), "Phone");
    }

    /**
     * The call-phone permission is requested through PermissionUtil. Only on success is the tel:
     * Uri handed to an ACTION_VIEW intent, so the dialer opens with the number filled in. Denial,
     * a "never ask again" answer and errors are silently ignored.
     */
    private void getPermission(Uri parse) {
        RxPermissions rxPermissions = new RxPermissions(this);
        PermissionUtil.callPhone(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                Intent intent = new Intent(
                        Intent.ACTION_VIEW, parse);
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
     * This shows the loading image while a page loads and decides where each navigation goes. Only
     * an empty URL is allowed to navigate inside this web view.
     */
    private class CustomerWebClient extends WebViewClient {

        /**
         * The loading image appears at the start of every page load, including reloads triggered
         * by refresh or bridge calls.
         */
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

        /**
         * An empty URL goes to the default handling. Any other URL returns true, so this web view
         * never navigates to it: http/https opens a CustomWebActivity with the share flag set,
         * tel: goes through the permission flow, and other schemes are dropped.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // intercept url here
            if (shouldInterceptUrl(request.getUrl().toString())) {
                return super.shouldOverrideUrlLoading(view, request);
            } else {
                //网页地址在新页面中打开
                if (isValidUrl(request.getUrl().toString())) {
                    // The static ShowShareFlag is set before starting the activity, so the share
                    // button there is shown.
                    AppConstants.ShowShareFlag=true;
                    CustomWebActivity.startActivity(mContext,request.getUrl().toString());
                }


                if (request.getUrl().toString().startsWith("tel:")) {
                    getPermission(request.getUrl());
                }
                return true;
            }
        }

        /**
         * This string-based variant, used by web engines that do not pass a request object,
         * applies the same routing rules as the request-based one.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String s) {
            if (shouldInterceptUrl(s)) {
                return super.shouldOverrideUrlLoading(view, s);
            } else {
                //网页地址在新页面中打开
                if (isValidUrl(s)) {
                    AppConstants.ShowShareFlag=true;
                    CustomWebActivity.startActivity(mContext,s);
                }
                if (s.startsWith("tel:")) {
                    getPermission(Uri.parse(s));
                }
                return true;
            }
        }
    }

    //空地址交给默认处理
    private boolean shouldInterceptUrl(String url) {
        // Only a null or empty URL counts as intercepted. Every other URL is routed by the client
        // rather than loaded in place.
        if (TextUtils.isEmpty(url)) {
            return true;
        }
        return false;
    }

    //判断是否是网页地址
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
     * This tracks load progress and page titles to update the refresh spinner, image loading and
     * the title bar.
     */
    private class CustomerWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Only the final value 100 matters. Images are unblocked then, and the spinner started
            // by a pull is stopped, since reload() alone does not end it.
            if (newProgress == 100) {
                if (x5WebView != null) {
                    x5WebView.getSettings().setBlockNetworkImage(false);
                }
                if (swipeRefresh != null) {
                    if (swipeRefresh.isRefreshing()) {
                        swipeRefresh.setRefreshing(false);
                    }
                }
            }
        }

        /**
         * An empty title keeps the current one, such as the fixed title set while logged out.
         */
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (!TextUtils.isEmpty(title) && titleBar != null && titleBar.getCenterTextView() != null) {
                titleBar.getCenterTextView().setText(title);
            }
        }
    }

    /**
     * These are bridge methods that page script calls as Phone.<name>(). Those that answer the
     * page build a WebHostBean whose type equals the method name and whose result holds the data.
     * The result is serialized with Gson and posted through the weak handler as a javascript: URL
     * calling ZgjyAppSdk.zgjyAppCallback with the JSON inside single quotes.
     */
    private class HomeWebApp {
        /**
         * This reload request from the page is posted through the weak handler, as is every other
         * bridge method that touches the web view or title bar.
         */
        @JavascriptInterface
        public void selectUnion() {
            //刷新界面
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
         * A logged-in user gets no response at all. Only a logged-out user is sent to the login
         * screen.
         */
        @JavascriptInterface
        public void toUserInfo() {
            //未登录时去登录页
            if (DoubleClickUtil.isFastClick()) {
                if (!User.getInstance().isLogin()) {
                    ArmsUtils.startActivity(LoginActivity.class);
                }
            }
        }

        /**
         * This opens the login screen unless a LoginActivity is already alive in the app manager,
         * which avoids stacking a second one.
         */
        @JavascriptInterface
        public void Discount() {
            //登录页未打开时去登录页
            if (DoubleClickUtil.isFastClick()) {
                if (!AppManager.getAppManager().activityClassIsLive(LoginActivity.class)) {
                    ArmsUtils.startActivity(LoginActivity.class);
                }
            }
        }

        /**
         * A logged-in user gets a token field holding the same auth code that needAuthCode
         * returns. A logged-out user gets an empty WebTokenBean, so the page receives the
         * needToken type either way and can tell the user is logged out.
         */
        @JavascriptInterface
        public void needToken() {
            String data;
            //要token信息
            if (User.getInstance().isLogin()) {
                WebTokenBean bean = new WebTokenBean();
                bean.setToken(User.getInstance().getAuthCode());
                WebHostBean<WebTokenBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(bean);
                webHostBean.setType("needToken");
                data = new Gson().toJson(webHostBean);
            } else {
                WebTokenBean bean = new WebTokenBean();
                WebHostBean<WebTokenBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(bean);
                webHostBean.setType("needToken");
                data = new Gson().toJson(webHostBean);
            }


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
         * The logged-in branch sends the shared UserBean held by User. The logged-out branch sends
         * a new, empty bean with the same type.
         */
        @JavascriptInterface
        public void needUserData() {
            //要用户信息
            String data;
            if (User.getInstance().isLogin()) {
                WebHostBean<UserBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(User.getInstance().getUserBean());
                webHostBean.setType("needUserData");
                data = new Gson().toJson(webHostBean);
            } else {
                UserBean bean = new UserBean();
                WebHostBean<UserBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(bean);
                webHostBean.setType("needUserData");
                data = new Gson().toJson(webHostBean);
            }

            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        // Backslashes are doubled before the JSON is placed inside the
                        // single-quoted script literal. A Gson escape such as \" becomes \\",
                        // which the script parser turns back into \" for JSON parsing.
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + data.replace("\\", "\\\\") + "')");
                    }
                }
            });
        }

        /**
         * The location bean is always sent with isOpenEduService set from AppConstants.SiteFlag.
         * With no stored location, a new bean carries only that flag.
         */
        @JavascriptInterface
        public void needLocationInfo() {
            //要地址信息
            String data;
            if (User.getInstance().getLocationBean() != null) {
                WebHostBean<MyLocationBean> webHostBean = new WebHostBean<>();
                // This writes the flag into the location bean held by User itself, so it stays set
                // on that object after the reply.
                User.getInstance().getLocationBean().setIsOpenEduService(AppConstants.SiteFlag);
                webHostBean.setResult(User.getInstance().getLocationBean());
                webHostBean.setType("needLocationInfo");
                data = new Gson().toJson(webHostBean);
            } else {
                MyLocationBean myLocationBean = new MyLocationBean();
                myLocationBean.setIsOpenEduService(AppConstants.SiteFlag);
                WebHostBean<MyLocationBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(myLocationBean);
                webHostBean.setType("needLocationInfo");
                data = new Gson().toJson(webHostBean);
            }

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
         * A logged-in user gets their auth code. A logged-out user gets an empty WebAuthCodeBean
         * under the same type.
         */
        @JavascriptInterface
        public void needAuthCode() {
            //要授权码
            String data;
            if (User.getInstance().isLogin()) {
                WebAuthCodeBean bean = new WebAuthCodeBean();
                bean.setAuthCode(User.getInstance().getAuthCode());
                WebHostBean<WebAuthCodeBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(bean);
                webHostBean.setType("needAuthCode");
                data = new Gson().toJson(webHostBean);
            } else {
                WebAuthCodeBean bean = new WebAuthCodeBean();
                WebHostBean<WebAuthCodeBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(bean);
                webHostBean.setType("needAuthCode");
                data = new Gson().toJson(webHostBean);
            }


            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + data + "')");
                    }

                }
            });
        }

        @JavascriptInterface
        public void doRefresh() {
            //刷新界面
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
         * This does more than clear the cache. It clears all web view cache, logs out both the
         * service found through ARouter and the User singleton, and then broadcasts the
         * login-state events.
         */
        @JavascriptInterface
        public void cleanCache() {
            //清除缓存
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    QbSdk.clearAllWebViewCache(getContext(), true);
                    ARouter.getInstance().navigation(CoupleInfoService.class).logout();
                    User.getInstance().logout();
                    // The "Login" event also reaches updateWithTag in this fragment. Since the
                    // user is now logged out, that handler shows the login prompt and loads
                    // about:blank.
                    EventBus.getDefault().post(new AppLoginEvent(), "Login");
                    EventBus.getDefault().post(new ImLoginEvent(), "ImLogin");
                }
            });

        }

        /**
         * The flag is set right away so the scroll listener stops enabling refresh. The swipe
         * layout itself is disabled through the handler.
         */
        @JavascriptInterface
        public void disableRefresh() {
            //禁用刷新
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
        public void toLearn() {
            EventBus.getDefault().post(new ToLearnEvent(), "ToLearn");
        }

        @JavascriptInterface
        public void toMe() {
            EventBus.getDefault().post(new ToMeEvent(), "ToMe");
        }

        /**
         * The URL is opened in a new CustomWebActivity without the scheme check used elsewhere.
         */
        @JavascriptInterface
        public void goSecondWeb(String secondUrl) {
            if (DoubleClickUtil.isFastClick()) {
                AppConstants.ShowShareFlag=true;
                CustomWebActivity.startActivity(mContext,secondUrl);
            }
        }

        /**
         * An http/https URL on a different host than ENUO_MESSAGE_URL opens in a new screen. A
         * same-host URL loads in this web view. For example, a same-host path replaces the current
         * page, while a different-host link starts CustomWebActivity.
         */
        @JavascriptInterface
        public void goNativeWeb(String goNativeUrl) {
            if (isValidUrl(goNativeUrl) && !TextUtils.equals(Uri.parse(goNativeUrl).getHost(), Uri.parse(AppConstants.ENUO_MESSAGE_URL).getHost())) {
                AppConstants.ShowShareFlag=true;
                CustomWebActivity.startActivity(mContext,goNativeUrl);
                return;
            }
            //在当前页加载对应的url
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    // The scheme is checked again here, so a non-http(s) value that failed the
                    // first check is neither opened nor loaded.
                    if (x5WebView != null && isValidUrl(goNativeUrl)) {
                        x5WebView.loadUrl(goNativeUrl);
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
         * This undoes disableRefresh. The swipe layout is re-enabled right away, and the scroll
         * listener again disables it whenever the page scrolls away from the top.
         */
        @JavascriptInterface
        public void reLoadRefresh() {
            //重新支持刷新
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
         * This replies with the device Android ID as uuid, whether or not the user is logged in.
         * It is the same value used as the "uuid" share and report identity.
         */
        @JavascriptInterface
        public void needUuid() {
            //要uuid
            String data;
            UuidBean bean = new UuidBean();
            bean.setUuid(DeviceUtils.getAndroidID());
            WebHostBean<UuidBean> webHostBean = new WebHostBean<>();
            webHostBean.setResult(bean);
            webHostBean.setType("needUuid");
            data = new Gson().toJson(webHostBean);

            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + data + "')");
                    }

                }
            });
        }

        @JavascriptInterface
        public void refreshClassify() {
            //刷新分类
            EventBus.getDefault().post(new RefreshClassifyEvent(), "RefreshClassify");
        }

        /**
         * The page's string is stored unchanged in the disk cache under "CompanyInfo" and later
         * returned by needCompanyInfo, even across app restarts.
         */
        @JavascriptInterface
        public void saveDefaultCompanyInfo(String companyInfo) {
            //保存暂时默认企业信息
            CacheDiskUtils.getInstance().put("CompanyInfo",companyInfo);
        }

        /**
         * This returns the string saved by saveDefaultCompanyInfo inside a NeedCompanyInfoBean,
         * with backslashes doubled as in needUserData.
         */
        @JavascriptInterface
        public void needCompanyInfo() {
            //要保存的暂时默认企业信息
            String companyInfo;
            NeedCompanyInfoBean bean = new NeedCompanyInfoBean();
            // If nothing was saved, the cache returns null here. The field then goes into Gson
            // with no value.
            bean.setCompanyInfo(CacheDiskUtils.getInstance().getString("CompanyInfo"));
            WebHostBean<NeedCompanyInfoBean> webHostBean = new WebHostBean<>();
            webHostBean.setResult(bean);
            webHostBean.setType("needCompanyInfo");
            companyInfo = new Gson().toJson(webHostBean).replace("\\", "\\\\");

            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + companyInfo + "')");
                    }

                }
            });
        }

        /**
         * This opens the college list with the page's id, name and code, then finishes the hosting
         * activity, so back does not return to this page.
         */
        @JavascriptInterface
        public void goOperateCollege(int collegeId,String collegeName,String collegeCode) {
            //跳到运营平台支持的院校列表页
            if (DoubleClickUtil.isFastClick()) {
                OperateCollegeActivity.startActivity(mContext,collegeId,collegeName,collegeCode);
                getLifecycleActivity().finish();
            }
        }

        @JavascriptInterface
        public void toElective() {
        }

        /**
         * This hides the title bar's right image button, which is the entry point of the share
         * dialog.
         */
        @JavascriptInterface
        public void closeShareButton() {
            //不显示右上角的分享按钮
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
         * This shows the share button again after closeShareButton.
         */
        @JavascriptInterface
        public void openShareButton() {
            //启用右上角的分享按钮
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
         * The four values are stored as given and read later by the share dialog and the share
         * report. Passing null or empty for one of them restores its default only for the next
         * share.
         */
        @JavascriptInterface
        public void setShareContent(String Title, String Content, String ImgUrl, String LinkUrl) {
            //设置分享标题、内容、图标和链接
            mShareTitle = Title;
            mShareContent = Content;
            mShareImgUrl = ImgUrl;
            mShareUrl = LinkUrl;
        }


        /**
         * The app id and path are passed to AppletsUtil to open the matching applet, guarded
         * against repeated taps.
         */
        @JavascriptInterface
        public void goApplets(String appId, String path) {
            //微信小程序跳转
            if (DoubleClickUtil.isFastClick()) {
                AppletsUtil.callApplets(mContext,appId,path);
            }
        }

    }

    /**
     * This runs the share through ShareHelper. Only a completed share sends a report; errors and
     * cancels do nothing.
     */
    private void doShareNormal(SharePlatform sharePlatform) {
        // The report body records the device, time in milliseconds, client and app version, plus
        // otherData describing who shared what.
        ShareHelper.share(mContext, sharePlatform, new SharePlatformActionListener() {
            @Override
            public void onComplete(cn.sharesdk.framework.Platform platform, int i, HashMap<String, Object> hashMap) {
                //上报
                ReportDurationBody reportDurationBody = new ReportDurationBody();
                // The Android ID is sent as imei, and it also identifies logged-out users below.
                reportDurationBody.setImei(DeviceUtils.getAndroidID());
                reportDurationBody.setType("custom");

                reportDurationBody.setTime(TimeUtils.getNowMills());
                reportDurationBody.setClient("app");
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

                // The identity follows the same rule as the share link: ucid when logged in, the
                // Android ID as "uuid" otherwise. It is written to both the duration body and the
                // otherData body.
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
                // Here only a null title falls back to the default, so an empty title set by the
                // page is reported as empty.
                if (mShareTitle != null) {
                    reportOtherDataContentBody.setPageTile(mShareTitle);
                } else {
                    reportOtherDataContentBody.setPageTile("为你推荐" + AppConstants.APP_NAME + "APP");
                }
                // The reported page URL is rebuilt with the same rule as the shared link. It is
                // based on the web view's URL at completion time, so it matches the link only if
                // the page has not navigated during the share.
                if (TextUtils.isEmpty(mShareUrl)) {
                    String shareUserType;
                    if (User.getInstance().isLogin()) {
                        shareUserType = "ucid";
                    } else {
                        shareUserType = "uuid";
                    }

                    String shareUserId;
                    if (User.getInstance().isLogin()) {
                        shareUserId = User.getInstance().getUcid();
                    } else {
                        shareUserId = DeviceUtils.getAndroidID();
                    }

                    String currentUrl = x5WebView.getUrl() == null ? AppConstants.ENUO_MESSAGE_URL : x5WebView.getUrl();
                    if (currentUrl.contains("?")) {
                        reportOtherDataContentBody.setPageUrl(currentUrl + "&shareUserType=" + shareUserType + "&shareUserId=" + shareUserId + "&shareSourceType=" + "android-zgjy");
                    } else {
                        reportOtherDataContentBody.setPageUrl(currentUrl + "?shareUserType=" + shareUserType + "&shareUserId=" + shareUserId + "&shareSourceType=" + "android-zgjy");
                    }

                } else {
                    reportOtherDataContentBody.setPageUrl(mShareUrl);
                }
                reportOtherDataBody.setContent(reportOtherDataContentBody);
                reportDurationBody.setOtherData(reportOtherDataBody);

                // The report is sent even if the user left the page while the share was open.
                reportDuration(reportDurationBody);
            }

            @Override
            public void onError(cn.sharesdk.framework.Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(cn.sharesdk.framework.Platform platform, int i) {

            }
        });

    }


    /**
     * This posts the report through the app's AppService. The response body is ignored, and
     * failures go to the app-wide RxErrorHandler.
     */
    private void reportDuration(ReportDurationBody reportDurationBody) {
        // The request runs on the io scheduler and is observed on the main thread.
        // RetryWithDelay(3, 2) retries a failed call up to 3 times, 2 seconds apart, before the
        // error reaches the subscriber.
        ArmsUtils.obtainAppComponentFromContext(mContext).repositoryManager()
                .obtainRetrofitService(AppService.class)
                .reportDuration(reportDurationBody)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .subscribe(new ErrorHandleSubscriber<String>(ArmsUtils.obtainAppComponentFromContext(mContext).rxErrorHandler()) {
                    @Override
                    public void onNext(String response) {
                    }
                });
    }


    /**
     * Returning true opts this fragment into event delivery, which updateWithTag below relies on.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * This handles the "Login" event, which is posted after any login state change, including
     * logout from cleanCache. It rereads User rather than the event to decide which state to show.
     */
    @Subscriber(tag = "Login")
    private void updateWithTag(AppLoginEvent event) {
        if (User.getInstance().isLogin()) {
            swipeRefresh.setVisibility(View.VISIBLE);
            llNoLogin.setVisibility(View.GONE);
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    // A page already loaded is just reloaded so it picks up the new session.
                    // Otherwise the first load happens now, for example after logging in from the
                    // prompt.
                    if(isLoad){
                        if (x5WebView != null) {
                            x5WebView.reload();
                        }
                    }else {
                        if (x5WebView != null) {
                            x5WebView.loadUrl(AppConstants.ENUO_MESSAGE_URL);
                        }
                        isLoad=true;
                    }
                }
            });
        } else {
            // On logout the page is replaced with about:blank and isLoad is cleared. The next
            // login then loads ENUO_MESSAGE_URL instead of reloading the blank page.
            swipeRefresh.setVisibility(View.GONE);
            llNoLogin.setVisibility(View.VISIBLE);
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("about:blank");
                    }
                    isLoad=false;
                }
            });
        }
    }
}
