/*
 * Hosts a personal-center web page in a WebView and bridges it to native screens and app state.
 * initView inflates the layout once and returns the cached view afterwards. initData wires both
 * title bars and pull-to-refresh, then calls initWebView, which configures the WebView, exposes
 * MeWebApp to the page as "Phone" and loads SECONDARY_ME_URL. The page calls bridge methods to
 * open native screens or to request data; replies are serialized with Gson, posted through
 * WeakHandlerTool and passed back through a javascript: URL. The refreshFlag field is shared by
 * the bridge and the scroll listener, and the tagged EventBus subscribers reload the page after
 * login, profile or identity changes.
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

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.ixlavia.commonres.CustomWebView;
import com.ixlavia.commonres.WaveDrawable;
import com.ixlavia.commonres.event.ImLoginEvent;
import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.commonsdk.util.WeakHandlerTool;
import com.ixlavia.commonservice.couple.service.CoupleInfoService;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.app.AppConstants;
import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.mvp.model.bean.MyLocationBean;
import com.ixlavia.vocational.mvp.model.bean.UserBean;
import com.ixlavia.vocational.mvp.model.bean.UuidBean;
import com.ixlavia.vocational.mvp.model.bean.WebAuthCodeBean;
import com.ixlavia.vocational.mvp.model.bean.WebHostBean;
import com.ixlavia.vocational.mvp.model.bean.WebTokenBean;
import com.ixlavia.vocational.mvp.ui.activity.CustomWebActivity;
import com.ixlavia.vocational.mvp.ui.activity.LoginActivity;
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

/**
 * @desc 个人中心二级页面
 */
