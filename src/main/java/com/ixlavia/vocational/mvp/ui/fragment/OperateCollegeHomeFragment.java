/*
 * Hosts a web page in an X5 WebView and bridges it to the native app. initWebView picks the start
 * page from AppConstants.CollegeFlag, and CustomerWebClient sends followed http(s) links to
 * CustomWebActivity and tel: links to the dialer. The page calls the JavaScript object "Phone"
 * (HomeWebApp) to open native screens, post EventBus events, or request data, which is answered as
 * JSON through ZgjyAppSdk.zgjyAppCallback. Two pieces of state are shared with the page:
 * refreshFlag, which decides whether scrolling may turn pull-to-refresh back on, and the four
 * share fields, which setShareContent fills and the share dialog and share report read.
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

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.ixlavia.commonres.CustomWebView;
import com.ixlavia.commonres.WaveDrawable;
import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.commonsdk.util.WeakHandlerTool;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.app.AppConstants;
import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.mvp.model.api.service.AppService;
import com.ixlavia.vocational.mvp.model.bean.CollegeBean;
import com.ixlavia.vocational.mvp.model.bean.MyLocationBean;
import com.ixlavia.vocational.mvp.model.bean.NeedCompanyInfoBean;
import com.ixlavia.vocational.mvp.model.bean.OucLearnBean;
import com.ixlavia.vocational.mvp.model.bean.ReportAppVersionBody;
import com.ixlavia.vocational.mvp.model.bean.ReportDurationBody;
import com.ixlavia.vocational.mvp.model.bean.ReportOtherDataBody;
import com.ixlavia.vocational.mvp.model.bean.ReportOtherDataContentBody;
import com.ixlavia.vocational.mvp.model.bean.UserBean;
import com.ixlavia.vocational.mvp.model.bean.UuidBean;
import com.ixlavia.vocational.mvp.model.bean.WebAuthCodeBean;
import com.ixlavia.vocational.mvp.model.bean.WebHostBean;
import com.ixlavia.vocational.mvp.model.bean.WebTokenBean;
import com.ixlavia.vocational.mvp.ui.activity.CollegeActivity;
import com.ixlavia.vocational.mvp.ui.activity.CustomWebActivity;
import com.ixlavia.vocational.mvp.ui.activity.LoginActivity;
import com.ixlavia.vocational.mvp.ui.activity.OperateCollegeActivity;
import com.ixlavia.vocational.mvp.ui.activity.OucLearnActivity;
import com.ixlavia.vocational.mvp.ui.activity.RegionActivity;
import com.ixlavia.vocational.mvp.ui.event.AppLoginEvent;
import com.ixlavia.vocational.mvp.ui.event.MicroTabEvent;
import com.ixlavia.vocational.mvp.ui.event.ToLearnEvent;
import com.ixlavia.vocational.mvp.ui.event.ToMeEvent;
import com.ixlavia.vocational.utils.AppletsUtil;
import com.ixlavia.vocational.utils.DoubleClickUtil;
import com.ixlavia.vocational.widget.ShareDialog;
import com.ixlavia.vocational.widget.ShareHelper;
import com.ixlavia.vocational.widget.SharePlatform;
import com.ixlavia.vocational.widget.SharePlatformActionListener;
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
 * 经营院校首页
 */
public class OperateCollegeHomeFragment extends BaseFragment {


