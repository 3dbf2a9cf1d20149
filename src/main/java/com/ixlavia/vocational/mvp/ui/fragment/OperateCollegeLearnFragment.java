/*
 * Hosts one of several college-learning web pages in an X5 web view and lets the page drive native
 * screens through a JavaScript bridge named "Phone". initWebView configures the view, picks a
 * start address from AppConstants.CollegeFlag and attaches the page and chrome clients: link taps
 * are redirected to native screens, and progress and title updates feed the loading image, the
 * pull-to-refresh spinner and the title bar. The page calls LearnWebApp methods and gets replies
 * through the page function ZgjyAppSdk.zgjyAppCallback as a JSON wrapper that carries a type
 * string. The refreshFlag field is shared between bridge calls and the scroll listener and decides
 * whether pull-to-refresh follows the scroll position. A "Login" event, which cleanCache also
 * posts, makes the fragment reload its page.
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
import com.ixlavia.commonres.CustomWebView;
import com.ixlavia.commonres.WaveDrawable;
import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.commonsdk.util.WeakHandlerTool;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.app.AppConstants;
import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.mvp.model.bean.MyLocationBean;
import com.ixlavia.vocational.mvp.model.bean.ProductIdBean;
import com.ixlavia.vocational.mvp.model.bean.UserBean;
import com.ixlavia.vocational.mvp.model.bean.UuidBean;
import com.ixlavia.vocational.mvp.model.bean.WebAuthCodeBean;
import com.ixlavia.vocational.mvp.model.bean.WebHostBean;
import com.ixlavia.vocational.mvp.model.bean.WebTokenBean;
import com.ixlavia.vocational.mvp.ui.activity.CustomWebActivity;
import com.ixlavia.vocational.mvp.ui.activity.LoginActivity;
import com.ixlavia.vocational.mvp.ui.activity.RegionActivity;
import com.ixlavia.vocational.mvp.ui.event.AppLoginEvent;
import com.ixlavia.vocational.mvp.ui.event.MicroTabEvent;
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
 * Fragment that shows the learning page in a web view and answers the page's bridge calls with
 * native navigation, user data and page reloads.
 */
public class OperateCollegeLearnFragment extends BaseFragment {

