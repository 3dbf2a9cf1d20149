/*
 * Hosts a web learning page inside an embedded browser view and bridges that page to native
 * screens, login state and cached data. initView inflates the layout once and reuses it. initData
 * wires the title-bar buttons and pull-to-refresh, then initWebView configures the view, registers
 * LearnWebApp as the "Phone" JavaScript object and loads the fixed start address. The page calls
 * methods on that object, and those that answer post a JSON envelope of type plus result back to
 * the page's callback on the main thread through a weak handler. refreshFlag is shared between
 * those bridge calls and the scroll listener, and event-bus subscribers reload the page after
 * login or product changes.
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;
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

/**
 * Views below are injected through BindView, so callbacks that can fire late (page events, posted
 * runnables) null-check them before use.
 */
public class OccupationLearnFragment extends BaseFragment {

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.x5WebView)
    CustomWebView x5WebView;
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.ivLoading)
    ImageView ivLoading;
    /**
     * Root view kept across view recreation so the web view and its loaded page are reused instead
     * of being inflated again.
     */
    private View mView;
    /**
     * When true, the scroll listener may toggle pull-to-refresh; disableRefresh sets it false and
     * reLoadRefresh sets it back to true. It is written by bridge methods and read by the scroll
     * callback.
     */
    private boolean refreshFlag = true;


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A cached view may still be attached to the container it was first added to; it is
        // detached first because a view with a parent cannot be added to another one.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
        } else {
            mView = inflater.inflate(R.layout.fragment_staff_special_learn, container, false);
        }
        return mView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both buttons are looked up inside the title bar's custom left view, and both finish the
        // host activity rather than stepping back through the page history.
        ImageView backView = titleBar.getLeftCustomView().findViewById(R.id.ivBack);
        ImageView closeView = titleBar.getLeftCustomView().findViewById(R.id.ivClose);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is null once the fragment is detached, so the click is ignored
                // then.
                if(getLifecycleActivity()!=null){
                    getLifecycleActivity().finish();
                }
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getLifecycleActivity()!=null){
                    getLifecycleActivity().finish();
                }
            }
        });
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_app));
        // Pull-to-refresh reloads the current page; the spinner is stopped by
        // CustomerWebChromeClient when progress reaches 100.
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

    @Override
    public void onDestroy() {
        if (x5WebView != null) {
            x5WebView.destroy();
        }
        super.onDestroy();
    }

    private void initWebView() {
        // Indeterminate wave animation shown while a page loads; CustomerWebClient shows it on
        // page start and hides it on page finish.
        WaveDrawable waveDrawable = new WaveDrawable(mContext, R.mipmap.web_loading);
        waveDrawable.setIndeterminate(true);
        ivLoading.setImageDrawable(waveDrawable);

        // Pull-to-refresh is allowed only at the top: scrollY 0 enables it, scrollY 120 disables
        // it. While refreshFlag is false the listener changes nothing, so a disable from the page
        // stays in force.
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

        CustomerWebClient webViewClient = new CustomerWebClient();
        CustomerWebChromeClient webChromeClient = new CustomerWebChromeClient();
        x5WebView.setWebViewClient(webViewClient);
        x5WebView.setWebChromeClient(webChromeClient);
        // The app-specific suffix is appended to the default agent string rather than replacing
        // it.
        String ua = x5WebView.getSettings().getUserAgentString();
        x5WebView.getSettings().setUserAgentString(ua+ AppConstants.User_Agent);
        // Returning true consumes every long press, so the default selection or context menu does
        // not appear.
        x5WebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        x5WebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        x5WebView.getSettings().setJavaScriptEnabled(true);//可用JS
        x5WebView.getSettings().setDomStorageEnabled(true);//设置适应Html5 重要
        x5WebView.getSettings().setAllowFileAccess(true);
        x5WebView.getSettings().setUseWideViewPort(true); //将图片调整到适合webview的大小
        x5WebView.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        x5WebView.getSettings().setDefaultTextEncodingName("UTF-8");  // 设置编码格式
        // Network images stay blocked during loading and are unblocked in onProgressChanged at
        // 100%, letting text render first.
        x5WebView.getSettings().setBlockNetworkImage(true);
        // Pages loaded from file URLs may not read other files or other origins.
        x5WebView.getSettings().setAllowFileAccessFromFileURLs(false);
        x5WebView.getSettings().setAllowUniversalAccessFromFileURLs(false);

        // Exposes LearnWebApp as window.Phone to whatever page this view shows; its methods post
        // any view work to the main-thread handler rather than touching views directly.
        x5WebView.addJavascriptInterface((new LearnWebApp()), "Phone");

        x5WebView.loadUrl(AppConstants.OCCUPATION_LEARN_URL);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public void setData(Object data) {

    }

    /**
     * Decides where links go and drives the loading indicator.
     */
    private class CustomerWebClient extends WebViewClient {

        /**
         * Shows the loading animation for every navigation, including reloads.
         */
        @Override
        public void onPageStarted(WebView web, String url, Bitmap favicon) {
            super.onPageStarted(web, url, favicon);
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
         * Empty URLs fall back to default handling. http and https links open in a new
         * CustomWebActivity while this page stays put, tel: links go through the permission
         * request, and anything else is swallowed because true is returned. Example: tapping an
         * https link leaves this view unchanged and pushes a new screen.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (shouldInterceptUrl(request.getUrl().toString())) {
                return super.shouldOverrideUrlLoading(view, request);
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
         * Same routing for callers that pass the URL as a string; the tel: case parses it into a
         * Uri first.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (shouldInterceptUrl(url)) {
                return super.shouldOverrideUrlLoading(view, url);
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

    /**
     * Updates progress-related state and the title bar from page events.
     */
    private class CustomerWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Only exactly 100 counts as finished: images are unblocked and a pull-to-refresh
            // spinner, if running, is stopped.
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

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Empty titles are ignored so the previous title stays visible.
            if(!TextUtils.isEmpty(title)){
                if(titleBar!=null&&titleBar.getCenterTextView()!=null){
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
        }
        return false;
    }

    /**
     * True only for null or empty input, which sends the navigation to the default handler.
     */
    private boolean shouldInterceptUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return true;
        }
        return false;
    }

    /**
     * Compares only scheme and host with the start address, ignoring case, port, path and query.
     * Example: if the start address is https on some host, an https URL on the same host in upper
     * case matches, while http on that host or https on another host does not. A missing host or
     * scheme gives false.
     */
    private boolean isTrustedUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        Uri trusted = Uri.parse(AppConstants.OCCUPATION_LEARN_URL);
        return uri.getHost() != null && uri.getHost().equalsIgnoreCase(trusted.getHost())
                && uri.getScheme() != null && uri.getScheme().equalsIgnoreCase(trusted.getScheme());
    }

    /**
     * Asks for the phone-call permission through PermissionUtil; on grant it starts a VIEW intent
     * for the tel: Uri, while denial and errors are dropped by the empty listeners.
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
        }, rxPermissions, RxErrorHandler.builder().with(mContext).responseErrorListener(new ResponseErrorListener() {
            @Override
            public void handleResponseError(Context context, Throwable t) {

            }
        }).build());
    }

    /**
     * Methods the page calls as Phone.name(...). Each reply method builds a WebHostBean holding a
     * type string and a result bean, serializes it with Gson and runs
     * javascript:ZgjyAppSdk.zgjyAppCallback('json') in this view, so the JSON is placed inside a
     * single-quoted script string.
     */
    private class LearnWebApp {

        @JavascriptInterface
        public void openTencentedu(String url) {
            // Runs only when DoubleClickUtil.isFastClick() returns true; if no installed app can
            // open the URL, the exception is caught and nothing happens.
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
            // Reloads on the main thread through the weak handler.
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
        public void toLearn() {

        }

        /**
         * Opens login only when the user is not logged in; for a logged-in user the call has no
         * effect.
         */
        @JavascriptInterface
        public void toUserInfo() {
            if (DoubleClickUtil.isFastClick()) {
                if (!User.getInstance().isLogin()) {
                    ArmsUtils.startActivity(LoginActivity.class);
                }
            }
        }

        @JavascriptInterface
        public void toElective() {

        }

        /**
         * Skips opening login when a LoginActivity is already alive, so repeated calls do not
         * stack login screens.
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
         * Logged-in users get their auth code as the token; otherwise an empty token bean is sent,
         * so the page receives a needToken reply in both cases.
         */
        @JavascriptInterface
        public void needToken() {
            String jsonToken;
            if (User.getInstance().isLogin()) {
                WebTokenBean tokenBean = new WebTokenBean();
                tokenBean.setToken(User.getInstance().getAuthCode());
                WebHostBean hostBean = new WebHostBean();
                hostBean.setResult(tokenBean);
                hostBean.setType("needToken");
                Gson gson = new Gson();
                jsonToken = gson.toJson(hostBean);
            } else {
                WebTokenBean tokenBean = new WebTokenBean();
                WebHostBean hostBean = new WebHostBean();
                hostBean.setResult(tokenBean);
                hostBean.setType("needToken");
                Gson gson = new Gson();
                jsonToken = gson.toJson(hostBean);
            }
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    // The reply is sent only if the page showing when the runnable runs passes
                    // isTrustedUrl.
                    if (x5WebView != null && isTrustedUrl(x5WebView.getUrl())) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + jsonToken + "')");
                    }
                }
            });
        }

        /**
         * Sends the stored user bean when logged in, or an empty UserBean otherwise.
         */
        @JavascriptInterface
        public void needUserData() {
            String jsonUser;
            if (User.getInstance().isLogin()) {
                WebHostBean hostBean = new WebHostBean();
                hostBean.setResult(User.getInstance().getUserBean());
                hostBean.setType("needUserData");
                Gson gson = new Gson();
                jsonUser = gson.toJson(hostBean);
            } else {
                UserBean userBean = new UserBean();
                WebHostBean hostBean = new WebHostBean();
                hostBean.setResult(userBean);
                hostBean.setType("needUserData");
                Gson gson = new Gson();
                jsonUser = gson.toJson(hostBean);
            }
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        // Backslashes are doubled because the JSON sits inside a script string
                        // literal. Example: JSON text a\"b is written as a\\"b, which the script
                        // string reads back as a\"b, so the JSON escape survives.
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + jsonUser.replace("\\", "\\\\") + "')");
                    }
                }
            });
        }

        /**
         * Either branch sets IsOpenEduService from AppConstants.SiteFlag; when a stored location
         * exists, that shared bean itself is changed before being sent.
         */
        @JavascriptInterface
        public void needLocationInfo() {
            String jsonLocation;
            if (User.getInstance().getLocationBean() != null) {
                WebHostBean hostBean = new WebHostBean();
                User.getInstance().getLocationBean().setIsOpenEduService(AppConstants.SiteFlag);
                hostBean.setResult(User.getInstance().getLocationBean());
                hostBean.setType("needLocationInfo");
                Gson gson = new Gson();
                jsonLocation = gson.toJson(hostBean);
            } else {
                MyLocationBean locationBean = new MyLocationBean();
                locationBean.setIsOpenEduService(AppConstants.SiteFlag);
                WebHostBean hostBean = new WebHostBean();
                hostBean.setResult(locationBean);
                hostBean.setType("needLocationInfo");
                Gson gson = new Gson();
                jsonLocation = gson.toJson(hostBean);
            }
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + jsonLocation + "')");
                    }
                }
            });
        }

        /**
         * Like needToken but wrapped in WebAuthCodeBean under type needAuthCode, with the same
         * trusted-page check before replying.
         */
        @JavascriptInterface
        public void needAuthCode() {
            String authCodeStr;
            if (User.getInstance().isLogin()) {
                WebAuthCodeBean webAuth = new WebAuthCodeBean();
                webAuth.setAuthCode(User.getInstance().getAuthCode());
                WebHostBean hostBean = new WebHostBean();
                hostBean.setResult(webAuth);
                hostBean.setType("needAuthCode");
                Gson gson = new Gson();
                authCodeStr = gson.toJson(hostBean);
            } else {
                WebAuthCodeBean webAuth = new WebAuthCodeBean();
                WebHostBean hostBean = new WebHostBean();
                hostBean.setResult(webAuth);
                hostBean.setType("needAuthCode");
                Gson gson = new Gson();
                authCodeStr = gson.toJson(hostBean);
            }
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null && isTrustedUrl(x5WebView.getUrl())) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + authCodeStr + "')");
                    }
                }
            });
        }

        /**
         * Reloads on the main thread; same effect as selectUnion.
         */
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
         * Clears the web view caches, logs out both the service found through ARouter and User,
         * then posts the Login and ImLogin events. The Login event also reaches updateWithTag
         * below, which reloads this page.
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
            // The flag is cleared before posting, so the scroll listener stops re-enabling refresh
            // even before the runnable runs.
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
         * Opens the given URL in a new CustomWebActivity, gated by isFastClick.
         */
        @JavascriptInterface
        public void goSecondWeb(String url) {
            if (DoubleClickUtil.isFastClick()) {
                CustomWebActivity.startActivity(mContext, url);
            }
        }

        /**
         * Non-http(s) URLs are dropped. A URL with the start page's scheme and host loads in this
         * view, and any other URL opens a new CustomWebActivity. Example: a same-host https link
         * replaces the current page, while another host gets its own screen.
         */
        @JavascriptInterface
        public void goNativeWeb(String url) {
            if (!isValidUrl(url)) {
                return;
            }
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (!isTrustedUrl(url)) {
                        CustomWebActivity.startActivity(mContext, url);
                    } else if (x5WebView != null) {
                        x5WebView.loadUrl(url);
                    }
                }
            });
        }

        /**
         * Opens region selection, gated by isFastClick.
         */
        @JavascriptInterface
        public void toSelectCity() {
            if (DoubleClickUtil.isFastClick()) {
                ArmsUtils.startActivity(RegionActivity.class);
            }
        }

        @JavascriptInterface
        public void reLoadRefresh() {
            // Restores the flag so scrolling controls refresh again, then enables refresh right
            // away.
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
         * Replies with the device's Android ID as the uuid field.
         */
        @JavascriptInterface
        public void needUuid() {
            UuidBean uuidBean = new UuidBean();
            uuidBean.setUuid(DeviceUtils.getAndroidID());
            WebHostBean hostBean = new WebHostBean();
            hostBean.setResult(uuidBean);
            hostBean.setType("needUuid");
            Gson gson = new Gson();
            String uuidStr = gson.toJson(hostBean);
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + uuidStr + "')");
                    }
                }
            });
        }

        /**
         * Parses the page's JSON into StudyInfoBean and opens the course detail screen with it.
         */
        @JavascriptInterface
        public void toPcourseWithFaceJson(String json) {
            if (DoubleClickUtil.isFastClick()) {
                StudyInfoBean studyInfoBean = GsonUtils.fromJson(json, StudyInfoBean.class);
                CourseDetail2Activity.startActivity(getContext(), studyInfoBean);
            }
        }

        /**
         * tabType 0 posts a bare MicroTab event. tabType 1 also stores a non-empty productId in
         * the disk cache under "ProductId", where needProductId reads it, and attaches it to the
         * event. Any other tabType is ignored. With tabType 1 and an empty productId, the event is
         * posted without an id and the cache keeps its previous value.
         */
        @JavascriptInterface
        public void goMicroTab(int tabType, String productId) {
            if (tabType == 0) {
                EventBus.getDefault().post(new MicroTabEvent(tabType), "MicroTab");
            } else if (tabType == 1) {
                MicroTabEvent tab = new MicroTabEvent(tabType);
                if (!TextUtils.isEmpty(productId)) {
                    CacheDiskUtils.getInstance().put("ProductId", productId);
                    tab.setProductId(productId);
                }
                EventBus.getDefault().post(tab, "MicroTab");
            }
        }

        /**
         * Replies with whatever goMicroTab last cached under "ProductId".
         */
        @JavascriptInterface
        public void needProductId() {
            ProductIdBean productIdBean = new ProductIdBean();
            productIdBean.setProductId(CacheDiskUtils.getInstance().getString("ProductId"));
            WebHostBean hostBean = new WebHostBean();
            hostBean.setResult(productIdBean);
            hostBean.setType("needProductId");
            String productIdBeanStr = new Gson().toJson(hostBean);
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
         * Passes the id and path to AppletsUtil, gated by isFastClick.
         */
        @JavascriptInterface
        public void goApplets(String appId, String appPath) {
            if (DoubleClickUtil.isFastClick()) {
                AppletsUtil.callApplets(mContext, appId, appPath);
            }
        }
    }

    /**
     * Reloads the page after a Login-tagged event, including the one cleanCache posts.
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
     * Reloads the page after a ProductRefresh-tagged event.
     */
    @Subscriber(tag = "ProductRefresh")
    private void updateWithTag(ProductRefreshEvent productRefreshEvent) {
        WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
            @Override
            public void run() {
                if (x5WebView != null) {
                    x5WebView.reload();
                }
            }
        });
    }
}
