/*
 * Hosts a pull-to-refresh web page and bridges it to native code. initData wires the refresh
 * gesture and calls initWebView, which configures the web view, installs the page and chrome
 * clients, exposes a script object named "Phone" and loads the elective URL. Page scripts call
 * methods on that object, and those that touch the web view or refresh layout post their work
 * through the shared weak handler. Replies go back by evaluating ZgjyAppSdk.zgjyAppCallback with a
 * JSON WebHostBean that holds a type string and a result. The refreshFlag field, set by the page,
 * decides whether the scroll position may re-enable the refresh gesture. A "Login" event reloads
 * the page, and a login parameter stored in AppConstants is handed back to the page after its next
 * full load.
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

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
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
import com.ixlavia.vocational.di.component.DaggerElectiveComponent;
import com.ixlavia.vocational.mvp.contract.ElectiveContract;
import com.ixlavia.vocational.mvp.model.bean.LoginParamBean;
import com.ixlavia.vocational.mvp.model.bean.MyLocationBean;
import com.ixlavia.vocational.mvp.model.bean.UserBean;
import com.ixlavia.vocational.mvp.model.bean.UuidBean;
import com.ixlavia.vocational.mvp.model.bean.WebAuthCodeBean;
import com.ixlavia.vocational.mvp.model.bean.WebHostBean;
import com.ixlavia.vocational.mvp.model.bean.WebTokenBean;
import com.ixlavia.vocational.mvp.presenter.ElectivePresenter;
import com.ixlavia.vocational.mvp.ui.activity.CustomWebActivity;
import com.ixlavia.vocational.mvp.ui.activity.LoginActivity;
import com.ixlavia.vocational.mvp.ui.activity.RegionActivity;
import com.ixlavia.vocational.mvp.ui.event.AppLoginEvent;
import com.ixlavia.vocational.utils.DoubleClickUtil;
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

import java.lang.reflect.Type;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Description: <选修副页><br>
 */
public class ElectiveFragment extends BaseFragment<ElectivePresenter> implements ElectiveContract.View {

    /**
     * Enabled by the scroll listener only while the page is at its top and refreshFlag is true;
     * its refresh listener reloads the web view.
     */
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * Cleared to null when the view bindings are released, which is why every callback and posted
     * runnable checks it before use.
     */
    @BindView(R.id.x5WebView)
    CustomWebView x5WebView;
    /**
     * Shown from page start until page finish, with the indeterminate wave drawable set in
     * initWebView.
     */
    @BindView(R.id.ivLoading)
    ImageView ivLoading;
    /**
     * Cached root view, reused by initView so the inflated layout and its loaded web view survive
     * the fragment's view being recreated.
     */
    private View mView;
    /**
     * Set false by the page's disableRefresh and true by reLoadRefresh; while false, scroll events
     * never re-enable swipeRefresh.
     */
    private boolean refreshFlag = true;

    /**
     * Builds the component with this fragment as the view and injects it, which supplies the
     * presenter.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerElectiveComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Opts this fragment into event bus use, which the tagged updateWithTag subscriber below
     * depends on.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On a repeat call the cached view is detached from its old parent first, because a view
        // that still has a parent throws IllegalStateException when added to a new container.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }
        mView = inflater.inflate(R.layout.fragment_elective, container, false);
        return mView;//返回 view
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_app));
        // A pull reloads the current page; the spinner is stopped in CustomerWebChromeClient once
        // progress reaches 100.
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
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
    }

    /**
     * Destroys the web view before the base class teardown; the null check covers bindings that
     * were already cleared.
     */
    @Override
    public void onDestroy() {
        if (x5WebView != null) {
            x5WebView.destroy();
        }
        super.onDestroy();
    }

