/*
 * Hosts a web page in a WebView inside a fragment and links it to native screens, sharing and user
 * data. initView reuses one inflated view; initData wires the title bar, the share dialog and
 * pull-to-refresh, then initWebView configures the WebView, exposes HomeWebApp to page script as
 * Phone and loads AppConstants.MANAGER_HOME_URL. The page calls HomeWebApp methods, which open
 * screens, change fragment state or answer by wrapping data in a WebHostBean, turning it into JSON
 * and passing it to ZgjyAppSdk.zgjyAppCallback. Share fields set by the page feed both the share
 * dialog and the report sent after a share succeeds. refreshFlag, toggled by the page, decides
 * whether scrolling may re-enable pull-to-refresh.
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

public class ManagerHomeFragment extends BaseFragment {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.x5WebView)
    CustomWebView x5WebView;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.ivLoading)
    ImageView ivLoading;

    /**
     * When false, the scroll listener leaves pull-to-refresh alone. disableRefresh sets it false
     * and reLoadRefresh sets it true, both from page script.
     */
    private boolean refreshFlag = true; // 刷新控制
    /**
     * The four share fields are written only by setShareContent. When a field is empty, doShare
     * falls back to a fixed default. In the report after a share, the title falls back only when
     * it is null, so an empty title from the page is reported as empty.
     */
    private String mShareTitle;   // web传递的宣传标题
    private String mShareContent;  // web传递的宣传内容
    private String mShareImgUrl;   // web传递的宣传图片
    private String mShareUrl;    // web传递的宣传链接

    /**
     * Root view kept for the fragment's lifetime, so each call to initView returns the same tree
     * and the same WebView instead of inflating a new one.
     */
    private View mView;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A reused view may still be attached to its previous container. Detaching it first avoids
        // the "child already has a parent" exception when the fragment adds it again.
        if(mView != null){
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }
        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        mView = inflater.inflate(R.layout.fragment_manager_home, container, false);
        return mView;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    protected void loadData() {

    }

    @Override
    public boolean useEventBus() {
        // Must stay true so updateWithTag is registered for the "Login" event.
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both buttons sit in the title bar's custom left layout. Both finish the hosting activity
        // rather than stepping back through the page's history.
        ImageView ivBack = (ImageView) titleBar.getLeftCustomView().findViewById(R.id.ivBack);
        ImageView ivClose = (ImageView) titleBar.getLeftCustomView().findViewById(R.id.ivClose);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check skips finish when no activity is returned, so a tap that arrives
                // after detachment does nothing.
                if(getLifecycleActivity() != null){
                    getLifecycleActivity().finish();
                }
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getLifecycleActivity() != null){
                    getLifecycleActivity().finish();
                }
            }
        });
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only the right-button action is handled, and it opens the share dialog. Other
                // title bar actions are ignored.
                if(action == CommonTitleBar.ACTION_RIGHT_BUTTON){
                    // The dialog opens only when isFastClick returns true. The same guard gates
                    // most navigation calls from the page below.
                    if (DoubleClickUtil.isFastClick()) {
                        ShareDialog dialog = new ShareDialog(mContext);
                        dialog.setOnShareActionListener(new ShareDialog.OnShareActionListener() {
                            @Override
                            public void doShare(String platform) {
                                // The share is built when the user picks a platform, not when the
                                // dialog opens, so it uses whatever setShareContent last stored.
                                SharePlatform.Builder builder = new SharePlatform.Builder();
                                // 分享标题
                                if(TextUtils.isEmpty(mShareTitle)){
                                    builder.title("为你推荐" + AppConstants.APP_NAME + "APP");
                                }else {
                                    builder.title(mShareTitle);
                                }

                                // 分享文本
                                if(TextUtils.isEmpty(mShareContent)){
                                    builder.text("提技能、升岗位、修学历、学管理的职工专属晋升平台，用学习成就卓越企业，用知识收获精彩人生！");
                                }else {
                                    builder.text(mShareContent);
                                }
                                // 分享图片
                                if(TextUtils.isEmpty(mShareImgUrl)){
                                    builder.image("https://static.example/common/images/share_logo.png");
                                }else {
                                    builder.image(mShareImgUrl);
                                }
                                // With no link from the page, the current URL is tagged with the
                                // sharer. For example, a logged-in user with ucid U on "page?a=1"
                                // shares
                                // "page?a=1&shareUserType=ucid&shareUserId=U&shareSourceType=android-zgjy".
                                // On "page" with no query, the first separator is "?" instead of
                                // "&".
                                if(TextUtils.isEmpty(mShareUrl)){
                                    // 未指定分享链接时，在当前页面链接上追加分享者标识
                                    String shareUserType = "";
                                    // A logged-in user is identified by ucid. Otherwise the
                                    // Android ID is sent under the type "uuid", the same value
                                    // needUuid gives the page.
                                    if(User.getInstance().isLogin()){
                                        shareUserType = "ucid";
                                    }else {
                                        shareUserType = "uuid";
                                    }
                                    String userId = "";
                                    if(User.getInstance().isLogin()){
                                        userId = User.getInstance().getUcid();
                                    }else {
                                        userId = DeviceUtils.getAndroidID();
                                    }
                                    if(x5WebView.getUrl().contains("?")){
                                        builder.link(x5WebView.getUrl() + "&shareUserType=" + shareUserType + "&shareUserId=" + userId + "&shareSourceType=android-zgjy");
                                    }else {
                                        builder.link(x5WebView.getUrl() + "?shareUserType=" + shareUserType + "&shareUserId=" + userId + "&shareSourceType=android-zgjy");
                                    }
                                }else {
                                    builder.link(mShareUrl);  // 分享链接
                                }
                                // The platform string comes from the dialog. doShareNormal
                                // performs the share and reports it only on success.
                                builder.platform(platform);  // 指定平台
                                doShareNormal(builder.build());
                            }
                        });
                        dialog.show();
                    }
                }
            }
        });

        // A pull reloads the page. The spinner is cleared in
        // CustomerWebChromeClient.onProgressChanged once progress reaches 100.
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_app));
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (x5WebView != null) {
                    x5WebView.reload();
                }
            }
        });

        // Has to run after the bound views exist, since it uses x5WebView, ivLoading and
        // swipeRefresh.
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

    /**
     * 销毁WebView资源
     */
    @Override
    public void onDestroy() {
        // Runs in onDestroy, not onDestroyView, so the cached mView and its WebView survive view
        // recreation and are torn down only with the fragment.
        if (x5WebView != null) {
            x5WebView.destroy();
        }
        super.onDestroy();
    }

    private void initWebView() {
        // 加载中图片
        WaveDrawable waveDrawable = new WaveDrawable(mContext, R.mipmap.web_loading);
        // An indeterminate wave animation in ivLoading. CustomerWebClient shows it when a page
        // starts and hides it when the page finishes.
        waveDrawable.setIndeterminate(true);
        ivLoading.setImageDrawable(waveDrawable);

        x5WebView.setOnScrollListener(new CustomWebView.IScrollListener() {
            @Override
            public void onScrollChanged(int scrollY) {
                // Pull-to-refresh is enabled only at the very top (scrollY <= 0), so a downward
                // swipe inside a scrolled page scrolls instead of reloading. While refreshFlag is
                // false, the state set by disableRefresh is kept.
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

        // Inner classes, so both clients can reach the fragment's views and helpers.
        CustomerWebClient mCustomerWebClient = new CustomerWebClient();
        CustomerWebChromeClient mCustomerWebChromeClient = new CustomerWebChromeClient();
        x5WebView.setWebViewClient(mCustomerWebClient);
        x5WebView.setWebChromeClient(mCustomerWebChromeClient);

        // The page receives the WebView's default agent string with AppConstants.User_Agent
        // appended, not replaced.
        String userAgent = x5WebView.getSettings().getUserAgentString();
        x5WebView.getSettings().setUserAgentString(userAgent + AppConstants.User_Agent);
        // 禁止长按选中
        x5WebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View arg0) {
                // Returning true consumes the long press, so no text selection or context menu
                // starts.
                return true;
            }
        });
        // 缓存模式(LOAD_DEFAULT：默认缓存策略)
        x5WebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // 允许js代码
        x5WebView.getSettings().setJavaScriptEnabled(true);
        // 允许DOMStorage，否则可能白屏
        x5WebView.getSettings().setDomStorageEnabled(true);
        // 开启本地文件读取
        x5WebView.getSettings().setAllowFileAccess(true);
        // 是否使用wide viewport
        x5WebView.getSettings().setUseWideViewPort(true);
        // 是否以overview mode加载
        x5WebView.getSettings().setLoadWithOverviewMode(true);
        // Used only for content that declares no charset of its own.
        x5WebView.getSettings().setDefaultTextEncodingName("UTF-8");
        // 阻止网络图像，加载完成后再放开
        x5WebView.getSettings().setBlockNetworkImage(true);

        x5WebView.getSettings().setAllowFileAccessFromFileURLs(false);
        x5WebView.getSettings().setAllowUniversalAccessFromFileURLs(false);

        // Page script reaches HomeWebApp as the global Phone. Replies do not come back as return
        // values; they are pushed in later with javascript: URLs.
        x5WebView.addJavascriptInterface(new HomeWebApp(), "Phone");
        // 加载页面
        x5WebView.loadUrl(AppConstants.MANAGER_HOME_URL);
    }

    private boolean isValidUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        } else if (url.startsWith("http://") || url.startsWith("https://")) {
            return true;
        } else
            return false;
    }

    /**
     * True only for a null or empty URL, which is left to the default WebView handling. Every
     * non-empty URL is handled by the app in CustomerWebClient.
     */
    private boolean shouldInterceptUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return true;
        }
        return false;
    }

    /**
     * Compares only hosts, ignoring case, against the host of MANAGER_HOME_URL. Scheme, port and
     * path are ignored, and a URL without a host, such as "about:blank", gives false.
     */
    private boolean isHomeHost(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(AppConstants.MANAGER_HOME_URL).getHost());
    }

    /**
     * Asks for the call-phone permission. Once it is granted, tellUrl (a tel: URI) is opened with
     * ACTION_VIEW, which shows the dialer with the number filled in. The refusal callbacks and the
     * error listener are empty, so a denial does nothing.
     */
    private void getPermission(final Uri tellUrl){
        // Bound to this fragment, so the permission request runs against the fragment's host.
        RxPermissions rxPermissions = new RxPermissions(this);
        PermissionUtil.callPhone(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                Intent intent = new Intent(Intent.ACTION_VIEW, tellUrl);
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
     * 分享，成功后上报分享数据
     */
    private void doShareNormal(SharePlatform sharePlatform) {
        // Only onComplete reports. A cancelled or failed share sends nothing and shows nothing.
        ShareHelper.share(mContext, sharePlatform, new SharePlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                // The body is filled in one callback: device fields, a fixed event type "custom",
                // the current time in milliseconds, and app version details nested as appVersion.
                ReportDurationBody durationBody = new ReportDurationBody();
                durationBody.setImei(DeviceUtils.getAndroidID());
                durationBody.setType("custom");
                durationBody.setTime(TimeUtils.getNowMills());
                durationBody.setClient("app");
                ReportAppVersionBody appVersionBody = new ReportAppVersionBody();
                appVersionBody.setModel(DeviceUtils.getModel());
                appVersionBody.setPlatform("android-zgjy");
                appVersionBody.setVersion(AppUtils.getAppVersionName());
                durationBody.setAppVersion(appVersionBody);
                ReportOtherDataBody otherDataBody = new ReportOtherDataBody();
                // Fixed customer and platform values sent with every share report from this
                // screen.
                otherDataBody.setCustomer_id("4");
                otherDataBody.setCustomer_name("shareZgjy");
                otherDataBody.setPlatform("android-zgjy");
                otherDataBody.setShareClient("app");
                otherDataBody.setSharePlatform("android-zgjy");
                boolean isLogin = User.getInstance().isLogin();
                // Starts as "ucid" and is switched to "uuid" only in the branch below that
                // rebuilds the link, for logged-out users.
                String shareUserType = "ucid";
                // The same identity rule as doShare applies: ucid when logged in, otherwise the
                // Android ID, written to both the duration body and the share data.
                if (isLogin) {
                    durationBody.setMarkUserType("ucid");
                    durationBody.setMarkUser(User.getInstance().getUcid());
                    otherDataBody.setShareUser(User.getInstance().getUcid());
                    otherDataBody.setShareUserType("ucid");
                } else {
                    durationBody.setMarkUserType("uuid");
                    durationBody.setMarkUser(DeviceUtils.getAndroidID());
                    otherDataBody.setShareUser(DeviceUtils.getAndroidID());
                    otherDataBody.setShareUserType("uuid");
                }
                ReportOtherDataContentBody contentBody = new ReportOtherDataContentBody();
                if (mShareTitle != null) {
                    contentBody.setPageTile(mShareTitle);
                } else {
                    contentBody.setPageTile("为你推荐" + AppConstants.APP_NAME + "APP");
                }
                // Rebuilds the link the same way doShare did, but reads the WebView's URL again at
                // completion time rather than reusing the one that was shared.
                if (TextUtils.isEmpty(mShareUrl)) {
                    if (!User.getInstance().isLogin()) {
                        shareUserType = "uuid";
                    }
                    String userId;
                    if (User.getInstance().isLogin()) {
                        userId = User.getInstance().getUcid();
                    } else {
                        userId = DeviceUtils.getAndroidID();
                    }
                    if (x5WebView.getUrl().contains("?")) {
                        contentBody.setPageUrl(x5WebView.getUrl() + "&shareUserType=" + shareUserType + "&shareUserId=" + userId + "&shareSourceType=android-zgjy");
                    } else {
                        contentBody.setPageUrl(x5WebView.getUrl() + "?shareUserType=" + shareUserType + "&shareUserId=" + userId + "&shareSourceType=android-zgjy");
                    }
                } else {
                    contentBody.setPageUrl(mShareUrl);
                }
                otherDataBody.setContent(contentBody);
                durationBody.setOtherData(otherDataBody);
                // The report is sent only after the whole tree is assembled: content inside
                // otherData inside the duration body.
                reportDuration(durationBody);
            }

            @Override
            public void onCancel(Platform platform, int action) {

            }

            @Override
            public void onError(Platform platform, int action, Throwable t) {

            }
        });
    }

    /**
     * 上报分享数据
     */
    private void reportDuration(ReportDurationBody body) {
        // Gets the Retrofit AppService from the app component and sends the body on the io
        // scheduler. A failure is retried up to 3 times with a 2-second delay. The response string
        // is ignored in onNext, and errors that remain go to the app's shared rxErrorHandler.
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
                })
                .subscribe(new ErrorHandleSubscriber<String>(ArmsUtils.obtainAppComponentFromContext(mContext).rxErrorHandler()) {
                    @Override
                    public void onNext(String result) {

                    }
                });
    }

    /**
     * Tracks loading progress and mirrors the page title into the title bar.
     */
    private class CustomerWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            //当进度走到100的时候
            super.onProgressChanged(view, newProgress);
            // Images were blocked in initWebView so text could render first. At 100, images are
            // unblocked and any pull-to-refresh spinner is stopped.
            if (newProgress == 100) {
                //取消设置不显示网络图像
                if (x5WebView != null)
                    x5WebView.getSettings().setBlockNetworkImage(false);
                if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Empty titles are skipped, so the previous title stays during navigation.
            if (!TextUtils.isEmpty(title)) {
                if(titleBar != null && titleBar.getCenterTextView() != null){
                    titleBar.getCenterTextView().setText(title);
                }
            }
        }
    }

    /**
     * Shows the loading image while a page loads and sends clicked links out of this WebView.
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
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (shouldInterceptUrl(request.getUrl().toString())) {
                return super.shouldOverrideUrlLoading(view, request);
            } else {
                if (isValidUrl(request.getUrl().toString())) {
                    // A global flag set before each launch of CustomWebActivity, here and in
                    // goSecondWeb.
                    AppConstants.ShowShareFlag = true;
                    CustomWebActivity.startActivity(mContext, request.getUrl().toString());
                }
                // 拨打电话
                if (request.getUrl().toString().startsWith("tel:")) {
                    getPermission(request.getUrl());
                }
                return true;
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Same rules as the request-based overload above, applied to the plain URL string.
            if (shouldInterceptUrl(url)) {
                return super.shouldOverrideUrlLoading(view, url);
            } else {
                if (isValidUrl(url)) {
                    AppConstants.ShowShareFlag = true;
                    CustomWebActivity.startActivity(mContext, url);
                }
                // 拨打电话
                if (url.startsWith("tel:")) {
                    getPermission(Uri.parse(url));
                }
                return true;
            }
        }
    }

    /**
     * 登录状态变化时刷新页面
     *
     * @param appLoginEvent
     */
    @Subscriber(tag = "Login")
    private void updateWithTag(AppLoginEvent appLoginEvent) {
        // Handles the "Login" tag posted on login changes, including by cleanCache below, so a
        // logout started from the page ends in a reload of the page. The reload is posted to the
        // shared weak handler instead of running in the subscriber.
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
     * Bridge called by page script through the Phone object. Methods that touch views post their
     * work to the shared weak handler. Methods that answer wrap their result in a WebHostBean
     * whose type is the method name, serialize it with Gson and insert it into a single-quoted
     * JavaScript string passed to ZgjyAppSdk.zgjyAppCallback, so the page tells replies apart by
     * type.
     */
    private class HomeWebApp{


        /**
         * 切换分校组织成功，刷新页面
         */
        @JavascriptInterface
        public void selectUnion() {
            // Called after the page switches its branch organization. The reload fetches the page
            // again with the new selection.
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
         * 点击头像跳转登录页
         */
        @JavascriptInterface
        public void toUserInfo() {
            // Opens login only for a logged-out user. A logged-in user's tap does nothing here.
            if (DoubleClickUtil.isFastClick()) {
                if (!User.getInstance().isLogin()) {
                    ArmsUtils.startActivity(LoginActivity.class);
                }
            }
        }
        /**
         * 登录页未打开时跳转登录页
         */
        @JavascriptInterface
        public void Discount() {
            if (DoubleClickUtil.isFastClick()) {
                // Skips the launch when a LoginActivity is already alive, so repeated calls do not
                // stack login screens.
                if(AppManager.getAppManager().activityClassIsLive(LoginActivity.class)){

                }else {
                    ArmsUtils.startActivity(LoginActivity.class);
                }
            }
        }

        /**
         * 传递授权码
         */
        @JavascriptInterface
        public void needToken() {
            // The token field carries the same auth code that needAuthCode sends. A logged-out
            // user gets an empty WebTokenBean under the same type.
            String needToken;
            if (User.getInstance().isLogin()) {
                WebTokenBean tokenBean = new WebTokenBean();
                tokenBean.setToken(User.getInstance().getAuthCode());
                WebHostBean<WebTokenBean> bean = new WebHostBean<>();
                bean.setResult(tokenBean);
                bean.setType("needToken");
                needToken = new Gson().toJson(bean);
            } else {
                WebTokenBean tokenBean = new WebTokenBean();
                WebHostBean<WebTokenBean> bean = new WebHostBean<>();
                bean.setResult(tokenBean);
                bean.setType("needToken");
                needToken = new Gson().toJson(bean);
            }
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    // Answers only while the WebView shows a page on the home host. Otherwise the
                    // request is dropped and the page gets no callback.
                    if (x5WebView != null && isHomeHost(x5WebView.getUrl())) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + needToken + "')");
                    }
                }
            });
        }

        /**
         * 传递用户信息
         */
        @JavascriptInterface
        public void needUserData() {
            String needUserData;
            // A logged-out user gets an empty UserBean, so the page always receives the
            // "needUserData" type.
            if (User.getInstance().isLogin()) {
                WebHostBean<UserBean> bean = new WebHostBean<>();
                bean.setResult(User.getInstance().getUserBean());
                bean.setType("needUserData");
                needUserData = new Gson().toJson(bean);
            } else {
                UserBean userBean = new UserBean();
                WebHostBean<UserBean> bean = new WebHostBean<>();
                bean.setResult(userBean);
                bean.setType("needUserData");
                needUserData = new Gson().toJson(bean);
            }
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        // Backslashes are doubled so JSON escapes survive the JavaScript string
                        // literal. For example, a quote that Gson writes as \" is sent as \\" and
                        // read back by the script as \".
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + needUserData.replace("\\", "\\\\") + "')");
                    }
                }
            });
        }

        /**
         * 传递位置信息（只传递已经在APP内选择过的位置）
         */
        @JavascriptInterface
        public void needLocationInfo() {
            String needLocationInfo;
            // Only a location already chosen in the app is sent. The isOpenEduService value is
            // written into the stored bean itself, so User's copy keeps the latest
            // AppConstants.SiteFlag.
            if (null != User.getInstance().getLocationBean()) {
                WebHostBean<MyLocationBean> bean = new WebHostBean<>();
                User.getInstance().getLocationBean().setIsOpenEduService(AppConstants.SiteFlag);
                bean.setResult(User.getInstance().getLocationBean());
                bean.setType("needLocationInfo");
                needLocationInfo = new Gson().toJson(bean);
            } else {
                MyLocationBean locationBean = new MyLocationBean();
                locationBean.setIsOpenEduService(AppConstants.SiteFlag);
                WebHostBean<MyLocationBean> bean = new WebHostBean<>();
                bean.setResult(locationBean);
                bean.setType("needLocationInfo");
                needLocationInfo = new Gson().toJson(bean);
            }
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + needLocationInfo + "')");
                    }
                }
            });
        }

        /**
         * 传递授权码
         */
        @JavascriptInterface
        public void needAuthCode() {
            String needAuthCode;
            // Logged in, the auth code is sent. Logged out, an empty WebAuthCodeBean is sent, and
            // only to home-host pages as checked below.
            if (User.getInstance().isLogin()) {
                WebAuthCodeBean authCodeBean = new WebAuthCodeBean();
                authCodeBean.setAuthCode(User.getInstance().getAuthCode());
                WebHostBean<WebAuthCodeBean> bean = new WebHostBean<>();
                bean.setResult(authCodeBean);
                bean.setType("needAuthCode");
                needAuthCode = new Gson().toJson(bean);
            } else {
                WebAuthCodeBean authCodeBean = new WebAuthCodeBean();
                WebHostBean<WebAuthCodeBean> bean = new WebHostBean<>();
                bean.setResult(authCodeBean);
                bean.setType("needAuthCode");
                needAuthCode = new Gson().toJson(bean);
            }
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null && isHomeHost(x5WebView.getUrl())) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + needAuthCode + "')");
                    }
                }
            });
        }

        /**
         * 刷新页面
         */
        @JavascriptInterface
        public void doRefresh() {
            // Lets the page ask for a reload of itself, the same as a pull-to-refresh.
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
         * 注销
         */
        @JavascriptInterface
        public void cleanCache() {
            // Order matters: the cache is cleared and both sessions are logged out before "Login"
            // is posted, so the reload from updateWithTag already sees the logged-out user.
            // "ImLogin" tells other listeners the same thing.
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    QbSdk.clearAllWebViewCache(getContext(), true);
                    // 情侣模式退出
                    ARouter.getInstance().navigation(CoupleInfoService.class).logout();
                    User.getInstance().logout();
                    EventBus.getDefault().post(new AppLoginEvent(), "Login"); // 登录退出事件
                    EventBus.getDefault().post(new ImLoginEvent(), "ImLogin"); // IM登录退出事件
                }
            });
        }

        /**
         * 编辑状态时关闭下拉刷新
         */
        @JavascriptInterface
        public void disableRefresh() {
            // Set at once on the calling thread, so the scroll listener stops re-enabling refresh
            // even before the posted setEnabled(false) runs.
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
         * 跳转学习
         */
        @JavascriptInterface
        public void toLearn() {
            // Only posts a tagged event. Whoever subscribes to "ToLearn" decides what happens.
            // toMe below works the same way with "ToMe".
            EventBus.getDefault().post(new ToLearnEvent(), "ToLearn");
        }

        /**
         * 跳转我的
         */
        @JavascriptInterface
        public void toMe() {
            EventBus.getDefault().post(new ToMeEvent(), "ToMe");
        }

        /**
         * 跳转自定义WEB页
         */
        @JavascriptInterface
        public void goSecondWeb(String url) {
            // Opens the URL in a new CustomWebActivity and leaves this page in place. Unlike
            // goNativeWeb, no scheme check is made here.
            if (DoubleClickUtil.isFastClick()) {
                AppConstants.ShowShareFlag = true;
                CustomWebActivity.startActivity(mContext, url);
            }
        }

        /**
         * 控制webView跳转
         */
        @JavascriptInterface
        public void goNativeWeb(String url) {
            // Only http and https URLs replace the current page. Anything else is ignored without
            // a reply.
            if (!isValidUrl(url)) {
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
         * 调用省市选择页面
         */
        @JavascriptInterface
        public void toSelectCity() {
            if (DoubleClickUtil.isFastClick()) {
                // 跳转选择地址的界面
                ArmsUtils.startActivity(RegionActivity.class);
            }
        }

        /**
         * 重新开始下拉刷新
         */
        @JavascriptInterface
        public void reLoadRefresh() {
            // Re-enables refresh at once, even when the page is not at the top. The next scroll
            // callback then applies the top-only rule again.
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
         * 选课入口，当前不做处理
         */
        @JavascriptInterface
        public void toElective() {

        }

        /**
         * 传递设备号
         */
        @JavascriptInterface
        public void needUuid() {
            UuidBean uuidBean = new UuidBean();
            // The Android ID, the same value used as the sharer id for logged-out users.
            uuidBean.setUuid(DeviceUtils.getAndroidID());
            WebHostBean<UuidBean> bean = new WebHostBean<>();
            bean.setResult(uuidBean);
            bean.setType("needUuid");
            String needUuid = new Gson().toJson(bean);
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + needUuid + "')");
                    }
                }
            });
        }

        /**
         * 保存公司信息
         */
        @JavascriptInterface
        public void saveDefaultCompanyInfo(String data) {
            // Stores the page's string as-is under the key "CompanyInfo" in the disk cache,
            // without parsing it. needCompanyInfo reads back whatever was saved last.
            CacheDiskUtils.getInstance().put("CompanyInfo", data);
        }

        /**
         * 传递公司信息
         */
        @JavascriptInterface
        public void needCompanyInfo() {
            NeedCompanyInfoBean companyInfo = new NeedCompanyInfoBean();
            // The cached string is nested as a string value, so it is escaped twice: once by Gson
            // and once by the backslash doubling below.
            companyInfo.setCompanyInfo(CacheDiskUtils.getInstance().getString("CompanyInfo"));
            WebHostBean<NeedCompanyInfoBean> bean = new WebHostBean<>();
            bean.setResult(companyInfo);
            bean.setType("needCompanyInfo");
            String needCompanyInfo = new Gson().toJson(bean);
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + needCompanyInfo.replace("\\", "\\\\") + "')");
                    }
                }
            });
        }

        /**
         * 运营院校到原生
         */
        @JavascriptInterface
        public void goOperateCollege(int siteFlag, String siteCode, String siteName) {
            if (DoubleClickUtil.isFastClick()) {
                // Opens the native college screen with the page's values and then finishes the
                // host activity, so this screen is replaced rather than stacked.
                OperateCollegeActivity.startActivity(mContext, siteFlag, siteCode, siteName);
                getLifecycleActivity().finish();
            }
        }

        /**
         * 隐藏页面右上角的 分享 按钮
         */
        @JavascriptInterface
        public void closeShareButton() {
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    // Hides the share button, which is the only way to open the share dialog from
                    // initData.
                    if (titleBar != null && titleBar.getRightImageButton() != null) {
                        titleBar.getRightImageButton().setVisibility(View.GONE);
                    }
                }
            });
        }

        /**
         * 显示页面右上角的 分享 按钮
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
         * web动态设置分享内容
         */
        @JavascriptInterface
        public void setShareContent(String title, String content, String img, String url) {
            // Stored as given, with no null checks. Empty values switch doShare to its defaults,
            // and the fields stay until the page calls this again.
            mShareTitle = title;   // web传递的宣传标题
            mShareContent = content;  // web传递的宣传内容
            mShareImgUrl = img;   // web传递的宣传图片
            mShareUrl = url;    // web传递的宣传链接
        }

        /**
         * 跳转小程序
         */
        @JavascriptInterface
        public void goApplets(String appId, String path) {
            if (DoubleClickUtil.isFastClick()) {
                // appId and path go to AppletsUtil unchanged.
                AppletsUtil.callApplets(mContext, appId, path);
            }
        }

        /**
         * 跳转国开在线学习
         */
        @JavascriptInterface
        public void goOucLearn(String data) {
            if (DoubleClickUtil.isFastClick()) {
                // The page's JSON is parsed into OucLearnBean. A null result skips all updates but
                // still opens OucLearnActivity below.
                OucLearnBean oucLearnBean = GsonUtils.fromJson(data, OucLearnBean.class);
                if(oucLearnBean != null){
                    AppConstants.Experience = oucLearnBean.isExperience();
                }
                // The student fields are copied only when User already holds a bean. The student
                // number is replaced only when non-empty, so an empty value keeps the stored
                // number.
                if(User.getInstance().getsBean() != null && oucLearnBean != null){
                    User.getInstance().getsBean().setStudentId(oucLearnBean.getStudentId());
                    User.getInstance().getsBean().setMajor_name(oucLearnBean.getMajorName());
                    User.getInstance().getsBean().setSchool_name(oucLearnBean.getSchoolName());
                    if(!TextUtils.isEmpty(oucLearnBean.getStudentNo())){
                        User.getInstance().getsBean().setStudentNo(oucLearnBean.getStudentNo());
                    }
                }
                ArmsUtils.startActivity(OucLearnActivity.class);
            }
        }

        /**
         * 腾讯课堂跳转
         */
        @JavascriptInterface
        public void openTencentedu(String data) {
            if (DoubleClickUtil.isFastClick()) {
                // The page's string is opened as a URI with ACTION_VIEW. When no installed app can
                // handle it, the ActivityNotFoundException is caught and only logged.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(data));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }

    }

}
