/*
 * Hosts a web page inside an X5 WebView and bridges it to the native app. After initView inflates
 * (or reuses) the layout, initData wires the title bar, the share dialog and pull-to-refresh, then
 * initWebView configures the WebView and loads the secondary home URL. The page calls the "Phone"
 * bridge to read login, location, device and company data, which comes back by evaluating
 * ZgjyAppSdk.zgjyAppCallback with a JSON string. It also uses the bridge to open native screens,
 * toggle refresh or the share button, and set share fields. Link clicks are routed to other
 * activities or the dialer. A completed share is reported to the server.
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
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class SecondaryHomeFragment extends BaseFragment {

    /**
     * Cached root view, kept across view re-creation so the same WebView and its loaded page are
     * reused rather than rebuilt.
     */
    private View mView;

    /**
     * Title bar whose left custom view holds the back and close icons and whose right button opens
     * the share dialog; its centre text follows the page title.
     */
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    /**
     * The single WebView this fragment drives; every bridge callback and reload goes through it,
     * and onDestroy destroys it.
     */
    @BindView(R.id.x5WebView)
    CustomWebView x5WebView;

    /**
     * Loading indicator shown from onPageStarted until onPageFinished, drawn with an indeterminate
     * WaveDrawable.
     */
    @BindView(R.id.ivLoading)
    ImageView ivLoading;

    /**
     * Share title set by the page through setShareContent; when empty the dialog falls back to a
     * recommendation text built from AppConstants.APP_NAME.
     */
    private String mShareTitle;

    private String mShareContent;

    private String mShareImgUrl;

    /**
     * Share link set by the page; when empty, the current WebView URL plus share-tracking query
     * parameters is used instead, both in the dialog and in the share report.
     */
    private String mShareUrl;

    /**
     * When false, the scroll listener stops touching the swipe layout, so a disableRefresh call
     * from the page keeps pull-to-refresh off until reLoadRefresh sets it back to true.
     */
    private boolean refreshFlag = true;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public View initView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // A View can have only one parent, so the cached view is detached from its old container
        // before it is returned again; adding it while still attached would throw.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }
        mView = layoutInflater.inflate(R.layout.fragment_secondary_home, viewGroup, false);
        return mView;
    }


    @Override
    protected void loadData() {

    }

    @Override
    public void initData(Bundle bundle) {
        // Both icons are looked up inside the title bar's left custom view, so that layout must
        // contain ivBack and ivClose or the listeners below fail on null.
        ImageView ivBack = titleBar.getLeftCustomView().findViewById(R.id.ivBack);
        ImageView ivClose = titleBar.getLeftCustomView().findViewById(R.id.ivClose);
        // Back and close behave the same: each finishes the hosting activity, guarded against the
        // fragment being detached.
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
                // 右侧按钮
                if (action == CommonTitleBar.ACTION_RIGHT_BUTTON) {
                    // The dialog only opens when DoubleClickUtil.isFastClick() returns true, which
                    // throttles repeated taps on the right button.
                    if (DoubleClickUtil.isFastClick()) {
                        ShareDialog shareDialog = new ShareDialog(mContext);
                        shareDialog.setOnShareActionListener(new ShareDialog.OnShareActionListener() {
                            @Override
                            public void doShare(String shareId) {
                                SharePlatform.Builder builder = new SharePlatform.Builder();
                                // Each share field falls back to a fixed default when the page has
                                // not supplied it, so the share platform always gets a title,
                                // text, image and link.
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
                                    builder.image("https://static.example/images/logo.png");
                                } else {
                                    builder.image(mShareImgUrl);
                                }
                                if (TextUtils.isEmpty(mShareUrl)) {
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
                                // shareId is the platform the user picked in the dialog;
                                // doShareNormal sends the share and reports it once it succeeds.
                                builder.platform(shareId);
                                doShareNormal(builder.build());
                            }
                        });
                        shareDialog.show();
                    }
                }
            }
        });
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_app));
        // Pulling down reloads the page; the spinner is stopped in onProgressChanged once progress
        // reaches 100.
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
        // Transparent status bar with dark icons, so the title bar's light background shows under
        // the system bars.
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before super.onDestroy so its resources are released while the
        // fragment's views are still reachable.
        if (x5WebView != null) {
            x5WebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void setData(Object o) {

    }

    private void initWebView() {
        WaveDrawable waveDrawable = new WaveDrawable(mContext, R.mipmap.web_loading);
        waveDrawable.setIndeterminate(true);
        ivLoading.setImageDrawable(waveDrawable);
        //设置监听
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
        CustomerWebChromeClient webChromeClient = new CustomerWebChromeClient();
        //设置Client
        x5WebView.setWebViewClient(client);
        x5WebView.setWebChromeClient(webChromeClient);
        // The app's marker is appended to the existing user agent, not substituted for it, so the
        // page can tell it runs inside the app while keeping the engine's normal identification.
        String User_Agent = x5WebView.getSettings().getUserAgentString();
        x5WebView.getSettings().setUserAgentString(User_Agent + AppConstants.User_Agent);
        // Returning true consumes every long press, so the WebView's default long-press behaviour
        // such as text selection never starts.
        x5WebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
        //默认缓存策略
        x5WebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        x5WebView.getSettings().setJavaScriptEnabled(true);
        x5WebView.getSettings().setDomStorageEnabled(true);
        x5WebView.getSettings().setAllowFileAccess(true);
        x5WebView.getSettings().setUseWideViewPort(true);
        x5WebView.getSettings().setLoadWithOverviewMode(true);
        x5WebView.getSettings().setDefaultTextEncodingName("UTF-8");
        // Network images start blocked so text renders first; onProgressChanged lifts the block
        // when loading reaches 100 percent.
        x5WebView.getSettings().setBlockNetworkImage(true);
        // File access is allowed for the WebView, but file URLs may not read other file or
        // cross-origin content.
        x5WebView.getSettings().setAllowFileAccessFromFileURLs(false);
        x5WebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        //js代码
        x5WebView.addJavascriptInterface(new HomeWebApp(), "Phone");
        //加载H5页面
        x5WebView.loadUrl(AppConstants.SECONDARY_HOME_URL);
    }


    /**
     * Shows the loading indicator while a page loads and decides where clicked links go, so the
     * home WebView itself never navigates away for a non-empty URL.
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

        /**
         * The same routing as the String overload below, for the request-based callback: empty
         * URLs go to the default handling, http and https links open in CustomWebActivity with
         * sharing enabled, and tel: links ask for the call permission. Returning true cancels
         * navigation in this WebView, so any other scheme is simply dropped.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (shouldInterceptUrl(request.getUrl().toString())) {
                return super.shouldOverrideUrlLoading(view, request);
            }
            if (isValidUrl(request.getUrl().toString())) {
                AppConstants.ShowShareFlag = true;
                CustomWebActivity.startActivity(mContext, request.getUrl().toString());
            }
            if (request.getUrl().toString().startsWith("tel:")) {
                getPermission(request.getUrl());
            }
            return true;
        }

        /**
         * String-based variant for engines that call the older callback; keep both overloads in
         * step when changing routing.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (shouldInterceptUrl(url)) {
                return super.shouldOverrideUrlLoading(view, url);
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


    /**
     * Finishes loading-time work: re-enables images, stops the refresh spinner and copies the page
     * title into the title bar.
     */
    private class CustomerWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Progress can be reported several times; only the final 100 lifts the image block and
            // ends a running refresh.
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
            // Empty titles are ignored so the previous title stays visible while a new page is
            // still loading.
            if (!TextUtils.isEmpty(title) && titleBar != null && titleBar.getCenterTextView() != null) {
                titleBar.getCenterTextView().setText(title);
            }
        }
    }

    //js回调java的工具方法
    private class HomeWebApp {
        /**
         * Bridge methods may be called off the UI thread, so any that touch views post their work
         * to the handler from WeakHandlerTool, and data requests answer asynchronously through
         * ZgjyAppSdk.zgjyAppCallback rather than by return value.
         */
        @JavascriptInterface
        public void openTencentedu(String url) {
            // Hands the URL to whatever app handles it through ACTION_VIEW; if none is installed
            // the ActivityNotFoundException is swallowed and nothing happens.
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
            // Reloading the page picks up the newly chosen union; the reload is posted because
            // this call can arrive from the bridge thread.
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
            // Only logged-out users are sent to the login screen; for a logged-in user the call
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
                // Skips opening login if a LoginActivity is already alive, so repeated calls do
                // not stack login screens.
                if (AppManager.getAppManager().activityClassIsLive(LoginActivity.class)) {
                    return;
                }
                ArmsUtils.startActivity(LoginActivity.class);
            }
        }

        @JavascriptInterface
        public void needToken() {
            String result;
            // Both branches send the same JSON shape of type "needToken"; a logged-out user gets a
            // token object with no value set, so the page can always parse the reply.
            if (User.getInstance().isLogin()) {
                WebTokenBean token = new WebTokenBean();
                token.setToken(User.getInstance().getAuthCode());
                WebHostBean hostBean = new WebHostBean();
                hostBean.setResult(token);
                hostBean.setType("needToken");
                result = new Gson().toJson(hostBean);
            } else {
                WebTokenBean token = new WebTokenBean();
                WebHostBean hostBean = new WebHostBean();
                hostBean.setResult(token);
                hostBean.setType("needToken");
                result = new Gson().toJson(hostBean);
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
         * Replies with the whole stored user bean when logged in, or a fresh empty UserBean
         * otherwise, in a JSON envelope of type "needUserData".
         */
        @JavascriptInterface
        public void needUserData() {
            String result;
            if (User.getInstance().isLogin()) {
                WebHostBean hostBean = new WebHostBean();
                hostBean.setResult(User.getInstance().getUserBean());
                hostBean.setType("needUserData");
                result = new Gson().toJson(hostBean);
            } else {
                WebHostBean hostBean = new WebHostBean();
                hostBean.setResult(new UserBean());
                hostBean.setType("needUserData");
                result = new Gson().toJson(hostBean);
            }
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        // Backslashes are doubled because the JSON is placed inside a
                        // single-quoted JavaScript string literal, which would otherwise consume
                        // them: a JSON \" would turn into a bare quote and break parsing, while
                        // \\\" reads back as \".
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + result.replace("\\", "\\\\") + "')");
                    }
                }
            });
        }

        @JavascriptInterface
        public void needLocationInfo() {
            String result;
            // The open-edu-service flag from AppConstants.SiteFlag is written into the stored
            // location bean itself before serializing, so the shared bean keeps that value
            // afterwards; with no stored location a new bean carries only the flag.
            if (User.getInstance().getLocationBean() != null) {
                WebHostBean hostBean = new WebHostBean();
                User.getInstance().getLocationBean().setIsOpenEduService(AppConstants.SiteFlag);
                hostBean.setResult(User.getInstance().getLocationBean());
                hostBean.setType("needLocationInfo");
                result = new Gson().toJson(hostBean);
            } else {
                MyLocationBean locationBean = new MyLocationBean();
                locationBean.setIsOpenEduService(AppConstants.SiteFlag);
                WebHostBean hostBean = new WebHostBean();
                hostBean.setResult(locationBean);
                hostBean.setType("needLocationInfo");
                result = new Gson().toJson(hostBean);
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
         * Same envelope pattern as needToken but of type "needAuthCode"; the auth code is filled
         * only for logged-in users and left unset otherwise.
         */
        @JavascriptInterface
        public void needAuthCode() {
            String result;
            if (User.getInstance().isLogin()) {
                WebAuthCodeBean authCodeBean = new WebAuthCodeBean();
                authCodeBean.setAuthCode(User.getInstance().getAuthCode());
                WebHostBean hostBean = new WebHostBean();
                hostBean.setResult(authCodeBean);
                hostBean.setType("needAuthCode");
                result = new Gson().toJson(hostBean);
            } else {
                WebAuthCodeBean authCodeBean = new WebAuthCodeBean();
                WebHostBean hostBean = new WebHostBean();
                hostBean.setResult(authCodeBean);
                hostBean.setType("needAuthCode");
                result = new Gson().toJson(hostBean);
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

        /**
         * Clears all X5 WebView caches and logs the user out of both the couple-info service and
         * User, then posts Login and ImLogin events; this fragment's own Login subscriber reacts
         * by reloading the page.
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

        @JavascriptInterface
        public void disableRefresh() {
            // The flag is set before the post so the scroll listener stops re-enabling refresh
            // immediately, even before the posted disable runs.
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
            // The page does not navigate here; it posts a tagged event and leaves the switch to
            // whatever subscribes to "ToLearn".
            EventBus.getDefault().post(new ToLearnEvent(), "ToLearn");
        }

        @JavascriptInterface
        public void toMe() {
            EventBus.getDefault().post(new ToMeEvent(), "ToMe");
        }

        @JavascriptInterface
        public void goSecondWeb(String url) {
            // Opens the URL in a separate CustomWebActivity with sharing enabled, with no scheme
            // check, gated by the click throttle.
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
            if (!isSameHostAsHome(url)) {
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
        public void toSelectCity() {
            if (DoubleClickUtil.isFastClick()) {
                ArmsUtils.startActivity(RegionActivity.class);
            }
        }

        @JavascriptInterface
        public void reLoadRefresh() {
            // Restores pull-to-refresh after disableRefresh; the flag lets the scroll listener
            // manage enablement again from the next scroll.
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
            // The device's Android ID is what the page receives as its uuid, the same identifier
            // used for logged-out share tracking.
            UuidBean uuidBean = new UuidBean();
            uuidBean.setUuid(DeviceUtils.getAndroidID());
            WebHostBean hostBean = new WebHostBean();
            hostBean.setResult(uuidBean);
            hostBean.setType("needUuid");
            String result = new Gson().toJson(hostBean);
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + result + "')");
                    }
                }
            });
        }

        @JavascriptInterface
        public void refreshClassify() {
            EventBus.getDefault().post(new RefreshClassifyEvent(), "RefreshClassify");
        }

        /**
         * Stores the page's raw company info string in the disk cache under "CompanyInfo";
         * needCompanyInfo returns it unchanged, or without a value if nothing was saved.
         */
        @JavascriptInterface
        public void saveDefaultCompanyInfo(String companyInfo) {
            CacheDiskUtils.getInstance().put("CompanyInfo", companyInfo);
        }

        @JavascriptInterface
        public void needCompanyInfo() {
            // The cached string is nested inside another JSON object, so its own quotes arrive
            // escaped; the backslash doubling below keeps those escapes intact in the JavaScript
            // literal.
            NeedCompanyInfoBean companyInfoBean = new NeedCompanyInfoBean();
            companyInfoBean.setCompanyInfo(CacheDiskUtils.getInstance().getString("CompanyInfo"));
            WebHostBean hostBean = new WebHostBean();
            hostBean.setResult(companyInfoBean);
            hostBean.setType("needCompanyInfo");
            String result = new Gson().toJson(hostBean);
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + result.replace("\\", "\\\\") + "')");
                    }
                }
            });
        }

        @JavascriptInterface
        public void goOperateCollege(int id, String appId, String universityId) {
            if (DoubleClickUtil.isFastClick()) {
                // Opens the college screen and then finishes the hosting activity, so returning
                // from it does not come back to this page.
                OperateCollegeActivity.startActivity(mContext, id, appId, universityId);
                getLifecycleActivity().finish();
            }
        }

        @JavascriptInterface
        public void closeShareButton() {
            // Hides the title bar's share button; openShareButton below shows it again. Both run
            // through the posted handler since they change views.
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

        /**
         * Stores all four share values as given, with no checks; null or empty ones make the share
         * dialog and the share report use their defaults.
         */
        @JavascriptInterface
        public void setShareContent(String shareTitle, String shareContent, String shareImg, String shareUrl) {
            mShareTitle = shareTitle;
            mShareContent = shareContent;
            mShareImgUrl = shareImg;
            mShareUrl = shareUrl;
        }

        @JavascriptInterface
        public void goApplets(String appletsId, String appletsPath) {
            // Delegates launching the mini program to AppletsUtil with the id and path exactly as
            // the page passed them.
            if (DoubleClickUtil.isFastClick()) {
                AppletsUtil.callApplets(mContext, appletsId, appletsPath);
            }
        }

        //学习跳转
        @JavascriptInterface
        public void goOucLearn(String params){
            // Parses the JSON parameters. When parsing succeeds, the experience flag is set
            // globally and the student fields are copied into the user's stored bean when that
            // bean exists; the student number is overwritten only when non-empty. OucLearnActivity
            // opens even if parsing yields null.
            if (DoubleClickUtil.isFastClick()) {
                OucLearnBean bean = GsonUtils.fromJson(params, OucLearnBean.class);
                if (bean != null) {
                    AppConstants.Experience = bean.isExperience();
                }
                if (User.getInstance().getsBean() != null && bean != null) {
                    User.getInstance().getsBean().setStudentId(bean.getStudentId());
                    User.getInstance().getsBean().setMajor_name(bean.getMajorName());
                    User.getInstance().getsBean().setSchool_name(bean.getSchoolName());
                    if (!TextUtils.isEmpty(bean.getStudentNo())) {
                        User.getInstance().getsBean().setStudentNo(bean.getStudentNo());
                    }
                }
                ArmsUtils.startActivity(OucLearnActivity.class);
            }
        }

        //选修课跳转
        @JavascriptInterface
        public void toElective(){

        }

    }

    private boolean isValidUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return url.startsWith("http://") || url.startsWith("https://");
    }

    /**
     * A URL with no host, such as "mailto:x", yields null here and counts as a different host.
     */
    private boolean isSameHostAsHome(String url) {
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(AppConstants.SECONDARY_HOME_URL).getHost());
    }

    /**
     * Only null or empty URLs are passed back to the WebView's default handling; everything else
     * is routed by this fragment.
     */
    private boolean shouldInterceptUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Reloads the page whenever a "Login" event arrives, including the one cleanCache posts, so
     * the page can request fresh token and user data for the new login state.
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

    /**
     * Asks for the phone-call permission through RxPermissions and, once granted, opens the tel:
     * URI with ACTION_VIEW. A denial, a permanent denial or an error does nothing.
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
     * Sends the share through ShareHelper. Only a completed share is reported; errors and cancels
     * are ignored.
     */
    private void doShareNormal(SharePlatform sharePlatform) {
        ShareHelper.share(mContext, sharePlatform, new SharePlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // The report is typed "custom" and stamped with the current time in milliseconds,
                // the Android ID, and the device model and app version.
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

                // Identity follows the same rule as the share link: the ucid when logged in,
                // otherwise the Android ID marked as "uuid", set both on the report and on its
                // share data.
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

                ReportOtherDataContentBody contentBody = new ReportOtherDataContentBody();
                if (mShareTitle != null) {
                    contentBody.setPageTile(mShareTitle);
                } else {
                    contentBody.setPageTile("为你推荐" + AppConstants.APP_NAME + "APP");
                }
                // The page URL is rebuilt with the same logic as the share dialog, so the reported
                // URL matches the link that was shared unless the page changed in between.
                if (TextUtils.isEmpty(mShareUrl)) {
                    String shareUserType = User.getInstance().isLogin() ? "ucid" : "uuid";
                    String shareUserId = User.getInstance().isLogin() ? User.getInstance().getUcid() : DeviceUtils.getAndroidID();
                    if (x5WebView.getUrl().contains("?")) {
                        contentBody.setPageUrl(x5WebView.getUrl() + "&shareUserType=" + shareUserType + "&shareUserId=" + shareUserId + "&shareSourceType=android-zgjy");
                    } else {
                        contentBody.setPageUrl(x5WebView.getUrl() + "?shareUserType=" + shareUserType + "&shareUserId=" + shareUserId + "&shareSourceType=android-zgjy");
                    }
                } else {
                    contentBody.setPageUrl(mShareUrl);
                }
                reportOtherDataBody.setContent(contentBody);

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
     * Posts the report and ignores the response; failures are retried up to three times, two
     * seconds apart, and then passed to the app's RxErrorHandler.
     */
    private void reportDuration(ReportDurationBody reportDurationBody) {
        // The first subscribeOn(Schedulers.io()) decides where the request runs; the later
        // subscribeOn(mainThread) only changes where the doOnSubscribe step runs, and results are
        // observed on the main thread.
        ArmsUtils.obtainAppComponentFromContext(mContext)
                .repositoryManager()
                .obtainRetrofitService(AppService.class)
                .reportDuration(reportDurationBody)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() {
                    }
                })
                .subscribe(new ErrorHandleSubscriber<String>(ArmsUtils.obtainAppComponentFromContext(mContext).rxErrorHandler()) {
                    @Override
                    public void onNext(String str) {

                    }
                });
    }

}