    private void initWebView() {
        WaveDrawable waveDrawable = new WaveDrawable(mContext, R.mipmap.web_loading);
        waveDrawable.setIndeterminate(true);
        ivLoading.setImageDrawable(waveDrawable);

        // While refreshFlag is true, only the scroll offset decides the gesture: a top of 0 or
        // less enables it, while a top of 120 disables it, so scrolling back up inside the page is
        // not taken as a pull.
        x5WebView.setOnScrollListener(new CustomWebView.IScrollListener() {
            @Override
            public void onScrollChanged(int top) {
                if (refreshFlag && swipeRefresh != null) {
                    if (top <= 0) {
                        swipeRefresh.setEnabled(true);
                    } else {
                        swipeRefresh.setEnabled(false);
                    }
                }
            }
        });
        CustomerWebClient customerWebClient = new CustomerWebClient();
        CustomerWebChromeClient customerWebChromeClient = new CustomerWebChromeClient();
        x5WebView.setWebViewClient(customerWebClient);
        x5WebView.setWebChromeClient(customerWebChromeClient);
        // The app marker is appended to the existing agent string rather than replacing it, so the
        // page still receives the normal browser agent.
        String agent = x5WebView.getSettings().getUserAgentString();
        x5WebView.getSettings().setUserAgentString(agent + AppConstants.User_Agent);//为web页面的user-agent添加App标识
        // Returning true consumes every long press, so the web view's default long-press handling
        // never runs.
        x5WebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        x5WebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        x5WebView.getSettings().setJavaScriptEnabled(true);//启用js功能
        x5WebView.getSettings().setDomStorageEnabled(true);//支持H5 Local Storage
        x5WebView.getSettings().setAllowFileAccess(true);//设置运行WebView使用File协议
        x5WebView.getSettings().setUseWideViewPort(true);
        x5WebView.getSettings().setLoadWithOverviewMode(true);
        x5WebView.getSettings().setDefaultTextEncodingName("UTF-8");//设置编码
        // Network images stay blocked during loading and are unblocked in onProgressChanged at 100
        // percent, so text is laid out first.
        x5WebView.getSettings().setBlockNetworkImage(true);
        x5WebView.getSettings().setAllowFileAccessFromFileURLs(false);//设置在file:scheme下，Javascript是否能够访问其他的源，包括其他的file:和http(s):等。
        x5WebView.getSettings().setAllowUniversalAccessFromFileURLs(false);//设置在file:scheme下，Javascript是否能够访问任意的源。
        // Every ElectiveWebApp method marked @JavascriptInterface becomes callable from page
        // script as window.Phone.
        x5WebView.addJavascriptInterface(new ElectiveWebApp(), "Phone");
        x5WebView.loadUrl(AppConstants.Elective_URL);
    }

