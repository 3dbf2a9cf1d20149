/*
 * Shows the staff home web page inside a WebView and connects it to native screens, login state,
 * sharing and analytics. `initView` inflates the layout once and reuses it. `initData` wires the
 * title bar, the share dialog and pull-to-refresh, then `initWebView` configures the WebView and
 * loads `AppConstants.STAFF_SPECIAL_HOME_URL`. The page drives the app through the `HomeWebApp`
 * bridge registered as "Phone". Data requests come back to the page as JSON passed to
 * `ZgjyAppSdk.zgjyAppCallback`, and view changes are posted through `WeakHandlerTool` instead of
 * being made on the bridge call itself. The share fields and `refreshFlag` are shared between
 * bridge calls, the title-bar share action and the completion report.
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
import com.ixlavia.vocational.mvp.ui.activity.CustomWebActivity;
import com.ixlavia.vocational.mvp.ui.activity.LoginActivity;
import com.ixlavia.vocational.mvp.ui.activity.OperateCollegeActivity;
import com.ixlavia.vocational.mvp.ui.activity.OucLearnActivity;
import com.ixlavia.vocational.mvp.ui.activity.RegionActivity;
import com.ixlavia.vocational.mvp.ui.event.AppLoginEvent;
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

public class StaffSpecialHomeFragment extends BaseFragment {

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;

    /**
     * Shared by the title bar, the clients and every bridge method; each posted runnable checks it
     * for null before using it, because the runnable can run after the view is gone.
     */
    @BindView(R.id.x5WebView)
    CustomWebView x5WebView;

    @BindView(R.id.ivLoading)
    ImageView ivLoading;

    private View mView;
    /**
     * Set by the page through `disableRefresh` and `reLoadRefresh`; while false, the scroll
     * listener no longer turns pull-to-refresh back on at the top of the page.
     */
    private boolean refreshFlag = true;//是否下拉刷新

    /**
     * Filled only by `setShareContent` from the page; any empty field makes the share dialog fall
     * back to a built-in title, text, image or a link built from the current page URL.
     */
    private String mShareTitle;
    private String mShareContent;
    private String mShareImgUrl;
    private String mShareUrl;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached in `mView`, so a second call returns the same view with the
        // same WebView and loaded page. It is first detached from its old parent, because Android
        // refuses to add a view that still has a parent.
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
        //设置 左右按键
        ImageView ivBack = (ImageView) titleBar.getLeftCustomView().findViewById(R.id.ivBack);
        ImageView ivClose = (ImageView) titleBar.getLeftCustomView().findViewById(R.id.ivClose);
        // Back and close both finish the host activity; neither steps back through the WebView
        // history.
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
        // Only the right button action is handled; `DoubleClickUtil.isFastClick()` gates it, so
        // the dialog opens only when that check returns true.
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                //分享（右侧按钮）
                if (action == CommonTitleBar.ACTION_RIGHT_BUTTON) {
                    //处理双击事件
                    if (DoubleClickUtil.isFastClick()) {
                        ShareDialog shareDialog = new ShareDialog(mContext);
                        shareDialog.setOnShareActionListener(new ShareDialog.OnShareActionListener() {
                            @Override
                            public void doShare(String platform) {
                                // Builds the share payload when the user picks a platform in the
                                // dialog, preferring page-supplied values and falling back to
                                // defaults field by field.
                                SharePlatform.Builder builder = new SharePlatform.Builder();
                                // `TextUtils.isEmpty` treats null and "" alike, so a page that
                                // sends an empty title still gets the default.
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
                                    builder.image("https://cdn.example/common/images/share_logo.png");
                                } else {
                                    builder.image(mShareImgUrl);
                                }
                                // With no page-supplied link, the current page URL is shared and
                                // tagged with who shared it. A logged-in user is identified as
                                // type "ucid" with their ucid; otherwise the type is "uuid" and
                                // the id is the device Android ID.
                                if (TextUtils.isEmpty(mShareUrl)) {
                                    String url;
                                    String id;
                                    if (User.getInstance().isLogin()) {
                                        url = "ucid";
                                    } else {
                                        url = "uuid";
                                    }
                                    if (User.getInstance().isLogin()) {
                                        id = User.getInstance().getUcid();
                                    } else {
                                        id = DeviceUtils.getAndroidID();
                                    }
                                    // The separator depends on whether the URL already has a
                                    // query. For example, a URL ending in "/home" gets
                                    // "?shareUserType=uuid&shareUserId=<id>&shareSourceType=android-zgjy",
                                    // while "/home?a=1" gets the same parameters after "&a=1&".
                                    if (x5WebView.getUrl().contains("?")) {
                                        builder.link(x5WebView.getUrl() + "&shareUserType=" + url + "&shareUserId=" + id + "&shareSourceType=android-zgjy");
                                    } else {
                                        builder.link(x5WebView.getUrl() + "?shareUserType=" + url + "&shareUserId=" + id + "&shareSourceType=android-zgjy");
                                    }
                                } else {
                                    builder.link(mShareUrl);
                                }
                                // The platform chosen in the dialog is set last, then
                                // `doShareNormal` performs the share and reports it on success.
                                builder.platform(platform);
                                doShareNormal(builder.build());
                            }
                        });
                        shareDialog.show();
                    }
                }
            }
        });

        // The refresh only reloads the WebView; the spinner is stopped later by the chrome client
        // when progress reaches 100.
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_app));
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (x5WebView != null) {
                    x5WebView.reload();
                }
            }
        });
        // The WebView is configured only after the title bar and refresh layout are wired, so
        // callbacks that touch them during the first load find them ready.
        initWebView();
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    protected void loadData() {

    }


    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true) //导航栏图标是深色，不写默认为白色
                .init();
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before the superclass teardown, releasing its resources while
        // the fragment is still intact.
        if (x5WebView != null) {
            x5WebView.destroy();
        }
        super.onDestroy();
    }

    private void initWebView() {
        // An indeterminate wave animation serves as the loading indicator; the web client shows it
        // on page start and hides it on page finish.
        WaveDrawable waveDrawable = new WaveDrawable(mContext, R.mipmap.web_loading);
        waveDrawable.setIndeterminate(true);
        ivLoading.setImageDrawable(waveDrawable);
        // Pull-to-refresh is active only while the page is scrolled to the top. Any positive
        // scroll offset disables it, so swiping down inside a scrolled page scrolls the page and
        // does not trigger a reload.
        x5WebView.setOnScrollListener(new CustomWebView.IScrollListener() {
            @Override
            public void onScrollChanged(int scrollY) {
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

        // The clients must be installed before `loadUrl`, or the first navigation and its progress
        // events would bypass the custom handling.
        CustomerWebClient customerWebClient = new CustomerWebClient();
        CustomerWebChromeClient customerWebChromeClient = new CustomerWebChromeClient();
        x5WebView.setWebViewClient(customerWebClient);
        x5WebView.setWebChromeClient(customerWebChromeClient);
        //获取当前webview的UA
        String oldAgent = x5WebView.getSettings().getUserAgentString();
        //在当前的webview返回的userAgent上进行扩展初始化
        x5WebView.getSettings().setUserAgentString(oldAgent + AppConstants.User_Agent);
        //屏蔽长按事件
        x5WebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returning true consumes every long press, so the WebView's default long-press
                // handling, such as text selection or image menus, never starts.
                return true;
            }
        });
        x5WebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);// 根据cache-control决定是否从网络上取数据
        x5WebView.getSettings().setJavaScriptEnabled(true);
        x5WebView.getSettings().setDomStorageEnabled(true);// 开启 DOM 存储
        x5WebView.getSettings().setAllowFileAccess(true); // 可以读取文件缓存(manifest生效)
        x5WebView.getSettings().setUseWideViewPort(true);//将图片调整到适合webView的大小
        x5WebView.getSettings().setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        x5WebView.getSettings().setDefaultTextEncodingName("UTF-8");
        // Network images stay blocked until the chrome client sees progress 100, letting text and
        // layout render first.
        x5WebView.getSettings().setBlockNetworkImage(true);// 首先默认不加载图片
        // File URLs may not read other files or other origins, even though general file access is
        // on.
        x5WebView.getSettings().setAllowFileAccessFromFileURLs(false);
        x5WebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // Page scripts reach the `HomeWebApp` methods as `window.Phone.<method>`; only methods
        // marked `@JavascriptInterface` are exposed.
        x5WebView.addJavascriptInterface(new HomeWebApp(), "Phone");
        // The home URL is the only page loaded directly; later navigations go through
        // `CustomerWebClient` or `goNativeWeb`.
        x5WebView.loadUrl(AppConstants.STAFF_SPECIAL_HOME_URL);
    }


    /**
     * True only for a null or empty URL, which the clients hand back to the default WebView
     * handling; every other URL is handled by the app.
     */
    private boolean shouldInterceptUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return true;
        }
        return false;
    }

    private boolean isValidUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        //如url为http/https协议，则拦截传递给Activity处理
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return true;
        }
        return false;
    }

    /**
     * Compares host and scheme case-insensitively and ignores port and path. A target with the
     * same host in different letter case and the same scheme matches; the same host over http when
     * the home URL uses https does not. If the home URL has no host or scheme, nothing matches.
     */
    private boolean isHomeOrigin(String url) {
        Uri home = Uri.parse(AppConstants.STAFF_SPECIAL_HOME_URL);
        Uri target = Uri.parse(url);
        return home.getHost() != null && home.getHost().equalsIgnoreCase(target.getHost())
                && home.getScheme() != null && home.getScheme().equalsIgnoreCase(target.getScheme());
    }

    /**
     * 获取打电话权限
     *
     * @param telUrl
     */
    private void getPermission(final Uri telUrl) {
        // Requests the call-phone permission through `PermissionUtil`; the dialer intent is
        // started only in the success callback. Denial, permanent denial and errors are all
        // silently ignored.
        RxPermissions rxPermissions = new RxPermissions(this);
        PermissionUtil.callPhone(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                // `ACTION_VIEW` on a "tel:" URI asks the system to open it with a phone app.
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
     * Shares through `ShareHelper` and reports only successful shares; error and cancel do
     * nothing.
     */
    private void doShareNormal(SharePlatform sharePlatform) {
        ShareHelper.share(mContext, sharePlatform, new SharePlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // The report body carries the device Android ID, a fixed "custom" type, the
                // current time in milliseconds and the app model, platform and version.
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
                // The user identity mirrors the share link: ucid when logged in, the Android ID as
                // "uuid" otherwise, set both on the duration body and on the share details.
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
                // Only null triggers the default title here, while the dialog also treats "" as
                // missing. A page that sets an empty title therefore shares the default title but
                // reports an empty one.
                if (mShareTitle != null) {
                    reportOtherDataContentBody.setPageTile(mShareTitle);
                } else {
                    reportOtherDataContentBody.setPageTile("为你推荐" + AppConstants.APP_NAME + "APP");
                }
                // The page URL is rebuilt with the same rules as in the share dialog. The reported
                // URL matches the shared link as long as the WebView URL and login state have not
                // changed between share and completion.
                if (TextUtils.isEmpty(mShareUrl)) {
                    String url;
                    String id;
                    if (User.getInstance().isLogin()) {
                        url = "ucid";
                    } else {
                        url = "uuid";
                    }
                    if (User.getInstance().isLogin()) {
                        id = User.getInstance().getUcid();
                    } else {
                        id = DeviceUtils.getAndroidID();
                    }
                    if (x5WebView.getUrl().contains("?")) {
                        reportOtherDataContentBody.setPageUrl(x5WebView.getUrl() + "&shareUserType=" + url + "&shareUserId=" + id + "&shareSourceType=android-zgjy");
                    } else {
                        reportOtherDataContentBody.setPageUrl(x5WebView.getUrl() + "?shareUserType=" + url + "&shareUserId=" + id + "&shareSourceType=android-zgjy");
                    }
                } else {
                    reportOtherDataContentBody.setPageUrl(mShareUrl);
                }

                reportOtherDataBody.setContent(reportOtherDataContentBody);
                reportDurationBody.setOtherData(reportOtherDataBody);
                // The nested bodies are attached first so that one request carries the whole
                // report.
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

    private void reportDuration(ReportDurationBody body) {
        // Obtains the Retrofit `AppService` from the app component and posts the report. The
        // response string is ignored, and failures go to the app-wide `RxErrorHandler` through
        // `ErrorHandleSubscriber`.
        ArmsUtils.obtainAppComponentFromContext(mContext).repositoryManager().obtainRetrofitService(AppService.class).reportDuration(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new ErrorHandleSubscriber<String>(ArmsUtils.obtainAppComponentFromContext(mContext).rxErrorHandler()) {
                    @Override
                    public void onNext(String reportResultBean) {
                    }

                });
    }

    /**
     * Receives events posted with the "Login" tag, including the one `cleanCache` posts. The
     * WebView is reloaded so the page asks again for its token and user data.
     */
    @Subscriber(tag = "Login")
    private void updateWithTag(AppLoginEvent appLoginEvent) {
        //处理登录成功逻辑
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
     * JavaScript bridge exposed as "Phone". Calls arrive from the WebView's bridge thread, so
     * every change to views or to the WebView is posted through `WeakHandlerTool`. Data requests
     * answer asynchronously by calling `ZgjyAppSdk.zgjyAppCallback` with a JSON object whose
     * "type" names the request and whose "result" holds the data.
     */
    private class HomeWebApp {

        @JavascriptInterface
        public void openTencentedu(String url) {
            // Opens the URL with whatever external app handles it. If no app does,
            // `ActivityNotFoundException` is swallowed and nothing happens.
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
        public void selectUnion() {
            // Lets the page force a reload of itself, for example after a selection changes
            // server-side state.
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
            // Opens login only for a logged-out user; a logged-in user gets no response.
            if (DoubleClickUtil.isFastClick() && !User.getInstance().isLogin()) {
                ArmsUtils.startActivity(LoginActivity.class);
            }
        }

        @JavascriptInterface
        public void Discount() {
            if (DoubleClickUtil.isFastClick()) {
                // Skips opening login when a `LoginActivity` is already alive, so repeated page
                // calls do not stack login screens.
                if (AppManager.getAppManager().activityClassIsLive(LoginActivity.class)) {
                    return;
                }
                ArmsUtils.startActivity(LoginActivity.class);
            }
        }

        @JavascriptInterface
        public void needToken() {
            // Logged in, the result holds the user's auth code as the token; logged out, it holds
            // an empty `WebTokenBean`, so the page always receives a reply of type "needToken".
            String jsonStr;
            if (User.getInstance().isLogin()) {
                WebTokenBean webTokenBean = new WebTokenBean();
                webTokenBean.setToken(User.getInstance().getAuthCode());
                WebHostBean<WebTokenBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(webTokenBean);
                webHostBean.setType("needToken");
                jsonStr = new Gson().toJson(webHostBean);
            } else {
                WebTokenBean webTokenBean = new WebTokenBean();
                WebHostBean<WebTokenBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(webTokenBean);
                webHostBean.setType("needToken");
                jsonStr = new Gson().toJson(webHostBean);
            }
            final String finalJsonStr = jsonStr;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        // The JSON is placed inside a single-quoted JavaScript string literal, so
                        // the page receives it as text and must parse it itself.
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + finalJsonStr + "')");
                    }
                }
            });
        }

        @JavascriptInterface
        public void needUserData() {
            String jsonStr;
            // Logged in, the stored `UserBean` is serialized; otherwise an empty `UserBean` is
            // sent, keeping the reply shape the same.
            if (User.getInstance().isLogin()) {
                WebHostBean<UserBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(User.getInstance().getUserBean());
                webHostBean.setType("needUserData");
                jsonStr = new Gson().toJson(webHostBean);
            } else {
                UserBean userBean = new UserBean();
                WebHostBean<UserBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(userBean);
                webHostBean.setType("needUserData");
                jsonStr = new Gson().toJson(webHostBean);
            }
            final String finalJsonStr = jsonStr;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        // Backslashes are doubled because the JavaScript parser removes one level
                        // of escaping from the literal. A `\"` inside a JSON string value becomes
                        // `\\"` in the script source and reaches the page as `\"` again, so the
                        // JSON stays valid.
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + finalJsonStr.replace("\\", "\\\\") + "')");
                    }
                }
            });
        }

        @JavascriptInterface
        public void needLocationInfo() {
            String jsonStr;
            // The stored location bean is modified in place: its open-service flag is overwritten
            // from `AppConstants.SiteFlag` before serializing, so later readers of that bean see
            // the new value too.
            if (User.getInstance().getLocationBean() != null) {
                WebHostBean<MyLocationBean> webHostBean = new WebHostBean<>();
                User.getInstance().getLocationBean().setIsOpenEduService(AppConstants.SiteFlag);
                webHostBean.setResult(User.getInstance().getLocationBean());
                webHostBean.setType("needLocationInfo");
                jsonStr = new Gson().toJson(webHostBean);
            } else {
                // Without a stored location, an empty bean still carries the service flag, so the
                // page always learns whether the service is open.
                MyLocationBean myLocationBean = new MyLocationBean();
                myLocationBean.setIsOpenEduService(AppConstants.SiteFlag);
                WebHostBean<MyLocationBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(myLocationBean);
                webHostBean.setType("needLocationInfo");
                jsonStr = new Gson().toJson(webHostBean);
            }
            final String finalJsonStr = jsonStr;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + finalJsonStr + "')");
                    }
                }
            });
        }

        @JavascriptInterface
        public void needAuthCode() {
            String jsonStr;
            if (User.getInstance().isLogin()) {
                // The auth code here is the same value that `needToken` returns; only the bean and
                // the "needAuthCode" type differ.
                WebAuthCodeBean webAuthCodeBean = new WebAuthCodeBean();
                webAuthCodeBean.setAuthCode(User.getInstance().getAuthCode());
                WebHostBean<WebAuthCodeBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(webAuthCodeBean);
                webHostBean.setType("needAuthCode");
                jsonStr = new Gson().toJson(webHostBean);
            } else {
                WebAuthCodeBean webAuthCodeBean = new WebAuthCodeBean();
                WebHostBean<WebAuthCodeBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(webAuthCodeBean);
                webHostBean.setType("needAuthCode");
                jsonStr = new Gson().toJson(webHostBean);
            }
            final String finalJsonStr = jsonStr;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + finalJsonStr + "')");
                    }
                }
            });
        }

        @JavascriptInterface
        public void doRefresh() {
            // Same reload as `selectUnion`, exposed under a second name.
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
                    // Runs entirely on the handler. It clears the WebView caches, logs out the
                    // linked `CoupleInfoService` and the local user, then announces the logout.
                    QbSdk.clearAllWebViewCache(getContext(), true);
                    //同时登出关联服务
                    CoupleInfoService coupleInfoService = ARouter.getInstance().navigation(CoupleInfoService.class);
                    coupleInfoService.logout();
                    User.getInstance().logout();
                    // The "Login" event reaches `updateWithTag` here and reloads the page.
                    // "ImLogin" goes to whichever components subscribe to it.
                    EventBus.getDefault().post(new AppLoginEvent(), "Login");
                    EventBus.getDefault().post(new ImLoginEvent(), "ImLogin");
                }
            });
        }

        @JavascriptInterface
        public void disableRefresh() {
            // The flag is changed at once on the bridge thread, so the scroll listener stops
            // re-enabling refresh. The view change itself is posted.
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
            // Navigation to the learn and profile screens happens wherever these tagged events are
            // subscribed; this fragment only posts them.
            EventBus.getDefault().post(new ToLearnEvent(), "ToLearn");
        }

        @JavascriptInterface
        public void toMe() {
            EventBus.getDefault().post(new ToMeEvent(), "ToMe");
        }

        @JavascriptInterface
        public void toElective() {

        }

        @JavascriptInterface
        public void goSecondWeb(String url) {
            if (DoubleClickUtil.isFastClick()) {
                // The static share flag is set before each launch of `CustomWebActivity` from this
                // fragment, here and in `goNativeWeb` and the web client.
                AppConstants.ShowShareFlag = true;
                CustomWebActivity.startActivity(mContext, url);
            }
        }

        @JavascriptInterface
        public void goNativeWeb(String url) {
            // Non-http(s) URLs are dropped without a reply.
            if (!isValidUrl(url)) {
                return;
            }
            // A different host or scheme opens in a separate `CustomWebActivity`, so only
            // same-origin pages replace the home page inside this WebView.
            if (!isHomeOrigin(url)) {
                AppConstants.ShowShareFlag = true;
                CustomWebActivity.startActivity(mContext, url);
                return;
            }
            // Same-origin URLs load in place. The load is posted because the WebView may not be
            // driven from the bridge thread.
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
        public void toSelectCity() {
            if (DoubleClickUtil.isFastClick()) {
                ArmsUtils.startActivity(RegionActivity.class);
            }
        }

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
        public void needUuid() {
            // Sends the device Android ID as the page's "uuid", whatever the login state; it is
            // the same id used for logged-out share tracking.
            UuidBean bean = new UuidBean();
            bean.setUuid(DeviceUtils.getAndroidID());
            WebHostBean<UuidBean> webHostBean = new WebHostBean<>();
            webHostBean.setResult(bean);
            webHostBean.setType("needUuid");
            String jsonStr = new Gson().toJson(webHostBean);
            final String finalJsonStr = jsonStr;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + finalJsonStr + "')");
                    }
                }
            });
        }

        @JavascriptInterface
        public void saveDefaultCompanyInfo(String deCompany) {
            // Stores the page-supplied string unchanged under the "CompanyInfo" disk cache key;
            // `needCompanyInfo` reads it back.
            CacheDiskUtils.getInstance().put("CompanyInfo", deCompany);
        }

        @JavascriptInterface
        public void needCompanyInfo() {
            NeedCompanyInfoBean companyInfoBean = new NeedCompanyInfoBean();
            // When nothing has been saved the cached string is absent, and the page receives the
            // bean without company data.
            companyInfoBean.setCompanyInfo(CacheDiskUtils.getInstance().getString("CompanyInfo"));
            WebHostBean<NeedCompanyInfoBean> webHostBean = new WebHostBean<>();
            webHostBean.setResult(companyInfoBean);
            webHostBean.setType("needCompanyInfo");
            String jsonStr = new Gson().toJson(webHostBean);
            final String finalJsonStr = jsonStr;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        // The cached value is itself page-supplied text, often JSON, so
                        // backslashes are doubled as in `needUserData` to survive the JavaScript
                        // literal.
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + finalJsonStr.replace("\\", "\\\\") + "')");
                    }
                }
            });
        }

        @JavascriptInterface
        public void goOperateCollege(int type, String collegeId, String collegeName) {
            // After launching the operating college screen, the host activity is finished, so that
            // screen replaces this one instead of stacking on it.
            if (DoubleClickUtil.isFastClick()) {
                //跳转到经营版学院
                OperateCollegeActivity.startActivity(mContext, type, collegeId, collegeName);
                getLifecycleActivity().finish();
            }
        }

        @JavascriptInterface
        public void closeShareButton() {
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    // Hides or shows only the right image button, which is the share entry point;
                    // the share fields stay as they were.
                    if (titleBar != null && titleBar.getRightImageButton() != null) {
                        titleBar.getRightImageButton().setVisibility(View.GONE);
                    }
                }
            });
        }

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

        @JavascriptInterface
        public void setShareContent(String title, String content, String imgUrl, String link) {
            // All four fields are replaced together, so a null or empty argument clears an earlier
            // value and brings back that field's default.
            mShareTitle = title;
            mShareContent = content;
            mShareImgUrl = imgUrl;
            mShareUrl = link;
        }

        @JavascriptInterface
        public void goApplets(String path, String orig_id) {
            if (DoubleClickUtil.isFastClick()) {
                // `AppletsUtil` handles the launch with the page-supplied path and id.
                AppletsUtil.callApplets(mContext, path, orig_id);
            }
        }

        @JavascriptInterface
        public void goOucLearn(String paramStr) {
            if (DoubleClickUtil.isFastClick()) {
                // `paramStr` is JSON from the page. If parsing yields null, the flag and student
                // data stay as they were, but the screen still opens.
                OucLearnBean oucBean = GsonUtils.fromJson(paramStr, OucLearnBean.class);
                if (oucBean != null) {
                    AppConstants.Experience = oucBean.isExperience();//是否是体验权限的用户过来
                }
                // Student fields are copied only when the user has a student bean and the page
                // data parsed.
                if (User.getInstance().getsBean() != null && oucBean != null) {
                    User.getInstance().getsBean().setStudentId(oucBean.getStudentId());
                    User.getInstance().getsBean().setMajor_name(oucBean.getMajorName());
                    User.getInstance().getsBean().setSchool_name(oucBean.getSchoolName());
                    // An empty student number from the page keeps the existing one, unlike the
                    // other fields, which are always overwritten.
                    if (!TextUtils.isEmpty(oucBean.getStudentNo())) {
                        User.getInstance().getsBean().setStudentNo(oucBean.getStudentNo());
                    }
                }
                // Starts `OucLearnActivity` whenever the click gate passes, whether or not the
                // parameters parsed.
                ArmsUtils.startActivity(OucLearnActivity.class);
            }
        }
    }

    /**
     * Tracks load progress and page titles for the native chrome around the WebView.
     */
    private class CustomerWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            super.onProgressChanged(webView, newProgress);
            // At 100% the page counts as loaded: images blocked in `initWebView` are allowed again
            // and a running refresh spinner stops.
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
        public void onReceivedTitle(WebView webView, String s) {
            super.onReceivedTitle(webView, s);
            // Empty titles are ignored, so the title bar keeps the last non-empty page title.
            if (!TextUtils.isEmpty(s) && titleBar != null && titleBar.getCenterTextView() != null) {
                titleBar.getCenterTextView().setText(s);
            }
        }
    }


    /**
     * Shows the loading animation on page start and hides it on page finish. It also decides which
     * navigations leave the WebView.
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
            // An empty URL goes to the default handling. Any other URL returns true after
            // handling, so the WebView never navigates to it in place.
            if (shouldInterceptUrl(webResourceRequest.getUrl().toString())) {
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
            }
            // http(s) links open in `CustomWebActivity`, not in this WebView. Same-origin page
            // changes therefore have to go through `goNativeWeb`.
            if (isValidUrl(webResourceRequest.getUrl().toString())) {
                AppConstants.ShowShareFlag = true;
                CustomWebActivity.startActivity(mContext, webResourceRequest.getUrl().toString());
            }
            // A "tel:" link starts the permission flow and then the dialer; other schemes end here
            // with no action.
            if (webResourceRequest.getUrl().toString().startsWith("tel:")) {
                getPermission(webResourceRequest.getUrl());
            }
            return true;
        }

        /**
         * Older string-based callback with the same rules as the request-based one above, so both
         * API paths route links the same way.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            if (shouldInterceptUrl(url)) {
                return super.shouldOverrideUrlLoading(webView, url);
            }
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
}
