/*
 * Hosts a web page inside a pull-to-refresh container and acts as a two-way bridge between that
 * page and the native app. initData wires the refresh gesture, then initWebView configures the web
 * view, installs the page and progress callbacks, exposes a "Phone" JavaScript object and loads
 * the start URL. Page scripts call the bridge methods, which build a WebHostBean tagged with a
 * type, serialize it with Gson and post a javascript: call back into the page through the
 * WeakHandlerTool handler. refreshFlag is shared by the scroll listener and the bridge so the page
 * can switch pull-to-refresh off and on, and login, logout and region events reload the page.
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
import com.ixlavia.vocational.mvp.model.bean.LoginParamBean;
import com.ixlavia.vocational.mvp.model.bean.MyLocationBean;
import com.ixlavia.vocational.mvp.model.bean.UserBean;
import com.ixlavia.vocational.mvp.model.bean.UuidBean;
import com.ixlavia.vocational.mvp.model.bean.WebAuthCodeBean;
import com.ixlavia.vocational.mvp.model.bean.WebHostBean;
import com.ixlavia.vocational.mvp.model.bean.WebTokenBean;
import com.ixlavia.vocational.mvp.ui.activity.CustomWebActivity;
import com.ixlavia.vocational.mvp.ui.activity.LoginActivity;
import com.ixlavia.vocational.mvp.ui.activity.RegionActivity;
import com.ixlavia.vocational.mvp.ui.event.AppLoginEvent;
import com.ixlavia.vocational.mvp.ui.event.RegionEvent;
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

public class DreamMainFindFragment extends BaseFragment {

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.x5WebView)
    CustomWebView x5WebView;
    @BindView(R.id.ivLoading)
    ImageView ivLoading;

    /**
     * Root view kept across view recreation, so the web view and its loaded page survive when the
     * fragment's view is rebuilt.
     */
    private View mView;

    /**
     * True while the page allows pull-to-refresh. disableRefresh clears it and reLoadRefresh sets
     * it again from the page bridge. While it is false, the scroll listener leaves the refresh
     * layout's enabled state alone.
     */
    private boolean refreshFlag = true;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The cached view is detached from its old parent before it is returned, because adding a
        // view that still has a parent makes the framework throw.
        if (mView != null) {
            final ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        } else {
            mView = inflater.inflate(R.layout.fragment_dream_main_find, container, false);
            return mView;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_app));
        // A pull reloads the current page. The spinner is stopped later in onProgressChanged, once
        // progress reaches 100.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (x5WebView != null){
                    x5WebView.reload();
                }
            }
        });
        initWebView();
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
    public boolean useEventBus() {
        // Returning true registers the fragment on the event bus, so the two Subscriber methods at
        // the end receive the "Login" and "Region" events.
        return true;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).transparentStatusBar()
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public void onDestroy() {
        // The web view is destroyed before the fragment itself to release its page. The null check
        // covers fields already cleared by unbinding.
        if (x5WebView != null){
            x5WebView.destroy();
        }
        super.onDestroy();
    }

    private void initWebView() {
        // Indeterminate wave animation shown over the page while it loads. onPageStarted and
        // onPageFinished toggle its visibility.
        WaveDrawable waveDrawable = new WaveDrawable(mContext, R.mipmap.web_loading);
        waveDrawable.setIndeterminate(true);
        ivLoading.setImageDrawable(waveDrawable);
        // Pull-to-refresh is only possible at the top of the page. A scrollY of 0 enables it,
        // while a scrollY of 120 disables it, so a downward swipe in mid-page scrolls the page
        // instead of refreshing.
        x5WebView.setOnScrollListener(new CustomWebView.IScrollListener() {
            @Override
            public void onScrollChanged(int scrollY) {
                if (refreshFlag){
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
        CustomerWebClient webClient = new CustomerWebClient();
        CustomerWebChromeClient webChromeClient = new CustomerWebChromeClient();
        x5WebView.setWebViewClient(webClient);
        x5WebView.setWebChromeClient(webChromeClient);
        // The app's marker is appended to the stock user agent rather than replacing it, so the
        // server still sees the normal browser string.
        String userAgent = x5WebView.getSettings().getUserAgentString();
        x5WebView.getSettings().setUserAgentString(userAgent + AppConstants.User_Agent);
        // Consuming the long click suppresses the web view's default long-press handling, such as
        // text selection.
        x5WebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                return true;
            }
        });
        x5WebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        //启用javascript
        x5WebView.getSettings().setJavaScriptEnabled(true);
        //启用DomStorage
        x5WebView.getSettings().setDomStorageEnabled(true);
        x5WebView.getSettings().setAllowFileAccess(true);
        x5WebView.getSettings().setUseWideViewPort(true);
        x5WebView.getSettings().setLoadWithOverviewMode(true);
        x5WebView.getSettings().setDefaultTextEncodingName("UTF-8");
        // Images are held back during loading and unblocked at progress 100 in
        // CustomerWebChromeClient, so text renders first.
        x5WebView.getSettings().setBlockNetworkImage(true);
        // File access stays on, but these two settings stop file: pages from reading other files
        // or other origins.
        x5WebView.getSettings().setAllowFileAccessFromFileURLs(false);
        x5WebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        DreamFindWebApp webApp = new DreamFindWebApp();
        // Page scripts reach DreamFindWebApp as window.Phone. Only its methods marked
        // JavascriptInterface are callable.
        x5WebView.addJavascriptInterface(webApp, "Phone");
        x5WebView.loadUrl(AppConstants.Elective_URL);

    }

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
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
            if (shouldInterceptUrl(request.getUrl().toString())) {
                return super.shouldOverrideUrlLoading(webView, request);
            }
            if (isValidUrl(request.getUrl().toString())) {
                CustomWebActivity.startActivity(mContext, request.getUrl().toString());
            }
            if (request.getUrl().toString().startsWith("tel:")) {
                getPermission(request.getUrl());
            }
            return true;
        }

        /**
         * This String overload follows the same rule as the request overload above, parsing tel:
         * links into a Uri here.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            if (shouldInterceptUrl(url)) {
                return super.shouldOverrideUrlLoading(webView, url);
            }
            if (isValidUrl(url)) {
                CustomWebActivity.startActivity(mContext, url);
            }
            if (url.startsWith("tel:")) {
                getPermission(Uri.parse(url));
            }
            return true;
        }

    }

    private class CustomerWebChromeClient extends WebChromeClient {
        public CustomerWebChromeClient() {
            super();

        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Runs once the page is fully loaded: it unblocks images, stops the refresh spinner
            // and delivers any pending login parameter.
            if (newProgress == 100) {
                if (x5WebView != null) {
                    x5WebView.getSettings().setBlockNetworkImage(false);
                }
                if (swipeRefresh != null) {
                    if (swipeRefresh.isRefreshing()) {
                        swipeRefresh.setRefreshing(false);
                    }
                }
                // loginWithParam stores LoginParam before opening the login screen. After login
                // the page reloads, and at full progress the stored JSON is wrapped as
                // callbackData in a "loginCallBack" message. The field is cleared afterwards, so
                // the message is delivered only once.
                if (AppConstants.LoginParam != null) {
                    // Parsing to Object lets Gson build maps, lists or primitives, so the page
                    // gets back the structure it sent rather than a quoted string.
                    Type objectType2 = new TypeToken<Object>() {
                    }.getType();
                    Object result2 = new Gson().fromJson(AppConstants.LoginParam, objectType2);
                    LoginParamBean loginParamBean = new LoginParamBean();
                    loginParamBean.setCallbackData(result2);
                    WebHostBean webHostBean2 = new WebHostBean<LoginParamBean>();
                    webHostBean2.setResult(loginParamBean);
                    webHostBean2.setType("loginCallBack");
                    String jsonString = new Gson().toJson(webHostBean2);
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + jsonString + "')");
                    }
                    AppConstants.LoginParam = null;
                }

            }
        }
    }

    /**
     * Methods called by page scripts. They do not run on the main thread, so view work is posted
     * through the WeakHandlerTool handler instead of being done on the calling thread. Replies go
     * back by loading a javascript: URL that calls ZgjyAppSdk.zgjyAppCallback with a JSON message,
     * whose type field names the request it answers.
     */
    private class DreamFindWebApp {
        @JavascriptInterface
        public void Discount() {
            // Proceeds only when DoubleClickUtil.isFastClick returns true, and returns early if a
            // LoginActivity is already live, so a second login screen is not stacked on top.
            if (DoubleClickUtil.isFastClick()) {
                if (AppManager.getAppManager().activityClassIsLive(LoginActivity.class)) {
                    return;
                }
                ArmsUtils.startActivity(LoginActivity.class);
            }
        }

        @JavascriptInterface
        public void needToken() {
            String jsonString;
            // A logged-in user gets the auth code in the token field. Otherwise an empty
            // WebTokenBean is sent, so the page always receives a "needToken" reply.
            if (User.getInstance().isLogin()) {
                WebTokenBean webTokenBean = new WebTokenBean();
                webTokenBean.setToken(User.getInstance().getAuthCode());
                WebHostBean<WebTokenBean> webHostBean = new WebHostBean();
                webHostBean.setResult(webTokenBean);
                webHostBean.setType("needToken");
                jsonString = new Gson().toJson(webHostBean);
            } else {
                WebTokenBean webTokenBean = new WebTokenBean();
                WebHostBean<WebTokenBean> webHostBean = new WebHostBean();
                webHostBean.setResult(webTokenBean);
                webHostBean.setType("needToken");
                jsonString = new Gson().toJson(webHostBean);
            }
            final String token = jsonString;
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
        public void needUserData() {
            String jsonString;
            // A logged-out user gets an empty UserBean, so the page still receives a
            // "needUserData" reply.
            if (User.getInstance().isLogin()) {
                WebHostBean<UserBean> webHostBean = new WebHostBean();
                webHostBean.setResult(User.getInstance().getUserBean());
                webHostBean.setType("needUserData");
                jsonString = new Gson().toJson(webHostBean);
            } else {
                UserBean userBean = new UserBean();
                WebHostBean<UserBean> webHostBean = new WebHostBean();
                webHostBean.setResult(userBean);
                webHostBean.setType("needUserData");
                jsonString = new Gson().toJson(webHostBean);
            }
            final String user = jsonString;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        // Backslashes are doubled because the JSON sits inside a single-quoted
                        // JavaScript string, where each backslash would be consumed as an escape.
                        // For example, \" in the JSON would otherwise reach the page as a bare ".
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + user.replace("\\", "\\\\") + "')");
                    }
                }
            });
        }

        @JavascriptInterface
        public void needLocationInfo() {
            String jsonString;
            if (User.getInstance().getLocationBean() != null) {
                WebHostBean<MyLocationBean> webHostBean = new WebHostBean();
                // The flag is written onto the shared location bean itself, so it stays set there
                // after this call.
                User.getInstance().getLocationBean().setIsOpenEduService(AppConstants.SiteFlag);
                webHostBean.setResult(User.getInstance().getLocationBean());
                webHostBean.setType("needLocationInfo");
                jsonString = new Gson().toJson(webHostBean);
            } else {
                MyLocationBean locationBean = new MyLocationBean();
                locationBean.setIsOpenEduService(AppConstants.SiteFlag);
                WebHostBean<MyLocationBean> webHostBean = new WebHostBean();
                webHostBean.setResult(locationBean);
                webHostBean.setType("needLocationInfo");
                jsonString = new Gson().toJson(webHostBean);
            }
            final String location = jsonString;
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
        public void doRefresh() {
            // The reload is posted to the handler rather than run on the bridge thread.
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
            // Clears the web cache and logs out both the couple service and the user. It then
            // posts a "Login" event, which this fragment's subscriber turns into a page reload,
            // and an "ImLogin" event.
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
            // The flag is cleared immediately so the scroll listener stops re-enabling the layout.
            // The view change itself is posted to the handler.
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
        public void goSecondWeb(String url) {
            // Only http and https URLs are accepted. They always open in a new CustomWebActivity,
            // subject to the isFastClick check.
            if (!isValidUrl(url)) {
                return;
            }
            if (DoubleClickUtil.isFastClick()) {
                CustomWebActivity.startActivity(mContext, url);
            }
        }

        @JavascriptInterface
        public void goNativeWeb(String url) {
            if (!isValidUrl(url)) {
                return;
            }
            if (!isSameOrigin(url)) {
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
        public void needAuthCode() {
            String jsonString;
            // Same pattern as needToken, but the code goes in the authCode field under the type
            // "needAuthCode", and an empty bean is sent when logged out.
            if (User.getInstance().isLogin()) {
                WebAuthCodeBean authCodeBean = new WebAuthCodeBean();
                authCodeBean.setAuthCode(User.getInstance().getAuthCode());
                WebHostBean<WebAuthCodeBean> authCodeBeanWebHostBean = new WebHostBean();
                authCodeBeanWebHostBean.setResult(authCodeBean);
                authCodeBeanWebHostBean.setType("needAuthCode");
                jsonString = new Gson().toJson(authCodeBeanWebHostBean);
            } else {
                WebAuthCodeBean authCodeBean = new WebAuthCodeBean();
                WebHostBean<WebAuthCodeBean> authCodeBeanWebHostBean = new WebHostBean();
                authCodeBeanWebHostBean.setResult(authCodeBean);
                authCodeBeanWebHostBean.setType("needAuthCode");
                jsonString = new Gson().toJson(authCodeBeanWebHostBean);
            }
            final String authCode = jsonString;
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
        public void toSelectCity() {
            // Opens region selection. The "Region" subscriber below reloads the page when that
            // event arrives.
            if (DoubleClickUtil.isFastClick()) {
                ArmsUtils.startActivity(RegionActivity.class);
            }
        }

        @JavascriptInterface
        public void reLoadRefresh() {
            // Restores pull-to-refresh. Setting the flag lets the scroll listener go back to
            // toggling the layout by scroll position.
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
            // Sends the Android ID as a "needUuid" message whether or not the user is logged in.
            UuidBean uuidBean = new UuidBean();
            uuidBean.setUuid(DeviceUtils.getAndroidID());
            WebHostBean<UuidBean> deviceIdWebHostBean = new WebHostBean<>();
            deviceIdWebHostBean.setResult(uuidBean);
            deviceIdWebHostBean.setType("needUuid");
            final String uuid = new Gson().toJson(deviceIdWebHostBean);
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + uuid + "')");
                    }
                }
            });
        }

        @JavascriptInterface
        public void loginWithParam(String backValue) {
            // Ignored when the user is already logged in. Otherwise the page's string is stored in
            // AppConstants.LoginParam for onProgressChanged to hand back after login.
            if (DoubleClickUtil.isFastClick()) {
                if (!User.getInstance().isLogin()) {
                    AppConstants.LoginParam = backValue;
                    ArmsUtils.startActivity(LoginActivity.class);
                }
            }
        }
    }

    private boolean isValidUrl(String url) {
        if (TextUtils.isEmpty(url))
            return false;
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return true;
        }
        return false;
    }

    private boolean isSameOrigin(String url) {
        Uri target = Uri.parse(url);
        Uri home = Uri.parse(AppConstants.Elective_URL);
        return target.getHost() != null && target.getHost().equalsIgnoreCase(home.getHost())
                && target.getScheme() != null && target.getScheme().equalsIgnoreCase(home.getScheme())
                && target.getPort() == home.getPort();
    }

    private boolean shouldInterceptUrl(String url) {
        // True only for a null or empty URL, which shouldOverrideUrlLoading hands to default
        // handling.
        if (TextUtils.isEmpty(url))
            return true;
        return false;
    }

    private void getPermission(final Uri telUrl) {
        // Asks for the phone-call permission through PermissionUtil, using RxPermissions bound to
        // this fragment. Once it is granted, an ACTION_VIEW intent with the tel: URI is started,
        // while denial and errors are ignored.
        RxPermissions mRxPermissions = new RxPermissions(this);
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
        }, mRxPermissions, RxErrorHandler.builder().with(mContext)
                .responseErrorListener(new ResponseErrorListener() {
                    @Override
                    public void handleResponseError(Context context, Throwable t) {

                    }
                })
                .build());
    }

    //登陆登出都会执行的。
    @Subscriber(tag = "Login")
    private void updateWithTag(AppLoginEvent event) {
        // Reloading makes the page ask again for token and user data, and lets onProgressChanged
        // deliver any pending LoginParam.
        if (x5WebView != null) {
            x5WebView.reload();
        }
    }

    @Subscriber(tag = "Region")
    private void updateWithTag(RegionEvent event) {
        // Reloads after a region change so the page asks again for location information.
        if (x5WebView != null) {
            x5WebView.reload();
        }
    }
}