    /**
     * At full progress this client unblocks images, ends the refresh spinner and delivers any
     * pending login parameter.
     */
    private class CustomerWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView webView, int i) {
            super.onProgressChanged(webView, i);

            if (i == 100) {
                if (x5WebView != null) {
                    x5WebView.getSettings().setBlockNetworkImage(false);
                }
                if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }

                // loginWithParam stores this value before opening the login screen; after the next
                // full load it is wrapped with type "loginCallBack", sent to the page, and then
                // set to null so it is delivered only once even if progress reaches 100 again.
                if (AppConstants.LoginParam != null) {
                    // Parsing to Object makes Gson return maps, lists, strings or numbers, so any
                    // JSON shape passes through without a dedicated bean class.
                    Type objectType = new TypeToken<Object>() {
                    }.getType();
                    Object callbackObj = new Gson().fromJson(AppConstants.LoginParam, objectType);
                    LoginParamBean loginParamBean = new LoginParamBean();
                    loginParamBean.setCallbackData(callbackObj);
                    WebHostBean<LoginParamBean> loginParamBeanWebHostBean = new WebHostBean<>();
                    loginParamBeanWebHostBean.setResult(loginParamBean);
                    loginParamBeanWebHostBean.setType("loginCallBack");
                    String loginParamJson = new Gson().toJson(loginParamBeanWebHostBean);
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + loginParamJson + "')");
                    }
                    AppConstants.LoginParam = null;
                }

            }
        }
    }

    /**
     * Shows the loading image between page start and finish, and decides which navigations are
     * taken away from this view.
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

        /**
         * Null or empty URLs go to the default handling. An http or https link opens in
         * CustomWebActivity, and a tel: link starts the call permission request. Any other
         * non-empty URL also returns true, so this view never follows a link itself; a mailto:
         * link, for example, is consumed with no action.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            if (shouldInterceptUrl(webResourceRequest.getUrl().toString())) {
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
            }
            if (isValidUrl(webResourceRequest.getUrl().toString())) {
                //打开不同的WebView
                CustomWebActivity.startActivity(mContext, webResourceRequest.getUrl().toString());
            }
            if (webResourceRequest.getUrl().toString().startsWith("tel:")) {
                getPermission(webResourceRequest.getUrl());
            }
            return true;
        }

        /**
         * Same routing as the request-based overload, for callers that pass the URL as a plain
         * string, which is parsed into a Uri for tel: links.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            if (shouldInterceptUrl(s)) {
                return super.shouldOverrideUrlLoading(webView, s);
            }
            if (isValidUrl(s)) {
                //打开不同的WebView
                CustomWebActivity.startActivity(mContext, s);
            }

            if (s.startsWith("tel:")) {
                getPermission(Uri.parse(s));
            }
            return true;
        }
    }

    private boolean isValidUrl(String url) {
        if (TextUtils.isEmpty(url)) return false;
        return url.startsWith("http://") || url.startsWith("https://");
    }

    /**
     * True only for null or empty URLs, which the callers then hand to the default client
     * handling.
     */
    private boolean shouldInterceptUrl(String url) {
        if (TextUtils.isEmpty(url)) return true;
        return false;
    }

    /**
     * Asks PermissionUtil for the call permission and, once it is granted, opens the tel: Uri with
     * ACTION_VIEW. The failure callbacks and the error listener are empty, so a refusal has no
     * visible effect.
     */
    private void getPermission(Uri uri) {
        RxPermissions rxPermissions = new RxPermissions(this);
        PermissionUtil.callPhone(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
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
     * Runs for events posted with the "Login" tag, including the one cleanCache posts after
     * logging out, and reloads the page.
     */
    @Subscriber(tag = "Login")
    private void updateWithTag(AppLoginEvent loginEvent) {
        if (x5WebView != null) {
            x5WebView.reload();
        }
    }


    /**
     * Methods the page calls on window.Phone. The request methods wrap their answer in a
     * WebHostBean whose type equals the method name, then post the loadUrl call through the weak
     * handler so it runs on the main thread.
     */
    private class ElectiveWebApp {

        /**
         * Proceeds only when DoubleClickUtil.isFastClick() returns true, and opens the login
         * screen unless a LoginActivity is already live.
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
         * A URL on the same host as the elective page loads in this view; any other http or https
         * URL opens CustomWebActivity; anything else is ignored. For example, with the page on
         * host A, a link on A stays here, while a link on host B opens a new screen.
         */
        @JavascriptInterface
        public void goNativeWeb(String url) {
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        if (isValidUrl(url) && TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(AppConstants.Elective_URL).getHost())) {
                            x5WebView.loadUrl(url);
                        } else if (isValidUrl(url)) {
                            //打开不同的WebView
                            CustomWebActivity.startActivity(mContext, url);
                        }
                    }
                }
            });
        }

        /**
         * Unlike goNativeWeb, it passes the URL on without any scheme or host check and runs on
         * the calling thread.
         */
        @JavascriptInterface
        public void goSecondWeb(String url) {
            if (DoubleClickUtil.isFastClick()) {
                CustomWebActivity.startActivity(mContext, url);
            }
        }

        /**
         * A logged-in user gets the auth code as the token; otherwise an empty WebTokenBean is
         * sent, so the page still receives a "needToken" reply.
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
                token = new Gson().toJson(webHostBean);
            } else {
                WebTokenBean webTokenBean = new WebTokenBean();
                WebHostBean<WebTokenBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(webTokenBean);
                webHostBean.setType("needToken");
                token = new Gson().toJson(webHostBean);
            }

            final String callBack = token;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + callBack + "')");
                    }
                }
            });
        }

        /**
         * Same shape as needToken, but the value sits in a WebAuthCodeBean under type
         * "needAuthCode".
         */
        @JavascriptInterface
        public void needAuthCode() {
            String authCodeJson;
            if (User.getInstance().isLogin()) {
                WebAuthCodeBean webAuthCodeBean = new WebAuthCodeBean();
                webAuthCodeBean.setAuthCode(User.getInstance().getAuthCode());
                WebHostBean<WebAuthCodeBean> authCodeBeanWebHostBean = new WebHostBean<>();
                authCodeBeanWebHostBean.setResult(webAuthCodeBean);
                authCodeBeanWebHostBean.setType("needAuthCode");
                authCodeJson = new Gson().toJson(authCodeBeanWebHostBean);
            } else {
                WebAuthCodeBean webAuthCodeBean = new WebAuthCodeBean();
                WebHostBean<WebAuthCodeBean> authCodeBeanWebHostBean = new WebHostBean<>();
                authCodeBeanWebHostBean.setResult(webAuthCodeBean);
                authCodeBeanWebHostBean.setType("needAuthCode");
                authCodeJson = new Gson().toJson(authCodeBeanWebHostBean);
            }
            final String callBack = authCodeJson;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + callBack + "')");
                    }
                }
            });
        }

        /**
         * Sends the stored UserBean, or a new empty one when no user is logged in.
         */
        @JavascriptInterface
        public void needUserData() {
            String userJson;
            if (User.getInstance().isLogin()) {
                WebHostBean<UserBean> userBeanWebHostBean = new WebHostBean<>();
                userBeanWebHostBean.setResult(User.getInstance().getUserBean());
                userBeanWebHostBean.setType("needUserData");
                userJson = new Gson().toJson(userBeanWebHostBean);
            } else {
                UserBean userBean = new UserBean();
                WebHostBean<UserBean> userBeanWebHostBean = new WebHostBean<>();
                userBeanWebHostBean.setResult(userBean);
                userBeanWebHostBean.setType("needUserData");
                userJson = new Gson().toJson(userBeanWebHostBean);
            }

            final String callBack = userJson;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        // The JSON sits inside a single-quoted script string, where a backslash
                        // starts an escape, so backslashes are doubled first: JSON text a\"b
                        // reaches the page as a\\\"b and is read back as a\"b.
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + callBack.replace("\\", "\\\\") + "')");
                    }
                }
            });
        }

        /**
         * Sends the Android ID from DeviceUtils as the uuid; no login is needed.
         */
        @JavascriptInterface
        public void needUuid() {
            UuidBean uuidBean = new UuidBean();
            uuidBean.setUuid(DeviceUtils.getAndroidID());
            WebHostBean<UuidBean> uuidBeanWebHostBean = new WebHostBean<>();
            uuidBeanWebHostBean.setResult(uuidBean);
            uuidBeanWebHostBean.setType("needUuid");
            String uuidJson = new Gson().toJson(uuidBeanWebHostBean);

            final String callBack = uuidJson;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + callBack + "')");
                    }
                }
            });
        }

        /**
         * Both branches set isOpenEduService from AppConstants.SiteFlag; in the first branch the
         * bean returned by getLocationBean is updated directly before it is serialized.
         */
        @JavascriptInterface
        public void needLocationInfo() {
            String locationJson;
            if (User.getInstance().getLocationBean() != null) {
                WebHostBean<MyLocationBean> locationBeanWebHostBean = new WebHostBean<>();
                User.getInstance().getLocationBean().setIsOpenEduService(AppConstants.SiteFlag);
                locationBeanWebHostBean.setResult(User.getInstance().getLocationBean());
                locationBeanWebHostBean.setType("needLocationInfo");
                locationJson = new Gson().toJson(locationBeanWebHostBean);
            } else {
                MyLocationBean myLocationBean = new MyLocationBean();
                myLocationBean.setIsOpenEduService(AppConstants.SiteFlag);
                WebHostBean<MyLocationBean> locationBeanWebHostBean = new WebHostBean<>();
                locationBeanWebHostBean.setResult(myLocationBean);
                locationBeanWebHostBean.setType("needLocationInfo");
                locationJson = new Gson().toJson(locationBeanWebHostBean);
            }

            final String callBack = locationJson;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + callBack + "')");
                    }
                }
            });
        }

        /**
         * Opens RegionActivity when the fast-click check passes.
         */
        @JavascriptInterface
        public void toSelectCity() {
            if (DoubleClickUtil.isFastClick()) {
                ArmsUtils.startActivity(RegionActivity.class);
            }
        }

        /**
         * Acts only for a logged-out user: stores param for CustomerWebChromeClient to return
         * after the next full page load, then opens the login screen.
         */
        @JavascriptInterface
        public void loginWithParam(String param) {
            if (DoubleClickUtil.isFastClick() && !User.getInstance().isLogin()) {
                AppConstants.LoginParam = param;
                ArmsUtils.startActivity(LoginActivity.class);
            }
        }

        @JavascriptInterface
        public void toLearn() {

        }

        @JavascriptInterface
        public void doRefresh() {
            //主线程操作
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
         * Logs out of CoupleInfoService and the local User before posting "Login", so the reload
         * triggered in updateWithTag runs in the logged-out state; "ImLogin" is posted as well.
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

        /**
         * refreshFlag is written at once so that later scroll events stop re-enabling the gesture,
         * while the layout change itself is posted to the main thread.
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
         * Re-enables the gesture even if the page is scrolled down; the next scroll event then
         * sets it again from the position.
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

    }


    /**
     * The contract's view callbacks below are empty, so presenter calls to them have no effect
     * here.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    protected void loadData() {

    }
}
