/*
 * Hosts the "me" page of the app: an X5 web view that loads AppConstants.OCCUPATION_ME_URL inside
 * a pull-to-refresh layout, with two native title bars swapped by scroll position. initView reuses
 * one inflated root, and initData wires the title bar buttons and then calls initWebView, which
 * sets up the clients, settings and the MeWebApp bridge before loading the page. Page scripts call
 * the bridge to open native screens, toggle pull-to-refresh, log out, or ask for data. Data
 * requests are answered by running a JavaScript callback with a JSON WebHostBean. EventBus posts
 * tagged "Login", "RefreshMe" and "IdAuth" make the page reload.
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

public class CccupationMeFragment extends BaseFragment {
    @BindView(R.id.x5WebView)
    CustomWebView x5WebView;

    @BindView(R.id.ivLoading)
    ImageView ivLoading;

    @BindView(R.id.titleBar)
    RelativeLayout titleBar;

    @BindView(R.id.ivBack)
    ImageView ivBack;

    @BindView(R.id.ivClose)
    ImageView ivClose;

    @BindView(R.id.ivMsg)
    ImageView ivMsg;

    @BindView(R.id.ivSetting)
    ImageView ivSetting;

    /**
     * Second title bar, shown whenever the page is scrolled away from the top; its icons repeat
     * the actions of the first bar's icons.
     */
    @BindView(R.id.titleBarWrite)
    RelativeLayout titleBarWrite;

    @BindView(R.id.ivBackWrite)
    ImageView ivBackWrite;

    @BindView(R.id.ivCloseWrite)
    ImageView ivCloseWrite;

    @BindView(R.id.ivMsgWrite)
    ImageView ivMsgWrite;

    @BindView(R.id.ivSettingWrite)
    ImageView ivSettingWrite;


    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    //控制下拉刷新
    private boolean refreshFlag = true;
    /**
     * Root view kept across view recreations, so the web view and the page it has loaded survive
     * when the fragment's view is rebuilt.
     */
    private View mView;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On a later call the cached root may still be attached to its old parent, and Android
        // lets a view have only one parent; detaching it first lets the container add it again
        // without an IllegalStateException.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
        } else {
            mView = inflater.inflate(R.layout.fragment_excellent_me, container, false);
        }
        return mView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_app));
        // Pull-to-refresh reloads the current page; the spinner is stopped in
        // CustomerWebChromeClient.onProgressChanged once progress reaches 100.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (x5WebView != null) {
                    x5WebView.reload();
                }
            }
        });

        // All four back and close icons finish the hosting activity; the null check skips the call
        // when the fragment has no activity.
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

        ivBackWrite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getLifecycleActivity() != null) {
                    getLifecycleActivity().finish();
                }
            }
        });
        ivCloseWrite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getLifecycleActivity() != null) {
                    getLifecycleActivity().finish();
                }
            }
        });

        // The message icon sends a logged-out user to LoginActivity and returns; a logged-in user
        // gets AppConstants.Message_URL in a CustomWebActivity. Clicks act only when
        // DoubleClickUtil.isFastClick() returns true.
        ivMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DoubleClickUtil.isFastClick()) {
                    if (!User.getInstance().isLogin()) {
                        ArmsUtils.startActivity(LoginActivity.class);
                        return;
                    }
                    CustomWebActivity.startActivity(mContext, AppConstants.Message_URL);
                }
            }
        });

        ivSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DoubleClickUtil.isFastClick()) {
                    ArmsUtils.startActivity(SettingActivity.class);
                }

            }
        });

        ivMsgWrite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
            public void onClick(View v) {
                if (DoubleClickUtil.isFastClick()) {
                    ArmsUtils.startActivity(SettingActivity.class);
                }
            }
        });

        initWebView();
    }

    /**
     * Left empty; the page is loaded by initWebView, which runs from initData.
     */
    @Override
    protected void loadData() {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void initImmersionBar() {

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * @描述 是否使用eventbus
     */
    @Override
    public boolean useEventBus() {
        // Returns true so the tagged @Subscriber methods at the end of the class get the "Login",
        // "RefreshMe" and "IdAuth" posts.
        return true;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public void onDestroy() {
        // The web view lives as long as the fragment because mView is reused, so it is destroyed
        // here in onDestroy and not with the view.
        if (x5WebView != null) {
            x5WebView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Bridge object that page scripts reach as "Phone". Methods named need* reply asynchronously
     * by running ZgjyAppSdk.zgjyAppCallback with one JSON argument: a WebHostBean whose type
     * repeats the method name and whose result holds the payload. Logged-out users still get a
     * reply, with an empty bean as the result.
     */
    private class MeWebApp {
        @JavascriptInterface
        public void toUserInfo() {
            // Only logged-out users are affected, by being sent to LoginActivity; for a logged-in
            // user this call does nothing.
            if (DoubleClickUtil.isFastClick()) {
                if (!User.getInstance().isLogin()) {
                    ArmsUtils.startActivity(LoginActivity.class);

                }
            }
        }

        @JavascriptInterface
        public void doRefresh() {
            // The reload is posted through the weak handler and not run directly inside the bridge
            // call; the null check covers a destroyed web view.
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
            // Clears the X5 web view cache, then logs out of CoupleInfoService and the local User.
            // It then posts "Login", which this fragment's own subscriber also receives and
            // answers by reloading the page, and "ImLogin".
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    QbSdk.clearAllWebViewCache(getContext(), true);
                    ARouter.getInstance().navigation(CoupleInfoService.class).logout();
                    User.getInstance().logout();
                    EventBus.getDefault().post(new AppLoginEvent(), "Login"); // 登录刷新
                    EventBus.getDefault().post(new ImLoginEvent(), "ImLogin"); // 登录IM刷新
                }
            });
        }

        @JavascriptInterface
        public void disableRefresh() {
            // The flag is cleared at once so the scroll listener in initWebView stops re-enabling
            // pull-to-refresh. The widget itself is switched off through the handler, and
            // reLoadRefresh undoes both steps.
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
        public void openTencentedu(String url) {
            if (DoubleClickUtil.isFastClick()) {
                // Passes the URL to any app that handles ACTION_VIEW; if no app does,
                // ActivityNotFoundException is caught and nothing happens.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // 无可处理该链接的应用
                }
            }
        }

        @JavascriptInterface
        public void Discount() {
            if (DoubleClickUtil.isFastClick()) {
                // If AppManager reports a live LoginActivity, no second login screen is started on
                // top of it.
                if (AppManager.getAppManager().activityClassIsLive(LoginActivity.class)) {
                    return;
                }
                ArmsUtils.startActivity(LoginActivity.class);

            }
        }

        @JavascriptInterface
        public void goSetting() {
            if (DoubleClickUtil.isFastClick()) {
                ArmsUtils.startActivity(SettingActivity.class);
            }
        }

        @JavascriptInterface
        public void goSecondWeb(String url) {
            if (DoubleClickUtil.isFastClick()) {
                // Opens the given string in a new CustomWebActivity as it stands.
                CustomWebActivity.startActivity(mContext, url);
            }
        }

        @JavascriptInterface
        public void goNativeWeb(final String url) {
            // A URL on the same host as the home page loads in this web view. Any other http or
            // https URL opens a CustomWebActivity, and anything else (empty, tel:, relative) is
            // dropped. For example, a URL whose host differs from the home host only in letter
            // case stays in this web view.
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        if (isSameHostUrl(url)) {
                            x5WebView.loadUrl(url);
                        } else if (isValidUrl(url)) {
                            CustomWebActivity.startActivity(mContext, url);
                        }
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
         * Accepted from the page but does nothing, like toElective below.
         */
        @JavascriptInterface
        public void toLearn() {

        }

        @JavascriptInterface
        public void toElective() {

        }

        @JavascriptInterface
        public void needUuid() {
            // The reply carries the device's Android ID from DeviceUtils. The JSON is built on the
            // calling thread and only the script injection is posted.
            UuidBean uuidBean = new UuidBean();
            uuidBean.setUuid(DeviceUtils.getAndroidID());
            WebHostBean<UuidBean> webHostBean = new WebHostBean<>();
            webHostBean.setResult(uuidBean);
            webHostBean.setType("needUuid");
            final String uuid = new Gson().toJson(webHostBean);
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        // The JSON is spliced into a single-quoted JavaScript string literal and
                        // passed to the page callback.
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + uuid + "')");
                    }
                }
            });
        }

        @JavascriptInterface
        public void needToken() {
            final String token;
            // A logged-in user's token is User.getAuthCode(), the same value needAuthCode sends.
            // Otherwise a WebTokenBean with no token set is sent, so the page still gets a
            // "needToken" reply.
            if (User.getInstance().isLogin()) {
                WebTokenBean webTokenBean = new WebTokenBean();

                webTokenBean.setToken(User.getInstance().getAuthCode());

                WebHostBean<WebTokenBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(webTokenBean);
                webHostBean.setType("needToken");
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

        @JavascriptInterface
        public void needAuthCode() {
            final String authCode;
            // Same pattern as needToken: the auth code when logged in, or an unset WebAuthCodeBean
            // under type "needAuthCode" when not.
            if (User.getInstance().isLogin()) {
                WebAuthCodeBean webAuthCodeBean = new WebAuthCodeBean();
                webAuthCodeBean.setAuthCode(User.getInstance().getAuthCode());
                WebHostBean<WebAuthCodeBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(webAuthCodeBean);
                webHostBean.setType("needAuthCode");
                authCode = new Gson().toJson(webHostBean);

            } else {
                WebAuthCodeBean webAuthCodeBean = new WebAuthCodeBean();
                WebHostBean<WebAuthCodeBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(webAuthCodeBean);
                webHostBean.setType("needAuthCode");
                authCode = new Gson().toJson(webHostBean);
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

        @JavascriptInterface
        public void needUserData() {
            final String userData;
            // Sends the stored UserBean of a logged-in user, or a newly constructed UserBean when
            // logged out.
            if (User.getInstance().isLogin()) {
                WebHostBean<UserBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(User.getInstance().getUserBean());
                webHostBean.setType("needUserData");
                userData = new Gson().toJson(webHostBean);
            } else {
                UserBean userBean = new UserBean();
                WebHostBean<UserBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(userBean);
                webHostBean.setType("needUserData");
                userData = new Gson().toJson(webHostBean);
            }
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        // Backslashes are doubled so JSON escapes survive being parsed as a
                        // JavaScript string literal. For example, JSON text a\"b is written into
                        // the script as a\\"b, which JavaScript reads back as a\"b before the
                        // callback gets it.
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + userData.replace("\\", "\\\\") + "')");
                    }
                }
            });

        }


        @JavascriptInterface
        public void needLocationInfo() {
            final String location;
            // Sends the stored MyLocationBean when there is one, otherwise a new empty
            // MyLocationBean, so the page always gets a "needLocationInfo" reply.
            if (User.getInstance().getLocationBean() != null) {
                WebHostBean<MyLocationBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(User.getInstance().getLocationBean());
                webHostBean.setType("needLocationInfo");
                location = new Gson().toJson(webHostBean);
            } else {
                MyLocationBean myLocationBean = new MyLocationBean();
                WebHostBean<MyLocationBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(myLocationBean);
                webHostBean.setType("needLocationInfo");
                location = new Gson().toJson(webHostBean);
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

        @JavascriptInterface
        public void reLoadRefresh() {
            // Setting the flag back to true lets the scroll listener control pull-to-refresh
            // again, after the widget is re-enabled here.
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
        public void goMicroTab(int tabNum, String productId) {

            // Tab 0 posts MicroTabEvent(0) under "MicroTab". Tab 1 also stores a non-empty
            // productId on disk under "ProductId" and attaches it to the event, and any other tab
            // number is ignored. For example, (1, "") posts an event with no product id and leaves
            // the disk cache alone.
            if (tabNum == 0) {
                EventBus.getDefault().post(new MicroTabEvent(tabNum), "MicroTab");
            } else if (tabNum == 1) {
                MicroTabEvent event = new MicroTabEvent(tabNum);
                if (!TextUtils.isEmpty(productId)) {
                    CacheDiskUtils.getInstance().put("ProductId", productId);
                    event.setProductId(productId);
                }
                EventBus.getDefault().post(event, "MicroTab");
            }
        }

        @JavascriptInterface
        public void goApplets(String appId, String path) {
            // Delegates to AppletsUtil.callApplets with the page-supplied appId and path, subject
            // to the same isFastClick gate.
            if (DoubleClickUtil.isFastClick()) {
                AppletsUtil.callApplets(mContext, appId, path);
            }

        }

    }


    /**
     * Shows the ivLoading animation while a page loads and routes link clicks made inside the
     * page.
     */
    private class CustomerWebClient extends WebViewClient {


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            // The loading image appears when a page starts and is hidden again in onPageFinished;
            // the null checks cover unbound views.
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
         * Android N 后
         *
         * @param view
         * @param request
         * @return
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // shouldInterceptUrl is true only for an empty URL, so only that case gets default
            // handling. Every other URL returns true and is not loaded in this web view. Instead
            // http or https URLs open a CustomWebActivity, tel: URLs go through getPermission, and
            // other schemes are dropped. For example, tel:123 fails isValidUrl, so no activity
            // opens, but it matches tel: and triggers the permission request.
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
            // The String form of this callback does the same routing; the platform passes the
            // request form from Android N on, as the comment above says.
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

    private class CustomerWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

            // At 100 percent, network images are allowed again (initWebView blocks them until
            // then), and a running pull-to-refresh spinner is stopped.
            if (newProgress == 100) {
                if (x5WebView != null) {
                    x5WebView.getSettings().setBlockNetworkImage(false);
                }
                if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }
            }


        }

    }

    private void initWebView() {

        // An indeterminate wave animation built from R.mipmap.web_loading serves as the loading
        // image toggled by CustomerWebClient.
        WaveDrawable mWaveDrawable = new WaveDrawable(mContext, R.mipmap.web_loading);
        mWaveDrawable.setIndeterminate(true);
        ivLoading.setImageDrawable(mWaveDrawable);

        // While refreshFlag is true, pull-to-refresh is enabled only at the top of the page
        // (scrollY <= 0), so a downward swipe elsewhere scrolls the page and does not refresh.
        // Once disableRefresh clears the flag, this listener leaves the widget alone.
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

        // Swaps the title bars: an offset of exactly 0 shows titleBar, and any other offset shows
        // titleBarWrite.
        x5WebView.setOnNewScrollListener(new CustomWebView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                if (scrollY == 0) {
                    titleBar.setVisibility(View.VISIBLE);
                    titleBarWrite.setVisibility(View.GONE);
                } else {
                    titleBar.setVisibility(View.GONE);
                    titleBarWrite.setVisibility(View.VISIBLE);
                }


            }
        });

        CustomerWebClient client = new CustomerWebClient();
        CustomerWebChromeClient webChromeClient = new CustomerWebChromeClient();
        x5WebView.setWebViewClient(client);
        x5WebView.setWebChromeClient(webChromeClient);

        // The page sees the default user agent followed by AppConstants.User_Agent.
        String ua = x5WebView.getSettings().getUserAgentString();
        x5WebView.getSettings().setUserAgentString(ua + AppConstants.User_Agent);

        // Returning true consumes long presses, so the web view's own long-press handling is not
        // started.
        x5WebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        x5WebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        x5WebView.getSettings().setJavaScriptEnabled(true);//支持js
        x5WebView.getSettings().setDomStorageEnabled(true);//本地存储
        //支持文件协议
        x5WebView.getSettings().setAllowFileAccess(true);
        x5WebView.getSettings().setUseWideViewPort(true);
        x5WebView.getSettings().setLoadWithOverviewMode(true);
        x5WebView.getSettings().setDefaultTextEncodingName("UTF-8");//设置编码
        // Network images stay blocked until CustomerWebChromeClient sees progress reach 100.
        x5WebView.getSettings().setBlockNetworkImage(true);
        x5WebView.getSettings().setAllowFileAccessFromFileURLs(false); //禁止通过file link 执行脚本
        x5WebView.getSettings().setAllowUniversalAccessFromFileURLs(false); //禁止通过file link 执行跨域

        // The bridge is registered before the first loadUrl, because an added JavaScript interface
        // becomes visible to pages from the next load on.
        x5WebView.addJavascriptInterface(new MeWebApp(), "Phone");
        x5WebView.loadUrl(AppConstants.OCCUPATION_ME_URL);

    }

    private boolean isValidUrl(String currentUrl) {
        if (TextUtils.isEmpty(currentUrl)) {
            return false;
        }

        if (currentUrl.startsWith("http://") || currentUrl.startsWith("https://")) {
            return true;
        }

        return false;
    }

    private boolean isSameHostUrl(String currentUrl) {
        if (!isValidUrl(currentUrl)) {
            return false;
        }
        String host = Uri.parse(currentUrl).getHost();
        String homeHost = Uri.parse(AppConstants.OCCUPATION_ME_URL).getHost();
        return host != null && host.equalsIgnoreCase(homeHost);
    }

    /**
     * True only for a null or empty URL, which is the one case handed to the default WebViewClient
     * handling.
     */
    private boolean shouldInterceptUrl(String currentUrl) {
        if (TextUtils.isEmpty(currentUrl)) {
            return true;
        }

        return false;

    }

    /**
     * Asks for the phone-call permission through PermissionUtil and RxPermissions. On success the
     * tel URI is opened with ACTION_VIEW, and denial, never-ask-again and errors are all ignored
     * without any feedback.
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
        }, rxPermissions, RxErrorHandler.builder().with(mContext).responseErrorListener(new ResponseErrorListener() {
            @Override
            public void handleResponseError(Context context, Throwable t) {

            }
        }).build());
    }

    /**
     * "Login" posts, including the one from cleanCache, reload the page so it reflects the new
     * login state.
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
     * 我的刷新
     */
    @Subscriber(tag = "RefreshMe")
    private void updateWithTag(RefreshMeEvent refreshMeEvent) {
        // Any "RefreshMe" post reloads the page, deferred through the weak handler.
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
     * 身份认证
     */
    @Subscriber(tag = "IdAuth")
    private void updateWithTag(IdAuthEvent idAuthEvent) {
        // Login is checked when the posted runnable runs, not when the event arrives, and the page
        // reloads only for a logged-in user.
        WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
            @Override
            public void run() {
                if (User.getInstance().isLogin()) {
                    if (x5WebView != null) {
                        x5WebView.reload();
                    }
                }
            }
        });
    }
}