    @BindView(R.id.x5WebView)
    CustomWebView x5WebView;
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.ivLoading)
    ImageView ivLoading;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    private View mView;

    /**
     * True while pull-to-refresh should follow the scroll position; the page clears it with
     * disableRefresh and sets it again with reLoadRefresh.
     */
    private boolean refreshFlag = true;


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the view inflated on an earlier call so the loaded page survives view recreation;
        // the view is first detached from its old parent because a view can have only one parent
        // and adding it again would throw.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }

        mView = inflater.inflate(R.layout.fragment_operate_college_learn, container, false);
        return mView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The back and close icons both finish the host activity rather than going back in web
        // history, so either one leaves the whole page.
        ImageView ivBack = (ImageView) titleBar.getLeftCustomView().findViewById(R.id.ivBack);
        ImageView ivClose = (ImageView) titleBar.getLeftCustomView().findViewById(R.id.ivClose);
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
        // A pull reloads the current page; the spinner is stopped later by the chrome client once
        // progress reaches 100.
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_app));
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (x5WebView != null) {
                    x5WebView.reload();
                }
            }
        });
        // Runs after the refresh listener is set, because initWebView may start loading straight
        // away and its callbacks use swipeRefresh and ivLoading.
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
    public boolean useEventBus() {
        // Returning true asks the base class to register this fragment on the event bus, which the
        // "Login" subscriber below depends on.
        return true;
    }

    @Override
    public void onDestroy() {
        // The web view is destroyed before the fragment's own teardown so it does not keep running
        // against a dead fragment.
        if (x5WebView != null) {
            x5WebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void loadData() {

    }

    private void initWebView() {
        // The animated wave drawable fills the loading image, which the page client shows when a
        // page starts loading and hides when it finishes.
        WaveDrawable waveDrawable = new WaveDrawable(mContext, R.mipmap.web_loading);
        waveDrawable.setIndeterminate(true);
        ivLoading.setImageDrawable(waveDrawable);

        // Pull-to-refresh is only allowed while the page is scrolled to the top
        x5WebView.setOnScrollListener(new CustomWebView.IScrollListener() {
            @Override
            public void onScrollChanged(int t) {
                // While refreshFlag is false the page has taken control of refresh, so the scroll
                // offset is ignored; otherwise a pull only starts at offset 0 or less, so pulling
                // down inside a scrolled page scrolls it instead of reloading.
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

        CustomerWebClient webViewClient = new CustomerWebClient();
        CustomerWebChromeClient webChromeClient = new CustomerWebChromeClient();
        x5WebView.setWebViewClient(webViewClient);
        x5WebView.setWebChromeClient(webChromeClient);

        // The app marker is appended to the engine's own user agent string rather than replacing
        // it, so the page can detect the app and still see the normal browser identity.
        String agent = x5WebView.getSettings().getUserAgentString();
        x5WebView.getSettings().setUserAgentString(agent + AppConstants.User_Agent);

        // Consume long presses so no context menu is shown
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
        // Images are loaded once the page has finished loading
        x5WebView.getSettings().setBlockNetworkImage(true);
        x5WebView.getSettings().setAllowFileAccessFromFileURLs(false);
        x5WebView.getSettings().setAllowUniversalAccessFromFileURLs(false);

        // Page script reaches LearnWebApp through the global name "Phone", for example by calling
        // needToken on it.
        x5WebView.addJavascriptInterface(new LearnWebApp(), "Phone");

        // Values 1 to 7 load the matching COLLEGE_LEARN_URL constant and 8 loads
        // SKILL_COMPANY_LEARN_URL; any other value leaves the web view empty and the loading image
        // stays as it is.
        if (AppConstants.CollegeFlag == 1) {
            x5WebView.loadUrl(AppConstants.COLLEGE_LEARN_URL_1);
        } else if (AppConstants.CollegeFlag == 2) {
            x5WebView.loadUrl(AppConstants.COLLEGE_LEARN_URL_2);
        } else if (AppConstants.CollegeFlag == 3) {
            x5WebView.loadUrl(AppConstants.COLLEGE_LEARN_URL_3);
        } else if (AppConstants.CollegeFlag == 4) {
            x5WebView.loadUrl(AppConstants.COLLEGE_LEARN_URL_4);
        } else if (AppConstants.CollegeFlag == 5) {
            x5WebView.loadUrl(AppConstants.COLLEGE_LEARN_URL_5);
        } else if (AppConstants.CollegeFlag == 6) {
            x5WebView.loadUrl(AppConstants.COLLEGE_LEARN_URL_6);
        } else if (AppConstants.CollegeFlag == 7) {
            x5WebView.loadUrl(AppConstants.COLLEGE_LEARN_URL_7);
        } else if (AppConstants.CollegeFlag == 8) {
            x5WebView.loadUrl(AppConstants.SKILL_COMPANY_LEARN_URL);
        }
    }

    /**
     * Keeps every link tap out of the web view: links either open native screens or are dropped,
     * and the hosted page changes only through loadUrl, reload or goNativeWeb.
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
         * Overload used when the engine passes a request object; it follows the same rules as the
         * string overload below.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // shouldInterceptUrl is true only for an empty address, and that case alone is left to
            // the default handling.
            if (shouldInterceptUrl(request.getUrl().toString())) {
                return super.shouldOverrideUrlLoading(view, request);
            }
            // An http or https link opens in a new CustomWebActivity instead of replacing this
            // page.
            if (isValidUrl(request.getUrl().toString())) {
                CustomWebActivity.startActivity(mContext, request.getUrl().toString());
            }
            // A tel: link is not http, so only this branch applies; the dial waits for the call
            // permission in getPermission.
            if (request.getUrl().toString().startsWith("tel:")) {
                getPermission(request.getUrl());
            }
            // Returning true tells the engine the load is handled, so any other scheme is simply
            // dropped.
            return true;
        }

        /**
         * Overload used when the engine passes the address as a string.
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

    private boolean isValidUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            return url.startsWith("http://") || url.startsWith("https://");
        }
        return false;
    }

    /**
     * Compares the address's host, ignoring case, with the host of each of the eight start
     * addresses; an address with no host, such as a tel: link, returns false.
     */
    private boolean isSameHost(String url) {
        String host = Uri.parse(url).getHost();
        String[] homes = {AppConstants.COLLEGE_LEARN_URL_1, AppConstants.COLLEGE_LEARN_URL_2, AppConstants.COLLEGE_LEARN_URL_3,
                AppConstants.COLLEGE_LEARN_URL_4, AppConstants.COLLEGE_LEARN_URL_5, AppConstants.COLLEGE_LEARN_URL_6,
                AppConstants.COLLEGE_LEARN_URL_7, AppConstants.SKILL_COMPANY_LEARN_URL};
        for (String home : homes) {
            if (host != null && host.equalsIgnoreCase(Uri.parse(home).getHost())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only when the address is null or empty; any other address returns false.
     */
    private boolean shouldInterceptUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            return false;
        }
        return true;
    }

    /**
     * Turns loading progress and the document title into native feedback.
     */
    private class CustomerWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // At 100 the blocked network images are released and a running pull-to-refresh spinner
            // is stopped, whether the load came from a pull, a bridge reload or a link.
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
            // Empty titles are skipped so the title bar keeps its last text while a page has no
            // title yet.
            if (!TextUtils.isEmpty(title)) {
                if (titleBar != null) {
                    if (titleBar.getCenterTextView() != null) {
                        titleBar.getCenterTextView().setText(title);
                    }
                }
            }
        }
    }

    /**
     * Bridge object exposed to page script; its methods run on the bridge's own thread, so the
     * ones that touch views post their work through WeakHandlerTool's handler.
     */
    private class LearnWebApp {

        @JavascriptInterface
        public void openTencentedu(String url) {
            // Acts only when DoubleClickUtil.isFastClick() returns true, which throttles repeated
            // calls; the page address is handed to whatever app handles ACTION_VIEW.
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
            // Posts the reload through the handler rather than calling the web view from the
            // bridge thread.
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
            if (DoubleClickUtil.isFastClick()) {
                // Opens the login screen only for a user who is not logged in; a logged-in user
                // gets no response.
                if (!User.getInstance().isLogin()) {
                    ArmsUtils.startActivity(LoginActivity.class);
                }
            }
        }

        @JavascriptInterface
        public void Discount() {
            if (DoubleClickUtil.isFastClick()) {
                // Unlike toUserInfo it does not look at the login state: it opens the login screen
                // unless a LoginActivity is already alive, which avoids stacking a second one.
                if (!AppManager.getAppManager().activityClassIsLive(LoginActivity.class)) {
                    ArmsUtils.startActivity(LoginActivity.class);
                }
            }
        }

        @JavascriptInterface
        public void needToken() {
            // A logged-in user gets the auth code in the token field; otherwise an empty
            // WebTokenBean is sent, so the page still gets a reply typed "needToken".
            String tokenStr;
            if (User.getInstance().isLogin()) {
                WebTokenBean webTokenBean = new WebTokenBean();
                webTokenBean.setToken(User.getInstance().getAuthCode());
                WebHostBean<WebTokenBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(webTokenBean);
                webHostBean.setType("needToken");
                tokenStr = new Gson().toJson(webHostBean);
            } else {
                WebTokenBean webTokenBean = new WebTokenBean();
                WebHostBean<WebTokenBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(webTokenBean);
                webHostBean.setType("needToken");
                tokenStr = new Gson().toJson(webHostBean);
            }
            // All replies go through the same page function, so the type field is what lets the
            // page match a reply to its request.
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + tokenStr + "')");
                    }
                }
            });
        }

        @JavascriptInterface
        public void needUserData() {
            String userInfoStr;
            if (User.getInstance().isLogin()) {
                WebHostBean<UserBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(User.getInstance().getUserBean());
                webHostBean.setType("needUserData");
                userInfoStr = new Gson().toJson(webHostBean);
            } else {
                UserBean userBean = new UserBean();
                WebHostBean<UserBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(userBean);
                webHostBean.setType("needUserData");
                userInfoStr = new Gson().toJson(webHostBean);
            }
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        // Only this reply doubles its backslashes, so escapes that Gson wrote into
                        // the JSON survive being read inside the single-quoted script string.
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + userInfoStr.replace("\\", "\\\\") + "')");
                    }
                }
            });
        }

        @JavascriptInterface
        public void needLocationInfo() {
            String locationInfoStr;
            if (User.getInstance().getLocationBean() != null) {
                WebHostBean<MyLocationBean> webHostBean = new WebHostBean<>();
                // Sets the site flag on the shared location bean kept by User before serializing
                // it, so later readers of that bean see the changed value too.
                User.getInstance().getLocationBean().setIsOpenEduService(AppConstants.SiteFlag);
                webHostBean.setResult(User.getInstance().getLocationBean());
                webHostBean.setType("needLocationInfo");
                locationInfoStr = new Gson().toJson(webHostBean);
            } else {
                MyLocationBean locationBean = new MyLocationBean();
                locationBean.setIsOpenEduService(AppConstants.SiteFlag);
                WebHostBean<MyLocationBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(locationBean);
                webHostBean.setType("needLocationInfo");
                locationInfoStr = new Gson().toJson(webHostBean);
            }
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + locationInfoStr + "')");
                    }
                }
            });
        }

        @JavascriptInterface
        public void toLearn() {
        }

        @JavascriptInterface
        public void toElective() {

        }

        /**
         * Same pattern as needToken, but the auth code is sent in an authCode field and typed
         * "needAuthCode".
         */
        @JavascriptInterface
        public void needAuthCode() {
            String authCodeStr;
            if (User.getInstance().isLogin()) {
                WebAuthCodeBean webAuthCodeBean = new WebAuthCodeBean();
                webAuthCodeBean.setAuthCode(User.getInstance().getAuthCode());
                WebHostBean<WebAuthCodeBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(webAuthCodeBean);
                webHostBean.setType("needAuthCode");
                authCodeStr = new Gson().toJson(webHostBean);
            } else {
                WebAuthCodeBean webAuthCodeBean = new WebAuthCodeBean();
                WebHostBean<WebAuthCodeBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(webAuthCodeBean);
                webHostBean.setType("needAuthCode");
                authCodeStr = new Gson().toJson(webHostBean);
            }
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + authCodeStr + "')");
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

        // Clears the web cache, logs the user out and notifies listeners
        @JavascriptInterface
        public void cleanCache() {
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    QbSdk.clearAllWebViewCache(getContext(), true);
                    User.getInstance().logout();
                    EventBus.getDefault().post(new AppLoginEvent(), "Login");
                }
            });
        }

        @JavascriptInterface
        public void disableRefresh() {
            // The flag is set at once on the bridge thread so the scroll listener stops enabling
            // refresh right away; only the view change is posted.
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
            if (DoubleClickUtil.isFastClick()) {
                CustomWebActivity.startActivity(mContext, url);
            }
        }

        @JavascriptInterface
        public void goNativeWeb(String url) {
            // Addresses that are not http or https are ignored.
            if (!isValidUrl(url)) {
                return;
            }
            // A host other than the eight start hosts opens in a separate CustomWebActivity; only
            // pages on one of those hosts replace the current page here.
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

        @JavascriptInterface
        public void toSelectCity() {
            // Opens the region picker; once a city is chosen, the page can read it through
            // needLocationInfo.
            if (DoubleClickUtil.isFastClick()) {
                ArmsUtils.startActivity(RegionActivity.class);
            }
        }

        @JavascriptInterface
        public void reLoadRefresh() {
            // Sets the flag back so the scroll listener again controls refresh, and enables
            // refresh straight away, even if the page is currently scrolled down.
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
            // Sends the Android ID as the device identifier; it does not depend on the login
            // state.
            UuidBean uuidBean = new UuidBean();
            uuidBean.setUuid(DeviceUtils.getAndroidID());
            WebHostBean<UuidBean> webHostBean = new WebHostBean<>();
            webHostBean.setResult(uuidBean);
            webHostBean.setType("needUuid");
            String uuidStr = new Gson().toJson(webHostBean);
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + uuidStr + "')");
                    }
                }
            });
        }

        @JavascriptInterface
        public void goMicroTab(int type, String productId) {
            // Type 0 only switches tabs; type 1 also caches a non-empty productId on disk under
            // "ProductId" and adds it to the event; any other type does nothing.
            if (type == 0) {
                EventBus.getDefault().post(new MicroTabEvent(type), "MicroTab");
            } else if (type == 1) {
                MicroTabEvent microTabEvent = new MicroTabEvent(type);
                if (!TextUtils.isEmpty(productId)) {
                    CacheDiskUtils.getInstance().put("ProductId", productId);
                    microTabEvent.setProductId(productId);
                }
                EventBus.getDefault().post(microTabEvent, "MicroTab");
            }
        }

        @JavascriptInterface
        public void needProductId() {
            ProductIdBean productIdBean = new ProductIdBean();
            // Reads the value stored by goMicroTab under "ProductId", so the id survives across
            // pages and app restarts until it is overwritten.
            productIdBean.setProductId(CacheDiskUtils.getInstance().getString("ProductId"));
            WebHostBean<ProductIdBean> webHostBean = new WebHostBean<>();
            webHostBean.setResult(productIdBean);
            webHostBean.setType("needProductId");
            String productIdBeanStr = new Gson().toJson(webHostBean);
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + productIdBeanStr + "')");
                    }
                }
            });
        }

        @JavascriptInterface
        public void goApplets(String appId, String path) {
            // Passes the applet id and path straight to AppletsUtil, throttled by the same
            // fast-click check as the other navigation calls.
            if (DoubleClickUtil.isFastClick()) {
                AppletsUtil.callApplets(mContext, appId, path);
            }
        }
    }


    /**
     * Requests the call permission and then opens the given tel: uri.
     *
     * @param uri
     */
    private void getPermission(final Uri uri) {
        // The permission request is tied to this fragment, so the result arrives only while the
        // fragment is attached.
        RxPermissions rxPermissions = new RxPermissions(this);
        // Permission errors go to an empty listener, so a failed request produces no message.
        RxErrorHandler rxErrorHandler = RxErrorHandler
                .builder()
                .with(mContext)
                .responseErrorListener(new ResponseErrorListener() {
                    @Override
                    public void handleResponseError(Context context, Throwable t) {
                    }
                })
                .build();

        // Only a granted permission leads anywhere: an ACTION_VIEW intent for the tel: address; a
        // denial, with or without "never ask again", does nothing.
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
                                 }
                , rxPermissions, rxErrorHandler);
    }

    /**
     * Receives AppLoginEvent posted under the "Login" tag, including the one cleanCache posts
     * after logging out, and reloads so the page picks up the new login state through its next
     * needToken or needUserData call.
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

    @Override
    public void setData(Object data) {

    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }
}