    /**
     * Title bar whose left custom view supplies the back and close icons and whose right image
     * button opens the share dialog; the page can hide or show that button.
     */
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    /**
     * The single web view for this screen; navigation, the JavaScript bridge and reloads all act
     * on it, and it is destroyed in onDestroy.
     */
    @BindView(R.id.x5WebView)
    CustomWebView x5WebView;
    /**
     * Animated loading indicator, shown from onPageStarted until onPageFinished.
     */
    @BindView(R.id.ivLoading)
    ImageView ivLoading;
    /**
     * Pull-to-refresh wrapper that reloads the web view; whether it is enabled depends on the
     * scroll position and refreshFlag.
     */
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    /**
     * The inflated root, kept so that a later initView returns the same view and web page instead
     * of inflating a new one.
     */
    private View mView;
    /**
     * Starts true; disableRefresh sets it false so the scroll listener stops re-enabling
     * pull-to-refresh, and reLoadRefresh sets it back to true.
     */
    private boolean refreshFlag = true;
    /**
     * Share values from setShareContent; each one left empty or null makes the share dialog fall
     * back to a built-in default, and they stay until the page calls setShareContent again.
     */
    private String mShareTitle;
    private String mShareContent;
    private String mShareImgUrl;
    private String mShareUrl;

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //缓存
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
        } else {
            mView = inflater.inflate(R.layout.fragment_operate_college_home, container, false);
        }
        return mView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both icons are looked up inside the title bar's left custom view, and both simply finish
        // the hosting activity.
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
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only the right button is handled; any other action falls through the switch and
                // does nothing.
                switch (action) {
                    case CommonTitleBar.ACTION_RIGHT_BUTTON:
                        // The dialog opens only when DoubleClickUtil.isFastClick() returns true,
                        // so a second tap inside the throttle window is dropped before a second
                        // dialog can appear.
                        if (!DoubleClickUtil.isFastClick()) {
                            return;
                        }
                        ShareDialog shareDialog = new ShareDialog(mContext);
                        shareDialog.setOnShareActionListener(new ShareDialog.OnShareActionListener() {
                            @Override
                            public void doShare(String platform) {
                                // Each field uses the page-supplied value when it is non-empty and
                                // a fixed default otherwise, so a page that never calls
                                // setShareContent still produces a complete share.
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
                                    builder.image("https://static.example/common/images/app_logo.png");
                                } else {
                                    builder.image(mShareImgUrl);
                                }
                                // With no page-supplied link, the current page URL is shared with
                                // tracking parameters. The parameters are joined with "&" when the
                                // URL already has a query and with "?" otherwise. For example,
                                // ".../page?id=5" from a logged-out user becomes
                                // ".../page?id=5&shareUserType=uuid&shareUserId=<Android
                                // ID>&shareSourceType=android-zgjy".
                                if (TextUtils.isEmpty(mShareUrl)) {
                                    // A logged-in user is identified by ucid and anyone else by
                                    // the device Android ID; doShareNormal uses the same rule when
                                    // it builds the report.
                                    String shareUserType = User.getInstance().isLogin() ? "ucid" : "uuid";
                                    String shareUserId = User.getInstance().isLogin() ? User.getInstance().getUcid() : DeviceUtils.getAndroidID();
                                    if (x5WebView.getUrl().contains("?")) {
                                        builder.link(x5WebView.getUrl() + "&shareUserType=" + shareUserType + "&shareUserId=" + shareUserId + "&shareSourceType=android-zgjy");
                                    } else {
                                        builder.link(x5WebView.getUrl() + "?shareUserType=" + shareUserType + "&shareUserId=" + shareUserId + "&shareSourceType=android-zgjy");
                                    }
                                } else {
                                    builder.link(mShareUrl);
                                }
                                builder.platform(platform);
                                doShareNormal(builder.build());
                            }
                        });
                        shareDialog.show();
                        break;
                }
            }
        });


        //设置官方的下拉刷新进度条的颜色
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_app));
        // A refresh reloads the current page, not the start URL; onProgressChanged clears the
        // spinner when the load reaches 100.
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
        //设置共同沉浸式样式
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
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

    @Override
    public void onDestroy() {
        if (x5WebView != null) {
            x5WebView.destroy();
        }
        super.onDestroy();
    }


    /**
     * Configures the web view, installs the clients and the "Phone" bridge, and then loads the
     * start URL; the settings and the bridge come before loadUrl so that they apply to the first
     * page.
     */
    private void initWebView() {
        WaveDrawable indeterminateDrawable = new WaveDrawable(mContext, R.mipmap.web_loading);
        indeterminateDrawable.setIndeterminate(true);
        ivLoading.setImageDrawable(indeterminateDrawable);
        //滑动到顶部允许刷新
        x5WebView.setOnScrollListener(new CustomWebView.IScrollListener() {
            @Override
            public void onScrollChanged(final int h) {
                if (refreshFlag) {
                    if (swipeRefresh != null) {
                        if (h <= 0) {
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
        // Appends the app marker to the existing user agent rather than replacing it, so the page
        // can recognise the app while the engine's own identifiers are kept.
        String userAgentString = x5WebView.getSettings().getUserAgentString();
        x5WebView.getSettings().setUserAgentString(userAgentString + AppConstants.User_Agent);//为webview添加UA
        //关闭网页长按事件
        x5WebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        x5WebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);//默认 使用缓存
        x5WebView.getSettings().setJavaScriptEnabled(true);//开启JavaScript
        x5WebView.getSettings().setDomStorageEnabled(true);//开启DOM storage
        x5WebView.getSettings().setAllowFileAccess(true);//启用或禁用WebView访问文件来源
        x5WebView.getSettings().setUseWideViewPort(true);//将图片调整到适合WebView的大小
        x5WebView.getSettings().setLoadWithOverviewMode(true);//缩放至屏幕的大小
        x5WebView.getSettings().setDefaultTextEncodingName("UTF-8");//设置编码格式
        // Network images stay blocked until onProgressChanged reports 100, at which point they are
        // unblocked and loaded.
        x5WebView.getSettings().setBlockNetworkImage(true);//禁用页面上的图片显示
        x5WebView.getSettings().setAllowFileAccessFromFileURLs(false);//不允许File scheme URL上的JavaScript访问其他文件
        x5WebView.getSettings().setAllowUniversalAccessFromFileURLs(false);//不允许File scheme URL上的内容访问其他来源的内容
        //Js调用java代码
        x5WebView.addJavascriptInterface(new HomeWebApp(), "Phone");

        // CollegeFlag values 1 to 7 select COLLEGE_HOME_URL_1 to COLLEGE_HOME_URL_7 and 8 selects
        // SKILL_COMPANY_HOME_URL; any other value loads nothing, so the web view stays blank.
        if (AppConstants.CollegeFlag == 1) {
            x5WebView.loadUrl(AppConstants.COLLEGE_HOME_URL_1);
        } else if (AppConstants.CollegeFlag == 2) {
            x5WebView.loadUrl(AppConstants.COLLEGE_HOME_URL_2);
        } else if (AppConstants.CollegeFlag == 3) {
            x5WebView.loadUrl(AppConstants.COLLEGE_HOME_URL_3);
        } else if (AppConstants.CollegeFlag == 4) {
            x5WebView.loadUrl(AppConstants.COLLEGE_HOME_URL_4);
        } else if (AppConstants.CollegeFlag == 5) {
            x5WebView.loadUrl(AppConstants.COLLEGE_HOME_URL_5);
        } else if (AppConstants.CollegeFlag == 6) {
            x5WebView.loadUrl(AppConstants.COLLEGE_HOME_URL_6);
        } else if (AppConstants.CollegeFlag == 7) {
            x5WebView.loadUrl(AppConstants.COLLEGE_HOME_URL_7);
        } else if (AppConstants.CollegeFlag == 8) {
            x5WebView.loadUrl(AppConstants.SKILL_COMPANY_HOME_URL);
        }
    }


    /**
     * 判断是否合法的URL
     */
    private boolean isValidUrl(String url) {
        // 判断是否为非法的URL
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // 判断是否为支持的协议
        if (url.startsWith("http://") ||
                url.startsWith("https://")) {
            return true;
        }
        return false;
    }

    /**
     * Returns true when the URL's host equals, ignoring case, the host of any of the eight start
     * URLs. A URL with no host (for example "tel:123") gets a null host and always returns false,
     * and the path and query play no part.
     */
    private boolean isSameHost(String url) {
        String host = Uri.parse(url).getHost();
        String[] homes = {AppConstants.COLLEGE_HOME_URL_1, AppConstants.COLLEGE_HOME_URL_2, AppConstants.COLLEGE_HOME_URL_3,
                AppConstants.COLLEGE_HOME_URL_4, AppConstants.COLLEGE_HOME_URL_5, AppConstants.COLLEGE_HOME_URL_6,
                AppConstants.COLLEGE_HOME_URL_7, AppConstants.SKILL_COMPANY_HOME_URL};
        for (String home : homes) {
            if (host != null && host.equalsIgnoreCase(Uri.parse(home).getHost())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否拦截URL
     */
    private boolean shouldInterceptUrl(String url) {
        // 判断是否为非法的URL
        if (TextUtils.isEmpty(url)) {
            return true;
        }
        return false;
    }


    /**
     * Shows the loading indicator while a page loads and decides what happens when the page
     * follows a link.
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

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            if (shouldInterceptUrl(webResourceRequest.getUrl().toString())) {
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
            } else if (isValidUrl(webResourceRequest.getUrl().toString())) {//跳转二级webview
                AppConstants.ShowShareFlag = true;
                CustomWebActivity.startActivity(mContext, webResourceRequest.getUrl().toString());
            }
            if (webResourceRequest.getUrl().toString().startsWith("tel:")) {
                getPermission(webResourceRequest.getUrl());
            }
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            if (shouldInterceptUrl(s)) {
                return super.shouldOverrideUrlLoading(webView, s);
            } else if (isValidUrl(s)) {//跳转二级webview
                AppConstants.ShowShareFlag = true;
                CustomWebActivity.startActivity(mContext, s);
            }
            if (s.startsWith("tel:")) {
                getPermission(Uri.parse(s));
            }
            return true;
        }
    }

    /**
     * Finishes each load (unblocking images and stopping the refresh spinner) and copies the page
     * title into the title bar.
     */
    private class CustomerWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Only the final value of 100 counts; intermediate progress leaves the images blocked
            // and the spinner running.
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

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // An empty title is ignored, so the bar keeps the previous page's title instead of
            // going blank.
            if (!TextUtils.isEmpty(title)) {
                if (titleBar != null) {
                    if (titleBar.getCenterTextView() != null) {
                        titleBar.getCenterTextView().setText(title);
                    }
                }
            }
        }
    }

    /**
     * Asks for the phone permission through RxPermissions and, once it is granted, starts
     * ACTION_VIEW on the tel: URI. A denial, including "never ask again", and any error from the
     * empty error listener end silently without a call.
     */
    private void getPermission(Uri uri) {
        RxPermissions rxPermissions = new RxPermissions(this);
        PermissionUtil.callPhone(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                //拨打电话
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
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


    //Js访问java代码
    private class HomeWebApp {

        /**
         * 使用外部应用打开链接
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
         * 推送相关信息到院校选择
         */
        @JavascriptInterface
        public void pushToCollege(String json) {
            if (DoubleClickUtil.isFastClick()) {
                if (!TextUtils.isEmpty(json)) {
                    AppConstants.Colleges = GsonUtils.fromJson(json, new TypeToken<List<CollegeBean>>() {
                    }.getType());
                    ActivityUtils.startActivity(CollegeActivity.class);
                }
            }
        }

        /**
         * 选择院校后刷新页面
         */
        @JavascriptInterface
        public void selectUnion() {
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        //刷新WebView
                        x5WebView.reload();
                    }
                }
            });
        }

        /**
         * 个人资料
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
         * 特惠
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

        /**
         * 获取token
         */
        @JavascriptInterface
        public void needToken() {
            String token;
            if (User.getInstance().isLogin()) {
                WebTokenBean webTokenBean = new WebTokenBean();
                webTokenBean.setToken(User.getInstance().getAuthCode());
                WebHostBean<WebTokenBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(webTokenBean);
                webHostBean.setType("needToken");
                // Serialised here on the bridge thread; the resulting final string is captured by
                // the posted Runnable.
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
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + token + "')");
                    }
                }
            });
        }


        /**
         * 获取用户信息
         */
        @JavascriptInterface
        public void needUserData() {
            String token;
            if (User.getInstance().isLogin()) {
                WebHostBean<UserBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(User.getInstance().getUserBean());
                webHostBean.setType("needUserData");
                token = new Gson().toJson(webHostBean);
            } else {
                UserBean userBean = new UserBean();
                WebHostBean<UserBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(userBean);
                webHostBean.setType("needUserData");
                token = new Gson().toJson(webHostBean);
            }
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        // Backslashes are doubled because the JSON is placed inside a JavaScript
                        // string literal, which consumes one level of escaping. A quote inside a
                        // value, serialised as \", reaches the page's JSON parser still escaped
                        // instead of ending the JSON string early.
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + token.replace("\\", "\\\\") + "')");
                    }
                }
            });
        }

        /**
         * 获取定位信息
         */
        @JavascriptInterface
        public void needLocationInfo() {
            String result;
            if (User.getInstance().getLocationBean() != null) {
                WebHostBean<MyLocationBean> webHostBean = new WebHostBean<>();
                // Writes the flag into the shared location bean held by User, not into a copy, so
                // the change stays after this reply.
                User.getInstance().getLocationBean().setIsOpenEduService(AppConstants.SiteFlag);
                webHostBean.setResult(User.getInstance().getLocationBean());
                webHostBean.setType("needLocationInfo");
                result = new Gson().toJson(webHostBean);
            } else {
                MyLocationBean locationBean = new MyLocationBean();
                locationBean.setIsOpenEduService(AppConstants.SiteFlag);
                WebHostBean<MyLocationBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(locationBean);
                webHostBean.setType("needLocationInfo");
                result = new Gson().toJson(webHostBean);
            }
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + result + "')");
                    }
                }
            });
        }


        /**
         * 获取AuthCode
         */
        @JavascriptInterface
        public void needAuthCode() {
            String token;
            if (User.getInstance().isLogin()) {
                WebAuthCodeBean webAuthCodeBean = new WebAuthCodeBean();
                webAuthCodeBean.setAuthCode(User.getInstance().getAuthCode());
                WebHostBean<WebAuthCodeBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(webAuthCodeBean);
                webHostBean.setType("needAuthCode");
                token = new Gson().toJson(webHostBean);
            } else {
                WebAuthCodeBean webAuthCodeBean = new WebAuthCodeBean();
                WebHostBean<WebAuthCodeBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(webAuthCodeBean);
                webHostBean.setType("needAuthCode");
                token = new Gson().toJson(webHostBean);
            }
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + token + "')");
                    }
                }
            });
        }


        /**
         * 刷新
         */
        @JavascriptInterface
        public void doRefresh() {
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        //刷新WebView
                        x5WebView.reload();
                    }
                }
            });
        }

        /**
         * 缓存清理
         */
        @JavascriptInterface
        public void cleanCache() {
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    QbSdk.clearAllWebViewCache(getContext(), true);
                    User.getInstance().logout();
                    EventBus.getDefault().post(new AppLoginEvent(), "Login");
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

        /**
         * 我要学习
         */
        @JavascriptInterface
        public void toLearn() {
            EventBus.getDefault().post(new ToLearnEvent(), "ToLearn");
        }

        /**
         * 跳转微课
         */
        @JavascriptInterface
        public void goMicroTab(int id, String productId) {
            if (id == 0) {
                EventBus.getDefault().post(new MicroTabEvent(id), "MicroTab");
            } else if (id == 1) {
                MicroTabEvent event = new MicroTabEvent(id);
                if (!TextUtils.isEmpty(productId)) {
                    CacheDiskUtils.getInstance().put("ProductId", productId);
                    event.setProductId(productId);
                }
                EventBus.getDefault().post(event, "MicroTab");
            } else if (id == 2) {
                EventBus.getDefault().post(new MicroTabEvent(id), "MicroTab");
            }
        }

        /**
         * 跳转我
         */
        @JavascriptInterface
        public void toMe() {
            EventBus.getDefault().post(new ToMeEvent(), "ToMe");
        }

        /**
         * 跳转二级界面
         */
        @JavascriptInterface
        public void goSecondWeb(String url) {
            if (DoubleClickUtil.isFastClick()) {
                AppConstants.ShowShareFlag = true;
                CustomWebActivity.startActivity(mContext, url);
            }
        }

        /**
         * 当前页面跳转
         */
        @JavascriptInterface
        public void goNativeWeb(String url) {
            if (!isValidUrl(url)) {
                return;
            }
            if (!isSameHost(url)) {
                AppConstants.ShowShareFlag = true;
                CustomWebActivity.startActivity(mContext, url);
                return;
            }
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        //跳转
                        x5WebView.loadUrl(url);
                    }
                }
            });
        }

        /**
         * 跳转城市选择
         */
        @JavascriptInterface
        public void toSelectCity() {
            if (DoubleClickUtil.isFastClick()) {
                ArmsUtils.startActivity(RegionActivity.class);
            }
        }

        /**
         * 重新开启下拉刷新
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

        @JavascriptInterface
        public void toElective() {
        }

        /**
         * 获取设备UUID
         */
        @JavascriptInterface
        public void needUuid() {
            UuidBean uuidBean = new UuidBean();
            uuidBean.setUuid(DeviceUtils.getAndroidID());
            WebHostBean<UuidBean> webHostBean = new WebHostBean<>();
            webHostBean.setResult(uuidBean);
            webHostBean.setType("needUuid");
            String uuid = new Gson().toJson(webHostBean);
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + uuid + "')");
                    }
                }
            });
        }

        /**
         * 跳转到经营院校首页并传入类型
         */
        @JavascriptInterface
        public void goOperateCollege(int type, String collegeId, String collegeName) {
            if (DoubleClickUtil.isFastClick()) {
                OperateCollegeActivity.startActivity(getContext(), type, collegeId, collegeName);
                getLifecycleActivity().finish();
            }
        }

        /**
         * 存储本地企业信息（json字符串）
         */
        @JavascriptInterface
        public void saveDefaultCompanyInfo(String json){
            CacheDiskUtils.getInstance().put("CompanyInfo",json);
        }

        /**
         * 需求要获取本地企业信息（json字符串）
         */
        @JavascriptInterface
        public void needCompanyInfo() {
            NeedCompanyInfoBean needCompanyInfoBean =new NeedCompanyInfoBean();
            needCompanyInfoBean.setCompanyInfo(CacheDiskUtils.getInstance().getString("CompanyInfo"));
            WebHostBean<NeedCompanyInfoBean> webHostBean = new WebHostBean<>();
            webHostBean.setResult(needCompanyInfoBean);
            webHostBean.setType("needCompanyInfo");
            String companyInfo = new Gson().toJson(webHostBean);
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + companyInfo.replace("\\", "\\\\") + "')");
                    }
                }
            });
        }

        /**
         * 关闭分享按钮
         */
        @JavascriptInterface
        public void closeShareButton() {
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (titleBar != null) {
                        if (titleBar.getRightImageButton() != null) {
                            titleBar.getRightImageButton().setVisibility(View.GONE);
                        }
                    }
                }
            });
        }


        /**
         * 开启分享按钮
         */
        @JavascriptInterface
        public void openShareButton() {
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (titleBar != null) {
                        if (titleBar.getRightImageButton() != null) {
                            titleBar.getRightImageButton().setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }

        /**
         * 设置分享内容
         */
        @JavascriptInterface
        public void setShareContent(String title, String content, String imgUrl, String url) {
            mShareTitle = title;
            mShareContent = content;
            mShareImgUrl = imgUrl;
            mShareUrl = url;
        }

        /**
         * 跳转小程序
         */
        @JavascriptInterface
        public void goApplets(String id, String path) {
            if (DoubleClickUtil.isFastClick()) {
                AppletsUtil.callApplets(mContext, id, path);
            }
        }

        /**
         * 跳转OUC学习
         */
        @JavascriptInterface
        public void goOucLearn(String OucLearnBeanJson) {
            if (DoubleClickUtil.isFastClick()) {
                OucLearnBean bean=GsonUtils.fromJson(OucLearnBeanJson, OucLearnBean.class);
                if(bean!=null){
                    AppConstants.Experience=bean.isExperience();
                }
                if(User.getInstance().getsBean()!=null&&bean!=null){
                    User.getInstance().getsBean().setStudentId(bean.getStudentId());
                    User.getInstance().getsBean().setMajor_name(bean.getMajorName());
                    User.getInstance().getsBean().setSchool_name(bean.getSchoolName());
                    if(!TextUtils.isEmpty(bean.getStudentNo())){
                        User.getInstance().getsBean().setStudentNo(bean.getStudentNo());
                    }
                }
                ArmsUtils.startActivity(OucLearnActivity.class);
            }
        }
    }


    /**
     * Receives "Login" events, including the one posted by cleanCache, and reloads the page so
     * that it picks up the new login state.
     */
    @Subscriber(tag = "Login")
    private void updateWithTag(AppLoginEvent messageEvent) {
        //刷新WebView
        WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
            @Override
            public void run() {
                if (x5WebView != null) {
                    //刷新WebView
                    x5WebView.reload();
                }
            }
        });

    }

    /**
     * 正常分享
     */
    private void doShareNormal(SharePlatform sharePlatform) {
        ShareHelper.share(mContext, sharePlatform, new SharePlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                //上报数据
                ReportDurationBody reportDurationBody = new ReportDurationBody();
                reportDurationBody.setImei(DeviceUtils.getAndroidID());
                reportDurationBody.setType("custom");
                reportDurationBody.setTime(TimeUtils.getNowMills());
                reportDurationBody.setClient("app");
                ReportAppVersionBody appVersionBody = new ReportAppVersionBody();
                appVersionBody.setModel(DeviceUtils.getModel());
                appVersionBody.setPlatform("android-zgjy");
                appVersionBody.setVersion(AppUtils.getAppVersionName());
                reportDurationBody.setAppVersion(appVersionBody);
                ReportOtherDataBody reportOtherDataBody = new ReportOtherDataBody();
                reportOtherDataBody.setCustomer_id("4");
                reportOtherDataBody.setCustomer_name("shareZgjy");
                reportOtherDataBody.setPlatform("android-zgjy");
                reportOtherDataBody.setShareClient("app");
                reportOtherDataBody.setSharePlatform("android-zgjy");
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
                // Unlike the dialog, which also falls back on an empty title, this falls back only
                // on null, so an empty title from setShareContent is reported as empty.
                if (mShareTitle != null) {
                    reportOtherDataContentBody.setPageTile(mShareTitle);
                } else {
                    reportOtherDataContentBody.setPageTile("为你推荐" + AppConstants.APP_NAME + "APP");
                }
                // Rebuilds the shared link with the same rule as the dialog; the page URL is read
                // when the share completes, so it is the URL loaded at that moment.
                if (TextUtils.isEmpty(mShareUrl)) {
                    String shareUserType = User.getInstance().isLogin() ? "ucid" : "uuid";
                    String shareUserId = User.getInstance().isLogin() ? User.getInstance().getUcid() : DeviceUtils.getAndroidID();
                    if (x5WebView.getUrl().contains("?")) {
                        reportOtherDataContentBody.setPageUrl(x5WebView.getUrl() + "&shareUserType=" + shareUserType + "&shareUserId=" + shareUserId + "&shareSourceType=android-zgjy");
                    } else {
                        reportOtherDataContentBody.setPageUrl(x5WebView.getUrl() + "?shareUserType=" + shareUserType + "&shareUserId=" + shareUserId + "&shareSourceType=android-zgjy");
                    }
                } else {
                    reportOtherDataContentBody.setPageUrl(mShareUrl);
                }
                reportOtherDataBody.setContent(reportOtherDataContentBody);
                reportDurationBody.setOtherData(reportOtherDataBody);
                reportDuration(reportDurationBody);
            }

            @Override
            public void onCancel(Platform platform, int i) {
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
            }
        });
    }

    /**
     * 上报分享数据
     */
    private void reportDuration(ReportDurationBody reportDurationBody) {
        // Posts the report through AppService and ignores the response body. The first
        // subscribeOn(io) is the one nearest the source, so it decides where the request runs, and
        // the later mainThread one only moves doOnSubscribe. RetryWithDelay(3, 2) retries a failed
        // request up to three times, two seconds apart, and a final failure goes to the app's
        // RxErrorHandler.
        ArmsUtils.obtainAppComponentFromContext(mContext)
                .repositoryManager()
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
                    public void onNext(String s) {

                    }
                });
    }


}
