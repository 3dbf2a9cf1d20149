/*
 * Hosts a remote learning page in a Tencent X5 WebView, with a custom title bar, a loading
 * animation and pull-to-refresh. initData wires the title-bar buttons and the refresh gesture,
 * then calls initWebView. initWebView configures the WebView, installs the page and chrome
 * clients, registers a JavaScript bridge named "Phone" and loads the start page. Pages call the
 * bridge to request user, token, location, device or product data, and get the answer back as JSON
 * passed to ZgjyAppSdk.zgjyAppCallback. The "Login" and "ProductRefresh" events, and several
 * bridge calls, reload the page, while refreshFlag is shared between the scroll listener and the
 * bridge to gate pull-to-refresh.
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

/**
 * 管家学习界面
 */
public class ManagerLearn2Fragment extends BaseFragment {
    @BindView(R.id.x5WebView)
    CustomWebView x5WebView;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.ivLoading)
    ImageView ivLoading;
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;

    /**
     * Root view kept across view recreations, so the inflated layout and the WebView inside it are
     * reused rather than rebuilt.
     */
    private View mView;

    /**
     * Lets the page switch pull-to-refresh on and off; the scroll listener changes the swipe state
     * only while this is true. It is written from bridge calls and read from the WebView scroll
     * callback.
     */
    private boolean refreshFlag = true;

    @Override
    protected void loadData() {

    }

    @Override
    public void setData(Object data) {

    }


    /**
     * On a second call this returns the cached root instead of inflating again. It first detaches
     * the root from any old parent, because a view that still has a parent cannot be added to the
     * new container.
     */
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }
        mView = inflater.inflate(R.layout.fragment_manager_learn, container, false);
        return mView;

    }


    /**
     * Both title-bar buttons do the same thing: they finish the host activity. Each checks for a
     * null activity, so a tap after the fragment has detached does nothing.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        ImageView ivBack = titleBar.getLeftCustomView().findViewById(R.id.ivBack);
        ImageView ivClose = titleBar.getLeftCustomView().findViewById(R.id.ivClose);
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
        // A manual pull reloads the current page. The spinner is switched off later, in
        // CustomerWebChromeClient.onProgressChanged, once progress reaches 100.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (null != x5WebView) {
                    x5WebView.reload();
                }
            }
        });
        initWebView();
    }


    /**
     * Gives a transparent status bar with dark status-bar text and dark navigation icons, so both
     * stay readable over a light page.
     */
    @Override
    public void initImmersionBar() {
        //设置共同沉浸式样式
        ImmersionBar.with(this).transparentStatusBar()
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true).init();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
  public void setupFragmentComponent(AppComponent appComponent) {

  }


    /**
     * Destroys the WebView before the superclass teardown, which stops page loading and script
     * execution along with the fragment.
     */
    @Override
    public void onDestroy() {
        if (null != x5WebView) {
            x5WebView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Every setting, the two clients and the "Phone" JavaScript interface are in place before
     * loadUrl is called, so the first page load already sees the custom user agent, the page
     * callbacks and the bridge.
     */
    private void initWebView() {
        WaveDrawable waveDrawable = new WaveDrawable(mContext, R.mipmap.web_loading);
        waveDrawable.setIndeterminate(true);
        ivLoading.setImageDrawable(waveDrawable);
        // Pull-to-refresh is allowed only while the page is scrolled to its top. For example, at a
        // scroll value of 0 a pull refreshes, and at 120 it is disabled so the gesture scrolls the
        // page instead. Once disableRefresh has cleared refreshFlag, this listener no longer
        // re-enables the swipe.
        x5WebView.setOnScrollListener(new CustomWebView.IScrollListener() {
            @Override
            public void onScrollChanged(int l) {
                if (refreshFlag && swipeRefresh != null) {
                    if (l <= 0) {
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

        // Appends the app's marker to the WebView's default user agent instead of replacing it, so
        // the page can detect it is inside the app while keeping the normal browser string.
        String ua = x5WebView.getSettings().getUserAgentString() + AppConstants.User_Agent;
        x5WebView.getSettings().setUserAgentString(ua);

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

        // Images are held back until onProgressChanged reports 100, where this block is lifted;
        // text and layout therefore load first.
        x5WebView.getSettings().setBlockNetworkImage(true);//阻塞图片加载，等加载完之后放开


        // Pages loaded from file URLs may not read other file URLs or content from any origin.
        x5WebView.getSettings().setAllowFileAccessFromFileURLs(false);
        x5WebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        /*WebView支持JsInterface*/
        x5WebView.addJavascriptInterface(new LearnWebApp(), "Phone");
        x5WebView.loadUrl(AppConstants.MANAGER_Learn_URL2);

    }
    /**
     * Accepts only http and https URLs; an empty or null URL, or any other scheme such as tel:,
     * gives false.
     */
    private boolean isValidUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return url.startsWith("http://") || url.startsWith("https://");
    }

    /**
     * Same origin means the same scheme, the same host ignoring case, and the same port as the
     * start page. Uri.getPort returns -1 when no port is written, so a URL that spells out the
     * default port does not match one that omits it. If the start page has no host, nothing
     * matches.
     */
    private boolean isSameOrigin(String url) {
        Uri target = Uri.parse(url);
        Uri home = Uri.parse(AppConstants.MANAGER_Learn_URL2);
        return TextUtils.equals(target.getScheme(), home.getScheme())
                && home.getHost() != null && home.getHost().equalsIgnoreCase(target.getHost())
                && target.getPort() == home.getPort();
    }

    /**
     * Gives true only for an empty or null URL, so every non-empty URL is handled by the app code
     * in shouldOverrideUrlLoading.
     */
    private boolean shouldInterceptUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Shows the loading animation while a page loads and sends link navigation out of this
     * WebView.
     */
    private class CustomerWebClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            if (null != ivLoading) {
                ivLoading.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (null != ivLoading) {
                ivLoading.setVisibility(View.GONE);
            }
        }

        /**
         * Any non-empty URL returns true, so the WebView never follows the link itself. An http or
         * https link opens in CustomWebActivity, a tel: link goes through the call-permission
         * flow, and any other scheme is dropped. Only an empty URL falls back to the default
         * behaviour.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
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

        /**
         * Older string-based form of the override above, with the same routing, so the behaviour
         * does not depend on which overload the WebView calls.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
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

    /**
     * Tracks load progress and the page title for the native UI.
     */
    private class CustomerWebChromeClient extends WebChromeClient {
        /**
         * At 100 percent this undoes the image block set in initWebView and stops a refresh
         * spinner started by a pull. Lower progress values change nothing.
         */
        @Override
        public void onProgressChanged(WebView webView, int i) {
            super.onProgressChanged(webView, i);
            if (i == 100) {
                if (null != x5WebView) {
                    x5WebView.getSettings().setBlockNetworkImage(false);
                }
                if (swipeRefresh != null) {
                    if (swipeRefresh.isRefreshing()) {
                        swipeRefresh.setRefreshing(false);
                    }
                }


            }
        }

        /**
         * Copies a non-empty page title into the title bar's centre text; an empty title leaves
         * the previous text in place.
         */
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (!TextUtils.isEmpty(title)) {
                if (null != titleBar) {
                    if (null != titleBar.getCenterTextView()) {
                        titleBar.getCenterTextView().setText(title);
                    }
                }
            }
        }
    }


    /**
     * The dial screen for the tel: URI opens only after the call-phone permission is granted. A
     * refusal, a "never ask again" refusal or an error thrown by the request is silently ignored.
     */
    private void getPermission(Uri telUrl) {
        RxPermissions rxPermissions = new RxPermissions(this);
        PermissionUtil.callPhone(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                Intent intent1 = new Intent(Intent.ACTION_VIEW, telUrl);
                startActivity(intent1);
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
     * A login event reloads the page so it picks up the new login state through the bridge calls
     * below. The reload is posted to the handler rather than run in the subscriber, and it is
     * skipped if the WebView is no longer bound.
     */
    @Subscriber(tag = "Login")
    private void updateWithTag(AppLoginEvent appLoginEvent) {
        WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
            @Override
            public void run() {
                if (null != x5WebView) {
                    x5WebView.reload();
                }
            }
        });
    }


    /**
     * Reloads the page on a product refresh event, posted to the handler in the same way as the
     * login reload.
     */
    @Subscriber(tag = "ProductRefresh")
    private void updateWithTag(ProductRefreshEvent productRefreshEvent) {
        WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
            @Override
            public void run() {
                if (null != x5WebView) {
                    x5WebView.reload();
                }
            }
        });
    }



/**
 * Registered under the JavaScript name "Phone". Page scripts call these methods, so the WebView
 * and view work they trigger is posted to the WeakHandlerTool handler instead of being done on the
 * JavaScript bridge thread. Data requests answer by running ZgjyAppSdk.zgjyAppCallback with a
 * single-quoted JSON string, which is a WebHostBean whose type names the request and whose result
 * holds the payload.
 */
private class LearnWebApp {
        /**
         * Parses the page's JSON into a StudyInfoBean and opens the course detail screen. This
         * runs only when DoubleClickUtil.isFastClick() returns true.
         */
        @JavascriptInterface
        public void toPcourseWithFaceJson(String faceJson) {
            if (DoubleClickUtil.isFastClick()) {
                StudyInfoBean studyInfoBean = GsonUtils.fromJson(faceJson, StudyInfoBean.class);
                CourseDetail2Activity.startActivity(getContext(), studyInfoBean);
            }
        }


        /**
         * When no location is stored, an empty MyLocationBean is sent. Either way,
         * isOpenEduService is set to AppConstants.SiteFlag before the JSON is built.
         */
        @JavascriptInterface
        public void needLocationInfo() {
            String locationJson = "";
            if (User.getInstance().getLocationBean() != null) {
                WebHostBean webHostBean = new WebHostBean();
                // This writes SiteFlag into the location bean held by User itself, not into a
                // copy, so the stored location keeps the flag after this call.
                User.getInstance().getLocationBean().setIsOpenEduService(AppConstants.SiteFlag);
                webHostBean.setResult(User.getInstance().getLocationBean());
                webHostBean.setType("needLocationInfo");
                locationJson = new Gson().toJson(webHostBean);
            } else {
                MyLocationBean myLocationBean = new MyLocationBean();
                myLocationBean.setIsOpenEduService(AppConstants.SiteFlag);
                WebHostBean webHostBean = new WebHostBean();
                webHostBean.setResult(myLocationBean);
                webHostBean.setType("needLocationInfo");
                locationJson = new Gson().toJson(webHostBean);
            }
            String finalLocationJson = locationJson;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (null != x5WebView) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + finalLocationJson + "')");
                    }
                }
            });
        }

        /**
         * A logged-in user's auth code is sent. Otherwise an empty WebAuthCodeBean is still sent
         * with type "needAuthCode", so the page always gets a reply it can match by type.
         */
        @JavascriptInterface
        public void needAuthCode() {
            String authCodeBeanStr = "";
            if (User.getInstance().isLogin()) {
                WebAuthCodeBean bean = new WebAuthCodeBean();
                bean.setAuthCode(User.getInstance().getAuthCode());
                WebHostBean webHostBean = new WebHostBean();
                webHostBean.setResult(bean);
                webHostBean.setType("needAuthCode");
                authCodeBeanStr = new Gson().toJson(webHostBean);
            } else {
                WebAuthCodeBean bean = new WebAuthCodeBean();
                WebHostBean webHostBean = new WebHostBean();
                webHostBean.setResult(bean);
                webHostBean.setType("needAuthCode");
                authCodeBeanStr = new Gson().toJson(webHostBean);
            }
            String finalAuthCodeBeanStr = authCodeBeanStr;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (null != x5WebView) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + finalAuthCodeBeanStr + "')");
                    }
                }
            });
        }

        /**
         * A logged-out user gets an empty UserBean instead of no reply.
         */
        @JavascriptInterface
        public void needUserData() {
            String userJsonStr = "";
            if (User.getInstance().isLogin()) {
                WebHostBean webHostBean = new WebHostBean();
                webHostBean.setResult(User.getInstance().getUserBean());
                webHostBean.setType("needUserData");
                userJsonStr = new Gson().toJson(webHostBean);
            } else {
                UserBean userBean = new UserBean();
                WebHostBean webHostBean = new WebHostBean();
                webHostBean.setResult(userBean);
                webHostBean.setType("needUserData");
                userJsonStr = new Gson().toJson(webHostBean);
            }
            String finalUserJsonStr = userJsonStr;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (null != x5WebView) {
                        // Backslashes are doubled because the JSON is placed inside a
                        // single-quoted JavaScript string. For example, the two characters \" in
                        // the JSON reach JavaScript as \\" and are parsed back to \", so the page
                        // still receives valid JSON.
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + finalUserJsonStr.replace("\\", "\\\\") + "')");
                    }
                }
            });
        }

        /**
         * Fills WebTokenBean.token from User.getAuthCode(), the same value needAuthCode sends,
         * under the type "needToken". A logged-out user gets an empty bean.
         */
        @JavascriptInterface
        public void needToken() {
            String tokenStr = "";
            if (User.getInstance().isLogin()) {
                WebTokenBean bean = new WebTokenBean();
                bean.setToken(User.getInstance().getAuthCode());
                WebHostBean webHostBean = new WebHostBean();
                webHostBean.setResult(bean);
                webHostBean.setType("needToken");
                tokenStr = new Gson().toJson(webHostBean);
            } else {
                WebTokenBean bean = new WebTokenBean();
                WebHostBean webHostBean = new WebHostBean();
                webHostBean.setResult(bean);
                webHostBean.setType("needToken");
                tokenStr = new Gson().toJson(webHostBean);
            }
            String finalTokenStr = tokenStr;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (null != x5WebView) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + finalTokenStr + "')");
                    }
                }
            });
        }


        /**
         * Replies with the device's Android ID, whatever the login state.
         */
        @JavascriptInterface
        public void needUuid() {
            UuidBean uuidBean = new UuidBean();
            uuidBean.setUuid(DeviceUtils.getAndroidID());
            WebHostBean webHostBean = new WebHostBean();
            webHostBean.setResult(uuidBean);
            webHostBean.setType("needUuid");
            String uuidBeanStr = new Gson().toJson(webHostBean);
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (null != x5WebView) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + uuidBeanStr + "')");
                    }
                }
            });
        }


        /**
         * Page hooks with no native action; the calls return without doing anything.
         */
        @JavascriptInterface
        public void toElective() {

        }

        @JavascriptInterface
        public void toLearn() {

        }


        /**
         * Hands the id and path to AppletsUtil, throttled by the same isFastClick check.
         */
        @JavascriptInterface
        public void goApplets(String wxAppletsId, String path) {
            if (DoubleClickUtil.isFastClick()) {
                AppletsUtil.callApplets(mContext, wxAppletsId, path);
            }
        }


        /**
         * A non-http(s) or empty URL is ignored. A URL from another origin opens in
         * CustomWebActivity. Only a same-origin URL replaces the page in this WebView.
         */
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
                    if (null != x5WebView) {
                        x5WebView.loadUrl(url);
                    }
                }
            });
        }


        /**
         * Opens the region picker, throttled by isFastClick.
         */
        @JavascriptInterface
        public void toSelectCity() {
            if (DoubleClickUtil.isFastClick()) {
                ArmsUtils.startActivity(RegionActivity.class);
            }
        }

        /**
         * Reloads the current page on the page's request, posted to the handler like the other
         * reloads.
         */
        @JavascriptInterface
        public void doRefresh() {
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (null != x5WebView) {
                        x5WebView.reload();
                    }
                }
            });
        }

        /**
         * Opens the login screen unless a LoginActivity is already alive, so repeated calls do not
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
         * Clears refreshFlag at once so the scroll listener stops re-enabling the swipe, then
         * disables the swipe on the handler. reLoadRefresh reverses both steps.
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
         * Sets refreshFlag again and re-enables the swipe. From then on the scroll listener
         * disables the swipe whenever the page is scrolled below its top.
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


        /**
         * Clears the X5 cache, logs the user out, and then posts the "Login" and "ImLogin" events.
         * The "Login" event also reaches this fragment's subscriber, which reloads the page in its
         * logged-out state.
         */
        @JavascriptInterface
        public void cleanCache() {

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

        /**
         * Opens login only for a logged-out user; for a logged-in user this does nothing.
         */
        @JavascriptInterface
        public void toUserInfo() {
            if (DoubleClickUtil.isFastClick()) {
                if (!User.getInstance().isLogin()) {
                    ArmsUtils.startActivity(LoginActivity.class);
                }
            }
        }

        /**
         * Hands the URL to any app that handles ACTION_VIEW for it. If no app can,
         * ActivityNotFoundException is caught and only its stack trace is printed.
         */
        @JavascriptInterface
        public void openTencentedu(String tencentUrl) {
            if (DoubleClickUtil.isFastClick()) {
                Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(tencentUrl));
                try {
                    startActivity(intent1);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Reloads the page, the same as doRefresh.
         */
        @JavascriptInterface
        public void selectUnion() {
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (null != x5WebView) {
                        x5WebView.reload();
                    }
                }
            });
        }


        /**
         * Only positions 0, 1 and 2 post a "MicroTab" event; any other value is ignored. For
         * position 1, a non-empty productId is both attached to the event and stored on disk under
         * "ProductId", which needProductId reads back later.
         */
        @JavascriptInterface
        public void goMicroTab(int pos, String productId) {
            if (pos == 0) {
                EventBus.getDefault().post(new MicroTabEvent(pos), "MicroTab");
            } else if (pos == 1) {
                MicroTabEvent event = new MicroTabEvent(pos);
                if (!TextUtils.isEmpty(productId)) {
                    CacheDiskUtils.getInstance().put("ProductId", productId);
                    event.setProductId(productId);
                }

                EventBus.getDefault().post(event, "MicroTab");
            } else if (pos == 2) {
                EventBus.getDefault().post(new MicroTabEvent(pos), "MicroTab");
            }
        }

        /**
         * Reads the product id stored by goMicroTab from the disk cache. If none has been stored,
         * the bean carries whatever CacheDiskUtils returns for a missing key.
         */
        @JavascriptInterface
        public void needProductId() {
            String productIdBeanStr = "";
            ProductIdBean productIdBean = new ProductIdBean();
            productIdBean.setProductId(CacheDiskUtils.getInstance().getString("ProductId"));
            WebHostBean webHostBean = new WebHostBean();
            webHostBean.setResult(productIdBean);
            webHostBean.setType("needProductId");
            productIdBeanStr = new Gson().toJson(webHostBean);
            String finalProductIdBeanStr = productIdBeanStr;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (null != x5WebView) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + finalProductIdBeanStr + "')");
                    }
                }
            });
        }

        /**
         * Opens the given URL in CustomWebActivity without the scheme or origin checks that
         * goNativeWeb applies; only the isFastClick throttle is applied.
         */
        @JavascriptInterface
        public void goSecondWeb(String url) {
            if (DoubleClickUtil.isFastClick()) {
                CustomWebActivity.startActivity(mContext, url);
            }
        }

    }

}