public class SecondaryMeFragment extends BaseFragment {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.ivLoading)
    ImageView ivLoading;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.x5WebView)
    CustomWebView x5WebView;
    @BindView(R.id.ivBackWrite)
    ImageView ivBackWrite;
    @BindView(R.id.ivCloseWrite)
    ImageView ivCloseWrite;
    @BindView(R.id.ivMsg)
    ImageView ivMsg;
    @BindView(R.id.ivSetting)
    ImageView ivSetting;
    @BindView(R.id.titleBarWrite)
    RelativeLayout titleBarWrite;
    @BindView(R.id.ivMsgWrite)
    ImageView ivMsgWrite;
    @BindView(R.id.ivSettingWrite)
    ImageView ivSettingWrite;
    /**
     * Keeps the inflated root so that a rebuilt view hierarchy gets the same WebView, with its
     * loaded page, instead of a fresh inflation.
     */
    private View mView;//缓存mView
    /**
     * While false, the scroll listener leaves pull-to-refresh alone. The page sets it to false
     * through disableRefresh and back to true through reLoadRefresh.
     */
    private boolean refreshFlag = true;//刷新标识

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    protected void loadData() {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A cached view may still sit in its previous parent. It is detached first because a View
        // that already has a parent cannot be added to another container.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }
        // attachToRoot is false because the fragment machinery attaches the returned view to the
        // container itself.
        mView = inflater.inflate(R.layout.fragment_excellent_me, container, false);
        return mView;
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_app));
        //swipeRefresh刷新
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (x5WebView != null) {
                    x5WebView.reload();
                }
            }
        });

        // Back and close do the same thing on both bars: finish the hosting activity. The null
        // check covers a fragment that is no longer attached.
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

        // The "Write" icons belong to titleBarWrite, the bar shown after the page scrolls. They
        // repeat the first bar's handlers, so the actions stay the same whichever bar is visible.
        ivBackWrite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getLifecycleActivity() != null) {
                    getLifecycleActivity().finish();
                }
            }
        });
        ivCloseWrite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getLifecycleActivity() != null) {
                    getLifecycleActivity().finish();
                }
            }
        });

        // Runs only when DoubleClickUtil.isFastClick() returns true. A logged-out user is sent to
        // LoginActivity instead of the message page.
        ivMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DoubleClickUtil.isFastClick()) {
                    if (!User.getInstance().isLogin()) {
                        ArmsUtils.startActivity(LoginActivity.class);
                        return;
                    }
                    CustomWebActivity.startActivity(mContext, AppConstants.Message_URL);
                }

            }
        });
        // Settings opens without a login check, unlike the message icon.
        ivSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DoubleClickUtil.isFastClick()) {
                    ArmsUtils.startActivity(SettingActivity.class);
                }
            }
        });
        ivMsgWrite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DoubleClickUtil.isFastClick()) {
                    if (!User.getInstance().isLogin()) {
                        ArmsUtils.startActivity(LoginActivity.class);
                        return;
                    }
                    CustomWebActivity.startActivity(mContext, AppConstants.Message_URL);
                }

            }
        });
        ivSettingWrite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DoubleClickUtil.isFastClick()) {
                    ArmsUtils.startActivity(SettingActivity.class);
                }
            }
        });

        // Runs last, after the bound views exist, because initWebView uses ivLoading, swipeRefresh
        // and both title bars.
        initWebView();
    }

    @Override
    public void initImmersionBar() {
        // Requests dark status-bar text and icons for this fragment's screen.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }


    @Override
    public boolean useEventBus() {
        // Returns true so that this fragment takes part in EventBus and the tagged @Subscriber
        // methods below can receive "Login", "RefreshMe" and "IdAuth" events.
        return true;
    }

    @Override
    public void onDestroy() {
        // Releases the WebView's resources before the base class tears down. The null check covers
        // a view that was never bound.
        if (x5WebView != null) {
            x5WebView.destroy();
        }
        super.onDestroy();
    }


    /**
     * Sets the WebView up in this order: loading drawable, scroll listeners, clients, user agent,
     * settings and bridge. The URL is loaded last so the clients and the "Phone" interface are in
     * place before the first page starts.
     */
    private void initWebView() {
        // The indeterminate wave animation is shown by ivLoading between onPageStarted and
        // onPageFinished.
        WaveDrawable waveDrawable = new WaveDrawable(mContext, R.mipmap.web_loading);
        waveDrawable.setIndeterminate(true);
        ivLoading.setImageDrawable(waveDrawable);
        // Pull-to-refresh is enabled only at the top of the page. For example, t = 120 disables it
        // so a downward drag scrolls the page, and t = 0 enables it again. The whole check is
        // skipped while refreshFlag is false, so the page's disableRefresh stays in effect while
        // the user scrolls.
        x5WebView.setOnScrollListener(new CustomWebView.IScrollListener() {
            @Override
            public void onScrollChanged(int t) {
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
        // Swaps the title bars: titleBar shows only at exactly t == 0, and any other offset shows
        // titleBarWrite.
        x5WebView.setOnNewScrollListener(new CustomWebView.OnScrollListener() {
            @Override
            public void onScroll(int t) {
                if (t == 0) {
                    titleBar.setVisibility(View.VISIBLE);
                    titleBarWrite.setVisibility(View.GONE);
                } else {
                    titleBar.setVisibility(View.GONE);
                    titleBarWrite.setVisibility(View.VISIBLE);
                }
            }
        });
        CustomerWebClient webViewClient = new CustomerWebClient();
        CustomerWebChromeClient webChromeClient = new CustomerWebChromeClient();
        x5WebView.setWebViewClient(webViewClient);
        x5WebView.setWebChromeClient(webChromeClient);

        // The page sees the engine's default agent string with AppConstants.User_Agent appended
        // directly to it.
        String webUserAgent = x5WebView.getSettings().getUserAgentString();//获取默认的user-agent
        x5WebView.getSettings().setUserAgentString(webUserAgent + AppConstants.User_Agent);//添加字段

        // Returning true consumes every long press, so the WebView's own long-press handling never
        // runs.
        x5WebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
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
        // Network images are held back during loading and released in onProgressChanged at 100, so
        // text renders before images.
        x5WebView.getSettings().setBlockNetworkImage(true);
        x5WebView.getSettings().setAllowFileAccessFromFileURLs(false);
        x5WebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // Each @JavascriptInterface method of MeWebApp can be called from page script as
        // Phone.methodName(...).
        x5WebView.addJavascriptInterface(new MeWebApp(), "Phone");
        x5WebView.loadUrl(AppConstants.SECONDARY_ME_URL);

    }


    /**
     * Finishes a load: at full progress it unblocks images and stops the pull-to-refresh spinner.
     * It can run more than once per load without harm, because both changes just set a state.
     */
    private class CustomerWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            //进度加载完成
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
    }


    /**
     * Shows and hides the loading overlay around each page load and decides where a link the user
     * follows is opened.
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
        public void onPageFinished(WebView view, String s) {
            super.onPageFinished(view, s);
            if (ivLoading != null) {
                ivLoading.setVisibility(View.GONE);
            }
        }

        /**
         * Returning true stops the WebView from loading the URL itself. An empty URL falls through
         * to the default handling. An http or https URL opens in a new CustomWebActivity and this
         * page stays put. A tel: URL goes through getPermission. Any other scheme is dropped. For
         * example, "tel:123" passes the empty check, fails isValidUrl and reaches getPermission.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            if (shouldInterceptUrl(webResourceRequest.getUrl().toString())) {
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
            }
            if (isValidUrl(webResourceRequest.getUrl().toString())) {
                CustomWebActivity.startActivity(mContext, webResourceRequest.getUrl().toString());
            }
            if (webResourceRequest.getUrl().toString().startsWith("tel:")) {
                getPermission(webResourceRequest.getUrl());
            }
            return true;
        }

        /**
         * String overload with the same routing as the request-based overload above. Which of the
         * two the engine calls depends on its version.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            if (shouldInterceptUrl(s)) {
                return super.shouldOverrideUrlLoading(webView, s);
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


    /**
     * Bridge methods called by page script. Navigation methods are gated by
     * DoubleClickUtil.isFastClick(). Data methods wrap a bean in a WebHostBean whose type names
     * the request, convert it to JSON with Gson, and post a call to ZgjyAppSdk.zgjyAppCallback
     * with the JSON inside a single-quoted string. When no data is available, an empty bean is
     * sent under the same type, so the page still gets a reply.
     */
    private class MeWebApp {

        /**
         * 打开腾讯课堂
         *
         * @param url
         */
        @JavascriptInterface
        public void openTencentedu(String url) {

            // Hands whatever URL the page passes to any app that handles ACTION_VIEW. A missing
            // handler raises ActivityNotFoundException, which is caught so the app does not crash.
            if (DoubleClickUtil.isFastClick()) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // 无可处理该地址的应用
                }
            }
        }

        //优惠券
        @JavascriptInterface
        public void Discount() {
            if (DoubleClickUtil.isFastClick()) {
                // Returns early when a LoginActivity is already alive, so repeated calls from the
                // page do not stack login screens.
                if (AppManager.getAppManager().activityClassIsLive(LoginActivity.class)) {
                    return;
                }
                ArmsUtils.startActivity(LoginActivity.class);
            }
        }


        //个人设置
        @JavascriptInterface
        public void goSetting() {
            if (DoubleClickUtil.isFastClick()) {
                ArmsUtils.startActivity(SettingActivity.class);
            }
        }

        //需要Token
        @JavascriptInterface
        public void needToken() {
            // Both branches produce JSON with type "needToken". Only when logged in does the
            // result carry User's auth code as its token.
            String token;
            if (User.getInstance().isLogin()) {
                WebTokenBean bean = new WebTokenBean();
                bean.setToken(User.getInstance().getAuthCode());
                WebHostBean<WebTokenBean> hostBean = new WebHostBean<>();
                hostBean.setResult(bean);
                hostBean.setType("needToken");
                token = new Gson().toJson(hostBean);
            } else {
                WebTokenBean bean = new WebTokenBean();
                WebHostBean<WebTokenBean> hostBean = new WebHostBean<>();
                hostBean.setResult(bean);
                hostBean.setType("needToken");
                token = new Gson().toJson(hostBean);
            }
            // The WebView is driven through the posted Runnable rather than directly from the
            // bridge call. The local token is effectively final, which lets the Runnable capture
            // it.
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + token + "')");
                    }
                }
            });
        }

        //需要用户信息
        @JavascriptInterface
        public void needUserData() {
            String userData;
            if (User.getInstance().isLogin()) {
                WebHostBean<UserBean> hostBean = new WebHostBean<>();
                // Sends the UserBean held by User when logged in; otherwise a new, empty UserBean.
                hostBean.setResult(User.getInstance().getUserBean());
                hostBean.setType("needUserData");
                userData = new Gson().toJson(hostBean);
            } else {
                UserBean bean = new UserBean();
                WebHostBean<UserBean> hostBean = new WebHostBean<>();
                hostBean.setResult(bean);
                hostBean.setType("needUserData");
                userData = new Gson().toJson(hostBean);
            }
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        // Backslashes are doubled so that the JavaScript string literal gives back
                        // the JSON unchanged. For example, a value holding a quote is serialized
                        // as \" ; doubled to \\" it reaches JSON.parse as \" again, while
                        // undoubled the literal would turn it into a bare quote and break the
                        // JSON.
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + userData.replace("\\", "\\\\") + "')");
                    }
                }
            });
        }

        //需要定位信息
        @JavascriptInterface
        public void needLocationInfo() {
            String location;
            // Unlike the token and user data, this is decided by whether User holds a location
            // bean, not by login state.
            if (User.getInstance().getLocationBean() != null) {
                WebHostBean<MyLocationBean> hostBean = new WebHostBean<>();
                hostBean.setResult(User.getInstance().getLocationBean());
                hostBean.setType("needLocationInfo");
                location = new Gson().toJson(hostBean);
            } else {
                MyLocationBean bean = new MyLocationBean();
                WebHostBean<MyLocationBean> hostBean = new WebHostBean<>();
                hostBean.setResult(bean);
                hostBean.setType("needLocationInfo");
                location = new Gson().toJson(hostBean);
            }

            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + location + "')");
                    }
                }
            });
        }

        //需要AuthCode
        @JavascriptInterface
        public void needAuthCode() {
            String authCode;
            // Carries the same User.getAuthCode() value as needToken, but inside a WebAuthCodeBean
            // and under type "needAuthCode".
            if (User.getInstance().isLogin()) {
                WebAuthCodeBean bean = new WebAuthCodeBean();
                bean.setAuthCode(User.getInstance().getAuthCode());
                WebHostBean<WebAuthCodeBean> hostBean = new WebHostBean<>();
                hostBean.setResult(bean);
                hostBean.setType("needAuthCode");
                authCode = new Gson().toJson(hostBean);
            } else {
                WebAuthCodeBean bean = new WebAuthCodeBean();
                WebHostBean<WebAuthCodeBean> hostBean = new WebHostBean<>();
                hostBean.setResult(bean);
                hostBean.setType("needAuthCode");
                authCode = new Gson().toJson(hostBean);
            }
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + authCode + "')");
                    }
                }
            });
        }

        //跳转个人信息
        @JavascriptInterface
        public void toUserInfo() {
            // Sends a logged-out user to LoginActivity, and only when the fast-click check passes.
            if (DoubleClickUtil.isFastClick()) {
                if (!User.getInstance().isLogin()) {
                    ArmsUtils.startActivity(LoginActivity.class);
                    return;
                }
            }
        }

        //跳转选课页
        @JavascriptInterface
        public void toElective() {

        }

        //跳转学习
        @JavascriptInterface
        public void toLearn() {

        }

        //web刷新
        @JavascriptInterface
        public void doRefresh() {
            // The reload runs inside the posted Runnable, as with the data replies.
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.reload();
                    }
                }
            });
        }

        //清除缓存+注销（退出）
        @JavascriptInterface
        public void cleanCache() {
            // Runs in a fixed order: clear the WebView caches, log out the service found through
            // ARouter, clear the User session, then post the events. The "Login" event reaches
            // updateWithTag(AppLoginEvent) in this fragment, which reloads the page after the
            // session is already cleared.
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    QbSdk.clearAllWebViewCache(getContext(), true);
                    //注销课堂
                    ARouter.getInstance().navigation(CoupleInfoService.class).logout();
                    User.getInstance().logout();
                    EventBus.getDefault().post(new AppLoginEvent(), "Login");
                    EventBus.getDefault().post(new ImLoginEvent(), "ImLogin");
                }
            });
        }

        //禁用swipeRefresh刷新
        @JavascriptInterface
        public void disableRefresh() {
            // The flag is set before the Runnable is posted, so scroll events that arrive in
            // between can no longer re-enable pull-to-refresh.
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

        //跳转网页
        @JavascriptInterface
        public void goSecondWeb(String url) {
            if (DoubleClickUtil.isFastClick()) {
                CustomWebActivity.startActivity(mContext, url);
            }
        }

        //原生页跳转网页
        @JavascriptInterface
        public void goNativeWeb(String url) {
            // Non-http(s) URLs are ignored. A URL whose host matches SECONDARY_ME_URL's host loads
            // in this WebView; any other host opens a new CustomWebActivity.
            if (!isValidUrl(url)) {
                return;
            }
            if (!isSameHost(url)) {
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

        //跳转地区选择
        @JavascriptInterface
        public void toSelectCity() {
            if (DoubleClickUtil.isFastClick()) {
                ArmsUtils.startActivity(RegionActivity.class);
            }
        }

        //swipeRefresh刷新启用
        @JavascriptInterface
        public void reLoadRefresh() {
            // Counterpart of disableRefresh: the flag is restored first, then the layout is
            // re-enabled.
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

        //获取uuid
        @JavascriptInterface
        public void needUuid() {
            // Sends the Android ID from DeviceUtils as the uuid, with no login check.
            UuidBean bean = new UuidBean();
            bean.setUuid(DeviceUtils.getAndroidID());

            WebHostBean<UuidBean> hostBean = new WebHostBean<>();
            hostBean.setResult(bean);
            hostBean.setType("needUuid");

            String uuid = new Gson().toJson(hostBean);
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + uuid + "')");
                    }

                }
            });
        }

        //跳转微课tab
        @JavascriptInterface
        public void goMicroTab(int type, String productId) {
            // Type 0 posts a MicroTabEvent that carries only the type. Type 1 also stores a
            // non-empty productId on disk under "ProductId" and attaches it to the event. For
            // example, type 1 with an empty productId posts the event without a product id and
            // leaves the cache untouched. Any other type posts nothing.
            if (type == 0) {
                EventBus.getDefault().post(new MicroTabEvent(type), "MicroTab");
            } else if (type == 1) {
                MicroTabEvent event = new MicroTabEvent(type);
                if (!TextUtils.isEmpty(productId)) {
                    CacheDiskUtils.getInstance().put("ProductId", productId);
                    event.setProductId(productId);
                }
                EventBus.getDefault().post(event, "MicroTab");
            }
        }

        //跳转小程序
        @JavascriptInterface
        public void goApplets(String appId, String path) {
            // Passes appId and path unchanged to AppletsUtil.callApplets.
            if (DoubleClickUtil.isFastClick()) {
                AppletsUtil.callApplets(mContext, appId, path);
            }
        }
    }


    /**
     * 是否合法的URL
     *
     * @param url
     * @return
     */
    private boolean isValidUrl(String url) {
        // A null or empty URL is rejected here; otherwise only the two http schemes pass.
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        // 视情况修改其内容
        return url.startsWith("http://") || url.startsWith("https://");
    }

    /**
     * A URL with no host, such as "tel:123", gives false. Host names are compared without regard
     * to letter case.
     */
    private boolean isSameHost(String url) {
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(AppConstants.SECONDARY_ME_URL).getHost());
    }

    /**
     * 是否拦截当前的URL， 符合某种规则时拦截
     *
     * @param url
     * @return
     */
    private boolean shouldInterceptUrl(String url) {
        // Only a null or empty URL is intercepted, which sends both shouldOverrideUrlLoading
        // overloads to the default handling.
        if (TextUtils.isEmpty(url)) {
            return true;
        }
        return false;
    }


    /**
     * Asks for the phone-call permission through PermissionUtil with an RxPermissions bound to
     * this fragment. Only a granted request leads anywhere. Denial, denial with "never ask again",
     * and errors reported to the empty ResponseErrorListener all end without any action.
     */
    private void getPermission(Uri uri) {
        RxPermissions rxPermissions = new RxPermissions(this); // where this is an Activity or Fragment instance
        PermissionUtil.callPhone(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                // ACTION_VIEW with a tel: URI opens the dialer with the number filled in rather
                // than placing the call.
                Intent intent = new Intent(
                        "android.intent.action.VIEW", uri
                );
                startActivity(intent);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {

            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

            }
        }, rxPermissions, RxErrorHandler.builder().with(mContext)
                .responseErrorListener(new ResponseErrorListener() {
                    @Override
                    public void handleResponseError(Context context, Throwable t) {

                    }
                })
                .build());
    }

    //登录退出
    @Subscriber(tag = "Login")
    private void updateWithTag(AppLoginEvent event) {
        // Reloading after login or logout makes the page ask the bridge again for token and user
        // data that match the new session.
        WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
            @Override
            public void run() {
                if (x5WebView != null) {
                    x5WebView.reload();
                }
            }
        });

    }

    //个人信息更新
    @Subscriber(tag = "RefreshMe")
    private void updateWithTag(RefreshMeEvent event) {
        // Reloads after a profile change so the page requests the updated user data again.
        WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
            @Override
            public void run() {
                if (x5WebView != null) {
                    x5WebView.reload();
                }
            }
        });


    }

    //认证
    @Subscriber(tag = "IdAuth")
    private void updateWithTag(IdAuthEvent event) {

        WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
            @Override
            public void run() {
                // Login state is read inside the Runnable, when it runs, and the page reloads only
                // for a logged-in user.
                if (User.getInstance().isLogin()) {
                    if (x5WebView != null) {
                        x5WebView.reload();
                    }
                }
            }
        });


    }


}
