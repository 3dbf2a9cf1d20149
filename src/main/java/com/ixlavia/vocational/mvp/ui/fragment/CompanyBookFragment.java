/*
 * Hosts a web page in an embedded WebView and links it to native app features. initView inflates
 * the layout once, and initData wires the title bar, sharing and pull-to-refresh before
 * initWebView loads AppConstants.COMPANY_BOOK_URL. The page calls methods on the "Phone" bridge
 * object. Those methods reply by running ZgjyAppSdk.zgjyAppCallback with a JSON envelope, post
 * event-bus events, open activities, or change the shared refreshFlag and share fields.
 * CustomerWebClient routes the page's link clicks: http(s) links open a separate web activity, and
 * tel: links dial after a permission request. A completed share is reported to the server through
 * doShareNormal and reportDuration.
 */
package com.ixlavia.vocational.mvp.ui.fragment;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;

import com.alibaba.android.arouter.launcher.ARouter;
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
 * Opts into the event bus so updateWithTag can reload the page on login changes. The WebView lives
 * inside the cached root view and is destroyed only in onDestroy.
 */
public class CompanyBookFragment extends BaseFragment {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.x5WebView)
    CustomWebView x5WebView;
    @BindView(R.id.ivLoading)
    ImageView ivLoading;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * Root view kept across view re-creation, so the WebView and its loaded page survive the
     * fragment's view being torn down and rebuilt.
     */
    private View mView;
    /**
     * Gates the scroll listener. While true, scroll position turns pull-to-refresh on and off. The
     * page sets it false through disableRefresh and true through reLoadRefresh.
     */
    private boolean refreshFlag = true;
    /**
     * The four share fields are written by the page through setShareContent. They are read by the
     * share dialog, where an empty value falls back to a default, and by the share report in
     * doShareNormal.
     */
    private String mShareTitle;
    private String mShareContent;
    private String mShareImgUrl;
    private String mShareUrl;

    /**
     * The layout is inflated on the first call only. Later calls return the same view, so page
     * state and scroll position are kept.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // Reuse the cached view, detaching it from its previous parent first
        if (mView != null) {
            // A view can belong to only one parent, and adding one that is still attached throws
            // IllegalStateException, so it is removed from the old container first.
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        mView = inflater.inflate(R.layout.fragment_college_class, container, false);
        return mView;
    }

    /**
     * Sets up the title bar listeners, the share flow and pull-to-refresh, and calls initWebView
     * last, which starts the first page load.
     */
    @Override
    public void initData(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {

        // Both icons come from the title bar's custom left view. Each one closes the whole host
        // activity rather than stepping back through web history.
        ImageView ivBack = (ImageView) titleBar.getLeftCustomView().findViewById(R.id.ivBack);
        ImageView ivClose = (ImageView) titleBar.getLeftCustomView().findViewById(R.id.ivClose);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity can be null when the fragment is detached, so the guard avoids a
                // crash on a late click.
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
                // Only the right-button action opens the share dialog, and only when
                // DoubleClickUtil.isFastClick() returns true.
                if (action == CommonTitleBar.ACTION_RIGHT_BUTTON) {
                    if (DoubleClickUtil.isFastClick()) {
                        ShareDialog shareDialog = new ShareDialog(mContext);
                        shareDialog.setOnShareActionListener(new ShareDialog.OnShareActionListener() {
                            @Override
                            public void doShare(String platform) {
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
                                    builder.image("https://cdn.example/common/images/logo.png");
                                } else {
                                    builder.image(mShareImgUrl);
                                }

                                if (TextUtils.isEmpty(mShareUrl)) {
                                    String type = "uuid";
                                    String id = "";
                                    if (User.getInstance().isLogin()) {
                                        type = "ucid";
                                    }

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
                                // The platform string chosen in the dialog is passed through
                                // unchanged, and the built payload goes to doShareNormal.
                                builder.platform(platform);
                                doShareNormal(builder.build());
                            }
                        });
                        shareDialog.show();
                    }
                }
            }
        });
        // A pull reloads the page. The spinner is switched off in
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

        initWebView();
    }

    @Override
    public void initImmersionBar() {
        // Makes the status bar transparent, with dark status-bar text and dark navigation icons to
        // suit a light page.
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).navigationBarDarkIcon(true).init();
    }

    @Override
    public void onDestroy() {
        // Runs when the fragment itself is destroyed, not merely its view. This matches the view
        // reuse in initView, which keeps the WebView alive between view re-creations.
        if (x5WebView != null) {
            x5WebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean useEventBus() {
        // Returning true requests event-bus registration, which updateWithTag's "Login"
        // subscription needs.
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

    /**
     * Configures the loading animation, scroll-gated refresh, both clients, the settings and the
     * bridge, and only then calls loadUrl, so the first load already uses every setting here.
     */
    private void initWebView() {
        WaveDrawable waveDrawable = new WaveDrawable(mContext, R.mipmap.web_loading);
        waveDrawable.setIndeterminate(true);
        ivLoading.setImageDrawable(waveDrawable);

        // Pull-to-refresh is enabled only at the top of the page (t <= 0), so swiping down
        // mid-page scrolls instead of reloading. When refreshFlag is false the listener changes
        // nothing, so the state set by disableRefresh stays in effect.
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

        CustomerWebClient client = new CustomerWebClient();
        CustomerWebChromeClient webChromeClient = new CustomerWebChromeClient();
        x5WebView.setWebViewClient(client);
        x5WebView.setWebChromeClient(webChromeClient);

        // The page sees the WebView's default user agent with AppConstants.User_Agent appended to
        // it.
        String ua = x5WebView.getSettings().getUserAgentString();
        x5WebView.getSettings().setUserAgentString(ua + AppConstants.User_Agent);
        // Returning true consumes every long press, so the WebView's default long-press handling
        // never runs.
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
        // Images are unblocked once the page has finished loading
        x5WebView.getSettings().setBlockNetworkImage(true);
        x5WebView.getSettings().setAllowFileAccessFromFileURLs(false);
        x5WebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // The page reaches HomeWebApp as window.Phone. In the platform WebView, bridge methods run
        // on a background thread, so methods that touch views or the WebView post that work
        // through WeakHandlerTool's handler.
        x5WebView.addJavascriptInterface(new HomeWebApp(), "Phone");
        x5WebView.loadUrl(AppConstants.COMPANY_BOOK_URL);
    }

    private boolean isValidUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return url.startsWith("http://") || url.startsWith("https://");
    }

    /**
     * True only for a null or empty URL, which is then left to the WebView's default handling.
     */
    private boolean shouldInterceptUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return true;
        }
        return false;
    }


    /**
     * Progress 100 marks the end of a load. At that point network images, blocked during loading
     * in initWebView, are allowed again, and a running pull-to-refresh spinner is stopped.
     */
    private class CustomerWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView webView, int i) {
            super.onProgressChanged(webView, i);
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
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (!TextUtils.isEmpty(title)) {
                if (titleBar != null && titleBar.getCenterTextView() != null) {
                    titleBar.getCenterTextView().setText(title);
                }
            }
        }
    }

    /**
     * Shows the loading overlay from onPageStarted until onPageFinished and decides where each
     * link the page opens should go.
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
            } else if (isValidUrl(webResourceRequest.getUrl().toString())) {
                AppConstants.ShowShareFlag = true;
                CustomWebActivity.startActivity(mContext, webResourceRequest.getUrl().toString());
            }

            // tel: URLs fail isValidUrl, so they reach only this branch. Example: "tel:123"
            // triggers the permission request and then the dialer.
            if (webResourceRequest.getUrl().toString().startsWith("tel:")) {
                getPermission(webResourceRequest.getUrl());
            }

            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {

            if (shouldInterceptUrl(url)) {
                return super.shouldOverrideUrlLoading(webView, url);
            } else if (isValidUrl(url)) {
                AppConstants.ShowShareFlag = true;
                CustomWebActivity.startActivity(mContext, url);
            }

            if (url.startsWith("tel:")) {
                getPermission(Uri.parse(url));
            }
            return true;
        }
    }

    /**
     * Asks for the call-phone permission through PermissionUtil, using RxPermissions bound to this
     * fragment. On success it opens ACTION_VIEW with the tel URI. A denial, a never-ask-again
     * denial or an error just returns with nothing shown.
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
     * Each reply builds a WebHostBean with a type string naming the request and a result object,
     * serializes it with Gson, and inserts it as a single-quoted string argument to
     * ZgjyAppSdk.zgjyAppCallback, run through loadUrl on the handler thread.
     */
    private class HomeWebApp {

        @SuppressLint("CheckResult")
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

        @SuppressLint("CheckResult")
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


        @JavascriptInterface
        public void disableRefresh() {
            // The flag is cleared before the post, so a scroll event that lands between the two
            // cannot turn refresh back on.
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
        public void needToken() {
            String json = "";
            if (User.getInstance().isLogin()) {
                WebTokenBean tokenBean = new WebTokenBean();
                tokenBean.setToken(User.getInstance().getAuthCode());

                WebHostBean hostBean = new WebHostBean();
                hostBean.setResult(tokenBean);
                hostBean.setType("needToken");

                json = new Gson().toJson(hostBean);
            } else {
                WebTokenBean tokenBean = new WebTokenBean();
                WebHostBean hostBean = new WebHostBean();
                hostBean.setResult(tokenBean);
                hostBean.setType("needToken");

                json = new Gson().toJson(hostBean);
            }
            // The Runnable can capture only effectively final locals, and json is assigned twice,
            // so it is copied first.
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
        public void toUserInfo() {
            // Acts only when not logged in, opening LoginActivity. A logged-in user gets no
            // response.
            if (DoubleClickUtil.isFastClick()) {
                if (User.getInstance().isLogin()) {

                } else {
                    ArmsUtils.startActivity(LoginActivity.class);
                }
            }
        }

        @JavascriptInterface
        public void needUuid() {
            UuidBean uuidBean = new UuidBean();
            uuidBean.setUuid(DeviceUtils.getAndroidID());

            WebHostBean hostBean = new WebHostBean();
            hostBean.setResult(uuidBean);
            hostBean.setType("needUuid");

            String json = new Gson().toJson(hostBean);

            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + json + "')");
                    }
                }
            });
        }

        @JavascriptInterface
        public void goMicroTab(int tabFlag, String productId) {
            if (tabFlag == 0) {
                EventBus.getDefault().post(new MicroTabEvent(tabFlag), "MicroTab");
            } else if (tabFlag == 1) {
                MicroTabEvent microTabEvent = new MicroTabEvent(tabFlag);
                if (!TextUtils.isEmpty(productId)) {
                    CacheDiskUtils.getInstance().put("ProductId", productId);
                    microTabEvent.setProductId(productId);
                }
                EventBus.getDefault().post(microTabEvent, "MicroTab");

            } else if (tabFlag == 2) {
                EventBus.getDefault().post(new MicroTabEvent(tabFlag), "MicroTab");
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

        @SuppressLint("CheckResult")
        @JavascriptInterface
        public void Discount() {

            // When a login screen opens, AppConstants.CompanyGoLoginFlag is set before the start
            // call.
            if (DoubleClickUtil.isFastClick()) {
                // Do not open a second login screen if one is already alive
                if (AppManager.getAppManager().activityClassIsLive(LoginActivity.class)) {
                    return;
                } else {
                    AppConstants.CompanyGoLoginFlag = true;
                    ArmsUtils.startActivity(LoginActivity.class);
                }
            }
        }

        @JavascriptInterface
        public void goApplets(String originalId, String path) {
            if (DoubleClickUtil.isFastClick()) {
                AppletsUtil.callApplets(mContext, originalId, path);
            }
        }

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

        @JavascriptInterface
        public void goSecondWeb(String url) {
            if (DoubleClickUtil.isFastClick()) {
                AppConstants.ShowShareFlag = true;
                CustomWebActivity.startActivity(mContext, url);

            }
        }

        @JavascriptInterface
        public void goNativeWeb(String url) {
            if (!isValidUrl(url)) {
                return;
            }
            String host = Uri.parse(url).getHost();
            if (host == null || !host.equalsIgnoreCase(Uri.parse(AppConstants.COMPANY_BOOK_URL).getHost())) {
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

        @JavascriptInterface
        public void toLearn() {
            EventBus.getDefault().post(new ToLearnEvent(), "ToLearn");
        }

        @JavascriptInterface
        public void toMe() {
            // Posts ToMeEvent tagged "ToMe", following the same pattern as toLearn.
            EventBus.getDefault().post(new ToMeEvent(), "ToMe");
        }

        @JavascriptInterface
        public void toSelectCity() {
            // Opens RegionActivity, subject to the DoubleClickUtil.isFastClick() gate.
            if (DoubleClickUtil.isFastClick()) {
                ArmsUtils.startActivity(RegionActivity.class);
            }
        }

        @JavascriptInterface
        public void needAuthCode() {

            String json = "";
            if (User.getInstance().isLogin()) {
                WebAuthCodeBean codeBean = new WebAuthCodeBean();
                codeBean.setAuthCode(User.getInstance().getAuthCode());

                WebHostBean hostBean = new WebHostBean();
                hostBean.setResult(codeBean);
                hostBean.setType("needAuthCode");

                json = new Gson().toJson(hostBean);
            } else {
                WebAuthCodeBean codeBean = new WebAuthCodeBean();
                WebHostBean hostBean = new WebHostBean();
                hostBean.setResult(codeBean);
                hostBean.setType("needAuthCode");

                json = new Gson().toJson(hostBean);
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
        public void toElective() {

        }

        @JavascriptInterface
        public void needUserData() {
            String json = "";
            if (User.getInstance().isLogin()) {

                WebHostBean hostBean = new WebHostBean();
                hostBean.setResult(User.getInstance().getUserBean());
                hostBean.setType("needUserData");

                json = new Gson().toJson(hostBean);
            } else {
                UserBean userBean = new UserBean();
                WebHostBean hostBean = new WebHostBean();
                hostBean.setResult(userBean);
                hostBean.setType("needUserData");

                json = new Gson().toJson(hostBean);
            }

            String finalJson = json;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        // Backslashes are doubled because the JSON sits inside a JS single-quoted
                        // literal, which would otherwise eat Gson's escapes. Example: a value a"b
                        // is written as a\"b; JS would read that back as a"b and break the JSON,
                        // but a\\"b becomes a\"b, which parses.
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + finalJson.replace("\\", "\\\\") + "')");
                    }
                }
            });
        }

        @JavascriptInterface
        public void needLocationInfo() {
            String json = "";
            if (User.getInstance().getLocationBean() != null) {

                WebHostBean hostBean = new WebHostBean();
                User.getInstance().getLocationBean().setIsOpenEduService(AppConstants.SiteFlag);
                hostBean.setResult(User.getInstance().getLocationBean());
                hostBean.setType("needLocationInfo");

                json = new Gson().toJson(hostBean);
            } else {
                MyLocationBean myLocationBean = new MyLocationBean();
                myLocationBean.setIsOpenEduService(AppConstants.SiteFlag);
                WebHostBean hostBean = new WebHostBean();
                hostBean.setResult(myLocationBean);
                hostBean.setType("needLocationInfo");

                json = new Gson().toJson(hostBean);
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
        public void refreshClassify() {
            EventBus.getDefault().post(new RefreshClassifyEvent(), "RefreshClassify");
        }

        @JavascriptInterface
        public void saveDefaultCompanyInfo(String json) {
            CacheDiskUtils.getInstance().put("CompanyInfo", json);
        }

        @JavascriptInterface
        public void needCompanyInfo() {
            NeedCompanyInfoBean infoBean = new NeedCompanyInfoBean();
            String companyInfo = CacheDiskUtils.getInstance().getString("CompanyInfo");
            infoBean.setCompanyInfo(companyInfo);

            WebHostBean hostBean = new WebHostBean();
            hostBean.setResult(infoBean);
            hostBean.setType("needCompanyInfo");

            String json = new Gson().toJson(hostBean).replace("\\", "\\\\");

            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + json + "')");
                    }
                }
            });
        }

        @JavascriptInterface
        public void goOperateCollege(int collegeType, String id, String info) {
            if (DoubleClickUtil.isFastClick()) {
                OperateCollegeActivity.startActivity(mContext, collegeType, id, info);
                getLifecycleActivity().finish();
            }
        }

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
        public void setShareContent(String shareTitle, String shareContent, String shareImageUrl, String shareUrl) {
            mShareTitle = shareTitle;
            mShareContent = shareContent;
            mShareImgUrl = shareImageUrl;
            mShareUrl = shareUrl;
        }
    }

    /**
     * Handles "Login" events, including the one cleanCache posts, by reloading the page so it can
     * request the updated login data again.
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

    /**
     * Hands the payload to ShareHelper, and only a completed share is reported. The report carries
     * device and app-version data and the sharer identity, using the same ucid/uuid rule as the
     * share link. Errors and cancellation send nothing.
     */
    private void doShareNormal(SharePlatform sharePlatform) {
        ShareHelper.share(mContext, sharePlatform, new SharePlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ReportDurationBody body = new ReportDurationBody();
                body.setImei(DeviceUtils.getAndroidID());
                body.setType("custom");
                body.setTime(TimeUtils.getNowMills());
                body.setClient("app");

                ReportAppVersionBody app_version = new ReportAppVersionBody();
                app_version.setModel(DeviceUtils.getModel());
                app_version.setPlatform("android-zgjy");
                app_version.setVersion(AppUtils.getAppVersionName());
                body.setAppVersion(app_version);

                ReportOtherDataBody otherData = new ReportOtherDataBody();
                otherData.setCustomer_id("4");
                otherData.setCustomer_name("shareZgjy");
                otherData.setPlatform("android-zgjy");

                otherData.setShareClient("app");
                otherData.setSharePlatform("android-zgjy");

                if (User.getInstance().isLogin()) {
                    body.setMarkUserType("ucid");
                    body.setMarkUser(User.getInstance().getUcid());

                    otherData.setShareUser(User.getInstance().getUcid());
                    otherData.setShareUserType("ucid");
                } else {
                    body.setMarkUserType("uuid");
                    body.setMarkUser(DeviceUtils.getAndroidID());

                    otherData.setShareUser(DeviceUtils.getAndroidID());
                    otherData.setShareUserType("uuid");
                }

                ReportOtherDataContentBody content = new ReportOtherDataContentBody();
                // Only null falls back to the default title here. An empty title set by the page
                // is reported as empty, even though the dialog used the default.
                if (mShareTitle != null) {
                    content.setPageTile(mShareTitle);
                } else {
                    content.setPageTile("为你推荐" + AppConstants.APP_NAME + "APP");
                }

                // The page URL is rebuilt with the same rule as in doShare, but from the WebView's
                // URL at the time the share completes.
                if (TextUtils.isEmpty(mShareUrl)) {
                    String type = "uuid";
                    String id = "";
                    if (User.getInstance().isLogin()) {
                        type = "ucid";
                    }

                    if (User.getInstance().isLogin()) {
                        id = User.getInstance().getUcid();
                    } else {
                        id = DeviceUtils.getAndroidID();
                    }

                    if (x5WebView.getUrl().contains("?")) {
                        content.setPageUrl(x5WebView.getUrl() + "&shareUserType=" + type + "&shareUserId=" + id + "&shareSourceType=android-zgjy");
                    } else {
                        content.setPageUrl(x5WebView.getUrl() + "?shareUserType=" + type + "&shareUserId=" + id + "&shareSourceType=android-zgjy");
                    }
                } else {
                    content.setPageUrl(mShareUrl);
                }

                otherData.setContent(content);
                body.setOtherData(otherData);

                reportDuration(body);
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
     * Sends the report through AppService.reportDuration, retrying up to 3 times with a 2-second
     * delay. The first subscribeOn, on the io scheduler, decides where the request runs. Results
     * are observed on the main thread, the response body is ignored, and failures go to the app's
     * RxErrorHandler.
     */
    @SuppressLint("CheckResult")
    private void reportDuration(ReportDurationBody body) {

        ArmsUtils.obtainAppComponentFromContext(mContext).repositoryManager()
                .obtainRetrofitService(AppService.class)
                .reportDuration(body).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2)).doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new ErrorHandleSubscriber<String>(ArmsUtils.obtainAppComponentFromContext(mContext).rxErrorHandler()) {
                    @Override
                    public void onNext(String response) {
                    }

                });
    }
}
