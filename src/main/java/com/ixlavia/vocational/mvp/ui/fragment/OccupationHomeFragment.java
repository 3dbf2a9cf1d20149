/*
 * Shows a web home page in a fragment and bridges it to native app features. initView inflates the
 * layout once and reuses it. initData wires the title bar, the share dialog and pull-to-refresh,
 * then calls initWebView, which configures the WebView, installs both clients and the HomeWebApp
 * bridge under the name "Phone", and loads AppConstants.OCCUPATION_HOME_URL. Page script calls
 * bridge methods that start activities, post tagged event-bus messages, update shared state such
 * as refreshFlag and the share fields, or answer through a posted
 * "javascript:ZgjyAppSdk.zgjyAppCallback(...)" call carrying JSON. Share fields pushed by the page
 * feed both the share dialog and the report sent after a completed share.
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
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;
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
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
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

public class OccupationHomeFragment extends BaseFragment {

    /**
     * Callbacks posted to the handler null-check these bound views before they touch them.
     */
    @BindView(R.id.x5WebView)
    CustomWebView x5WebView;
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.ivLoading)
    ImageView ivLoading;
    /**
     * Root view kept across initView calls, so the same inflated hierarchy and the same WebView
     * are reused rather than rebuilt.
     */
    private View mView;
    /**
     * Shared between the scroll listener and the disableRefresh/reLoadRefresh bridge calls. It
     * starts true; while false, scrolling no longer toggles swipeRefresh, so a disable requested
     * by the page stays in force.
     */
    private boolean refreshFlag = true;
    /**
     * Set only by setShareContent from the page. When any of these is empty, the share dialog uses
     * its built-in default for that part; mShareTitle and mShareUrl also decide the title and URL
     * in the report sent after a completed share.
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
    protected void loadData() {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view left over from an earlier call is detached from its old parent first, because
        // Android throws IllegalStateException when a view that already has a parent is added
        // again. On the first call the layout is inflated with attachToRoot false, so the
        // container attaches it.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
        } else {
            mView = inflater.inflate(R.layout.fragment_staff_special_home, container, false);
        }
        return mView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both icons are looked up in the title bar's custom left view. Each one finishes the host
        // activity when one exists; neither steps back through the WebView history.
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
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                switch (action) {
                    //右侧分享按钮
                    case CommonTitleBar.ACTION_RIGHT_BUTTON:
                        // The dialog opens only when DoubleClickUtil.isFastClick() returns true.
                        // When the user picks a platform, the title, text, image and link are each
                        // filled from the share fields, or from a fixed default when that field is
                        // empty.
                        if (DoubleClickUtil.isFastClick()) {
                            ShareDialog shareDialog = new ShareDialog(mContext);
                            shareDialog.setOnShareActionListener(new ShareDialog.OnShareActionListener() {
                                @Override
                                public void doShare(String platformType) {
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
                                        builder.image("https://static.example/common/images/share_logo.png");
                                    } else {
                                        builder.image(mShareImgUrl);
                                    }
                                    // Worked example: with no mShareUrl, a logged-in user and a
                                    // current page URL ending in "/page?a=1", the link is that URL
                                    // plus "&shareUserType=ucid&shareUserId=", the user's ucid and
                                    // "&shareSourceType=android-zgjy". Without a "?" in the URL,
                                    // the first separator is "?" instead. A guest is sent as
                                    // "uuid" together with the Android ID.
                                    if (TextUtils.isEmpty(mShareUrl)) {
                                        String type;
                                        if (User.getInstance().isLogin()) {
                                            type = "ucid";
                                        } else {
                                            type = "uuid";
                                        }
                                        String id;
                                        if (User.getInstance().isLogin()) {
                                            id = User.getInstance().getUcid();
                                        } else {
                                            id = DeviceUtils.getAndroidID();
                                        }
                                        if (x5WebView.getUrl().contains("?")) {
                                            builder.link(x5WebView.getUrl() + "&shareUserType=" + type + "&shareUserId=" + id + "&shareSourceType=android-zgjy");
                                        } else {
                                            builder.link(x5WebView.getUrl() + "?shareUserType=" + type + "&shareUserId=" + id + "&shareSourceType=android-zgjy");
                                        }
                                    } else {
                                        builder.link(mShareUrl);
                                    }
                                    builder.platform(platformType);
                                    //点击底部分享内容的条目之后再执行分享
                                    doShareNormal(builder.build());
                                }
                            });
                            shareDialog.show();
                        }
                        break;
                }
            }
        });
        // Pulling down reloads the current page. The spinner is cleared in onProgressChanged once
        // progress reaches 100, not here.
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
        // Makes the status bar transparent and switches the status-bar text and navigation icons
        // to dark.
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).navigationBarDarkIcon(true).init();
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before super.onDestroy. The null check guards against a view
        // that was never bound.
        if (x5WebView != null) {
            x5WebView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Sets up the loading image, the scroll-driven refresh gate, both clients, the settings and
     * the "Phone" bridge, and only then loads the home URL, so the first request already sees all
     * of them. Network images are blocked here and unblocked by the chrome client when progress
     * reaches 100, so the page text can load first.
     */
    private void initWebView() {
        WaveDrawable waveDrawable = new WaveDrawable(mContext, R.mipmap.web_loading);
        waveDrawable.setIndeterminate(true);
        ivLoading.setImageDrawable(waveDrawable);
        //控制刷新功能 置顶时可以刷新,反之不行
        x5WebView.setOnScrollListener(new CustomWebView.IScrollListener() {
            @Override
            public void onScrollChanged(int scrollY) {
                // Example: with refreshFlag true, scrollY 0 enables pull-to-refresh and scrollY
                // 120 disables it. Once disableRefresh has set refreshFlag false, scroll changes
                // are ignored and the layout stays disabled until reLoadRefresh runs.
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
        //设置客户端
        CustomerWebClient client = new CustomerWebClient();
        CustomerWebChromeClient chromeClient = new CustomerWebChromeClient();
        x5WebView.setWebViewClient(client);
        x5WebView.setWebChromeClient(chromeClient);
        //自定义User-Agent
        String userAgent = x5WebView.getSettings().getUserAgentString();
        // The app suffix is appended to the WebView's default agent rather than replacing it, so
        // pages receive both parts.
        x5WebView.getSettings().setUserAgentString(userAgent + AppConstants.User_Agent);
        //默认缓存模式
        x5WebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // Returning true marks the long press as consumed, so the WebView's own long-press
        // handling does not run.
        x5WebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                //禁止长按事件
                return true;
            }
        });
        //启用JavaScript
        x5WebView.getSettings().setJavaScriptEnabled(true);
        //启用DOM存储
        x5WebView.getSettings().setDomStorageEnabled(true);
        //允许访问文件
        x5WebView.getSettings().setAllowFileAccess(true);
        //支持viewport
        x5WebView.getSettings().setUseWideViewPort(true);
        //缩放比例适配
        x5WebView.getSettings().setLoadWithOverviewMode(true);
        //设置编码格式
        x5WebView.getSettings().setDefaultTextEncodingName("UTF-8");
        //设置页面加载时,阻塞图片加载,提高性能和速度
        x5WebView.getSettings().setBlockNetworkImage(true);
        //禁止file协议的页面跨域访问其他资源
        x5WebView.getSettings().setAllowFileAccessFromFileURLs(false);
        x5WebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        //设置WebView注入本地Javascript对象
        x5WebView.addJavascriptInterface(new HomeWebApp(), "Phone");
        //加载首页
        x5WebView.loadUrl(AppConstants.OCCUPATION_HOME_URL);
    }

    /**
     * 判断是否是有效的http(s)链接
     */
    private boolean isValidUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        } else {
            return url.startsWith("http://") || url.startsWith("https://");
        }
    }

    /**
     * 判断链接是否与首页同域
     */
    private boolean isHomeHost(String url) {
        // Compares only the host part, ignoring letter case, scheme, port and path. A URL without
        // a host, such as a "tel:" URI, parses to a null host and yields false.
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(AppConstants.OCCUPATION_HOME_URL).getHost());
    }

    /**
     * 判断是否交由默认方式处理链接
     */
    private boolean shouldInterceptUrl(String url) {
        // Returns true only for a null or empty URL, which then falls back to the default WebView
        // handling. Every non-empty URL goes to the client's own branch instead.
        if (TextUtils.isEmpty(url)) {
            return true;
        }
        return false;
    }

    /**
     * Routes navigations out of this WebView and shows or hides the loading image. Both
     * shouldOverrideUrlLoading overloads apply the same rules, one for request-based callbacks and
     * one for string-based callbacks.
     */
    private class CustomerWebClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (shouldInterceptUrl(request.getUrl().toString())) {
                return super.shouldOverrideUrlLoading(view, request);
            } else {
                // Any non-empty URL is consumed here by returning true, so this WebView never
                // follows a link itself. An http(s) URL sets the shared static ShowShareFlag to
                // true and opens a new CustomWebActivity; a "tel:" URL goes through the
                // call-permission flow; any other scheme leads to no action.
                if (isValidUrl(request.getUrl().toString())) {
                    AppConstants.ShowShareFlag = true;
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
            if (shouldInterceptUrl(url)) {
                return super.shouldOverrideUrlLoading(view, url);
            } else {
                // Same routing as the request-based overload above, applied to the plain URL
                // string.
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

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
            // The loading image is shown when a page starts and hidden when it finishes. The null
            // checks guard against the bound view being gone when these callbacks arrive.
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
    }

    /**
     * At full progress it turns network images back on and stops the refresh spinner. It also
     * copies each non-empty page title into the title bar; an empty title leaves the previous text
     * in place.
     */
    private class CustomerWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView webView, int i) {
            super.onProgressChanged(webView, i);
            // Only exactly 100 counts; intermediate progress values change nothing.
            if (i == 100) {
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
        public void onReceivedTitle(WebView webView, String s) {
            super.onReceivedTitle(webView, s);
            if (!TextUtils.isEmpty(s)) {
                if (titleBar != null) {
                    if (titleBar.getCenterTextView() != null) {
                        titleBar.getCenterTextView().setText(s);
                    }
                }
            }
        }
    }

    /**
     * Asks for the phone-call permission through PermissionUtil, using RxPermissions bound to this
     * fragment. When the permission is granted, the tel: Uri is opened with ACTION_VIEW. Denial,
     * never-ask-again and errors all reach empty callbacks, so a refused permission simply does
     * nothing.
     */
    private void getPermission(Uri utl) {
        RxPermissions rxPermissions = new RxPermissions(this);
        //处理权限申请
        PermissionUtil.callPhone(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                //打电话
                Intent intent = new Intent(Intent.ACTION_VIEW, utl);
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
     * 执行分享，分享成功后上报
     */

    private void doShareNormal(SharePlatform share) {
        // Hands the built share to ShareHelper. Only onComplete sends a report; error and cancel
        // are ignored. The report repeats the dialog's guest-or-logged-in identity choice and its
        // link-building rule, so a change to one side must be matched on the other to keep the two
        // consistent.
        ShareHelper.share(mContext, share, new SharePlatformActionListener() {

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // The report body carries the Android ID, type "custom", the current time in
                // milliseconds, client "app", and a nested app-version block with device model,
                // platform tag and app version name.
                ReportDurationBody reportDurationBody = new ReportDurationBody();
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
                // A logged-in user is reported by ucid and a guest by Android ID, with the
                // matching type string set on both the outer body and the share data.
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
                // Falls back to the default title only when mShareTitle is null; an empty string
                // is reported as it is.
                if (mShareTitle != null) {
                    reportOtherDataContentBody.setPageTile(mShareTitle);
                } else {
                    reportOtherDataContentBody.setPageTile("为你推荐" + AppConstants.APP_NAME + "APP");
                }
                // Builds the page URL with the same rule the share dialog uses for its link,
                // reading the WebView's URL at the time the share completes.
                if (TextUtils.isEmpty(mShareUrl)) {
                    String type;
                    if (User.getInstance().isLogin()) {
                        type = "ucid";
                    } else {
                        type = "uuid";
                    }
                    String id;
                    if (User.getInstance().isLogin()) {
                        id = User.getInstance().getUcid();
                    } else {
                        id = DeviceUtils.getAndroidID();
                    }
                    if (x5WebView.getUrl().contains("?")) {
                        reportOtherDataContentBody.setPageUrl(x5WebView.getUrl() + "&shareUserType=" + type + "&shareUserId=" + id + "&shareSourceType=android-zgjy");
                    } else {
                        reportOtherDataContentBody.setPageUrl(x5WebView.getUrl() + "?shareUserType=" + type + "&shareUserId=" + id + "&shareSourceType=android-zgjy");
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

    /**
     * Obtains AppService from the app component's repository manager and sends the body on the io
     * scheduler. A failed request is retried up to three times, two seconds apart, and the result
     * is observed on the main thread. The response string is ignored; errors go to the app-wide
     * rxErrorHandler.
     */
    private void reportDuration(ReportDurationBody reportDurationBody) {
        IRepositoryManager repositoryManager = ArmsUtils.obtainAppComponentFromContext(mContext).repositoryManager();
        repositoryManager.obtainRetrofitService(AppService.class)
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
                    public void onNext(String numBean) {

                    }

                });

    }

    /**
     * 登录状态变化后刷新页面
     */
    @Subscriber(tag = "Login")
    private void updateWithTag(AppLoginEvent event) {
        // Receives AppLoginEvent posted with the tag "Login" and reloads the page through the weak
        // handler. cleanCache below posts this same event, so a logout started by the page also
        // reloads this page.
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
     * Exposed to the page as "Phone". Methods that touch the WebView or other views post a
     * Runnable to the weak handler instead of acting inside the bridge call. Methods that answer
     * the page wrap a result in a WebHostBean whose type string names the request, and pass its
     * JSON inside single quotes to ZgjyAppSdk.zgjyAppCallback.
     */
    private class HomeWebApp {

        @JavascriptInterface
        public void openTencentedu(String url) {
            // Offers the URL to any app that handles ACTION_VIEW. When no app can handle it,
            // ActivityNotFoundException is caught and nothing happens.
            if (DoubleClickUtil.isFastClick()) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // 无可处理该链接的应用
                }
            }
        }

        @JavascriptInterface
        public void pushToCollege(String collegeJson) {
            if (DoubleClickUtil.isFastClick()) {
                if (!TextUtils.isEmpty(collegeJson)) {
                    // The parsed list replaces the shared static AppConstants.Colleges on each
                    // call, and CollegeActivity is started afterwards. Empty JSON skips both
                    // steps.
                    AppConstants.Colleges = GsonUtils.fromJson(collegeJson, new TypeToken<List<CollegeBean>>() {
                    }.getType());
                    ActivityUtils.startActivity(CollegeActivity.class);
                }
            }
        }

        @JavascriptInterface
        public void selectUnion() {
            //刷新页面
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
         * 未登录时跳转登录界面
         */
        @JavascriptInterface
        public void toUserInfo() {
            if (DoubleClickUtil.isFastClick()) {
                // Starts LoginActivity only for a guest; a logged-in user causes no action.
                if (!User.getInstance().isLogin()) {
                    ArmsUtils.startActivity(LoginActivity.class);
                }
            }
        }

        /**
         * 跳转到用户登录界面
         */
        @JavascriptInterface
        public void Discount() {
            if (DoubleClickUtil.isFastClick()) {
                // LoginActivity is started only when AppManager reports no live instance, so
                // repeated calls do not stack a second login screen.
                if (AppManager.getAppManager().activityClassIsLive(LoginActivity.class)) {
                } else {
                    ArmsUtils.startActivity(LoginActivity.class);
                }
            }
        }


        /**
         * 返回登录token
         */
        @JavascriptInterface
        public void needToken() {
            String webToken;
            // The token field carries User.getAuthCode(), the same value needAuthCode returns. A
            // guest gets an empty WebTokenBean, and because a default Gson leaves null fields out,
            // the result serialises as an empty object. The JSON is built in the bridge call; only
            // the loadUrl callback is posted.
            if (User.getInstance().isLogin()) {
                WebTokenBean webTokenBean = new WebTokenBean();
                webTokenBean.setToken(User.getInstance().getAuthCode());
                WebHostBean<WebTokenBean> webHostBean = new WebHostBean<WebTokenBean>();
                webHostBean.setResult(webTokenBean);
                webHostBean.setType("needToken");
                webToken = new Gson().toJson(webHostBean);
            } else {
                WebTokenBean webTokenBean = new WebTokenBean();
                WebHostBean<WebTokenBean> webHostBean = new WebHostBean<WebTokenBean>();
                webHostBean.setResult(webTokenBean);
                webHostBean.setType("needToken");
                webToken = new Gson().toJson(webHostBean);
            }
            //回调h5
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + webToken + "')");
                    }
                }
            });
        }

        /**
         * 获取登录用户信息
         */
        @JavascriptInterface
        public void needUserData() {
            String webUserData;
            if (User.getInstance().isLogin()) {
                // A logged-in user receives the stored UserBean; a guest receives a fresh, empty
                // one.
                WebHostBean<UserBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(User.getInstance().getUserBean());
                webHostBean.setType("needUserData");
                webUserData = new Gson().toJson(webHostBean);
            } else {
                UserBean userBean = new UserBean();
                WebHostBean<UserBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(userBean);
                webHostBean.setType("needUserData");
                webUserData = new Gson().toJson(webHostBean);
            }
            //回调h5
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        // Backslashes are doubled so JSON escapes survive JavaScript's own string
                        // unescaping. Example: the JSON text a\"b becomes a\\"b in the URL, and
                        // JavaScript reads it back as a\"b.
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + webUserData.replace("\\", "\\\\") + "')");
                    }
                }
            });
        }

        /**
         * 返回定位信息
         */
        @JavascriptInterface
        public void needLocationInfo() {
            String webLocationInfo;
            // Writes AppConstants.SiteFlag into the stored location bean itself, changing the
            // object held by User, before serialising it. With no stored location, a fresh bean
            // carrying only that flag is sent.
            if (User.getInstance().getLocationBean() != null) {
                WebHostBean<MyLocationBean> webHostBean = new WebHostBean<>();
                User.getInstance().getLocationBean().setIsOpenEduService(AppConstants.SiteFlag);
                webHostBean.setResult(User.getInstance().getLocationBean());
                webHostBean.setType("needLocationInfo");
                webLocationInfo = new Gson().toJson(webHostBean);
            } else {
                MyLocationBean myLocationBean = new MyLocationBean();
                myLocationBean.setIsOpenEduService(AppConstants.SiteFlag);
                WebHostBean<MyLocationBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(myLocationBean);
                webHostBean.setType("needLocationInfo");
                webLocationInfo = new Gson().toJson(webHostBean);
            }
            //回调h5
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + webLocationInfo + "')");
                    }
                }
            });

        }

        /**
         * 返回登录授权码
         */
        @JavascriptInterface
        public void needAuthCode() {
            String webAuthCode;
            // Logged in, the auth code is sent; as a guest, an empty WebAuthCodeBean is sent,
            // whose null field Gson leaves out.
            if (User.getInstance().isLogin()) {
                WebAuthCodeBean webAuthCodeBean = new WebAuthCodeBean();
                webAuthCodeBean.setAuthCode(User.getInstance().getAuthCode());
                WebHostBean<WebAuthCodeBean> webHostBean = new WebHostBean<WebAuthCodeBean>();
                webHostBean.setResult(webAuthCodeBean);
                webHostBean.setType("needAuthCode");
                webAuthCode = new Gson().toJson(webHostBean);
            } else {
                WebAuthCodeBean webAuthCodeBean = new WebAuthCodeBean();
                WebHostBean<WebAuthCodeBean> webHostBean = new WebHostBean<WebAuthCodeBean>();
                webHostBean.setResult(webAuthCodeBean);
                webHostBean.setType("needAuthCode");
                webAuthCode = new Gson().toJson(webHostBean);
            }
            //回调h5 这里在主线程回调js的.
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + webAuthCode + "')");
                    }
                }
            });
        }

        /**
         * 刷新页面
         */
        @JavascriptInterface
        public void doRefresh() {
            // Reloads the current page; the reload is posted to the handler.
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
         * 清空h5中缓存，同时退出登录
         */
        @JavascriptInterface
        public void cleanCache() {
            // Order matters: the web cache is cleared, then the CoupleInfoService session obtained
            // through ARouter and the app User are logged out, and only then are the "Login" and
            // "ImLogin" events posted, so subscribers see the logged-out state. The "Login" event
            // also reloads this fragment's page through updateWithTag.
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    //清空h5中保存的缓存
                    QbSdk.clearAllWebViewCache(getContext(), true);
                    ARouter.getInstance().navigation(CoupleInfoService.class).logout();
                    User.getInstance().logout();
                    EventBus.getDefault().post(new AppLoginEvent(), "Login");
                    EventBus.getDefault().post(new ImLoginEvent(), "ImLogin");
                }
            });
        }

        /**
         * 禁用刷新控件
         */
        @JavascriptInterface
        public void disableRefresh() {
            // refreshFlag is cleared at once in the bridge call, so later scroll events leave the
            // layout alone. The setEnabled(false) call itself is posted to the handler.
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
         * tab切换至在学
         */
        @JavascriptInterface
        public void toLearn() {
            // Only posts the tagged event; the tab switch is left to whatever subscribes to
            // "ToLearn".
            EventBus.getDefault().post(new ToLearnEvent(), "ToLearn");
        }

        /**
         * tab切换至我的
         */
        @JavascriptInterface
        public void toMe() {
            // Only posts the tagged event; the tab switch is left to whatever subscribes to
            // "ToMe".
            EventBus.getDefault().post(new ToMeEvent(), "ToMe");
        }

        @JavascriptInterface
        public void toElective() {

        }

        /**
         * 原生跳转另一个webView,可以分享
         *
         * @param url
         */
        @JavascriptInterface
        public void goSecondWeb(String url) {
            // Unlike goNativeWeb, the URL is not checked before ShowShareFlag is set and
            // CustomWebActivity starts.
            if (DoubleClickUtil.isFastClick()) {
                AppConstants.ShowShareFlag = true;
                CustomWebActivity.startActivity(mContext, url);
            }

        }

        /**
         * 在当前webView中加载链接
         *
         * @param url
         */
        @JavascriptInterface
        public void goNativeWeb(String url) {
            // Example: a non-http(s) URL is dropped; an https URL on another host opens in
            // CustomWebActivity with sharing enabled; an https URL whose host matches the home
            // URL's host, in any letter case, loads in this WebView.
            if (!isValidUrl(url)) {
                return;
            }
            if (!isHomeHost(url)) {
                AppConstants.ShowShareFlag = true;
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

        /**
         * 跳转切换城市界面
         */
        @JavascriptInterface
        public void toSelectCity() {
            // Opens RegionActivity when DoubleClickUtil.isFastClick() returns true.
            if (DoubleClickUtil.isFastClick()) {
                ArmsUtils.startActivity(RegionActivity.class);
            }
        }

        /**
         * 开启刷新，置顶的时候才会生效
         */
        @JavascriptInterface
        public void reLoadRefresh() {
            // Sets the flag and enables the layout straight away, whatever the scroll position.
            // The scroll listener disables it again on the next scroll away from the top.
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
         * 获取uuid 即Android_ID
         */
        @JavascriptInterface
        public void needUuid() {
            // Always sends the Android ID, whether or not a user is logged in.
            UuidBean uuidBean = new UuidBean();
            uuidBean.setUuid(DeviceUtils.getAndroidID());
            WebHostBean<UuidBean> webHostBean = new WebHostBean<>();
            webHostBean.setResult(uuidBean);
            webHostBean.setType("needUuid");
            String webUuid = new Gson().toJson(webHostBean);
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + webUuid + "')");
                    }
                }
            });
        }

        /**
         * 刷新分类
         */
        @JavascriptInterface
        public void refreshClassify() {
            // Posts a RefreshClassifyEvent with the tag "RefreshClassify" for its subscribers.
            EventBus.getDefault().post(new RefreshClassifyEvent(), "RefreshClassify");
        }

        /**
         * 保存默认公司信息
         */
        @JavascriptInterface
        public void saveDefaultCompanyInfo(String info) {
            // Stores the raw string under the disk-cache key "CompanyInfo", overwriting any
            // earlier value. needCompanyInfo reads the same key back.
            CacheDiskUtils.getInstance().put("CompanyInfo", info);
        }

        /**
         * 返回默认公司信息
         */
        @JavascriptInterface
        public void needCompanyInfo() {
            NeedCompanyInfoBean needCompanyInfoBean = new NeedCompanyInfoBean();
            // The cached string, which is null when nothing was saved, is nested as a JSON string,
            // so its quotes are escaped. Backslashes are then doubled for the single-quoted
            // JavaScript literal.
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
         * 跳转至活动管理院校
         *
         * @param type
         * @param eventId
         * @param eventCollegeId
         */
        @JavascriptInterface
        public void goOperateCollege(int type, String eventId, String eventCollegeId) {
            // Starts OperateCollegeActivity and then finishes the host activity, so this screen
            // leaves the back stack.
            if (DoubleClickUtil.isFastClick()) {
                OperateCollegeActivity.startActivity(mContext, type, eventId, eventCollegeId);
                getLifecycleActivity().finish();
            }
        }

        /**
         * 关闭分享按钮功能
         */
        @JavascriptInterface
        public void closeShareButton() {
            // Hides the title bar's right share button; openShareButton shows it again.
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
         * 打开分享按钮功能
         */
        @JavascriptInterface
        public void openShareButton() {
            // Makes the title bar's right share button visible again.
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
         * 设置分享的 参数内容
         *
         * @param shareTitle
         * @param shareContent
         * @param shareImgUrl
         * @param shareUrl
         */
        @JavascriptInterface
        public void setShareContent(String shareTitle, String shareContent, String shareImgUrl, String shareUrl) {
            // These values are read only later, when the user shares and when a completed share is
            // reported. Passing an empty value restores the default for that part of the share.
            mShareTitle = shareTitle;
            mShareContent = shareContent;
            mShareImgUrl = shareImgUrl;
            mShareUrl = shareUrl;
        }

        /**
         * 处理调用小程序的功能
         *
         * @param appId 小程序appId
         * @param path  小程序路径
         */
        @JavascriptInterface
        public void goApplets(String appId, String path) {
            if (DoubleClickUtil.isFastClick()) {
                // Passes the appId and path to AppletsUtil.callApplets when
                // DoubleClickUtil.isFastClick() returns true.
                AppletsUtil.callApplets(mContext, appId, path);
            }
        }

        /**
         * 切换tab
         *
         * @param tab       tab索引（0、1、2）
         * @param productId tab为1时保存的产品ID
         */
        @JavascriptInterface
        public void goMicroTab(int tab, String productId) {
            // Tabs 0 and 2 post a plain MicroTabEvent. Tab 1 also saves a non-empty productId
            // under the disk-cache key "ProductId" and puts it on the event. Example:
            // goMicroTab(1, "") posts the event without a product ID and leaves the cache
            // unchanged. Any other tab value posts nothing.
            if (tab == 0) {
                EventBus.getDefault().post(new MicroTabEvent(tab), "MicroTab");
            } else if (tab == 1) {
                //把productId保存起来
                MicroTabEvent microTabEvent = new MicroTabEvent(tab);
                if (!TextUtils.isEmpty(productId)) {
                    CacheDiskUtils.getInstance().put("ProductId", productId);
                    microTabEvent.setProductId(productId);
                }
                EventBus.getDefault().post(microTabEvent, "MicroTab");
            } else if (tab == 2) {
                EventBus.getDefault().post(new MicroTabEvent(tab), "MicroTab");
            }

        }

        /**
         * 更新学籍信息后跳转到在学列表
         *
         * @param jsonData 标识属性
         */
        @JavascriptInterface
        public void goOucLearn(String jsonData) {
            if (DoubleClickUtil.isFastClick()) {
                // When parsing yields a bean, AppConstants.Experience is set and the student
                // fields on User's sBean are updated when that bean exists. The student number is
                // overwritten only when it is non-empty. OucLearnActivity starts whether or not
                // the JSON produced a bean.
                OucLearnBean oucLearnBean = GsonUtils.fromJson(jsonData, OucLearnBean.class);
                if (oucLearnBean != null) {
                    AppConstants.Experience = oucLearnBean.isExperience();
                }
                if (User.getInstance().getsBean() != null) {
                    if (oucLearnBean != null) {
                        User.getInstance().getsBean().setStudentId(oucLearnBean.getStudentId());
                        User.getInstance().getsBean().setMajor_name(oucLearnBean.getMajorName());
                        User.getInstance().getsBean().setSchool_name(oucLearnBean.getSchoolName());
                        if (!TextUtils.isEmpty(oucLearnBean.getStudentNo())) {
                            User.getInstance().getsBean().setStudentNo(oucLearnBean.getStudentNo());
                        }
                    }
                }
                ArmsUtils.startActivity(OucLearnActivity.class);
            }
        }

    }

}
