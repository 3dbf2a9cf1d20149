/*
 * Hosts one web page in an X5 web view inside a fragment, with a title bar, pull-to-refresh and a
 * wave loading image around it. initData wires the title bar and refresh gesture, then initWebView
 * configures the view, installs the page and chrome clients, registers LearnWebApp under the name
 * "Phone" and loads the fixed start URL. The page calls LearnWebApp methods to trigger native
 * screens or to ask for data. Those methods may run off the main thread, so they post view work
 * through the shared weak handler. Data replies go back by loading a javascript: URL that passes a
 * Gson-serialized WebHostBean to the page's callback, and Login and ProductRefresh events reload
 * the page.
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

import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.ixlavia.commonres.CustomWebView;
import com.ixlavia.commonres.WaveDrawable;
import com.ixlavia.commonres.event.ImLoginEvent;
import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.commonsdk.util.WeakHandlerTool;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.app.AppConstants;
import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.mvp.model.bean.MyLocationBean;
import com.ixlavia.vocational.mvp.model.bean.ProductIdBean;
import com.ixlavia.vocational.mvp.model.bean.StudyInfoBean;
import com.ixlavia.vocational.mvp.model.bean.UserBean;
import com.ixlavia.vocational.mvp.model.bean.UuidBean;
import com.ixlavia.vocational.mvp.model.bean.WebAuthCodeBean;
import com.ixlavia.vocational.mvp.model.bean.WebHostBean;
import com.ixlavia.vocational.mvp.model.bean.WebTokenBean;
import com.ixlavia.vocational.mvp.ui.activity.CourseDetail2Activity;
import com.ixlavia.vocational.mvp.ui.activity.CustomWebActivity;
import com.ixlavia.vocational.mvp.ui.activity.LoginActivity;
import com.ixlavia.vocational.mvp.ui.activity.RegionActivity;
import com.ixlavia.vocational.mvp.ui.event.AppLoginEvent;
import com.ixlavia.vocational.mvp.ui.event.MicroTabEvent;
import com.ixlavia.vocational.mvp.ui.event.ProductRefreshEvent;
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
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ManagerCognizanceFragment extends BaseFragment {
    /**
     * Root view kept across view recreation, so the layout and its web view are inflated once and
     * reused.
     */
    private View mView;
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.x5WebView)
    CustomWebView x5WebView;

    /**
     * Lets the scroll listener toggle pull-to-refresh. The page clears it through disableRefresh
     * and sets it again through reLoadRefresh; while it is false, scrolling back to the top does
     * not re-enable the gesture.
     */
    private boolean refreshFlag = true;
    @BindView(R.id.ivLoading)
    ImageView ivLoading;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A reused view may still be attached to the previous container, and returning it while it
        // has a parent would make Android's addView throw, so it is detached first.
        if (null != mView) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
        } else {
            mView = inflater.inflate(R.layout.fragment_manager_cognizance, container, false);
        }
        return mView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both icons sit inside the title bar's custom left view. Both finish the hosting activity
        // rather than stepping back through web history.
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

        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_app));
        // A pull just reloads the current page; the spinner is stopped by CustomerWebChromeClient
        // once progress reaches 100.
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
     * Nothing is fetched natively; all content comes from the page loaded in initWebView.
     */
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
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onDestroy() {
        // Destroying the web view releases its engine resources; the null check covers a view that
        // was never bound.
        if (x5WebView != null) {
            x5WebView.destroy();
        }
        super.onDestroy();
    }

    private void initWebView() {
        // The indeterminate wave animates continuously; CustomerWebClient only shows it on page
        // start and hides it on page finish.
        WaveDrawable waveDrawable = new WaveDrawable(mContext, R.mipmap.web_loading);
        waveDrawable.setIndeterminate(true);
        ivLoading.setImageDrawable(waveDrawable);


        // Pull-to-refresh is allowed only at the very top of the page, so a downward swipe inside
        // scrolled content scrolls the page instead. For example, scrollY 0 enables it and scrollY
        // 120 disables it. Nothing changes while refreshFlag is false.
        x5WebView.setOnScrollListener(new CustomWebView.IScrollListener() {
            @Override
            public void onScrollChanged(int scrollY) {
                if(refreshFlag && swipeRefresh != null){
                    if (scrollY <= 0) {
                        swipeRefresh.setEnabled(true);
                    } else {
                        swipeRefresh.setEnabled(false);
                    }
                }
            }
        });

        // The clients are set before loadUrl so the first load already shows the loading image and
        // updates the title.
        CustomerWebClient client = new CustomerWebClient();
        CustomerWebChromeClient clientChrome = new CustomerWebChromeClient();
        x5WebView.setWebViewClient(client);
        x5WebView.setWebChromeClient(clientChrome);

        // The app marker is appended to the engine's own user agent rather than replacing it, so
        // the page sees the normal agent plus the marker.
        String dWebView = x5WebView.getSettings().getUserAgentString();
        x5WebView.getSettings().setUserAgentString(dWebView + AppConstants.User_Agent);

        //禁用长按复制功能
        x5WebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });

        WebSettings webSettings = x5WebView.getSettings();

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        // Network images stay blocked until the chrome client sees 100 percent progress, so text
        // renders first. Once unblocked they are never blocked again for later loads.
        webSettings.setBlockNetworkImage(true);

        // General file access is on, but file URLs may not read other files or cross-origin
        // content.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        //js回调实现
        x5WebView.addJavascriptInterface(new ManagerCognizanceFragment.LearnWebApp(), "Phone");
        // Loaded last so the clients, settings and the "Phone" bridge are all in place before the
        // first request.
        x5WebView.loadUrl(AppConstants.MANAGER_Cognizance_URL);
    }

    /**
     * Toggles the loading image per load and routes every link click the page makes. Only an empty
     * URL is left to default handling.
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
            } else {
                if (isValidUrl(webResourceRequest.getUrl().toString())) {
                    CustomWebActivity.startActivity(mContext, webResourceRequest.getUrl().toString());
                }
                if (webResourceRequest.getUrl().toString().startsWith("tel:")) {
                    getPermission(webResourceRequest.getUrl());
                }
                return true;
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            if (shouldInterceptUrl(url)) {
                return super.shouldOverrideUrlLoading(webView, url);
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
        public void onProgressChanged(WebView webView, int i) {
            super.onProgressChanged(webView, i);

            // Only the final 100 percent step acts: it unblocks the images deferred in initWebView
            // and stops a running refresh spinner. Intermediate values are ignored.
            if (i == 100) {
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
            // Mirrors the page's document title into the title bar; an empty title keeps the
            // previous text.
            if (!TextUtils.isEmpty(title)) {
                if (titleBar != null && titleBar.getCenterTextView() != null) {
                    titleBar.getCenterTextView().setText(title);
                }
            }
        }
    }

    private boolean isValidUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True only for null or empty input; both overloads above use it to choose default handling.
     */
    private boolean shouldInterceptUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Requests the call permission through PermissionUtil, with RxPermissions bound to this
     * fragment. On grant, the tel: URI is handed to ACTION_VIEW. Denial, never-ask-again and
     * errors all end silently, because every failure callback and the error listener are empty.
     */
    private void getPermission(Uri uri) {
        final Uri telUrl = uri;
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
     * 登录状态变化时刷新页面
     */
    @Subscriber(tag = "Login")
    private void updateWithTag(AppLoginEvent event) {
        // The reload is posted to the weak handler as its own task rather than run inside the
        // event delivery.
        WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
            @Override
            public void run() {
                if (x5WebView != null) {
                    x5WebView.reload();
                }
            }
        });
    }

    @Subscriber(tag = "ProductRefresh")
    private void updateWithTag(ProductRefreshEvent event) {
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
     * Script bridge reached from the page as Phone.<method>. The reply methods wrap a result bean
     * in a WebHostBean whose type is the method name, so one page callback serves all replies.
     * Most navigation methods act only when DoubleClickUtil.isFastClick() returns true.
     */
    private class LearnWebApp {

        //选课
        @JavascriptInterface
        public void toElective() {

        }

        //切换用户切换校区
        @JavascriptInterface
        public void selectUnion() {
            // Only reloads, posted to the handler like every other web view call from this bridge.
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.reload();
                    }
                }
            });
        }

        //判断用户是否登录
        @JavascriptInterface
        public void toUserInfo() {
            // A logged-in user gets no action; only a logged-out user is sent to LoginActivity.
            if (DoubleClickUtil.isFastClick()) {
                if (!User.getInstance().isLogin()) {
                    ArmsUtils.startActivity(LoginActivity.class);
                }
            }
        }

        //打开登录页(登录页已存在时不重复打开)
        @JavascriptInterface
        public void Discount() {
            if (DoubleClickUtil.isFastClick()) {
                // Login state is not consulted here: even a logged-in user gets the login screen
                // unless a LoginActivity is already alive.
                if (AppManager.getAppManager().activityClassIsLive(LoginActivity.class)) {
                    return;
                }
                ArmsUtils.startActivity(LoginActivity.class);
            }
        }

        @JavascriptInterface
        public void toLearn() {

        }

        //获取authCode
        @JavascriptInterface
        public void needToken() {
            String webToken;
            // Both branches reply with type needToken. When logged out, the token is left unset,
            // so the page still gets a reply with an empty result instead of none.
            if (User.getInstance().isLogin()) {
                WebTokenBean bean = new WebTokenBean();
                bean.setToken(User.getInstance().getAuthCode());
                WebHostBean webHostBean = new WebHostBean();
                webHostBean.setResult(bean);
                webHostBean.setType("needToken");
                Gson gson = new Gson();
                webToken = gson.toJson(webHostBean);
            } else {
                WebTokenBean bean = new WebTokenBean();
                WebHostBean webHostBean = new WebHostBean();
                webHostBean.setResult(bean);
                webHostBean.setType("needToken");
                Gson gson = new Gson();
                webToken = gson.toJson(webHostBean);
            }

            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        // The JSON goes in as a single-quoted string argument, so the page
                        // receives text and must parse it itself.
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + webToken + "')");
                    }
                }
            });
        }

        //获取用户信息
        @JavascriptInterface
        public void needUserData() {
            String webUserData;
            // When logged out, a fresh UserBean is sent, so the reply shape stays the same without
            // exposing any stored user data.
            if (User.getInstance().isLogin()) {
                WebHostBean webHostBean = new WebHostBean();
                webHostBean.setResult(User.getInstance().getUserBean());
                webHostBean.setType("needUserData");
                Gson gson = new Gson();
                webUserData = gson.toJson(webHostBean);

            } else {
                UserBean bean = new UserBean();
                WebHostBean webHostBean = new WebHostBean();
                webHostBean.setResult(bean);
                webHostBean.setType("needUserData");
                Gson gson = new Gson();
                webUserData = gson.toJson(webHostBean);
            }

            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        // Backslashes are doubled so that escapes Gson wrote survive the extra
                        // JavaScript string parse. For example, a JSON \" becomes \\" in the
                        // script and reaches the page as \" again.
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + webUserData.replace("\\", "\\\\") + "')");
                    }
                }
            });
        }

        //获取定位信息
        @JavascriptInterface
        public void needLocationInfo() {
            String locationInfo;
            // The stored location bean is changed in place: every call overwrites its open-service
            // flag with AppConstants.SiteFlag before serializing, so the shared User location
            // carries the flag too. Without a stored location, a fresh bean carrying only that
            // flag is sent.
            if (User.getInstance().getLocationBean() != null) {
                WebHostBean webHostBean = new WebHostBean();
                User.getInstance().getLocationBean().setIsOpenEduService(AppConstants.SiteFlag);
                webHostBean.setResult(User.getInstance().getLocationBean());
                webHostBean.setType("needLocationInfo");
                Gson gson = new Gson();
                locationInfo = gson.toJson(webHostBean);

            } else {
                MyLocationBean bean = new MyLocationBean();
                bean.setIsOpenEduService(AppConstants.SiteFlag);
                WebHostBean webHostBean = new WebHostBean();
                webHostBean.setResult(bean);
                webHostBean.setType("needLocationInfo");
                Gson gson = new Gson();
                locationInfo = gson.toJson(webHostBean);
            }

            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + locationInfo + "')");
                    }
                }
            });
        }

        //获取AuthCode
        @JavascriptInterface
        public void needAuthCode() {
            String result;
            // Same shape as needToken, but the same auth code is wrapped in WebAuthCodeBean under
            // type needAuthCode, so the page can ask for it under either name.
            if (User.getInstance().isLogin()) {
                WebAuthCodeBean bean = new WebAuthCodeBean();
                bean.setAuthCode(User.getInstance().getAuthCode());
                WebHostBean webHostBean = new WebHostBean();
                webHostBean.setResult(bean);
                webHostBean.setType("needAuthCode");
                Gson gson = new Gson();
                result = gson.toJson(webHostBean);
            } else {
                WebAuthCodeBean bean = new WebAuthCodeBean();
                WebHostBean webHostBean = new WebHostBean();
                webHostBean.setResult(bean);
                webHostBean.setType("needAuthCode");
                Gson gson = new Gson();
                result = gson.toJson(webHostBean);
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

        //刷新本地页面
        @JavascriptInterface
        public void doRefresh() {
            // Plain reload on the handler, with the same effect as a pull-to-refresh.
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.reload();
                    }
                }
            });
        }

        //清除缓存、登出
        @JavascriptInterface
        public void cleanCache() {
            // The order matters: the X5 caches are cleared, then the user is logged out, and only
            // then do the events go out. The Login event is answered by this fragment's own
            // subscriber with a reload, and ImLogin goes to the other subscribers of that tag.
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    QbSdk.clearAllWebViewCache(getContext(), true);
                    User.getInstance().logout();
                    EventBus.getDefault().post(new AppLoginEvent(), "Login");
                    EventBus.getDefault().post(new ImLoginEvent(), "ImLogin");
                }
            });
        }

        //禁用下拉刷新
        @JavascriptInterface
        public void disableRefresh() {
            // The flag is cleared at once on the calling thread, so the scroll listener stops
            // re-enabling refresh even before the posted disable runs.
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

        //在新页面中打开链接
        @JavascriptInterface
        public void goSecondWeb(String url) {
            // The URL is passed to CustomWebActivity as given, without the http/https check that
            // goNativeWeb applies.
            if (DoubleClickUtil.isFastClick()) {
                CustomWebActivity.startActivity(mContext, url);
            }
        }

        //在当前webview中打开链接
        @JavascriptInterface
        public void goNativeWeb(final String url) {
            // Non-http/https input is ignored silently.
            if (!isValidUrl(url)) {
                return;
            }
            // A link on the start page's host replaces the current page here; any other host opens
            // in CustomWebActivity. The hosts must match exactly, so a subdomain of the start host
            // counts as a different host.
            if (!TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(AppConstants.MANAGER_Cognizance_URL).getHost())) {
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
            // Opens RegionActivity; no result is sent back to the page from here.
            if (DoubleClickUtil.isFastClick()) {
                ArmsUtils.startActivity(RegionActivity.class);
            }
        }

        @JavascriptInterface
        public void reLoadRefresh() {
            // Enables the gesture immediately, even if the page is scrolled down; the next scroll
            // event sets it back according to scrollY.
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
            // The Android ID from DeviceUtils is sent whether or not a user is logged in, and the
            // reply is built before posting, with only the web view call done on the handler.
            final UuidBean bean = new UuidBean();
            bean.setUuid(DeviceUtils.getAndroidID());
            WebHostBean webHostBean = new WebHostBean();
            webHostBean.setResult(bean);
            webHostBean.setType("needUuid");
            Gson gson = new Gson();
            final String uuid = gson.toJson(webHostBean);
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + uuid + "')");
                    }
                }
            });
        }

        //跳转到课程详情页
        @JavascriptInterface
        public void toPcourseWithFaceJson(String json) {
            if (DoubleClickUtil.isFastClick()) {
                // Parsing happens inside the click guard, so a rejected repeat call skips both
                // parsing and navigation.
                StudyInfoBean bean = GsonUtils.fromJson(json, StudyInfoBean.class);
                CourseDetail2Activity.startActivity(getContext(), bean);
            }
        }

        //切换底部标签页, index为1时可附带产品id
        @JavascriptInterface
        public void goMicroTab(int index, String productId) {
            // Only indexes 0, 1 and 2 post a MicroTab event; other values do nothing. Index 1 with
            // a non-empty id stores it on disk under "ProductId" for needProductId and also
            // attaches it to the event. For example, goMicroTab(1, "42") caches "42", while an
            // empty id posts the event and keeps the old cached value.
            if (index == 0) {
                EventBus.getDefault().post(new MicroTabEvent(index), "MicroTab");
            } else if (index == 1) {
                MicroTabEvent microTabEvent = new MicroTabEvent(index);
                if (!TextUtils.isEmpty(productId)) {
                    CacheDiskUtils.getInstance().put("ProductId", productId);
                    microTabEvent.setProductId(productId);
                }
                EventBus.getDefault().post(microTabEvent, "MicroTab");
            } else if (index == 2) {
                EventBus.getDefault().post(new MicroTabEvent(index), "MicroTab");
            }
        }

        @JavascriptInterface
        public void needProductId() {
            final String productIdBeanStr;
            ProductIdBean bean = new ProductIdBean();
            // Reads whatever goMicroTab last cached on disk. Because the cache is on disk, the
            // value can outlive the current page or session.
            bean.setProductId(CacheDiskUtils.getInstance().getString("ProductId"));
            WebHostBean webHostBean = new WebHostBean();
            webHostBean.setResult(bean);
            webHostBean.setType("needProductId");
            Gson gson = new Gson();
            productIdBeanStr = gson.toJson(webHostBean);
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + productIdBeanStr + "')");
                    }
                }
            });
        }

        /**
         * 跳转小程序
         */
        @JavascriptInterface
        public void goApplets(String id, String path) {
            if (DoubleClickUtil.isFastClick()) {
                // The id and path are passed unchanged to AppletsUtil.callApplets.
                AppletsUtil.callApplets(mContext, id, path);
            }
        }

        /**
         * 在腾讯课堂APP中打开链接
         */
        @JavascriptInterface
        public void openTencentedu(String url) {
            if (DoubleClickUtil.isFastClick()) {
                // Opens the URL in any app that handles ACTION_VIEW for it; if no such app exists,
                // the caught ActivityNotFoundException makes the call a no-op.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // 未安装可处理该链接的应用
                }
            }
        }
    }
}
